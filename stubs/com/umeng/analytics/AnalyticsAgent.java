// Stands in for the analytics agent (not served): keeps its pages and session state in memory and sends nothing.
package com.umeng.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsAgent {
    public static class Holder {
        public static final AnalyticsAgent INSTANCE = new AnalyticsAgent();
    }

    public Context context;
    public boolean initialized;
    public boolean sessionOpen;
    public final Pages pages = new Pages();

    // Sets the agent up with the activity being resumed or paused and opens a session.
    public void init(Activity activity) {
        context = activity.getApplicationContext();
        initialized = true;
        sessionOpen = true;
    }

    // Closes the session.
    public void closeSession() {
        sessionOpen = false;
    }

    public static class Pages {
        public final List<String> open = new ArrayList<>();
        public final List<String> ended = new ArrayList<>();

        public synchronized void onPageStart(String page) { open.add(page); }

        public synchronized void onPageEnd(String page) {
            if (open.remove(page)) ended.add(page);
        }
    }
}
