package app.softinput;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * Heights of the activity's system bars and whether its window draws under them.
 */
public class SystemBarMetrics {
    public final Activity activity;
    public final int statusBarHeight;
    public final int navigationBarHeight;
    // What stays covered at the bottom with the keyboard down: the navigation bar.
    public final int minKeyboardHeight;

    public SystemBarMetrics(Activity activity) {
        this.activity = activity;
        statusBarHeight = dimen(activity.getResources(), "status_bar_height");
        navigationBarHeight = dimen(activity.getResources(), "navigation_bar_height");
        minKeyboardHeight = navigationBarHeight;
    }

    public static int dimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    // The window lays out under a translucent status or navigation bar, so the system does not resize it for the keyboard.
    public boolean isTranslucent() {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)) != 0;
    }
}
