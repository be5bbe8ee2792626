/*
 * A click handler that calls cancel on its PromptDialog for any click. The builder argument is not
 * stored.
 */
package dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final PromptDialog dialog;

    public DismissClickListener(PromptDialog.Builder builder, PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
