/*
 * Bridges a dialog's dismiss event to the popup's own dismissListener. The listener gets the
 * BasePopup, not the DialogInterface.
 */
package picker;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {

    public final BasePopup popup;

    public DismissListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // No listener is registered by default, so a null check guards the call.
        if (popup.dismissListener != null) {
            popup.dismissListener.onDismiss(popup);
        }
    }
}
