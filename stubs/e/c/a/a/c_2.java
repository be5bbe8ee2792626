// Stands in for a utilcode helper under its short name: a() tells whether the activity lifecycle callbacks
// can be registered (they exist from API 14), so the application tracks the resumed activity.
package e.c.a.a;

import android.os.Build;

public class c_2 {
    public static boolean a() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH; }
}
