/*
 * Lazily creates one shared manager holding a single FMP liveness detector. Because getInstance is
 * synchronized, concurrent first calls all receive the same instance.
 */
package app.liveness.manager;

import app.liveness.detector.FmpLivenessDetector;

public final class FmpLivenessManager {
    public static FmpLivenessManager instance = null;
    public FmpLivenessDetector detector;

    public static synchronized FmpLivenessManager getInstance() {
        FmpLivenessManager manager;

        manager = instance;
        if (manager == null) {
            manager = new FmpLivenessManager();
            instance = manager;
        }
        return manager;
    }

    public FmpLivenessManager() {
        this.detector = new FmpLivenessDetector();
    }
}
