// Stands in for the app's toast helper under another name: hands on to the served com.blankj.utilcode.util.ToastUtils.
package common.toast;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {
    public static void show(String text) { ToastUtils.showShort(text); }
}
