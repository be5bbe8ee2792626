/*
 * Pairs a native action liveness detector with a handle field that starts at 0.
 */
package app.liveness.detector;

import com.megvii.action.fmp.liveness.lib.jni.MegActionLiveDetector;

public final class ActionLivenessDetector {
    public MegActionLiveDetector detector;
    public long handle;

    public ActionLivenessDetector() {
        this.handle = 0L;
        this.detector = new MegActionLiveDetector();
    }
}
