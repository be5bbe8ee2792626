package app.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import e.o.a.b_2;
import e.o.a.d_2;
import app.telemetry.WarningMessages;
import e.o.b.a_2;
import e.o.b.b.e_2;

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
        d_2 agent = d_2.b_2.a;
        if (agent.a == null) {
            agent.a = getApplicationContext();
        }
        a_2.a();
        // Any Throwable from the agent is swallowed so that a reporting failure cannot abort the
        // lifecycle callback.
        try {
            // The agent is set up again with this activity unless both f and j are already true.
            if (!agent.f || !agent.j) {
                agent.a(this);
            }
            agent.c.b(getClass().getName());
            agent.a();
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
        d_2 agent = d_2.b_2.a;
        a_2.a();
        if (agent.a == null) {
            agent.a = getApplicationContext();
        }
        try {
            if (!agent.f || !agent.j) {
                agent.a(this);
            }
            agent.c.a(getClass().getName());
            try {
                if (agent.a != null) {
                    e_2.a(agent.a, 4103, b_2.a(agent.a), Long.valueOf(System.currentTimeMillis()));
                }
            } catch (Throwable ignored) {
            }
            Context context = agent.a;
            // 未集成可视化埋点模块时才上报
            try {
                // The 8198 report is sent only when this class cannot be loaded.
                Class.forName("com.umeng.visual.UMVisualAgent");
            } catch (ClassNotFoundException missing) {
                e_2.a(context, 8198, b_2.a(context), Long.valueOf(System.currentTimeMillis()));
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
