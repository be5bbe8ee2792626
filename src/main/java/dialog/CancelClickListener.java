/*
 * A click handler that cancels the PromptDialog it was built with, whatever view was clicked. The
 * builder argument is not stored.
 */
package dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final PromptDialog dialog;

    public CancelClickListener(PromptDialog.Builder builder, PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
