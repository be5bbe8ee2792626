package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.internal.ViewClickListener;
import binding.internal.ViewFinder;

import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;

/**
 * Binds the notice screen's views. Back calls finish() itself, so the activity needs no click
 * handler.
 */
public class NotificationActivity_ViewBinding implements Unbinder {
	public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
		View view;
		view = ViewFinder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
		target.mBtnBack = ViewFinder.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
		view.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View v) {
				// Closes the screen directly instead of routing through the activity.
				target.finish();
			}
		});
		view = ViewFinder.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
		target.mTitleSwitch = ViewFinder.findRequiredViewAsType(source, R.id.title_switch, "field 'mTitleSwitch'", PersonCompanySwitch.class);
		target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		view = ViewFinder.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
		// Assigned straight into the activity's field, so mNotificationContent must stay
		// non-private.
		target.mNotificationContent = ViewFinder.findRequiredViewAsType(source, R.id.notification_content, "field 'mNotificationContent'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
