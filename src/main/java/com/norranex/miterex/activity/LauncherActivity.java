/*
 * Shows a splash screen with a version label and a styled status bar. After one second it sends
 * the user to IDCardOCRActivity or to LoginActivity and closes itself. The choice reads the stored
 * token, puts it into UserSession, and requires both a non-empty token and a current User.
 */
package com.norranex.miterex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.session.UserSession;
import prefs.PrefsManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.User;

public class LauncherActivity extends AppCompatActivity {
  @BindView(R.id.launcher_app_version_tx)
  public TextView mLauncherAppVersionTx;
  public Handler handler = new Handler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.launcher_page);
    //注册注解解析器
    ButterKnife.bind(this);
    // Routing is deferred so the splash stays visible for 1000 ms before anything is read.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        String token = PrefsManager.getInstance().preferenceStore.getString("user_token", "");
        UserSession.setUserToken(token);
        //判断是否有用户信息存在
        User user = UserSession.getCurrentUser();
        // For example, the token "abc" with no current user still goes to login, and an empty
        // token goes to login whatever the user is.
        boolean isLogin = !TextUtils.isEmpty(token) && user != null;
        Intent intent;
        if (isLogin) {
          intent = new Intent(LauncherActivity.this, IDCardOCRActivity.class);
        } else {
          intent = new Intent(LauncherActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        // finish removes the splash, so Back from the next screen does not return to it.
        finish();
      }
    }, 1000);
    mLauncherAppVersionTx.setText("示例人证识别-办证办公-版本3.0.3");
    // Dark status bar icons on a bar that stays visible.
    ImmersionBar statusBar = ImmersionBar.with(this);
    statusBar.statusBarDarkFont(true);
    statusBar.hideBar(BarHide.FLAG_SHOW_BAR);
    statusBar.init();
  }

  @Override
  public void onDestroy() {
    // Leaving before the delay ends drops the pending routing.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
}
