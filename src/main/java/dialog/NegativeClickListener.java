/*
 * A click handler for a prompt's negative button that runs the builder's negative listener and
 * then cancels the dialog.
 */
package dialog;

import android.content.DialogInterface;
import android.view.View;

public class NegativeClickListener implements View.OnClickListener {

    public final PromptDialog dialog;

    public final PromptDialog.Builder builder;

    public NegativeClickListener(PromptDialog.Builder builder, PromptDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The builder's listener gets the dialog and BUTTON_NEGATIVE. This runs before cancel, so
        // the listener still sees the dialog open.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        dialog.cancel();
    }
}
