/*
 * Handles a JSON response from the face service for MidaRaActivity. The response is parsed into a
 * VerifyResultBean and its best image is decoded from Base64 into a Bitmap. That image is stored
 * on the activity together with its PNG bytes. The same result-code rules as PicVerifyCallback
 * then choose between retry, upload and failure. Transport errors go to onFailure, which resets
 * the score, fails verification and shows the raw response body.
 */
package app.midara;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norranex.miterex.activity.MidaRaActivity;
import com.norranex.miterex.factory.bean.VerifyResultBean;

import app.face.FaceAuthManager;
import app.face.net.ResponseListener;
import app.faceid.net.CommonUtils;

public class ResultCallback implements ResponseListener {
    /**
     * All results and decoded images are stored on this activity, which the callback never
     * replaces.
     */
    public final MidaRaActivity activity;

    public ResultCallback(MidaRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String faceIdResultStr) {
        Log.d("MidaRaActivity", "onSuccess result" + faceIdResultStr);

        boolean upload = false;
        boolean retry = false;
        String resultMessage = "";

        Gson gson = new Gson();
        // Gson returns null for an empty body, which takes the outer else branch and fails at
        // once.
        VerifyResultBean faceResultBean = gson.fromJson(faceIdResultStr, new TypeToken<VerifyResultBean>() {
        }.getType());
        Log.d("MidaRaActivity", "result:" + faceIdResultStr);
        if (faceResultBean != null) {
            this.activity.verifyResult = faceResultBean;
            // image_best carries the best face frame as Base64 text.
            String faceStr = this.activity.verifyResult.getImages().getImage_best();
            byte[] faceImageBytes = CommonUtils.decodeBase64(faceStr);
            Bitmap bitmap = null;
            // A decode failure is swallowed and leaves bitmap null, and then imageBytes too.
            try {
                bitmap = BitmapFactory.decodeByteArray(faceImageBytes, 0, faceImageBytes.length);
            } catch (Exception e) {
                e.getMessage();
            }
            this.activity.bitmap = bitmap;
            // imageBytes holds the bitmap re-encoded as PNG, not the raw decoded bytes, and is
            // null whenever decoding failed.
            this.activity.imageBytes = bitmap == null ? null : CommonUtils.toPngBytes(this.activity.bitmap);
            MidaRaActivity.setResultVisible(this.activity, true);
            // Codes 1000 and 2000 are handled identically. The score decides retry or upload, and
            // a score above 70 is shown highlighted. 3000 retries only when no message is mapped.
            // 3100 and any other code fail.
            if (faceResultBean.getResult_code() == 1000L) {
                float score = MidaRaActivity.getConfidence(this.activity, faceResultBean);
                if (MidaRaActivity.isScoreBelowThreshold(this.activity, score)) {
                    // A low score uses one attempt. If markProgress refuses the new count,
                    // verification fails instead.
                    retry = true;
                } else {
                    MidaRaActivity.showScoreResult(this.activity, score, score > 70.0F);
                    resultMessage = "对比成功";
                    upload = true;
                }
            } else if (faceResultBean.getResult_code() == 2000L) {
                float score = MidaRaActivity.getConfidence(this.activity, faceResultBean);
                if (MidaRaActivity.isScoreBelowThreshold(this.activity, score)) {
                    retry = true;
                } else {
                    MidaRaActivity.showScoreResult(this.activity, score, score > 70.0F);
                    resultMessage = "对比成功";
                    upload = true;
                }
            } else if (faceResultBean.getResult_code() == 3000L) {
                resultMessage = FaceAuthManager.getInstance().getErrorMessage(faceResultBean.getResult_message());
                if (TextUtils.isEmpty(resultMessage)) {
                    retry = true;
                } else {
                    retry = false;
                }
            } else if (faceResultBean.getResult_code() == 3100L) {
                resultMessage = FaceAuthManager.getInstance().getErrorMessage(faceResultBean.getResult_message());
                MidaRaActivity.showScoreResult(this.activity, 0, false);
            } else {
                resultMessage = FaceAuthManager.getInstance().getErrorMessage(faceResultBean.getResult_message());
                MidaRaActivity.showScoreResult(this.activity, 0, false);
                upload = false;
            }

            // Unlike PicVerifyCallback, a success with missing image bytes falls to the failure
            // branch below.
            if (retry) {
                MidaRaActivity.nextAttempt(this.activity);
                if (this.activity.faceVerifyDialog.markProgress(this.activity.attemptCount)) {
                    MidaRaActivity.restartDetect(this.activity);
                } else {
                    this.activity.onVerifyFailed();
                }
            } else if (upload && this.activity.imageBytes != null) {
                FaceAuthManager.getInstance().uploadImage("", this.activity.imageBytes, this.activity.faceImageCallback);
            } else {
                this.activity.onVerifyFailed();
                // When upload was wanted, the only reason to reach this branch is missing image
                // bytes, so that message is shown. Otherwise the mapped result message, which may
                // be empty, is shown.
                ToastUtils.showLong(upload ? "实体人像图片丢失，请重新拍照" : resultMessage);

                MidaRaActivity.showScoreResult(this.activity, 0, false);
            }
        } else {
            MidaRaActivity.showScoreResult(this.activity, 0, false);
            this.activity.onVerifyFailed();
            Toast.makeText(this.activity.getBaseContext(), "认证失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(int errorCode, byte[] responseBody) {
        // The body is decoded with the platform default charset and shown as-is in the failure
        // toast.
        String response = new String(responseBody);
        Log.w("MidaRaActivity", "onFailure result" + response);
        MidaRaActivity.showScoreResult(this.activity, 0, false);
        this.activity.onVerifyFailed();
        Toast.makeText(this.activity.getBaseContext(), "认证失败：" + response, Toast.LENGTH_LONG).show();
    }
}
