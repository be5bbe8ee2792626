/*
 * Drives SoftInputAdjuster's global layout listener by shrinking and then restoring the default
 * display height. It checks that the content view's bottom padding grows by the covered height and
 * later returns to its original value. It also checks that the options listener hears each change
 * exactly once. Options and the listener are assigned before the layout listener is registered on
 * the decor view, so the first changed layout pass can already report.
 */
package app.softinput;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class SoftInputAdjusterTest {
    public static class Screen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            FrameLayout content = new FrameLayout(this);
            // A different padding on each side lets the test tell the original bottom of 4 apart
            // from the added keyboard height, and confirm that the top padding of 2 is left alone.
            content.setPadding(1, 2, 3, 4);
            setContentView(content);
        }
    }

    @Test
    public void padsTheContentAboveTheKeyboardOnALayoutChange() {
        Activity activity = Robolectric.buildActivity(Screen.class).setup().get();
        SoftInputAdjuster adjuster = new SoftInputAdjuster(activity, activity.getWindow());
        List<String> changes = new ArrayList<>();
        adjuster.options = new SoftInputOptions();
        adjuster.options.listener = (showing, height) -> changes.add(showing + " " + height);
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(adjuster.globalLayoutListener);
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // the keyboard takes the bottom 300 px of the 470 px window: the content is padded by it
        display.setHeight(170);
        layoutAgain(decor);
        // The expected value is 304: the 300 px covered by the shrunk display, added to the
        // original bottom padding of 4.
        assertEquals(300 + 4, adjuster.contentView.getPaddingBottom());
        layoutAgain(decor); // same height: no new report
        display.setHeight(470);
        layoutAgain(decor);
        assertEquals(4, adjuster.contentView.getPaddingBottom());
        assertEquals(2, adjuster.contentView.getPaddingTop());
        // Only two reports are expected, showing with 300 and then hidden with 0; the repeated
        // layout at 170 adds nothing to the list.
        assertEquals(List.of("true 300", "false 0"), changes);
    }

    /**
     * Requests a new layout and runs the paused main looper until it is idle, so the layout pass
     * and the global layout callbacks finish before the caller asserts anything.
     */
    static void layoutAgain(View decor) {
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
