/*
 * RxJava error consumer for the permission request. It logs the Throwable's message under the
 * RxPermissions tag and keeps no reference to the activity.
 */
package app.midara;

import android.util.Log;

import com.norranex.miterex.activity.IDCardOCRActivity;

import io.reactivex.functions.Consumer;

public class PermissionErrorCallback implements Consumer {
    public PermissionErrorCallback(IDCardOCRActivity activity) {
    }

    @Override
    public void accept(Object o) {
        // String.valueOf turns a null message into the text "null".
        Log.i("RxPermissions", String.valueOf(((Throwable) o).getMessage()));
    }
}
