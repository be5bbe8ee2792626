/*
 * Finishes a popup dismissal: it detaches the popup view from the decor view and resets the state
 * that show and dismiss rely on.
 */
package picker;

public class DismissRunnable implements Runnable {

    public final BasePopup popup;

    public DismissRunnable(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.pickerConfig.decorView.removeView(popup.popupView);
        popup.shown = false;
        // Clearing this lets a later dismiss run again after the popup is shown once more.
        popup.dismissing = false;
        if (popup.dismissListener != null)
            popup.dismissListener.onDismiss(popup);


    }

}
