/*
 * A dialog cancel listener that accepts cancel events and does nothing with them. It keeps no
 * builder state.
 */
package dialog;

import android.content.DialogInterface;

public class EmptyCancelListener implements DialogInterface.OnCancelListener {

    public EmptyCancelListener(PromptDialog.Builder builder) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

}
