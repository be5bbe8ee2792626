/*
 * Handles the first step of picture verification. On a token result it builds a VerifyPicInfo from
 * the activity's sign and the returned biz token. It then starts a PicVerifier.VerifyTask that
 * parses the response with VerifyResultParser and reports to a new PicVerifyCallback. onFailure
 * follows the same retry and failure rules as PicVerifyCallback.onFailure. The one difference is
 * that a non-empty message hides the result view and leaves the retry button unchanged.
 */
package app.midara;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.norranex.miterex.activity.MidaRaActivity;
import com.norranex.miterex.factory.bean.BioAuthenTokenBean;
import com.norranex.miterex.factory.bean.VerifyPicInfo;
import com.norranex.miterex.factory.bean.VerifyResultBean;

import app.face.net.PicVerifier;
import app.faceid.net.VerifyResultParser;

import java.util.UUID;

public class TokenCallback implements PicVerifier.VerifyCallback {
    public final MidaRaActivity activity;

    public TokenCallback(MidaRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        BioAuthenTokenBean tokenBean =
                (BioAuthenTokenBean) result;
        Log.d("MidaRaActivity", "pic token result=" + tokenBean);
        VerifyPicInfo verifyPicInfo = new VerifyPicInfo();
        verifyPicInfo.setSign(this.activity.sign);
        // The biz token from this response authorizes the verify request that follows.
        verifyPicInfo.setToken(tokenBean.getBiz_token());
        verifyPicInfo.setVerify(true);
        // The host comes from the faceid.host system property, or a built-in default when the
        // property is unset. The fixed verify path is appended to it.
        verifyPicInfo.setUrl(System.getProperty("faceid.host", "https://api.megvii.com") + "/faceid/v3/sdk/verify");
        // VerifyTask is an inner class, so a PicVerifier instance is created only to build it. The
        // task runs with a one-element array.
        new PicVerifier<>().new VerifyTask(new PicVerifyCallback(this.activity), new VerifyResultParser())
                .execute(new VerifyPicInfo[]{verifyPicInfo});
    }

    @Override
    public void onFailure(String errorMessage) {
        // If a zero score counts as below the threshold, a token failure uses an attempt like a
        // low score would, whatever the message says.
        if (MidaRaActivity.isScoreBelowThreshold(this.activity, 0.0F)) {
            MidaRaActivity.nextAttempt(this.activity);
            if (this.activity.faceVerifyDialog.markProgress(this.activity.attemptCount)) {
                // A bean is created when none exists yet so a fresh request id can be set before
                // detection restarts.
                if (this.activity.verifyResult == null)
                    this.activity.verifyResult = new VerifyResultBean();
                this.activity.verifyResult.setRequest_id(UUID.randomUUID().toString());
                MidaRaActivity.restartDetect(this.activity);
                MidaRaActivity.setResultVisible(this.activity, true);
            } else {
                this.activity.onVerifyFailed();
                MidaRaActivity.setResultVisible(this.activity, false);
                return;
            }
        } else if (errorMessage != null && !errorMessage.isEmpty()) {
            // A non-empty message fails at once with no attempt used.
            MidaRaActivity.setResultVisible(this.activity, false);
            this.activity.onVerifyFailed();
            ToastUtils.showShort(errorMessage);
        } else {
            MidaRaActivity.nextAttempt(this.activity);
            if (this.activity.faceVerifyDialog.markProgress(this.activity.attemptCount)) {
                if (this.activity.verifyResult == null)
                    this.activity.verifyResult = new VerifyResultBean();
                this.activity.verifyResult.setRequest_id(UUID.randomUUID().toString());
                MidaRaActivity.restartDetect(this.activity);
                MidaRaActivity.setResultVisible(this.activity, true);
            } else {
                this.activity.onVerifyFailed();
                MidaRaActivity.setResultVisible(this.activity, false);
                return;
            }
        }
        // Runs after either restart path or the message path. The exhausted-attempt paths return
        // before it.
        MidaRaActivity.showScoreResult(this.activity, 0, false);
    }
}
