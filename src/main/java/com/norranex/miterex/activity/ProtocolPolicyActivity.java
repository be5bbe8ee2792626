package com.norranex.miterex.activity;

import android.os.Bundle;
import android.text.Html;

import com.norranex.miterex.R;

/**
 * Shows the service protocol (content_tag 2001) or the privacy policy (2002) on the notice screen's
 * views, in its place. Back is wired in the view binding, which calls finish() directly.
 */
public class ProtocolPolicyActivity extends NotificationActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean policy = getIntent().getIntExtra("content_tag", 2001) == 2002;
		mNotificationContent.setText(Html.fromHtml(getString(policy ? R.string.privacy_policy_content : R.string.service_protocol_content)));
		mTvTitle.setText(policy ? R.string.privacy_policy_title : R.string.service_protocol_title);
	}
}
