/*
 * A lazily created process-wide wrapper around one private SharedPreferences file, opened with the
 * application context. Every key is stored with a "default_" prefix, so getString("name") reads
 * the entry "default_name".
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.norranex.miterex.AuthApplication;

public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences prefs;

    public PreferenceStore() {
        // Needs AuthApplication.instance to be set already, so the first getInstance call must
        // come after the application object exists.
        this.prefs = AuthApplication.instance.getApplicationContext().getSharedPreferences(
                "treasure_pref",
                Context.MODE_PRIVATE
        );
    }

    public static PreferenceStore getInstance() {
        // The check and the creation share the class lock, so racing threads still build only one
        // store.
        synchronized (PreferenceStore.class) {
            if (instance == null) {
                instance = new PreferenceStore();
            }
        }
        return instance;
    }

    public String getString(String key, String def) {
        // The missing-key default def is returned as given when no prefixed entry exists.
        return this.prefs.getString("default_" + key, def);
    }

    public void putString(String key, String value) {
        if (key != null) {
            // A null key is skipped. With a null value, Android's Editor.putString removes the
            // entry. apply updates memory at once and writes to disk later.
            this.prefs.edit().putString("default_" + key, value).apply();
        }
    }
}
