package app.face.net;

import android.content.Context;

public class FaceIdManager {
    /**
     * Static, and overwritten by every constructor call, not only the first.
     */
    public static Context appContext;
    public e.a.b.m client;
    public static FaceIdManager instance;

    public FaceIdManager(Context context) {
        appContext = context;
        client = getClient();
    }

    /**
     * Only the first caller's context builds the instance; later arguments are ignored.
     */
    public static synchronized FaceIdManager getInstance(Context context) {
        if (instance == null) {
            instance = new FaceIdManager(context);
        }
        return instance;
    }

    /**
     * Returns null until a context is set; the client is built once, then reused.
     */
    public e.a.b.m getClient() {
        if (client == null) {
            if (appContext == null) {
                return null;
            }
            // Built from the application context, so the client does not hold an Activity.
            client = a.a.a.a.a_2.b(appContext.getApplicationContext());
        }
        return client;
    }
}
