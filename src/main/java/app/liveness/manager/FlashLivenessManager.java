/*
 * Lazily creates one shared manager holding a single flash liveness detector. Because getInstance
 * is synchronized, concurrent first calls all receive the same instance.
 */
package app.liveness.manager;

import app.liveness.detector.FlashLivenessDetector;

public final class FlashLivenessManager {
    public static FlashLivenessManager instance = null;
    public FlashLivenessDetector detector;

    public static synchronized FlashLivenessManager getInstance() {
        FlashLivenessManager manager;

        manager = instance;
        if (manager == null) {
            manager = new FlashLivenessManager();
            instance = manager;
        }
        return manager;
    }

    public FlashLivenessManager() {
        this.detector = new FlashLivenessDetector();
    }
}
