/*
 * Starts the shared server once, then opens the notice screen from a fresh install. It checks the
 * title, the hidden title switch and the notice body, then checks that back finishes the screen.
 */
package com.norranex.miterex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norranex.miterex.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notice page shows its text and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /**
     * Runs once, before any test of the class, because the client reads the server's address when
     * it is made.
     */
    @BeforeClass
    public static void startServer() {
        SessionSteps.startServer();
    }

    @Test
    public void showsTheNoticeAndBackCloses() {
        // Clears the statics and saved preferences that Robolectric keeps from earlier tests.
        SessionSteps.freshInstall();
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals("告知书", page.mTvTitle.getText().toString());
        assertEquals(View.INVISIBLE, page.mTitleSwitch.getVisibility());
        String text = page.mNotificationContent.getText().toString();
        assertTrue(text.startsWith("尊敬的客户："));
        // A sentence from the middle of the body, so this fails if only the opening is loaded.
        assertTrue(text.contains("置信度在90% ~100%，则结论为“相似度极高”"));
        SessionSteps.click(page, R.id.btn_back);
        assertTrue(page.isFinishing());
    }
}
