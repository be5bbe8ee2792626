package com.norranex.miterex.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import app.session.UserSession;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceStore;
import prefs.PrefsManager;
import server.AppServer;

import com.norranex.miterex.R;

import java.util.function.BooleanSupplier;

/** Shared steps of the session tests: nothing saved, the stand-in server, Volley's replies, toasts. */
final class SessionSteps {
    private SessionSteps() {}

    /** Before the application exists: ApiClient reads the server's address when it is made. */
    static void startServer() {
        AppServer.start();
    }

    /** Robolectric keeps the app's statics between tests: each test starts as a fresh install. */
    static void freshInstall() {
        restart();
        PreferenceStore.instance = null;
        PrefsManager.instance = null;
        AppServer.reset();
        // Also kept: screens of earlier tests still subscribed to the bus, and ButterKnife's click gate,
        // which a main-looper post re-opens that the looper reset between tests may drop.
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field gate = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** As after the process restarts: only what the preferences saved remains. */
    static void restart() {
        UserSession.userToken = "";
        UserSession.currentUser = null;
    }

    /** Volley answers on worker threads and delivers on the main looper: idle it until done (bounded). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Text of the latest toast; utilcode's ToastUtils puts it in its own view's message text. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Logs in through the login screen and returns the screen it opened. */
    static Intent login(String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mLoginAgreeProtocol.setChecked(true);
        login.mLoginUserAccount.setText(account);
        login.mLoginUserPassword.setText(password);
        click(login, R.id.login_btn);
        await(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** ButterKnife's click listener takes the next click only after the main looper has run. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
