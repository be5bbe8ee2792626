/*
 * A plain Dialog subclass that only forwards the context and theme style.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {


    public LoadingDialog(Context context, int style) {
        super(context, style);
    }

}
