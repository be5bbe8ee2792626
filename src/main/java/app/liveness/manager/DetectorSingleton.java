/*
 * Lazily creates and returns one shared instance through a synchronized getInstance, and the class
 * holds no state of its own.
 */
package app.liveness.manager;

public final class DetectorSingleton {
    public static DetectorSingleton instance = null;

    public static synchronized DetectorSingleton getInstance() {
        DetectorSingleton singleton;

        singleton = instance;
        if (singleton == null) {
            singleton = new DetectorSingleton();
            instance = singleton;
        }
        return singleton;
    }
}
