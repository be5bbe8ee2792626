// Stands in for the analytics SDK's protocol object that receives dispatched events (not served): one per process.
package e.o.a;

import android.content.Context;

public class b_2 {
    public static b_2 instance;
    public final Context context;

    public b_2(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized b_2 a(Context context) {
        if (instance == null) instance = new b_2(context);
        return instance;
    }
}
