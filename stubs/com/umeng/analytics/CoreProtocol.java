// Stands in for the analytics SDK's protocol object that receives dispatched events (not served): one per process.
package com.umeng.analytics;

import android.content.Context;

public class CoreProtocol {
    public static CoreProtocol instance;
    public final Context context;

    public CoreProtocol(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized CoreProtocol getInstance(Context context) {
        if (instance == null) instance = new CoreProtocol(context);
        return instance;
    }
}
