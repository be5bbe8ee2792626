/*
 * Pairs a native flash liveness detector with a handle field that starts at 0.
 */
package app.liveness.detector;

import com.megvii.action.fmp.liveness.lib.jni.MegFlashLiveDetector;

public final class FlashLivenessDetector {
    public MegFlashLiveDetector detector;
    public long handle;

    public FlashLivenessDetector() {
        this.handle = 0L;
        this.detector = new MegFlashLiveDetector();
    }
}
