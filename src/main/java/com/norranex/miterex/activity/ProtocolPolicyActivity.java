package com.norranex.miterex.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.midara.BaseActivity;

import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;

/**
 * Shows the service protocol (content_tag 2001) or the privacy policy (2002) the way the notice
 * screen shows its notice. Back is wired in the view binding, which calls finish() directly.
 */
public class ProtocolPolicyActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	public TextView mTvTitle;

	@BindView(R.id.notification_content)
	public TextView mNotificationContent;

	@BindView(R.id.title_switch)
	public PersonCompanySwitch mTitleSwitch;

	@BindView(R.id.btn_back)
	public Button mBtnBack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_page);
		ButterKnife.bind(this);

		boolean policy = getIntent().getIntExtra("content_tag", 2001) == 2002;
		mNotificationContent.setText(Html.fromHtml(getString(policy ? R.string.privacy_policy_content : R.string.service_protocol_content)));
		mTvTitle.setText(policy ? R.string.privacy_policy_title : R.string.service_protocol_title);
		mTvTitle.setVisibility(View.VISIBLE);
		mTitleSwitch.setVisibility(View.INVISIBLE);
	}
}
