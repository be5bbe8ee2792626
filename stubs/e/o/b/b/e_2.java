// Stands in for the analytics SDK's event dispatcher (not served): keeps the event codes in memory and sends nothing.
package e.o.b.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static final List<Integer> codes = new ArrayList<>();

    public static void a(Context context, int code, Object receiver, Object payload) {
        synchronized (codes) {
            codes.add(code);
        }
    }
}
