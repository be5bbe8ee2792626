/*
 * Collects a phone number and passes it on to the signature step. onCreate binds the views, hides
 * the person/company switch, titles the page and focuses the phone field with the keyboard up.
 * onViewClicked dispatches on the clicked view's id. The two forward actions copy the typed text
 * into the static UserSession.telephone and then start SignatureConfirmActivity, so the number
 * travels through that session field, not through the Intent.
 */
package com.norranex.miterex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.session.UserSession;
import app.midara.BaseActivity;

import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;

public class OtherAuthActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	public TextView mTvTitle;

	@BindView(R.id.title_switch)
	public PersonCompanySwitch mTitleSwitch;

	@BindView(R.id.btn_back)
	public Button mBtnBack;

	@BindView(R.id.other_auth_phone_input)
	public EditText mOtherAuthPhoneInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_auth_page);

		ButterKnife.bind(this);

		// GONE removes the switch from the layout, leaving its room to the title.
		mTitleSwitch.setVisibility(View.GONE);
		mTvTitle.setVisibility(View.VISIBLE);
		mTvTitle.setText("其他认证");

		// Focusable-in-touch-mode is needed for requestFocus to succeed while the device is in
		// touch mode.
		mOtherAuthPhoneInput.setFocusable(true);
		mOtherAuthPhoneInput.setFocusableInTouchMode(true);
		mOtherAuthPhoneInput.requestFocus();
		// Open the keyboard for the focused phone input
		Window window = this.getWindow();
		// The mode applies each time this window gets input focus.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * btn_right is listed but has no case below, so its clicks do nothing.
	 */
	@OnClick({R.id.btn_back, R.id.btn_right, R.id.other_auth_phone_add_iv, R.id.other_auth_enter_signature_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.other_auth_phone_add_iv:
			case R.id.other_auth_enter_signature_btn:
				// No check is made here, so an empty field stores an empty string.
				UserSession.telephone = mOtherAuthPhoneInput.getText().toString();
				startActivity(new Intent(this, SignatureConfirmActivity.class));
				break;
		}
	}
}
