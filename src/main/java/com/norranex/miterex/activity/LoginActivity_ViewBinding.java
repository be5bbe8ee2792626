/*
 * Binds LoginActivity's icon, inputs, scroll container, checkbox and the two link texts into its
 * fields. Clicks on the login button and on both links go to target.onViewClicked, which tells
 * them apart by id. Each lookup throws at once if the view is missing or has another type.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norranex.miterex.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    View view;
    target.mLoginUserIcon = Utils.findRequiredViewAsType(source, R.id.login_user_icon, "field 'mLoginUserIcon'", ImageView.class);
    target.mLoginUserAccount = Utils.findRequiredViewAsType(source, R.id.login_user_account, "field 'mLoginUserAccount'", EditText.class);
    target.mLoginUserPassword = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'mLoginUserPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    // The login button is checked and given a listener but kept only in a local, so the activity
    // reaches it only through its click.
    TextView loginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    // The debounced listener ignores further taps until the main thread has posted back, so a
    // double tap on login starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container and checkbox get no listener; the activity reads the checkbox state only when
    // login is tapped.
    target.mLoginViewContainer = Utils.findRequiredViewAsType(source, R.id.login_view_container, "field 'mLoginViewContainer'", ScrollView.class);
    target.mLoginAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.login_agree_protocol, "field 'mLoginAgreeProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_server_protocol, "field 'mLoginServerProtocol' and method 'onViewClicked'");
    target.mLoginServerProtocol = Utils.castView(view, R.id.login_server_protocol, "field 'mLoginServerProtocol'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_private_policy, "field 'mLoginPrivatePolicy' and method 'onViewClicked'");
    target.mLoginPrivatePolicy = Utils.castView(view, R.id.login_private_policy, "field 'mLoginPrivatePolicy'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases nothing; the fields and listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
