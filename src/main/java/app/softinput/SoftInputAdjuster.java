/*
 * Measures how much of a translucent window's content the soft keyboard covers by comparing view
 * heights with the window's visible frame on each global layout. It then pads the content's bottom
 * by that amount and notifies the listener in options. The constructor picks the view to pad,
 * saves its original padding, and reads bar heights and translucency from SystemBarMetrics.
 * options must be set before the layout listener first runs, because the listener reads it without
 * a null check.
 */
package app.softinput;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import app.common.ConfigReader;

/**
 * Pads the content view so that it stays above the soft keyboard and reports keyboard changes.
 */
public class SoftInputAdjuster {

    public Activity activity;
    public Window window;
    public View decorView;
    public View contentView;
    public View contentChild;

    public int statusBarHeight;
    public int navigationBarHeight;
    /**
     * This is the threshold below which a keyboard counts as hidden, and some modes subtract it
     * from the measured height.
     */
    public int minKeyboardHeight;

    /**
     * Starts at 0, so a first layout that measures 0 changes nothing.
     */
    public int lastKeyboardHeight;

    /**
     * When this is false, the layout listener returns at once and never pads or reports.
     */
    public boolean isTranslucent;
    public int originalPaddingLeft;
    public int originalPaddingTop;
    public int originalPaddingRight;
    public int originalPaddingBottom;

    public SoftInputOptions options;

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!isTranslucent) return;
            Rect rect = new Rect();
            // rect.bottom is where the visible area ends, so any part of the view's height beyond
            // it is taken as covered by the keyboard.
            decorView.getWindowVisibleDisplayFrame(rect);
            if (options.useSimpleCallback) {
                // E.g. a height of 2000, rect.bottom of 1200 and a minimum of 100 give 700,
                // reported as showing because 700 > 100. This mode never pads and reports on every
                // layout, not only on changes.
                int keyboardHeight = contentView.getHeight() - rect.bottom - minKeyboardHeight;
                if (options.listener != null) {
                    options.listener.onSoftInputChanged(keyboardHeight > minKeyboardHeight, keyboardHeight);
                }
            } else if (contentChild != null) {
                // Bars that the content height leaves out are added back, so the total is
                // comparable with the screen coordinate in rect.bottom.
                int totalHeight;
                if (options.fullScreen) {
                    totalHeight = contentView.getHeight() + statusBarHeight + navigationBarHeight;
                } else if (!options.translucentStatusBar) {
                    totalHeight = contentView.getHeight();
                } else {
                    totalHeight = contentView.getHeight() + statusBarHeight;
                }

                int currentKeyboardHeight = totalHeight - rect.bottom;

                int keyboardHeight = options.subtractMinHeight ?
                        (currentKeyboardHeight - minKeyboardHeight) : currentKeyboardHeight;

                // A measured height exactly equal to the minimum becomes padding 0, e.g. 100 with
                // a minimum of 100 gives keyboardHeight 0 and no bottom padding.
                if (options.subtractMinHeight && currentKeyboardHeight == minKeyboardHeight) {
                    currentKeyboardHeight -= minKeyboardHeight;
                }

                // Padding and the callback run only when the height changes, which avoids
                // repeating them on each layout pass.
                if (keyboardHeight != lastKeyboardHeight) {
                    // The child keeps its saved padding, and only the bottom grows by the covered
                    // height.
                    contentView.setPadding(
                            originalPaddingLeft,
                            originalPaddingTop,
                            originalPaddingRight,
                            currentKeyboardHeight + originalPaddingBottom
                    );
                    lastKeyboardHeight = keyboardHeight;
                    if (options.listener != null) {
                        options.listener.onSoftInputChanged(keyboardHeight > minKeyboardHeight, keyboardHeight);
                    }
                }
            } else {
                // With no child, the content frame itself is padded, and its saved padding is
                // replaced by zeros plus bar offsets on top.
                int currentKeyboardHeight = contentView.getHeight() - rect.bottom;
                int keyboardHeight;
                if (options.adjustPadding && options.adjustLayout) {
                    // On devices flagged by ConfigReader.isSpecialDevice the minimum is always
                    // subtracted, whatever subtractMinHeight says.
                    if (ConfigReader.isSpecialDevice()) {
                        keyboardHeight = currentKeyboardHeight - minKeyboardHeight;
                    } else {
                        keyboardHeight = options.subtractMinHeight ? currentKeyboardHeight - minKeyboardHeight : currentKeyboardHeight;
                    }
                    if (options.subtractMinHeight && currentKeyboardHeight == minKeyboardHeight) {
                        currentKeyboardHeight -= minKeyboardHeight;
                    }
                } else {
                    keyboardHeight = currentKeyboardHeight;
                }

                if (keyboardHeight != lastKeyboardHeight) {
                    if (options.fullScreen) {
                        contentView.setPadding(0, statusBarHeight + navigationBarHeight, 0, currentKeyboardHeight);
                    } else if (options.translucentStatusBar) {
                        contentView.setPadding(0, statusBarHeight, 0, currentKeyboardHeight);
                    } else {
                        contentView.setPadding(0, 0, 0, currentKeyboardHeight);
                    }
                    lastKeyboardHeight = keyboardHeight;
                    if (options.listener != null) {
                        options.listener.onSoftInputChanged(keyboardHeight > minKeyboardHeight, keyboardHeight);
                    }
                }
            }
        }
    };

    /**
     * The first child of the content frame is padded when present, otherwise the frame itself. Its
     * padding is captured here, before the listener can change it.
     */
    public SoftInputAdjuster(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
        this.decorView = window.getDecorView();

        FrameLayout contentView = decorView.findViewById(android.R.id.content);
        View contentChild = contentView.getChildAt(0);
        this.contentView = contentChild != null ? contentChild : contentView;
        this.contentChild = contentChild;

        this.originalPaddingLeft = this.contentView.getPaddingLeft();
        this.originalPaddingTop = this.contentView.getPaddingTop();
        this.originalPaddingRight = this.contentView.getPaddingRight();
        this.originalPaddingBottom = this.contentView.getPaddingBottom();

        SystemBarMetrics barMetrics = new SystemBarMetrics(activity);
        statusBarHeight = barMetrics.statusBarHeight;
        minKeyboardHeight = barMetrics.minKeyboardHeight;
        navigationBarHeight = barMetrics.navigationBarHeight;
        isTranslucent = barMetrics.isTranslucent();
    }

}
