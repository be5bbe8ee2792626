package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the sending policy's state: whether payloads go out whole and whether a defcon trim applied.
 */
public class PolicyStore {
    public static PolicyStore instance;
    public final SharedPreferences prefs;

    public PolicyStore(Context context) {
        prefs = context.getSharedPreferences("policy_store", Context.MODE_PRIVATE);
    }

    public static synchronized PolicyStore getInstance(Context context) {
        if (instance == null) {
            instance = new PolicyStore(context.getApplicationContext());
        }
        return instance;
    }

    public void setState(boolean complete, boolean trimmed) {
        prefs.edit().putBoolean("complete", complete).putBoolean("trimmed", trimmed).apply();
    }
}
