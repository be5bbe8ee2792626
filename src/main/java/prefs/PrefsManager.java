package prefs;

public class PrefsManager {
    public static PrefsManager me;
    public final PreferenceStore preferenceStore;

    public PrefsManager() {
        preferenceStore = PreferenceStore.getInstance();
    }

    /**
     * Synchronized so two first calls cannot each build their own instance.
     */
    public static synchronized PrefsManager getInstance() {
        if (me == null) {
            me = new PrefsManager();
        }
        return me;
    }
}
