/*
 * Application subclass that sets up multidex, three libraries and a record of which activity is in
 * front. onCreate stores itself in the static instance field before any library init runs. It then
 * registers lifecycle callbacks whose resume and pause hooks keep currentActivity pointing at the
 * foreground activity, or null between them.
 */
package com.norranex.miterex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import app.face.FaceAuthManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

public class AuthApplication extends MultiDexApplication {

    // The activity that is currently resumed, null while none is
    public Activity currentActivity;

    /**
     * Assigned in onCreate, so it reads null until the Application has been created for this
     * process.
     */
    public static AuthApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super.attachBaseContext so that the base context is already attached when
        // multidex is installed.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        FaceAuthManager.getInstance().init(this);

        Utils.init(this);

        CrashReport.initCrashReport(getApplicationContext());

        // Registered only from API 14 on; otherwise currentActivity stays null for the life
        // of the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityCallbacks();
        }

    }

    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared on every pause, so in the gap after one activity pauses and before the
                // next resumes, readers see null.
                currentActivity = null;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityStarted(Activity activity) { }

            @Override
            public void onActivityStopped(Activity activity) {}
        });
    }

}
