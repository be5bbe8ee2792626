/*
 * Robolectric tests for BaseActivity's analytics hooks and for StatusLayout's child order. The
 * first test drives a minimal activity through its lifecycle. It checks the shared
 * AnalyticsAgent's page and session state and the event codes that UMWorkDispatch records
 * statically. The second builds a StatusLayout by hand and calls onFinishInflate itself.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import app.activity.view.StatusLayout;

import com.umeng.analytics.AnalyticsAgent;
import com.umeng.commonsdk.framework.UMWorkDispatch;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public static class Screen extends BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is applied before super.onCreate so it is in place when the base
            // class sets up the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void agentTracksThePageOnResumeAndPause() {
        AnalyticsAgent agent = AnalyticsAgent.Holder.INSTANCE;
        String page = Screen.class.getName();
        // The code list is static and outlives other tests, so it is cleared to count only this
        // activity's events.
        UMWorkDispatch.codes.clear();
        // setup() runs create, start, resume and makes the activity visible.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        assertNotNull(agent.context);
        assertTrue(agent.initialized && agent.sessionOpen);
        assertEquals(Collections.singletonList(page), agent.pages.open);
        // resume reports 4103, then 8198 as no visual module is present
        assertEquals(Arrays.asList(4103, 8198), UMWorkDispatch.codes);
        // Pausing ends the page, which moves from open to ended, and closes the session.
        controller.pause();
        assertTrue(agent.pages.open.isEmpty());
        assertEquals(page, agent.pages.ended.get(agent.pages.ended.size() - 1));
        assertFalse(agent.sessionOpen);
        controller.resume();
        assertTrue(agent.sessionOpen);
        // The second resume adds the same two codes again: 2 + 2 = 4.
        assertEquals(4, UMWorkDispatch.codes.size());
        // Takes the activity through the rest of its lifecycle so it does not stay alive.
        controller.pause().stop().destroy();
    }

    @Test
    public void statusLayoutPutsItsStatusViewFirstWhenInflated() {
        View content = new View(RuntimeEnvironment.getApplication());
        StatusLayout layout = new StatusLayout(RuntimeEnvironment.getApplication(), null);
        layout.addView(content);
        // No inflater runs here, so the hook is called directly; it puts statusView ahead of the
        // child added earlier.
        layout.onFinishInflate();
        assertSame(layout.statusView, layout.getChildAt(0));
        assertSame(content, layout.getChildAt(1));
    }
}
