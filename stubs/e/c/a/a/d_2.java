// Stands in for utilcode's ToastUtils under its short name: a short toast (a) and a long one (b), both the
// served com.blankj.utilcode.util.ToastUtils.
package e.c.a.a;

import com.blankj.utilcode.util.ToastUtils;

public class d_2 {
    public static void a(String text) { ToastUtils.showShort(text); }

    public static void b(String text) { ToastUtils.showLong(text); }
}
