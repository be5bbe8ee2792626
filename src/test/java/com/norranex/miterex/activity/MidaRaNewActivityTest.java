/*
 * Builds the screen through Robolectric's whole lifecycle and checks its title. It then clicks
 * each radio in turn and reads the visibility of both contrast views after each click. Last, it
 * presses back, which must finish the screen.
 */
package com.norranex.miterex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norranex.miterex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The second verification screen's radios switch its two contrast views. */
@RunWith(RobolectricTestRunner.class)
public class MidaRaNewActivityTest {
    @Test
    public void radiosSwitchBetweenPictureAndSecurityContrast() {
        MidaRaNewActivity screen = Robolectric.buildActivity(MidaRaNewActivity.class).setup().get();
        assertEquals("实人认证", screen.mTvTitle.getText().toString());
        screen.mCheckByAuthority.performClick();
        // Compared by value, so a picture view left GONE rather than INVISIBLE fails here.
        assertEquals(View.INVISIBLE, screen.mMidaRaPicContrastView.getVisibility());
        assertEquals(View.VISIBLE, screen.mMidaRaSecurityContrastView.getVisibility());
        screen.mCheckByCompare.performClick();
        assertEquals(View.VISIBLE, screen.mMidaRaPicContrastView.getVisibility());
        assertEquals(View.INVISIBLE, screen.mMidaRaSecurityContrastView.getVisibility());
        // SessionSteps.click idles the main looper after the click, so the view is ready for the
        // next click.
        SessionSteps.click(screen, R.id.btn_back);
        assertTrue(screen.isFinishing());
    }
}
