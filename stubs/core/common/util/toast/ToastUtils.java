// Stands in for the app's toast helper: hands on to the served com.blankj.utilcode.util.ToastUtils.
package core.common.util.toast;

public class ToastUtils {
    public static void showToast(int resId) { com.blankj.utilcode.util.ToastUtils.showShort(resId); }

    public static void showToast(String text) { com.blankj.utilcode.util.ToastUtils.showShort(text); }
}
