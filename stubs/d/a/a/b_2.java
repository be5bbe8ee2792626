package d.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the smooth-progress handler of MagicProgressWidget (not served): moves its target's
 * percent a step each frame on the main looper until it reaches the percent a(float) asked for.
 */
public class b_2 extends Handler {
    public final WeakReference<a_2> a;
    /** the percent the target shows now; the target updates it when set from outside */
    public float b;
    /** the percent to reach */
    public float c;
    /** the step per frame */
    public float d;
    /** the frame delay in ms */
    public long e = 16;
    /** true while this handler itself sets the target's percent */
    public boolean f;

    public b_2(WeakReference<a_2> target) {
        super(Looper.getMainLooper());
        a = target;
        a_2 t = target.get();
        b = t == null ? 0 : t.getPercent();
    }

    /** Moves the target to percent in about 30 frames. */
    public void a(float percent) {
        removeMessages(0);
        c = percent;
        d = Math.max(Math.abs(c - b) / 30, 0.001F);
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        a_2 t = a.get();
        if (t == null) return;
        float next = b < c ? Math.min(c, b + d) : Math.max(c, b - d);
        f = true;
        t.setPercent(next);
        f = false;
        b = next;
        if (next != c) sendEmptyMessageDelayed(0, e);
    }
}
