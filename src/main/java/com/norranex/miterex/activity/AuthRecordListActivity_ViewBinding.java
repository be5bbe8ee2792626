/*
 * Binder that finds the record list screen's views by id and stores them in the activity's fields.
 * It attaches debounced click listeners that route to onViewClicked for the back, right, picture
 * and ID-card views. Some required views, such as the title bar and the two check labels, are only
 * checked for presence and type and are never stored. Because every lookup is required, the layout
 * must define each id used here.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;

public class AuthRecordListActivity_ViewBinding implements Unbinder {

    public AuthRecordListActivity_ViewBinding(final AuthRecordListActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicks on btn_right reach onViewClicked, but its switch has no case for this id, so
        // nothing happens.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
        target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The result is discarded, so this line only checks that rl_title_bar exists and is a
        // RelativeLayout.
        Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.mAuthRecordListTab = Utils.findRequiredViewAsType(source, R.id.auth_record_list_tab, "field 'mAuthRecordListTab'", SlidingTabLayout.class);
        target.mAuthRecordListVp = Utils.findRequiredViewAsType(source, R.id.auth_record_list_vp, "field 'mAuthRecordListVp'", ViewPager.class);
        target.mTitleSwitch = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'mTitleSwitch'", PersonCompanySwitch.class);
        view = Utils.findRequiredView(source, R.id.auth_record_list_pic, "field 'mAuthRecordListPic' and method 'onViewClicked'");
        // The cast result is not stored. It only asserts that the picture view is a TextView
        // before the listener is attached.
        Utils.castView(view, R.id.auth_record_list_pic, "field 'mAuthRecordListPic'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_record_list_idcard, "field 'mAuthRecordListIdcard' and method 'onViewClicked'");
        // As with the picture view, this is a type check only. The click is handled through the
        // listener set below.
        Utils.castView(view, R.id.auth_record_list_idcard, "field 'mAuthRecordListIdcard'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both check labels must exist in the layout, but the activity never receives a reference
        // to either one.
        Utils.findRequiredViewAsType(source, R.id.auth_record_list_check_person, "field 'mAuthRecordListCheckPerson'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.auth_record_list_check_error, "field 'mAuthRecordListCheckError'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing is released here
    }
}
