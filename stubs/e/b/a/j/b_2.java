package e.b.a.j;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

// Stand-in for the picker library's (Android-PickerView, not served) base picker view: a dimmed
// layer d holding the content c at the bottom, added to the decor view f.O (or shown in dialog m).
public class b_2 {
    public e.b.a.g.a_2 f;
    public Dialog m;
    public boolean k;       // attached and showing
    public boolean n = true; // slide in when shown
    public ViewGroup d;
    public ViewGroup c;
    public Animation j;

    public b_2(e.b.a.g.a_2 options) {
        f = options;
        if (f.O == null) {
            f.O = (ViewGroup) ((Activity) f.Q).getWindow().getDecorView();
        }
        d = new FrameLayout(f.Q);
        d.setBackgroundColor(0x60000000);
        d.setClickable(true); // the dimmed layer takes the touches meant for the screen below
        LinearLayout content = new LinearLayout(f.Q);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        c = content;
        d.addView(c, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        j = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        j.setDuration(300);
        if (f.i0) {
            d.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    a();
                }
                return false;
            });
        }
        if (f.h0) {
            m = new Dialog(f.Q);
            m.setContentView(d);
        }
    }

    /** Whether the view is attached or marked shown (never in dialog mode). */
    public boolean c() {
        return !f.h0 && (d.getParent() != null || k);
    }

    /** Dismisses: closes the dialog, or removes the view from the decor view. */
    public void a() {
        if (m != null) {
            m.dismiss();
            return;
        }
        f.O.post(() -> {
            f.O.removeView(d);
            k = false;
        });
    }
}
