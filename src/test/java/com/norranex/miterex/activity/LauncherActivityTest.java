/*
 * Checks where the splash screen routes once its one-second delay ends, depending on the token and
 * user saved beforehand. Each test starts from a fresh install, saves what it needs, restarts and
 * then builds the splash.
 */
package com.norranex.miterex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.session.UserSession;
import com.google.gson.Gson;
import com.norranex.miterex.factory.bean.User;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash routes after 1 s by the saved token and user. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @BeforeClass
    public static void startServer() {
        SessionSteps.startServer();
    }

    @Before
    public void setUp() {
        SessionSteps.freshInstall();
    }

    /**
     * Checks the version label, then advances the main-looper clock: nothing is started at 900 ms,
     * and at 1000 ms the splash is finishing and returns the intent it started.
     */
    private Intent routeAfterSplash() {
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals("示例人证识别-办证办公-版本3.0.3", splash.mLauncherAppVersionTx.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void nothingSavedOpensLogin() {
        assertEquals(LoginActivity.class.getName(), routeAfterSplash().getComponent().getClassName());
    }

    @Test
    public void savedTokenAndUserOpenTheIdCardScreen() {
        UserSession.setUserToken("token-1");
        // A saved token together with a saved user, parsed from JSON with an access token and user
        // name, leads to IDCardOCRActivity.
        UserSession.setCurrentUser(new Gson().fromJson("{\"accessToken\":\"token-1\",\"user\":{\"userName\":\"张三\"}}", User.class));
        SessionSteps.restart();
        assertEquals(IDCardOCRActivity.class.getName(), routeAfterSplash().getComponent().getClassName());
    }

    @Test
    public void aTokenWithoutUserStillOpensLogin() {
        // A token saved with no user is not enough, and the splash still opens login.
        UserSession.setUserToken("token-1");
        SessionSteps.restart();
        assertEquals(LoginActivity.class.getName(), routeAfterSplash().getComponent().getClassName());
    }
}
