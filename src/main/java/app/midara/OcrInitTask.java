/*
 * Runs the OCR activity's license setup. Any Throwable is caught and its stack trace printed, so a
 * failure never escapes run().
 */
package app.midara;

import com.norranex.miterex.activity.IDCardOCRActivity;

public class OcrInitTask implements Runnable {
    public final IDCardOCRActivity activity;

    public OcrInitTask(IDCardOCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            IDCardOCRActivity.initLicense(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
