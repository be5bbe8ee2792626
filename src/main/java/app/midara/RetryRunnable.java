package app.midara;

import android.view.View;

import com.norranex.miterex.activity.MidaRaActivity;

/**
 * Sends message 1 to the activity handler and hides the retry button.
 */
public class RetryRunnable implements Runnable {
    public final MidaRaActivity activity;

    public RetryRunnable(MidaRaActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.handler.sendEmptyMessage(1);
        this.activity.mMidaRaRetryBtn.setVisibility(View.INVISIBLE);
    }
}
