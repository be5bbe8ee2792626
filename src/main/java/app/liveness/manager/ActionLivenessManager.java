/*
 * Lazily creates one shared manager holding a single action liveness detector. Because getInstance
 * is synchronized, concurrent first calls all receive the same instance.
 */
package app.liveness.manager;

import app.liveness.detector.ActionLivenessDetector;

public final class ActionLivenessManager {
    public static ActionLivenessManager instance = null;
    public ActionLivenessDetector detector;

    public static synchronized ActionLivenessManager getInstance() {
        ActionLivenessManager manager;

        manager = instance;
        if (manager == null) {
            manager = new ActionLivenessManager();
            instance = manager;
        }
        return manager;
    }

    public ActionLivenessManager() {
        this.detector = new ActionLivenessDetector();
    }
}
