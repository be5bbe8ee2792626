/*
 * Exercises the login screen against the account added to AppServer before each test: the order of
 * its input checks, a successful login that lets a later splash skip login, a rejected password,
 * and the two document links. Clicks go through SessionSteps.click, toasts are read with
 * lastToast, and replies from the server are polled with await.
 */
package com.norranex.miterex.activity;

import static com.norranex.miterex.activity.SessionSteps.await;
import static com.norranex.miterex.activity.SessionSteps.click;
import static com.norranex.miterex.activity.SessionSteps.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.session.UserSession;
import com.norranex.miterex.R;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.AppServer;

import java.time.Duration;

/** Login, and the protocol and policy pages opened from it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() {
        SessionSteps.startServer();
    }

    private LoginActivity login;

    @Before
    public void setUp() {
        SessionSteps.freshInstall();
        AppServer.addAccount("clerk01", "pass1234", "王小明", "13800000001");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void checksInOrderThenLogsInAndTheNextStartSkipsLogin() throws Exception {
        // Account and password are filled but the agreement box is unticked, so the agreement is
        // the first refusal; then an empty account, then an empty password, each on its own click,
        // showing the checks run in that order and stop at the first failure.
        login.mLoginUserAccount.setText("clerk01");
        login.mLoginUserPassword.setText("pass1234");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.agree_protocol), lastToast());
        login.mLoginAgreeProtocol.setChecked(true);
        login.mLoginUserAccount.setText("");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.user_name_empty_tip), lastToast());
        login.mLoginUserAccount.setText("clerk01");
        login.mLoginUserPassword.setText("");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.password_empty_tip), lastToast());
        // None of the refused clicks started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.mLoginUserPassword.setText("pass1234");
        click(login, R.id.login_btn);
        // The reply arrives asynchronously; the login screen finishing marks success.
        await(login::isFinishing);
        assertEquals(IDCardOCRActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The user's name comes from the server's account record.
        assertEquals("王小明", UserSession.getCurrentUser().getUser().getUserName());

        // After a restart the splash goes straight to IDCardOCRActivity and the phone and a
        // non-empty token are still there, so login saved both.
        SessionSteps.restart();
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(IDCardOCRActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001", UserSession.getCurrentUser().getUser().getTelphone());
        assertFalse(UserSession.getUserToken().isEmpty());
    }

    @Test
    public void aWrongPasswordToastsTheServersDetailAndStays() throws Exception {
        login.mLoginAgreeProtocol.setChecked(true);
        login.mLoginUserAccount.setText("clerk01");
        login.mLoginUserPassword.setText("wrong-pass");
        click(login, R.id.login_btn);
        await(() -> lastToast() != null);
        // The toast repeats the server's own wrong-password text verbatim.
        assertEquals(AppServer.WRONG_PASSWORD, lastToast());
        assertFalse(login.isFinishing());
        // On failure the loading dialog is dismissed and no token is stored.
        assertFalse(login.loadingDialog.isShowing());
        assertTrue(UserSession.getUserToken().isEmpty());
    }

    @Test
    public void theLinksOpenTheProtocolAndThePolicyAndBackClosesThem() {
        int[] links = {R.id.login_server_protocol, R.id.login_private_policy};
        String[] titles = {"服务协议", "隐私政策"};
        String[] texts = {"本系统供公证机构工作人员", "我们重视当事人和用户的个人信息保护"};
        // Each link starts ProtocolPolicyActivity with content_tag 2001 for the service agreement
        // and 2002 for the privacy policy. The page is built from that intent to check its visible
        // title and the start of its body.
        for (int i = 0; i < 2; i++) {
            click(login, links[i]);
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(2001 + i, intent.getIntExtra("content_tag", 0));
            ActivityController<ProtocolPolicyActivity> page = Robolectric.buildActivity(ProtocolPolicyActivity.class, intent).setup();
            ProtocolPolicyActivity policy = page.get();
            assertEquals(titles[i], policy.mTvTitle.getText().toString());
            assertEquals(View.VISIBLE, policy.mTvTitle.getVisibility());
            assertTrue(policy.mNotificationContent.getText().toString().contains(texts[i]));
            // The page's back button finishes it.
            click(policy, R.id.btn_back);
            assertTrue(policy.isFinishing());
        }
    }
}
