// Stands in for the app's toast helper under another name: hands on to the served com.blankj.utilcode.util.ToastUtils.
package core.util.common.toast;

public class ToastUtils {
    public static void show(String text) { com.blankj.utilcode.util.ToastUtils.showShort(text); }
}
