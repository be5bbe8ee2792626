/*
 * A click handler that dismisses its BasePopup, so any view it is attached to closes the popup
 * through the normal dismiss path.
 */
package picker;

import android.view.View;

public class PopupClickListener implements View.OnClickListener{

        public final BasePopup popup;

        public PopupClickListener(BasePopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
        }
}
