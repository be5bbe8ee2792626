/*
 * Handles the successful authorization path. It opens the ID card detection screen from the OCR
 * activity, shows a short success toast and closes the loading dialog.
 */
package app.midara;

import android.content.Intent;
import android.widget.Toast;

import com.megvii.demo.activity.IDCardDetectActivity;
import com.norranex.miterex.activity.IDCardOCRActivity;

public class AuthSuccessTask implements Runnable {
    public final IDCardOCRActivity activity;

    public AuthSuccessTask(IDCardOCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Start the ID card detection Activity
        Intent intent = new Intent(activity.context, IDCardDetectActivity.class);
        // The intent is built from activity.context, but the launch goes through the activity
        // itself.
        activity.startActivity(intent);
        Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
        activity.dismissLoadingDialog();
    }
}
