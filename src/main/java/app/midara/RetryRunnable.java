package app.midara;

import android.view.View;

import com.norranex.miterex.activity.MidaRaActivity;

/**
 * Sends MSG_SHOW_DIALOG to the activity handler and hides the retry button.
 */
public class RetryRunnable implements Runnable {
    public final MidaRaActivity activity;

    public RetryRunnable(MidaRaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.handler.sendEmptyMessage(MidaRaActivity.MSG_SHOW_DIALOG);
        this.activity.mMidaRaRetryBtn.setVisibility(View.INVISIBLE);
    }
}
