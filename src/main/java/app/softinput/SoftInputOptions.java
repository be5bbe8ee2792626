package app.softinput;

/**
 * How SoftInputAdjuster measures the keyboard and pads the content.
 */
public class SoftInputOptions {
    public OnSoftInputChangedListener listener;
    public boolean useSimpleCallback;
    public boolean fullScreen;
    public boolean translucentStatusBar;
    public boolean subtractMinHeight;
    public boolean adjustPadding;
    public boolean adjustLayout;
}
