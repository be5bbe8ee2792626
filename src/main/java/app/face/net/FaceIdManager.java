/*
 * Keeps one shared Volley request queue, created lazily from the application context and reached
 * through the synchronized getInstance.
 */
package app.face.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class FaceIdManager {
    public static Context appContext;
    public RequestQueue client;
    public static FaceIdManager instance;

    public FaceIdManager(Context context) {
        // The context is static, so getClient always builds from whatever context the last
        // constructor stored.
        appContext = context;
        client = getClient();
    }

    public static synchronized FaceIdManager getInstance(Context context) {
        // Later callers get the first instance, and their context argument is ignored.
        if (instance == null) {
            instance = new FaceIdManager(context);
        }
        return instance;
    }

    public RequestQueue getClient() {
        if (client == null) {
            // Without a stored context no queue can be built, so callers receive null.
            if (appContext == null) {
                return null;
            }
            client = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return client;
    }
}
