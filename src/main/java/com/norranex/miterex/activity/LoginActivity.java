/*
 * Login screen: it checks the agreement box, account and password, then posts them as a form to
 * the login endpoint. On success it stores the token and user in UserSession, opens
 * IDCardOCRActivity and finishes. Two text links open ProtocolPolicyActivity with different
 * content tags. A Handler created in onCreate posts ScrollToPasswordTask when an input is touched,
 * and again at start if an input already has focus.
 */
package com.norranex.miterex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.User;

import app.session.UserSession;
import app.face.AuthCallback;
import app.face.FaceAuthManager;
import app.face.net.ApiClient;
import app.faceid.net.UserParser;
import app.midara.BaseActivity;
import app.midara.ScrollToPasswordTask;
import com.blankj.utilcode.util.ToastUtils;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.login_user_icon)
  public ImageView mLoginUserIcon;
  @BindView(R.id.login_user_account)
  public EditText mLoginUserAccount;
  @BindView(R.id.login_user_password)
  public EditText mLoginUserPassword;
  @BindView(R.id.login_view_container)
  public ScrollView mLoginViewContainer;
  @BindView(R.id.login_agree_protocol)
  public CheckBox mLoginAgreeProtocol;
  @BindView(R.id.login_server_protocol)
  public TextView mLoginServerProtocol;
  @BindView(R.id.login_private_policy)
  public TextView mLoginPrivatePolicy;
  /**
   * Created in onCreate, which runs before onStart and before any touch listener can post to it.
   */
  public Handler handler;

  /**
   * One instance lives for the activity's whole life. It is wrapped for the request and later
   * passed to cancel in onDestroy, so both places must use this same object.
   */
  public AuthCallback<User> loginCallback = new AuthCallback<User>() {
    @Override
    public void onSuccess(User user) {
      dismissLoadingDialog();

      navigateTo(IDCardOCRActivity.class);
      //保存用户数据
      UserSession.setUserToken(user.getAccessToken());
      UserSession.setCurrentUser(user);

      finish();
    }

    @Override
    public void onError(int code, String subCode, String detail) {
      // The loading dialog is dismissed on both paths. Errors show the detail text, not the sub-code.
      dismissLoadingDialog();
      ToastUtils.showShort(detail);
    }
  };

  @OnClick({R.id.login_btn, R.id.login_server_protocol, R.id.login_private_policy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.login_btn: {
        // Checks run in a fixed order: agreement, then account, then password. Each failure shows
        // one toast and returns before any dialog or request, so an unchecked box with both fields
        // empty shows only the agreement message.
        if (!mLoginAgreeProtocol.isChecked()) {
          ToastUtils.showShort(R.string.agree_protocol);
          return;
        }
        // Values are sent exactly as typed, and only emptiness is checked, so an account of spaces
        // passes.
        String account = mLoginUserAccount.getText().toString();
        String password = mLoginUserPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
          ToastUtils.showShort(R.string.user_name_empty_tip);
          return;
        }
        if (TextUtils.isEmpty(password)) {
          ToastUtils.showShort(R.string.password_empty_tip);
          return;
        }
        showLoadingDialog();
        FaceAuthManager faceAuthManager = FaceAuthManager.getInstance();
        // The wrapped callback goes to the client in place of loginCallback, and it carries the
        // UserParser behind the User that onSuccess receives.
        ApiClient.ResponseCallback callback = faceAuthManager.wrapCallback(loginCallback, new UserParser());
        ApiClient client = faceAuthManager.client;
        // toParams takes alternating names and values, giving the fields account, password and a
        // fixed type of ANDROID.
        client.postForm(client.baseUrl + "/Account/Login",
            client.toParams("account", account, "password", password, "type", "ANDROID"), callback);

        break;
      }
      case R.id.login_server_protocol: {
        Intent intent = new Intent(this, ProtocolPolicyActivity.class);
        // Both links open the same activity; only the content_tag extra, 2001 or 2002, tells it
        // which content to show.
        intent.putExtra("content_tag", 2001);
        startActivity(intent);
        break;
      }
      case R.id.login_private_policy: {
        Intent intent = new Intent(this, ProtocolPolicyActivity.class);
        intent.putExtra("content_tag", 2002);
        startActivity(intent);
        break;
      }
    }
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. FLAG_ACTIVITY_CLEAR_TASK
   * finishes the task's other activities first, so Back cannot return to an earlier screen.
   */
  public static void startLoginActivity(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, LoginActivity.class);

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_page);
    //注册注解解析器
    ButterKnife.bind(this);
    handler = new Handler();
    // 给协议文字加下划线
    mLoginServerProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    mLoginPrivatePolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    // Returning false leaves the touch to the EditText, so focus and cursor still work. Every
    // touch event posts another scroll task 400 ms later.
    mLoginUserAccount.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        scheduleScroll(LoginActivity.this, 400);
        return false;
      }
    });
    mLoginUserPassword.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        scheduleScroll(LoginActivity.this, 400);
        return false;
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Passes the same loginCallback instance that was handed to wrapCallback, so the manager can
    // match it to the request that login started.
    FaceAuthManager.getInstance().cancel(loginCallback);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs 400 ms after each start. If either field already has focus, the scroll task is posted
    // with no delay; otherwise nothing happens.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mLoginUserAccount.isFocused() || mLoginUserPassword.isFocused()) {
          scheduleScroll(LoginActivity.this, 0);
        }
      }
    }, 400);
  }

  /**
   * Shared by the touch listeners and onStart. It posts to the activity's handler, so onCreate
   * must already have run.
   */
  public static void scheduleScroll(LoginActivity loginActivity, long delay) {
    Runnable task = new ScrollToPasswordTask(loginActivity);
    loginActivity.handler.postDelayed(task, delay);
  }
}
