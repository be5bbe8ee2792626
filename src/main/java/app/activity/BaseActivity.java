/*
 * Base activity that, on each pause and resume, gives the shared analytics agent a context if it
 * has none and initializes it unless it already has an open session. It then ends or starts a page
 * named after the activity's class, and on resume it also dispatches two work events. Anything
 * thrown inside those try blocks is caught and dropped, so the Glide steps after them still run.
 */
package app.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.umeng.analytics.AnalyticsAgent;
import com.umeng.analytics.CoreProtocol;
import app.telemetry.WarningMessages;
import com.umeng.commonsdk.LifecycleHook;
import com.umeng.commonsdk.framework.UMWorkDispatch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Subclasses report start, resume, pause and stop through Glide unless skipStats is set; the agent
 * calls in pause and resume run either way.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // 除特殊情况外，默认都应该统计
    public boolean skipStats = false;

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent agent = AnalyticsAgent.Holder.INSTANCE;
        // The application context is filled in only when the agent has none, so a context set
        // earlier is kept.
        if (agent.context == null) {
            agent.context = getApplicationContext();
        }
        LifecycleHook.beforeReport();
        try {
            // The agent is set up again with this activity unless it is initialized with a session open.
            if (!agent.initialized || !agent.sessionOpen) {
                agent.init(this);
            }
            // The full class name is used, so activities with the same simple name in different
            // packages get distinct page names.
            agent.pages.onPageEnd(getClass().getName());
            // The page is ended before the session is closed; a throwable from either lands in the
            // empty catch below.
            agent.closeSession();
        } catch (Throwable ignored) {
        }
        if (TextUtils.isEmpty(getClass().getSimpleName())) {
            String warning = WarningMessages.onPageEndArgs;
        }
        if (!skipStats) {
            Glide.with(this).pauseRequests();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent agent = AnalyticsAgent.Holder.INSTANCE;
        LifecycleHook.beforeReport();
        if (agent.context == null) {
            agent.context = getApplicationContext();
        }
        try {
            if (!agent.initialized || !agent.sessionOpen) {
                agent.init(this);
            }
            agent.pages.onPageStart(getClass().getName());
            try {
                // If the agent still has no context, this event is skipped; its own catch keeps a
                // failure here from stopping the class lookup below.
                if (agent.context != null) {
                    UMWorkDispatch.sendEvent(agent.context, 4103, CoreProtocol.getInstance(agent.context), Long.valueOf(System.currentTimeMillis()));
                }
            } catch (Throwable ignored) {
            }
            // From here the outcome turns on the class lookup: if the class loads, nothing more is
            // sent; if it cannot be loaded, the 8198 event goes out with this context.
            Context context = agent.context;
            // 未集成可视化埋点模块时才上报
            try {
                Class.forName("com.umeng.visual.UMVisualAgent");
            } catch (ClassNotFoundException missing) {
                // Only ClassNotFoundException leads to this send; any other throwable from the
                // lookup falls through to the outer catch and is dropped.
                UMWorkDispatch.sendEvent(context, 8198, CoreProtocol.getInstance(context), Long.valueOf(System.currentTimeMillis()));
            }
        } catch (Throwable ignored) {
        }
        if (TextUtils.isEmpty(getClass().getSimpleName())) {
            String warning = WarningMessages.onPageStartArgs;
        }
        if (!skipStats) {
            Glide.with(this).resumeRequests();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Glide.with(this) returns the request manager tied to this activity, and start and stop are
     * forwarded to it directly.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!skipStats) {
            Glide.with(this).onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!skipStats) {
            Glide.with(this).onStop();
        }
    }
}
