/*
 * A click handler for a prompt's positive button that passes the click to the builder's positive
 * listener and then closes the dialog.
 */
package dialog;

import android.content.DialogInterface;
import android.view.View;

public class PositiveClickListener implements View.OnClickListener {

    public final PromptDialog dialog;

    public final PromptDialog.Builder builder;

    public PositiveClickListener(PromptDialog.Builder builder, PromptDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        // This runs after the listener returns and marks the builder's positive button as no
        // longer clickable before the dialog is cancelled.
        builder.positiveButton.setClickable(false);
        dialog.cancel();
    }

}
