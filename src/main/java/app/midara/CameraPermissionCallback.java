/*
 * RxJava consumer for the camera permission result. A true value runs the supplied onGranted task,
 * and false shows a toast on the OCR activity's context.
 */
package app.midara;

import android.widget.Toast;

import com.norranex.miterex.activity.IDCardOCRActivity;

import io.reactivex.functions.Consumer;

public class CameraPermissionCallback implements Consumer {
    public final IDCardOCRActivity activity;
    public final Runnable onGranted;

    public CameraPermissionCallback(IDCardOCRActivity activity, Runnable onGranted) {
        this.activity = activity;
        this.onGranted = onGranted;
    }

    @Override
    public void accept(Object o) {
        // The emitted item must be a Boolean. When onGranted is null, a granted result does
        // nothing.
        if ((Boolean) o) {
            if (onGranted != null) onGranted.run();
        } else {
            Toast.makeText(activity.context, "没有获取到摄像头权限", Toast.LENGTH_SHORT).show();
        }
    }
}
