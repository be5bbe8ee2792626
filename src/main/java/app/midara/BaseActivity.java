/*
 * An abstract activity base. On creation it records the portrait screen width in a static field
 * and sets up a visible status bar with dark text. It also offers helpers to start an activity,
 * show or hide the soft keyboard, and show one cached loading dialog. Glide requests follow
 * onStart and onStop unless trackingDisabled is set, and the dialog is dismissed in onDestroy.
 * getResources is overridden so each resource lookup rescales xdpi from the current width to a
 * 1080-pixel design width and copies that value into the application's resources.
 */
package app.midara;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.norranex.miterex.R;

import dialog.LoadingDialog;

import java.lang.reflect.Field;

public abstract class BaseActivity extends FragmentActivity{

    /**
     * Built lazily by showLoadingDialog, then reused by every later call on this activity.
     */
    public LoadingDialog loadingDialog;
    public Context context;
    public static Handler mainHandler;
    // The screen width as measured in portrait, for sizing dialogs.
    public static int portraitWidth;
    // Whether mTmpMetrics was looked up yet, and the field found (null if none).
    private static boolean metricsFieldLookedUp;
    private static Field metricsField;
    /**
     * When true, onStart and onStop skip the Glide lifecycle calls, so this activity's image
     * requests are not paused or resumed with it.
     */
    public boolean trackingDisabled = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so code holding this base class can get the activity as a Context.
        context = this;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int orientation = getResources().getConfiguration().orientation;
        // Always takes the shorter physical side. On a 1080x2340 screen, landscape reports
        // heightPixels 1080 and portrait reports widthPixels 1080, so both give 1080.
        portraitWidth = orientation == Configuration.ORIENTATION_LANDSCAPE ? metrics.heightPixels : metrics.widthPixels;
        ImmersionBar barConfig = ImmersionBar.with(this);
        barConfig.statusBarDarkFont(true);
        barConfig.hideBar(BarHide.FLAG_SHOW_BAR);
        // The bar settings above take effect only when init runs, so it must come last.
        barConfig.init();


    }

    /**
     * Starts the target with a plain explicit intent, with no extras or flags.
     */
    public void navigateTo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * To show the keyboard with no focused view, it forces a toggle instead of targeting a view.
     * To hide it with no focused view, it does nothing.
     */
    public void setKeyboardVisible(boolean visible) {//设置虚拟键盘的显示和隐藏
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The first call inflates the layout and builds the dialog. Later calls only show the same
     * instance again. The dialog is returned so the caller can adjust or dismiss it.
     */
    public LoadingDialog showLoadingDialog() {
        if (loadingDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_loading_dialog, null);
            RelativeLayout rlDialogView = view.findViewById(R.id.rl_dialog_view);
            //文本描述
            TextView tvText = view.findViewById(R.id.tv_loading_text);
            String loadingText = "";
            // The label is shown only for non-empty text. Otherwise it is removed from layout.
            if (!TextUtils.isEmpty(loadingText)) {
                tvText.setText(loadingText);
            } else {
                tvText.setVisibility(View.GONE);
            }

            loadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
            //设置点击返回键结束dialog
            loadingDialog.setCancelable(true);
            // Only the rl_dialog_view subtree becomes the content, stretched to fill the dialog.
            loadingDialog.setContentView(rlDialogView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Does nothing if no dialog was ever built or it is already hidden.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!this.trackingDisabled)
            Glide.with(this).onStart();
    }


    @Override
    public void onDestroy() {
        // Dismissed before the activity is torn down so the dialog does not outlive its window.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!this.trackingDisabled)
            Glide.with(this).onStop();
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // 按1080的设计宽度调整xdpi，MIUI等机型需读取mTmpMetrics
        DisplayMetrics metrics = null;
        if (!metricsFieldLookedUp) {
            String simpleName = resources.getClass().getSimpleName();
            if ("MiuiResources".equals(simpleName) || "XResources".equals(simpleName)) {
                try {
                    metricsField = Resources.class.getDeclaredField("mTmpMetrics");
                    metricsField.setAccessible(true);
                    metrics = (DisplayMetrics) metricsField.get(resources);
                } catch (Exception ex) {
                    Log.e("AdaptScreenUtils", "no field of mTmpMetrics in resources.");
                }
            }
            metricsFieldLookedUp = true;
        } else {
            Field tmpMetricsField = metricsField;
            if (tmpMetricsField != null) {
                try {
                    metrics = (DisplayMetrics) tmpMetricsField.get(resources);
                } catch (Exception ex) {
                }
            }
        }
        if (metrics == null) {
            metrics = resources.getDisplayMetrics();
        }
        // xdpi is widthPixels * 72 / 1080. For example, 1080 px wide gives 72 and 720 px gives 48.
        float xdpi = metrics.xdpi = metrics.widthPixels * 72.0F / 1080;
        // The same xdpi is written to the resources returned by Utils.getApp(), so both report the same
        // scale.
        Utils.getApp().getResources().getDisplayMetrics().xdpi = xdpi;
        return resources;
    }
}
