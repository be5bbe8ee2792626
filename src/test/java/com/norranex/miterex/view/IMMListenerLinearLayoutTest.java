/*
 * Checks two things. First, that the layout reports the keyboard as shown when its height shrinks
 * and as hidden when it grows back, after a first layout made with no listener. Second, that the
 * generated ButterKnife binding for InputTextWindows finds its blank view by id in a view tree
 * built by hand.
 */
package com.norranex.miterex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import com.norranex.miterex.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMMListenerLinearLayoutTest {
    @Test
    public void shrinkingReportsTheKeyboardShownAndGrowingHidden() {
        IMMListenerLinearLayout layout = new IMMListenerLinearLayout(RuntimeEnvironment.getApplication(), null);
        List<String> events = new ArrayList<>();
        // Sets the starting height of 480 while no listener is registered, so no event can be
        // recorded.
        layout.layout(0, 0, 320, 480); // no listener yet: ignored
        layout.setListener(new IMMListenerLinearLayout.KeyboardListener() {
            public void onKeyboardShown() { events.add("shown"); }
            public void onKeyboardHidden() { events.add("hidden"); }
        });
        // Going from 480 to 200 must give one shown event, and the return to 480 one hidden event,
        // in that order and nothing more.
        layout.layout(0, 0, 320, 200);
        layout.layout(0, 0, 320, 480);
        assertEquals(List.of("shown", "hidden"), events);
    }

    @Test
    public void theKeyboardScreenBindsItsBlankView() {
        FrameLayout source = new FrameLayout(RuntimeEnvironment.getApplication());
        View blank = new View(RuntimeEnvironment.getApplication());
        blank.setId(R.id.blank);
        source.addView(blank);
        InputTextWindows screen = new InputTextWindows();
        // The binding constructor looks up R.id.blank in the source tree and assigns the view it
        // finds to the screen's field.
        new InputTextWindows_ViewBinding(screen, source);
        assertSame(blank, screen.blank);
    }
}
