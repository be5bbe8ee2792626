/*
 * Looks up OtherAuthActivity's views in the given root and stores the ones the activity declares.
 * Four views get debouncing listeners that pass the clicked view to target.onViewClicked, where a
 * switch on its id picks the action. Every lookup throws if its id is missing or has the wrong
 * type, so a layout change that drops one of these ids fails as soon as the screen binds.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;

public class OtherAuthActivity_ViewBinding implements Unbinder {
	public OtherAuthActivity_ViewBinding(final OtherAuthActivity target, View source) {
		View view;
		// The untyped lookup comes first so the listener can be attached to the same view after
		// the cast checks its type.
		view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
		target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
		// The cast only checks the type, since the activity has no field for this button. Its
		// clicks still reach onViewClicked.
		Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTitleSwitch = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'mTitleSwitch'", PersonCompanySwitch.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		// These results go only to the local variable, each overwritten by the next line, so they
		// only require the views to exist with these types.
		view = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.other_auth_phone_add_iv, "field 'mOtherAuthPhoneAddIv' and method 'onViewClicked'");
		Utils.castView(view, R.id.other_auth_phone_add_iv, "field 'mOtherAuthPhoneAddIv'", ImageView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// onCreate calls requestFocus on this field right after bind, so it must be set here.
		target.mOtherAuthPhoneInput = Utils.findRequiredViewAsType(source, R.id.other_auth_phone_input, "field 'mOtherAuthPhoneInput'", EditText.class);
		view = Utils.findRequiredViewAsType(source, R.id.other_auth_phone_layout, "field 'mOtherAuthPhoneLayout'", LinearLayout.class);
		view = Utils.findRequiredViewAsType(source, R.id.other_auth_phone_verify_tv, "field 'mOtherAuthPhoneVerifyTv'", TextView.class);
		view = Utils.findRequiredViewAsType(source, R.id.other_auth_phone_verify_result_tv, "field 'mOtherAuthPhoneVerifyResultTv'", TextView.class);
		// A TextView becomes clickable once this listener is set, and its clicks go to the same
		// handler as the add icon.
		view = Utils.findRequiredView(source, R.id.other_auth_enter_signature_btn, "field 'mOtherAuthEnterSignatureBtn' and method 'onViewClicked'");
		Utils.castView(view, R.id.other_auth_enter_signature_btn, "field 'mOtherAuthEnterSignatureBtn'", TextView.class);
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
