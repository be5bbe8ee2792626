/*
 * Reports a failed authorization on the ID card OCR screen. It shows a short toast through the
 * application context and then dismisses the activity's loading dialog.
 */
package app.midara;

import android.widget.Toast;

import com.norranex.miterex.activity.IDCardOCRActivity;

public class AuthFailTask implements Runnable {
    public final IDCardOCRActivity activity;

    public AuthFailTask(IDCardOCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        activity.dismissLoadingDialog();
    }
}
