/*
 * Connects the change-password layout to the activity's fields and routes both clickable views
 * into onViewClicked, which tells them apart by view id. Each lookup goes through Utils'
 * required-view helpers, so a missing id or a view of the wrong class fails inside this
 * constructor.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    View view;
    // The description string is what appears in the exception if the id is not found.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, which limits repeated submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a field in the activity are still looked up, so a missing view fails here.
    Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    target.mTitleSwitch = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'mTitleSwitch'", PersonCompanySwitch.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mChangeOldPassword = Utils.findRequiredViewAsType(source, R.id.change_old_password, "field 'mChangeOldPassword'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mChangeNewPassword = Utils.findRequiredViewAsType(source, R.id.change_new_password, "field 'mChangeNewPassword'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mChangeCommitPassword = Utils.findRequiredViewAsType(source, R.id.change_commit_password, "field 'mChangeCommitPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_confirm_btn, "field 'mChangeConfirmBtn' and method 'onViewClicked'");
    // The cast only checks the confirm view's type; no field stores it, so the activity reaches it
    // only through the click.
    Utils.castView(view, R.id.change_confirm_btn, "field 'mChangeConfirmBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
