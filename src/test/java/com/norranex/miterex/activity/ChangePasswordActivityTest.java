/*
 * Exercises ChangePasswordActivity against AppServer after a fresh install and login with the old
 * password. The client-side checks each answer with a toast. A successful change ends the session
 * through the home screen and the login screen. A wrong old password is toasted while the page
 * stays open. A token the server rejects clears UserSession and sends the app to login, which also
 * holds after a restart.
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

import app.session.UserSession;
import com.norranex.miterex.R;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.AppServer;

import java.time.Duration;

/** Change password, and the session side of a 401 from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @BeforeClass
    public static void startServer() {
        // The server starts once per class; the @Before method resets stored state and re-creates
        // the account for every test.
        SessionSteps.startServer();
    }

    @Before
    public void setUp() throws Exception {
        SessionSteps.freshInstall();
        AppServer.addAccount("clerk02", "old-pass1", "李华", "13800000002");
        SessionSteps.login("clerk02", "old-pass1");
    }

    /**
     * Fills all three fields and taps confirm, then returns the latest toast, which the caller
     * compares with the message expected for that input.
     */
    private static String submit(ChangePasswordActivity page, String oldPassword, String newPassword, String confirmPassword) {
        page.mChangeOldPassword.setText(oldPassword);
        page.mChangeNewPassword.setText(newPassword);
        page.mChangeCommitPassword.setText(confirmPassword);
        click(page, R.id.change_confirm_btn);
        return lastToast();
    }

    @Test
    public void fiveChecksThenTheChangeSendsTheUserToLogin() throws Exception {
        // The home screen is built first and kept, so that it is alive to hear the result of the
        // change and to take the relaunch intent later.
        ActivityController<IDCardOCRActivity> home = Robolectric.buildActivity(IDCardOCRActivity.class).setup();
        ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertEquals(page.getString(R.string.change_password_title), page.mTvTitle.getText().toString());
        assertEquals("请输入旧密码", submit(page, "", "new-pass1", "new-pass1"));
        assertEquals("请输入新密码", submit(page, "old-pass1", "", "new-pass1"));
        // Lengths 5 and 19 fall just outside the allowed 6 to 18 range on each side.
        assertEquals("密码长度必须为：6～18之间", submit(page, "old-pass1", "12345", "12345"));
        assertEquals("密码长度必须为：6～18之间", submit(page, "old-pass1", "1234567890123456789", "1234567890123456789"));
        assertEquals("请输入确认密码", submit(page, "old-pass1", "new-pass1", ""));
        // The confirmation differs only by a trailing space and is still reported as a mismatch.
        assertEquals("新密码与确认密码不一致", submit(page, "old-pass1", "new-pass1", "new-pass1 "));

        submit(page, "old-pass1", "new-pass1", "new-pass1");
        await(page::isFinishing);
        // The home screen hears 90002 and relaunches itself to hand over to login.
        Intent relaunch = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("START_TAG_TO_LOGIN", relaunch.getStringExtra("START_TAG"));
        // Delivering the relaunch intent to the same home activity as a new intent makes it start
        // login and finish itself.
        home.newIntent(relaunch);
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.get().isFinishing());
        assertTrue(UserSession.getUserToken().isEmpty());
        // Login succeeds with the new password and again leads to the ID-card screen, which shows
        // that the server stored the change.
        assertEquals(IDCardOCRActivity.class.getName(), SessionSteps.login("clerk02", "new-pass1").getComponent().getClassName());
    }

    @Test
    public void aServerErrorIsToastedAndTheScreenStays() throws Exception {
        ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        submit(page, "not-the-old", "new-pass1", "new-pass1");
        // The toast is read only after the loading dialog closes, so it is the server's message
        // and not an earlier one.
        await(() -> !page.loadingDialog.isShowing());
        assertEquals(AppServer.WRONG_OLD_PASSWORD, lastToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aStaleTokenClearsTheSessionAndOpensLogin() throws Exception {
        UserSession.setUserToken("expired-token");
        ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        submit(page, "old-pass1", "new-pass1", "new-pass1");
        // Login is started through the application, not the page, so the application's shadow is
        // polled for the next started activity.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("登录过期，请重新登录！", lastToast());
        assertTrue(UserSession.getUserToken().isEmpty());
        assertNull(UserSession.getCurrentUser());

        // After a restart the launcher screen goes straight to login, which shows that the cleared
        // session was persisted and not only cleared in memory.
        SessionSteps.restart();
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
