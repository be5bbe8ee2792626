// Stands in for the status-bar helper's bar flag: the served com.gyf.immersionbar.BarHide under the app's name.
package core.statusbar.util;

import com.gyf.immersionbar.BarHide;

public enum BarFlag {
    FLAG_SHOW_BAR(BarHide.FLAG_SHOW_BAR);

    public final BarHide barHide;

    BarFlag(BarHide barHide) { this.barHide = barHide; }
}
