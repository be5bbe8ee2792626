/*
 * Finds the fragment's four views by id in its inflated layout and assigns them to its public
 * fields. Each lookup is required and typed, so a missing id or a wrong view class throws during
 * binding.
 */
package com.norranex.miterex.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.norranex.miterex.R;

public class AuthRecordListFragment_ViewBinding implements Unbinder {
  public AuthRecordListFragment_ViewBinding(AuthRecordListFragment target, View source) {
    target.mAuthRecordListRv = Utils.findRequiredViewAsType(source, R.id.auth_record_list_rv, "field 'mAuthRecordListRv'", RecyclerView.class);
    target.mAuthRecordCount = Utils.findRequiredViewAsType(source, R.id.auth_record_count, "field 'mAuthRecordCount'", TextView.class);
    target.mAuthRecordSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.auth_record_swipe_refresh_layout, "field 'mAuthRecordSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAuthRecordDataEmptyTv = Utils.findRequiredViewAsType(source, R.id.auth_record_data_empty_tv, "field 'mAuthRecordDataEmptyTv'", TextView.class);
  }

  /**
   * Clears nothing, so the fragment's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
