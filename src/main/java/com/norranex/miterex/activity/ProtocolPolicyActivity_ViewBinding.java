/*
 * Fills a ProtocolPolicyActivity's view fields from the given root: the back button, the title
 * switch, the title text and the content view. Any missing or mistyped required id makes the
 * lookup throw. Back clicks go through a debouncing listener that finishes the activity directly,
 * the same wiring NotificationActivity uses.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;

public class ProtocolPolicyActivity_ViewBinding implements Unbinder {
	public ProtocolPolicyActivity_ViewBinding(final ProtocolPolicyActivity target, View source) {
		View view;
		// The view is fetched untyped, then cast and stored, so one lookup serves both the field
		// and the listener.
		view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
		target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Repeated taps within one debounce window still call finish only once.
				target.finish();
			}
		});
		// These two results stay in the local variable, so the lines only require the views to
		// exist with these types.
		view = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
		target.mTitleSwitch = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'mTitleSwitch'", PersonCompanySwitch.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		view = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
		// Requires the layout to contain a notification_content TextView.
		target.mNotificationContent = Utils.findRequiredViewAsType(source, R.id.notification_content, "field 'mNotificationContent'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
