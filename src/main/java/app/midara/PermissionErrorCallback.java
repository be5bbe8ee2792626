package app.midara;

import android.util.Log;

import com.norranex.miterex.activity.IDCardOCRActivity;

import f.a.h.b_2;

public class PermissionErrorCallback implements b_2 {
    public PermissionErrorCallback(IDCardOCRActivity activity) {
    }

    @Override
    public void a(Object o) {
        // The argument must be a Throwable. It is only logged.
        Log.i("RxPermissions", String.valueOf(((Throwable) o).getMessage()));
    }
}
