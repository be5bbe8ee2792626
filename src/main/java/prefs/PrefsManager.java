/*
 * A synchronized lazy singleton that holds the shared PreferenceStore, fetched once when the
 * manager is first created.
 */
package prefs;

public class PrefsManager {
    public static PrefsManager instance;
    public final PreferenceStore preferenceStore;

    public PrefsManager() {
        preferenceStore = PreferenceStore.getInstance();
    }

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }
}
