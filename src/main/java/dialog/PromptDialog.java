/*
 * A Dialog subclass with a Builder that holds a prompt's texts, icon, button views and button
 * listeners. The Negative and Positive click listeners read negativeListener, positiveListener and
 * positiveButton from that builder. Each field is public and set directly.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

public class PromptDialog extends Dialog {

    public PromptDialog(Context context, int style) {
        super(context, style);
    }

    public static class Builder {
        /**
         * Defaults to true, so a prompt stays cancelable unless a caller clears this flag.
         */
        public boolean cancelable = true;
        public String title;
        public String message;
        public Context context;
        public String positiveText;
        public String negativeText;
        /**
         * Gets the dialog and BUTTON_POSITIVE from PositiveClickListener.
         */
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public TextView positiveButton;
        public TextView negativeButton;
        public ImageView icon;

        public Builder(Context context) {
            this.context = context;
        }

    }
}
