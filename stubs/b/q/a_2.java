// Stands in for the multidex installer under its short name: hands on to androidx.multidex.MultiDex (served).
package b.q;

import android.content.Context;

public class a_2 {
    public static void b(Context context) { androidx.multidex.MultiDex.install(context); }
}
