// Stands in for the app's status-bar helper: hands on to the served com.gyf.immersionbar.ImmersionBar.
package core.statusbar.util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBar {
    public final ImmersionBar bar;

    public StatusBar(ImmersionBar bar) { this.bar = bar; }

    public static StatusBar create(Activity activity) { return new StatusBar(ImmersionBar.with(activity)); }

    public void setDarkFont(boolean dark) { bar.statusBarDarkFont(dark); }

    public void setBarFlag(BarFlag flag) { bar.hideBar(flag.barHide); }

    public void apply() { bar.init(); }
}
