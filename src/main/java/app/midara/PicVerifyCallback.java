/*
 * Handles the result of a picture-verification request for MidaRaActivity. TokenCallback creates
 * one for each verify request. A VerifyResultBean is sorted by result code into a retry, an upload
 * of the captured face image, or a failure, all through the activity's static helpers and public
 * fields. A retry advances attemptCount and then, depending on faceVerifyDialog.markProgress,
 * either restarts detection or ends in onVerifyFailed. An upload hands activity.imageBytes to
 * FaceAuthManager.uploadImage with the activity's faceImageCallback. All shared state, including
 * verifyResult, attemptCount and imageBytes, lives on the activity.
 */
package app.midara;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.norranex.miterex.activity.MidaRaActivity;
import com.norranex.miterex.factory.bean.VerifyResultBean;

import app.face.FaceAuthManager;
import app.face.net.PicVerifier;

import java.util.UUID;

public class PicVerifyCallback implements PicVerifier.VerifyCallback {
    /**
     * Every outcome is written back to this activity. The callback keeps no state of its own.
     */
    public final MidaRaActivity activity;

    public PicVerifyCallback(MidaRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        VerifyResultBean resultBean =
                (VerifyResultBean) result;
        Log.d("MidaRaActivity", "pic verify result=" + resultBean);
        this.activity.mMidaRaRetryBtn.setVisibility(View.INVISIBLE);
        if (resultBean != null) {
            // Stored before branching so later steps, such as uploads and retries, can use the
            // latest response.
            this.activity.verifyResult = resultBean;
            MidaRaActivity.setResultVisible(this.activity, true);
            // The score display is reset first, so codes that never set a score show 0
            // unhighlighted.
            MidaRaActivity.showScoreResult(this.activity, 0, false);
            // By default the result is a failure. Only the branches below set upload or retry.
            String resultMessage = "";
            boolean upload = false;
            boolean retry = false;
            // Codes 1000 and 2000 are handled the same way. isScoreBelowThreshold on the score decides
            // between retry and upload, and a score above 70 is shown highlighted.
            if (resultBean.getResult_code() == 1000L) {
                float score = MidaRaActivity.getConfidence(this.activity, resultBean);
                if (MidaRaActivity.isScoreBelowThreshold(this.activity, score)) {
                    retry = true;
                } else {
                    MidaRaActivity.showScoreResult(this.activity, score, score > 70.0F);
                    resultMessage = "对比成功";
                    upload = true;
                }
            } else if (resultBean.getResult_code() == 2000L) {
                float score = MidaRaActivity.getConfidence(this.activity, resultBean);
                if (MidaRaActivity.isScoreBelowThreshold(this.activity, score)) {
                    retry = true;
                } else {
                    MidaRaActivity.showScoreResult(this.activity, score, score > 70.0F);
                    resultMessage = "对比成功";
                    upload = true;
                }
            } else if (resultBean.getResult_code() == 3000L) {
                // For 3000 the service message is mapped to local text. With no mapping the
                // request is retried. With a mapping, neither flag is set, so the mapped text is
                // shown and verification fails.
                resultMessage = FaceAuthManager.getInstance().getErrorMessage(resultBean.getResult_message());
                if (TextUtils.isEmpty(resultMessage)) {
                    retry = true;
                } else {
                    retry = false;
                }
            } else if (resultBean.getResult_code() == 3100L) {
                // 3100 is never retried. It fails with the mapped message as its toast.
                resultMessage = FaceAuthManager.getInstance().getErrorMessage(resultBean.getResult_message());
                MidaRaActivity.showScoreResult(this.activity, 0, false);
            } else {
                // Any other code fails the same way as 3100.
                resultMessage = FaceAuthManager.getInstance().getErrorMessage(resultBean.getResult_message());
                MidaRaActivity.showScoreResult(this.activity, 0, false);
                upload = false;
            }

            // Each retry uses one attempt. When the policy has none left, verification fails
            // instead. The early return skips the final showScoreResult reset.
            if (retry) {
                MidaRaActivity.nextAttempt(this.activity);
                if (this.activity.faceVerifyDialog.markProgress(this.activity.attemptCount))
                    MidaRaActivity.restartDetect(this.activity);
                else
                    this.activity.onVerifyFailed();
                return;
            }
            // Both upload outcomes return early. When the image bytes are missing, only a toast is
            // shown and onVerifyFailed is not called.
            if (upload) {
                byte[] imageBytes = this.activity.imageBytes;
                if (imageBytes != null && imageBytes.length > 0) {
                    FaceAuthManager.getInstance().uploadImage("", this.activity.imageBytes, this.activity.faceImageCallback);
                } else {
                    ToastUtils.showLong("实体人像图片丢失，请重新拍照");
                }
                return;
            }
            // Reached by 3000 with a mapped message, 3100 and unknown codes. resultMessage holds
            // the mapped text here, which may be empty.
            this.activity.onVerifyFailed();
            ToastUtils.showLong(resultMessage);
        } else {
            // A null result is a plain failure: no attempt is used and the result view is hidden.
            this.activity.onVerifyFailed();
            ToastUtils.showShort("认证失败");
            MidaRaActivity.setResultVisible(this.activity, false);
        }
        // Runs only for a failed or null result, since the retry and upload paths have returned.
        MidaRaActivity.showScoreResult(this.activity, 0, false);
    }

    /**
     * Three outcomes. If a retry is allowed, an attempt is counted. With a non-empty message,
     * verification fails at once without counting one. With an empty message, an attempt is
     * counted regardless of isScoreBelowThreshold.
     */
    @Override
    public void onFailure(String errorMessage) {
        if (MidaRaActivity.isScoreBelowThreshold(this.activity, 0.0F)) {
            MidaRaActivity.nextAttempt(this.activity);
            if (this.activity.faceVerifyDialog.markProgress(this.activity.attemptCount)) {
                // A bean is created when no result has arrived yet, so a fresh random request id
                // can be attached before detection restarts.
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
            this.activity.onVerifyFailed();
            ToastUtils.showShort(errorMessage);
            this.activity.mMidaRaRetryBtn.setVisibility(View.INVISIBLE);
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
        // Reached by the two restart paths and by the message path.
        MidaRaActivity.showScoreResult(this.activity, 0, false);
    }
}
