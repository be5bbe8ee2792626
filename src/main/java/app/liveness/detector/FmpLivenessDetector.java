/*
 * Pairs a native FMP liveness detector with a handle field that starts at 0.
 */
package app.liveness.detector;

import com.megvii.action.fmp.liveness.lib.jni.MegFMPLiveDetector;

public final class FmpLivenessDetector {
    public MegFMPLiveDetector detector;
    public long handle;

    public FmpLivenessDetector() {
        this.handle = 0L;
        this.detector = new MegFMPLiveDetector();
    }
}
