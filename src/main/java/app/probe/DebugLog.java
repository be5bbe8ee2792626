/*
 * Logs a throwable at error level under one tag; a null message prints as "null".
 */
package app.probe;

import android.util.Log;

public final class DebugLog {
    public static final String TAG = "DebugLog";

    public static void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
