package cn.dreamtobe.percentsmoothhandler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the smooth-progress handler of PercentSmoothHandler, MagicProgressWidget's helper
 * library (not served): moves its target's percent a step each frame on the main looper until it
 * reaches the percent loopSmooth(float) asked for.
 */
public class SmoothHandler extends Handler {
    public final WeakReference<ISmoothTarget> targetWeakReference;
    /** the percent the target shows now; the target updates it when set from outside */
    public float currentPercent;
    /** the percent to reach */
    public float aimPercent;
    /** the step per frame */
    public float stepPercent;
    /** the frame delay in ms */
    public long delayMillis = 16;
    /** true while this handler itself sets the target's percent */
    public boolean ignoreCommit;

    public SmoothHandler(WeakReference<ISmoothTarget> target) {
        super(Looper.getMainLooper());
        targetWeakReference = target;
        ISmoothTarget t = target.get();
        currentPercent = t == null ? 0 : t.getPercent();
    }

    /** Moves the target to percent in about 30 frames. */
    public void loopSmooth(float percent) {
        removeMessages(0);
        aimPercent = percent;
        stepPercent = Math.max(Math.abs(aimPercent - currentPercent) / 30, 0.001F);
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        ISmoothTarget t = targetWeakReference.get();
        if (t == null) return;
        float next = currentPercent < aimPercent ? Math.min(aimPercent, currentPercent + stepPercent)
                : Math.max(aimPercent, currentPercent - stepPercent);
        ignoreCommit = true;
        t.setPercent(next);
        ignoreCommit = false;
        currentPercent = next;
        if (next != aimPercent) sendEmptyMessageDelayed(0, delayMillis);
    }
}
