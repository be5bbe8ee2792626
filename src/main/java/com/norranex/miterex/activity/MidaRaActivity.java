/*
 * Runs a real-person identity check. The user proves liveness through the MegLiveManager SDK or
 * takes a camera photo, and the face is compared with the ID authority database or with a
 * reference portrait. authMode 1–4 selects the path. The liveness path runs startAuthMode,
 * generateSign, requestBizToken, BizTokenListener, preDetect, onPreFinish and then onDetectFinish.
 * The photo path runs startCameraCapture, then onActivityResult on a worker thread, then
 * MSG_READ_IMAGE on MessageHandler. Comparison callbacks retry through attemptCount and
 * faceVerifyDialog.markProgress, then uploadVerifyRecord posts a record whose business ID unlocks
 * the next step, and run state (attemptCount, imageUrl) is reset before each new run.
 */
package com.norranex.miterex.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.megvii.demo.utils.Configuration;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.BioVerifyInfo;
import com.norranex.miterex.factory.bean.FaceIDErrorResult;
import com.norranex.miterex.factory.bean.FaceVerifyBean;
import com.norranex.miterex.factory.bean.IdCardInfoBean;
import com.norranex.miterex.factory.bean.ImageBean;
import com.norranex.miterex.factory.bean.RecordResultBean;
import com.norranex.miterex.factory.bean.UploadVerifyBean;
import com.norranex.miterex.factory.bean.VerifyPicInfo;
import com.norranex.miterex.factory.bean.VerifyResult;
import com.norranex.miterex.factory.bean.VerifyResultBean;
import com.norranex.miterex.view.AnimTextView;
import com.norranex.miterex.view.FaceVerifyDialog;
import com.norranex.miterex.view.PersonCompanySwitch;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import app.midara.BaseActivity;
import app.midara.ResultCallback;
import app.midara.RetryRunnable;
import app.midara.TokenCallback;
import app.face.AuthCallback;
import app.face.FaceAuthManager;
import app.face.net.ApiClient;
import app.face.net.NetworkClient;
import app.face.net.PicVerifier;
import app.face.net.RequestBody;
import app.face.net.ResponseListener;
import app.faceid.net.BioAuthenTokenParser;
import app.faceid.net.CommonUtils;
import app.faceid.net.RecordResultParser;
import app.session.UserSession;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the SDK pre-detect and detect callbacks and listens for dismissal of the progress
 * dialog, so closing that dialog cancels pending comparison requests.
 */
public class MidaRaActivity extends BaseActivity implements DetectCallback, PreCallback, DialogInterface.OnDismissListener {

    @BindView(R.id.btn_back)
    public Button mBtnBack;
    @BindView(R.id.bio_auth_retry_btn)
    public TextView mMidaRaRetryBtn;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.btn_right)
    public Button mBtnRight;
    @BindView(R.id.title_switch)
    public PersonCompanySwitch mTitleSwitch;
    @BindView(R.id.checkByAuthority)
    public RadioButton mCheckByAuthority;
    @BindView(R.id.checkByCompare)
    public RadioButton mCheckByCompare;
    @BindView(R.id.contrast_split_line)
    public View mContrastSplitLine;
    @BindView(R.id.auth_picture_iv)
    public ImageView mAuthPictureIv;
    @BindView(R.id.auth_picture_compare)
    public FrameLayout mAuthPictureCompare;
    @BindView(R.id.auth_id_card_icon)
    public ImageView mAuthIdCardIcon;
    @BindView(R.id.auth_camera_icon)
    public ImageView mAuthCameraIcon;
    @BindView(R.id.auth_id_card_compare)
    public LinearLayout mAuthIdCardCompare;
    @BindView(R.id.auth_percent_mpc)
    public MagicProgressCircle mAuthPercentMpc;
    @BindView(R.id.auth_percent_tv)
    public AnimTextView mAuthPercentTv;
    @BindView(R.id.auth_result_tag_iv)
    public ImageView mAuthResultTagIv;
    @BindView(R.id.auth_result_tag_tv)
    public TextView mAuthResultTagTv;
    @BindView(R.id.auth_result_tag_state_container)
    public LinearLayout mAuthResultTagStateContainer;

    /**
     * Message codes switched on by MessageHandler.handleMessage; each must stay distinct because
     * msg.what alone selects the branch.
     */
    public static final int MSG_SHOW_DIALOG = 1;
    private static final int MSG_DISMISS_DIALOG = 2;
    private static final int MSG_SHOW_RESULT = 4;
    private static final int MSG_READ_IMAGE = 5;

    /**
     * Created in onCreate before any message is sent; used for immediate messages and for the 2000
     * ms delayed dialog dismissals.
     */
    public MessageHandler handler;

    public FaceVerifyDialog faceVerifyDialog;

    /**
     * Base64 of Configuration.portraitImage, built once in onCreate; sent as the profile image in
     * photo comparisons and decoded back to raw bytes as image_ref1 for authMode 2.
     */
    public String encodedPhoto;

    //调用云端接口需要的信息
    private String app_key = "YOUR_API_KEY";
    private String app_secret = "YOUR_API_SECRET";
    /**
     * Filled by generateSign before each token request and after each camera capture;
     * requestBizToken leaves it out only when it is null.
     */
    public String sign = "";


    // 1、2 为活体检测，3、4 为拍照；1、3 与身份证权威库比对，2、4 与参照照片比对
    public int authMode;
    //输出图像的路径
    public String imageDir;
    /**
     * Joined to imageDir by plain string concatenation, which is why startCameraCapture ends
     * imageDir with a slash; a millisecond timestamp plus ".jpg".
     */
    public String imageFileName;
    /**
     * The rotated, scaled and compressed capture, shown in both result image views by
     * setResultVisible.
     */
    public Bitmap bitmap;
    /**
     * PNG bytes of bitmap, uploaded when no imageUrl exists yet; null means no photo, which the
     * retry button reports. Cleared by the clear button and onDestroy.
     */
    public byte[] imageBytes;

    public String userName = "";
    public String idCardNumber = "";
    /**
     * "1" for authMode 3 and "0" for authMode 4; the retry button uses "1" to mark the re-posted
     * record as an authority (PORTRAIT) check.
     */
    public String comparisonType;


    public RxPermissions rxPermissions;

    /**
     * Copied from UserSession in onCreate; the screen closes when it is null, so later code reads
     * its name, ID number and head image URL without checks.
     */
    public IdCardInfoBean idCardInfo;
    /**
     * Server URL of the uploaded photo. When it is empty, uploadOrSubmit uploads imageBytes first;
     * run starts and mode changes null it to force a fresh upload.
     */
    public String imageUrl;
    /**
     * Holds the comparison response. Its business ID, set after a record upload succeeds, gates
     * the next button, where -1 means no record yet.
     */
    public VerifyResultBean verifyResult;
    /**
     * Last comparison response, reset at each run start; the retry button reuses its score and
     * result to re-post only the record.
     */
    public FaceVerifyBean lastFaceVerify;
    /**
     * Last record built by uploadVerifyRecord, handed to UserSession when the user moves on.
     */
    public BioVerifyInfo verifyInfo;
    /**
     * Counts comparison attempts that failed. Example: first failure makes nextAttempt raise it
     * from 0 to 1, markProgress(1) decides whether to retry, and the retry is sent with index 1 -
     * 1 = 0.
     */
    public int attemptCount = 0;
    public MegLiveManager livenessSdk;


    /**
     * Holds the activity only weakly, so a queued or 2000 ms delayed message does not keep a
     * finished activity in memory; once it is collected, messages go to the default handler.
     */
    public static class MessageHandler extends Handler {
        public WeakReference<MidaRaActivity> activityRef;

        public MessageHandler(MidaRaActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null){
                super.handleMessage(msg);
                return;
            }

            switch (msg.what) {
                case MSG_SHOW_DIALOG:
                    FaceVerifyDialog dialog = activityRef.get().faceVerifyDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    break;

                case MSG_DISMISS_DIALOG:
                    dismissDialogAndReset(activityRef.get());
                    break;
                case MSG_READ_IMAGE:
                    MidaRaActivity activity = activityRef.get();
                    // Rebuilds the path of the last capture, so restartDetect can resubmit the
                    // same photo without opening the camera again.
                    final String file = activity.imageDir + activity.imageFileName;
                    if(!FileUtils.isFileExists(file)){
                       //图片丢失
                        ToastUtils.showLong("实体人像图片丢失，请重新拍照");
                    }else{
                        //使用拍摄的照片进行比对
                        VerifyPicInfo info = new VerifyPicInfo();
                        // Packs the photo path, comparison type, Base64 reference portrait, sign,
                        // ID number and name into one request and runs it in PicVerifier's task,
                        // with TokenCallback and BioAuthenTokenParser receiving the response.
                        info.setPersonBitmapFile(file);
                        info.setComparisonType(activity.comparisonType);
                        info.setProfileBitmap(activity.encodedPhoto);
                        info.setSign(activity.sign);
                        info.setNumber(activity.idCardNumber);
                        info.setName(activity.userName);
                        // The faceid.host system property overrides the service host; the same
                        // default is used by every endpoint in this class.
                        info.setUrl(System.getProperty("faceid.host", "https://api.megvii.com") + "/faceid/v3/sdk/get_biz_token");
                        new PicVerifier<>().new VerifyTask(new TokenCallback(activity), new BioAuthenTokenParser()).execute(new VerifyPicInfo[]{info});
                    }
                    break;
                case MSG_SHOW_RESULT:
                    Object msgObj = msg.obj;
                    // Only a Boolean payload can show the result; any other object, or a null obj,
                    // hides it.
                    if (msgObj instanceof Boolean) {
                        boolean isVisible = Boolean.parseBoolean(String.valueOf(msgObj));
                        setResultVisible(activityRef.get(), isVisible);
                    } else {
                        setResultVisible(activityRef.get(), false);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Showing hides whichever radio button is not checked, leaving only the chosen mode, puts the
     * captured bitmap in both image views and reveals the result tag. Hiding closes the dialog,
     * hides the tag and clears the picture.
     */
    public static void setResultVisible(MidaRaActivity act, boolean visible) {
        if (visible) {
            if(act.mCheckByAuthority.isChecked()){
                act.mCheckByCompare.setVisibility(View.GONE);
            }else if(act.mCheckByCompare.isChecked()){
                act.mCheckByAuthority.setVisibility(View.GONE);
            }
            act.mContrastSplitLine.setVisibility(View.GONE);

            act.mAuthCameraIcon.setImageBitmap(act.bitmap);
            act.mAuthPictureIv.setImageBitmap(act.bitmap);
            act.mAuthResultTagStateContainer.setVisibility(View.VISIBLE);

            act.mAuthResultTagStateContainer.invalidate();
        } else {
            act.dismissFaceDialog();
            act.mAuthResultTagStateContainer.setVisibility(View.INVISIBLE);
            act.mAuthPictureIv.setImageResource(R.color.transparency);
        }
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, MidaRaActivity.class));
    }

    /**
     * Only closes the dialog; onDismiss then cancels the pending comparison callbacks.
     */
    public static void dismissDialogAndReset(MidaRaActivity activity) {
        activity.dismissFaceDialog();
    }

    /**
     * Receives the response to the /Cost/Record post. A non-null result stores its business ID
     * into verifyResult, which enables the next button; a null result or an error shows the retry
     * button instead.
     */
    public AuthCallback<RecordResultBean> recordCallback  = new AuthCallback<RecordResultBean>() {
        @Override
        public void onSuccess(RecordResultBean result) {
            dismissDialogAndReset(MidaRaActivity.this);
            if (result != null) {
                ToastUtils.showLong("识别信息上传成功");
                verifyResult.setBusinessIDPros(result.getBusinessID());
                mMidaRaRetryBtn.setVisibility(View.INVISIBLE);
            } else {
                ToastUtils.showLong("识别信息上传失败");
                mMidaRaRetryBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(int code, String subCode, String detail) {
            dismissDialogAndReset(MidaRaActivity.this);
            ToastUtils.showLong("识别信息上传失败：" + detail);
            mMidaRaRetryBtn.setVisibility(View.VISIBLE);
        }

    };

    /**
     * Used when the retry button has to upload the photo again; a non-empty URL continues into
     * verifyWithImage, and anything else ends the run with the retry button shown.
     */
    public AuthCallback<ImageBean> faceImageCallback = new AuthCallback<ImageBean>() {
        @Override
        public void onSuccess(ImageBean result) {
            if (result != null && !TextUtils.isEmpty(result.getUrl())) {
                ToastUtils.showLong("人脸照片上传成功");
                handleImageBean(MidaRaActivity.this,result);
            } else {
                dismissDialogAndReset(MidaRaActivity.this);
                ToastUtils.showLong("人脸照片上传失败");
                mMidaRaRetryBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(int code, String subCode, String detail) {
            ToastUtils.showLong("人脸照片上传失败："+ detail);
            dismissDialogAndReset(MidaRaActivity.this);
            mMidaRaRetryBtn.setVisibility(View.VISIBLE);
        }

    };

    /**
     * Post-increment returns the old value; callers ignore it and read attemptCount afterwards.
     */
    public static int nextAttempt(MidaRaActivity activity) {
        return activity.attemptCount++;
    }

    /**
     * 重新检测：拍照比对重新提交已拍摄的照片，活体检测重新获取BizToken
     */
    public static void restartDetect(MidaRaActivity activity) {
        // Photo modes resubmit the file from the last capture; every other mode starts over from
        // the permission request and a new token.
        if (activity.authMode == 3 || activity.authMode == 4) {
            activity.handler.sendEmptyMessage(MSG_READ_IMAGE);
        } else {
            activity.startAuthMode(activity.authMode);
        }
    }

    /**
     * 识别失败，结束本次识别并关闭进度框
     */
    public final void onVerifyFailed() {
        // The loading dialog closes at once, while the face dialog closes 2000 ms later through
        // the handler so the user can see the outcome.
        dismissLoadingDialog();
        handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
    }

    /**
     * 照片地址为空时先上传拍摄的照片，否则直接进行比对
     */
    public static void uploadOrSubmit(MidaRaActivity activity) {
        // Upload path: the upload result arrives in compareImageCallback, which stores imageUrl
        // and calls submitVerify. Null or empty bytes only show a toast.
        if (TextUtils.isEmpty(activity.imageUrl)) {
            byte[] bytes = activity.imageBytes;
            if (bytes != null && bytes.length > 0) {
                FaceAuthManager.getInstance().uploadImage("", activity.imageBytes, activity.compareImageCallback);
            } else {
                ToastUtils.showLong("实体人像图片丢失，请重新拍照");
            }
        } else {
            activity.submitVerify();
        }
    }

    /**
     * Decides pass or fail from verifyResult. It uses the reference-photo (ref1) result when
     * present and the ID-card result otherwise, and passes only when result_code is 1000 or 2000
     * and confidence is at least 70. Example: code 1000 with ID-card confidence 72.5 posts a
     * passing authority record with score 72.5; 69.9, or any other code, posts a failing one.
     */
    public final void verifyWithImage(ImageBean result) {
        if (verifyResult == null || result == null) {
            dismissFaceDialog();
            return;
        }

        Log.d("MidaRaActivity", "result=" + result.getUrl());

        VerifyResult scoreResult = new VerifyResult();
        // The first flag of uploadVerifyRecord is true in this ID-card branch and false in the
        // ref1 branch, which sets the record type to PORTRAIT or FACEVERIFY.
        if (null == verifyResult.getVerification() || null == verifyResult.getVerification().getRef1()) {
            //没有参照照片的比对结果时，使用身份证比对结果
            if (null != verifyResult.getVerification() && null != verifyResult.getVerification().getIdcard()) {
                // The score stays unset when the response has no ID-card block.
                scoreResult.setScore(verifyResult.getVerification().getIdcard().getConfidence());
            }
            if (verifyResult.getResult_code() == 1000 || verifyResult.getResult_code() == 2000) {
                //result_code 为 1000 或 2000 时，置信度还需不低于70分才算通过
                if(null != verifyResult.getVerification() && null != verifyResult.getVerification().getIdcard() && null != verifyResult.getVerification().getIdcard().getConfidence() && verifyResult.getVerification().getIdcard().getConfidence().floatValue() >= 70){
                    uploadVerifyRecord(true, result.getUrl(), true,scoreResult);
                }else{
                    uploadVerifyRecord(true, result.getUrl(), false,scoreResult);
                }
            } else {
                uploadVerifyRecord(true, result.getUrl(), false,scoreResult);
            }

        } else {
            //使用参照照片的比对结果
            if (null != verifyResult.getVerification() && null != verifyResult.getVerification().getRef1()) {
                // In this branch ref1 is known to be non-null, so the score always comes from the
                // reference-photo comparison.
                scoreResult.setScore(verifyResult.getVerification().getRef1().getConfidence());
            }
            if (verifyResult.getResult_code() == 1000 || verifyResult.getResult_code() == 2000) {
                //result_code 为 1000 或 2000 时，置信度还需不低于70分才算通过
                if(null != verifyResult.getVerification() && null != verifyResult.getVerification().getRef1() && null != verifyResult.getVerification().getRef1().getConfidence() && verifyResult.getVerification().getRef1().getConfidence().floatValue() >= 70){
                    uploadVerifyRecord(false, result.getUrl(), true,scoreResult);
                }else{
                    uploadVerifyRecord(false, result.getUrl(), false,scoreResult);
                }
            } else {
                uploadVerifyRecord(false, result.getUrl(), false,scoreResult);
            }
        }

    }

    /**
     * After a successful upload, stores the URL so later submits in the same run skip the upload,
     * then starts the comparison; an error closes the dialog.
     */
    public AuthCallback<ImageBean> compareImageCallback  = new AuthCallback<ImageBean>() {
        @Override
        public void onSuccess(ImageBean result) {
            imageUrl = result.getUrl();
            submitVerify();
        }

        @Override
        public void onError(int code, String subCode, String detail) {
            ToastUtils.showLong("获取实体人像照片失败：" + detail);
            dismissDialogAndReset(MidaRaActivity.this);
        }
    };

    /**
     * Handles comparisons for authMode 2 and 4. Result 1 posts a passing record, but the tag shows
     * a pass only when the score is above 70, so exactly 70 shows a fail. Other results retry
     * while markProgress(attemptCount) returns true; once it returns false, a failing record is
     * posted and the failed score is shown.
     */
    public AuthCallback<FaceVerifyBean> faceVerifyCallback = new AuthCallback<FaceVerifyBean>() {
        @Override
        public void onSuccess(FaceVerifyBean result) {
            lastFaceVerify = result;
            if (result.getResult() == 1) {
                VerifyResult  scoreResult = new VerifyResult();
                scoreResult.setScore(new BigDecimal(result.getScore()));
                uploadVerifyRecord(false, imageUrl, true,scoreResult);
                showScoreResult(MidaRaActivity.this, result.getScore(), result.getScore() > 70 ? true : false);
                handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
            } else {
                nextAttempt(MidaRaActivity.this);
                if (faceVerifyDialog.markProgress(attemptCount)) {
                    // Retries with the same head image and photo, passing the index of the attempt
                    // that just failed.
                    FaceAuthManager.getInstance().verifyFace(attemptCount - 1, idCardInfo.getHeadImageUrl(), imageUrl, faceVerifyCallback);
                } else {
                    VerifyResult  scoreResult = new VerifyResult();
                    scoreResult.setScore(new BigDecimal(result.getScore()));
                    uploadVerifyRecord(false, imageUrl, false,scoreResult);
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
                    showScoreResult(MidaRaActivity.this, result.getScore(), false);
                }
            }
        }

        // Network or service errors take the same retry path; when retries run out, 0% is shown
        // with the error detail, and no record is posted.
        @Override
        public void onError(int code, String subCode, String detail) {
            nextAttempt(MidaRaActivity.this);
            if (faceVerifyDialog.markProgress(attemptCount)) {
                FaceAuthManager.getInstance().verifyFace(attemptCount - 1, idCardInfo.getHeadImageUrl(), imageUrl, faceVerifyCallback);
            } else {
                handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
                showScoreResult(MidaRaActivity.this, 0, false);
                ToastUtils.showLong(detail);
            }
        }
    };

    /**
     * Prefers the ref1 confidence over the ID-card one and rounds it half-up to two decimals, for
     * example 87.456 becomes 87.46. getVerification() must not be null.
     */
    public static float getConfidence(MidaRaActivity activity,VerifyResultBean verifyResultBean){
        VerifyResultBean.CompareResultInfo resultInfo = null;
        if (verifyResultBean.getVerification().getRef1() != null) {
            resultInfo = verifyResultBean.getVerification().getRef1();
        } else {
            resultInfo = verifyResultBean.getVerification().getIdcard();
        }

        // 这里只输出小数点后两位数字
        return resultInfo.getConfidence().setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Same retry shape as faceVerifyCallback, but for authMode 1 and 3: it checks the photo
     * against the ID number and name, flags records as authority checks, and on a pass closes the
     * dialog at once instead of after 2000 ms.
     */
    public AuthCallback<FaceVerifyBean> retryVerifyCallback = new AuthCallback<FaceVerifyBean>() {
        @Override
        public void onSuccess(FaceVerifyBean result) {
            lastFaceVerify = result;
            if (result.getResult() == 1) {
                VerifyResult  scoreResult = new VerifyResult();
                scoreResult.setScore(new BigDecimal(result.getScore()));
                uploadVerifyRecord(true, imageUrl, true,scoreResult);
                showScoreResult(MidaRaActivity.this, result.getScore(), result.getScore() > 70 ? true : false);
                dismissFaceDialog();
            } else {
                nextAttempt(MidaRaActivity.this);
                if (faceVerifyDialog.markProgress(attemptCount)) {
                    // Each retry repeats the identity check with the index of the failed attempt.
                    FaceAuthManager.getInstance().verifyIdentity(attemptCount - 1, idCardNumber, userName, imageUrl, retryVerifyCallback);
                } else {
                    VerifyResult  scoreResult = new VerifyResult();
                    scoreResult.setScore(new BigDecimal(result.getScore()));
                    uploadVerifyRecord(true, imageUrl, false,scoreResult);
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
                    showScoreResult(MidaRaActivity.this, result.getScore(), false);
                }
            }
        }

        @Override
        public void onError(int code, String subCode, String detail) {
            nextAttempt(MidaRaActivity.this);
            if (faceVerifyDialog.markProgress(attemptCount)) {
                FaceAuthManager.getInstance().verifyIdentity(attemptCount - 1, idCardNumber, userName, imageUrl, retryVerifyCallback);
            } else {
                handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
                showScoreResult(MidaRaActivity.this, 0, false);
                ToastUtils.showLong(detail);
            }
        }
    };

    /**
     * Rounds half-up to two decimals and gives the progress circle a fraction: 85.678 becomes
     * 85.68, shown as 85.68%, and the circle gets 0.8568.
     */
    public static void showScoreResult(MidaRaActivity act, float confidence, boolean isSuccess) {
        confidence = new BigDecimal(confidence).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        act.mAuthPercentMpc.setSmoothPercent(confidence / 100);
        act.mAuthPercentTv.setText(new String("相似度\n" + confidence + "%"));
        if (isSuccess) {
            act.mAuthResultTagTv.setText("检测通过");
            act.mAuthResultTagIv.setImageResource(R.mipmap.auth_pass);
        } else {
            act.mAuthResultTagTv.setText("检测未通过");
            act.mAuthResultTagIv.setImageResource(R.mipmap.auth_failed);
        }
    }

    /**
     * Builds the verification record: the photo URL, the response message and request ID, result 1
     * or 0, the score as a string inside UploadVerifyBean, and the type PORTRAIT or FACEVERIFY. It
     * keeps the record in verifyInfo and posts it as JSON to /Cost/Record, with recordCallback
     * wrapped by RecordResultParser.
     */
    public final void uploadVerifyRecord(boolean isAuthority, String url,boolean isOk,VerifyResult result) {

        // Stored before posting, so the retry button knows the photo already has a URL even if the
        // record post fails.
        verifyResult.setBioPic(url);

        VerifyResultBean resultBean = verifyResult;
        BioVerifyInfo info = new BioVerifyInfo();
        info.setFileUrl(url);
        info.setResultExplain(resultBean.getResult_message());
        info.setRequestID(resultBean.getRequest_id());
        if(isOk){
            info.setResult(1L);
        }else{
            info.setResult(0L);
        }

        UploadVerifyBean data = new UploadVerifyBean();
        // result.getScore() must be set, since its string form is sent as the score.
        data.setScore(result.getScore().toString());

        info.setType(isAuthority ? "PORTRAIT" : "FACEVERIFY");
        info.setResultData(data);

        this.verifyInfo = info;

        FaceAuthManager manager = FaceAuthManager.getInstance();
        ApiClient.ResponseCallback responseHandler = manager.wrapCallback(recordCallback, new RecordResultParser());
        // Gson gives a string that is re-parsed into a JSONObject because postJson takes a
        // JSONObject; a parse failure is only logged, so recordCallback is not called.
        String json = new Gson().toJson(info);
        try {
            JSONObject object = new JSONObject(json);
            ApiClient apiClient = manager.client;
            apiClient.postJson(apiClient.baseUrl + "/Cost/Record", object, responseHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void handleImageBean(MidaRaActivity act ,ImageBean imageBean){
        act.verifyWithImage(imageBean);
    }


    /**
     * Order matters here: views are bound before they are touched, and the handler exists before
     * anything can send to it. A missing ID card record finishes the screen before the rest of
     * setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bio_auth_page);
        ButterKnife.bind(this);
        handler = new MessageHandler(this);

        mTitleSwitch.setVisibility(View.INVISIBLE);
        mMidaRaRetryBtn.setVisibility(View.INVISIBLE);
        mTvTitle.setText("实人认证");
        mTvTitle.setVisibility(View.VISIBLE);
        mBtnRight.setText("识别记录");
        mBtnRight.setVisibility(View.VISIBLE);

        idCardInfo = UserSession.idCardInfo;
        if (idCardInfo == null) {
            ToastUtils.showLong("身份信息不完整！");
            finish();
            return;
        }
        userName = idCardInfo.getName();
        idCardNumber = idCardInfo.getIdCard();

        rxPermissions = new RxPermissions(this);


        mAuthResultTagStateContainer.setVisibility(View.INVISIBLE);

        // The ID-card head image is loaded only when its URL is non-empty; the view keeps its
        // layout default otherwise.
        if (!TextUtils.isEmpty(idCardInfo.getHeadImageUrl())) {
            Glide.with(context).load(idCardInfo.getHeadImageUrl()).into(mAuthIdCardIcon);
        }
        encodedPhoto = CommonUtils.encodeBase64(Configuration.portraitImage);

        faceVerifyDialog = new FaceVerifyDialog(this);
        // Not cancelable, so the user cannot close it mid-comparison; its dismissal goes to
        // onDismiss, which cancels pending requests.
        faceVerifyDialog.setCancelable(false);
        faceVerifyDialog.setOnDismissListener(this);
        this.livenessSdk = MegLiveManager.instance;

        // The checked string is a non-empty literal, so the package setting is stored on every
        // create.
        if(!TextUtils.isEmpty("com.norranex.miterex")){
            Configuration.putSetting(this,"manifest_package","com.norranex.miterex");
        }

        // Applies the initial radio state to the layout.
        updateCompareMode();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Compare mode shows the ID-card-versus-photo layout and authority mode shows the
     * single-picture layout. With neither checked, it returns before resetting; otherwise
     * attemptCount and imageUrl are cleared so the next comparison uploads anew and counts from
     * zero.
     */
    public final void updateCompareMode() {
        if (mCheckByCompare.isChecked()) {
            mAuthIdCardCompare.setVisibility(View.VISIBLE);
            mAuthPictureCompare.setVisibility(View.GONE);
        } else if (mCheckByAuthority.isChecked()) {
            mAuthIdCardCompare.setVisibility(View.GONE);
            mAuthPictureCompare.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        attemptCount = 0;
        imageUrl = null;
    }

    @OnClick({R.id.bio_auth_back_btn,R.id.btn_back, R.id.auth_take_photo_btn,
            R.id.auth_picture_iv, R.id.auth_bio_btn, R.id.bio_auth_retry_btn,
            R.id.bio_auth_next_btn, R.id.bio_auth_clear_btn, R.id.btn_right,
            R.id.checkByAuthority,R.id.checkByCompare})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bio_auth_back_btn:
            case R.id.btn_back:
                finish();
                break;
            case R.id.auth_bio_btn:
                // Each new run starts with zero attempts and no uploaded URL, so the fresh photo
                // or liveness result is uploaded.
                attemptCount = 0;
                imageUrl = null;
                // Authority mode uses liveness mode 1; any other state, including neither button
                // checked, uses mode 2.
                if (mCheckByAuthority.isChecked()) {
                    startAuthMode(1);
                } else {
                    startAuthMode(2);
                }
                break;
            case R.id.auth_picture_iv:
            case R.id.auth_take_photo_btn:
                attemptCount = 0;
                imageUrl = null;
                if (mCheckByAuthority.isChecked()) {
                    startAuthMode(3);
                } else {
                    startAuthMode(4);
                }
                break;

            case R.id.bio_auth_clear_btn:
                //清空本地识别照片，恢复初选状态
                verifyResult = null;
                imageBytes = null;
                mAuthCameraIcon.setImageResource(R.color.transparency);
                mAuthPictureIv.setImageResource(R.color.transparency);
                mCheckByCompare.setVisibility(View.VISIBLE);
                mCheckByAuthority.setVisibility(View.VISIBLE);
                mAuthPercentMpc.setSmoothPercent(0);
                mAuthPercentTv.setText(new String("相似度\n" + 0 + "%"));
                mAuthResultTagStateContainer.setVisibility(View.INVISIBLE);
                mContrastSplitLine.setVisibility(View.VISIBLE);
                mMidaRaRetryBtn.setVisibility(View.INVISIBLE);
                break;
            case R.id.bio_auth_next_btn:
                // Moving on requires a record whose business ID came back from the server.
                if (verifyResult == null||verifyResult.getBusinessIDPros() == -1) {
                    ToastUtils.showShort("识别信息不完整，请进行识别操作");
                }else{
                    UserSession.timestamp = verifyResult.getBusinessIDPros();
                    UserSession.bioVerifyInfo = verifyInfo;
                    Intent intent = new Intent(this, OtherAuthActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.bio_auth_retry_btn:
                // Retry picks the cheapest remaining step. With no stored photo URL, it uploads
                // the photo again and reruns verifyWithImage. After a finished comparison
                // (attemptCount > 0 and lastFaceVerify set), it only re-posts the record using the
                // last score. Otherwise it reruns verifyWithImage with the stored URL.
                if(imageBytes != null) {

                    if(TextUtils.isEmpty(verifyResult.getBioPic())) {
                        FaceAuthManager.getInstance().uploadImage("", imageBytes, faceImageCallback);
                    }else{
                        if(attemptCount > 0 && lastFaceVerify != null){
                            //已完成人脸比对，只需重新上传识别记录
                            if("1".equals(comparisonType)) {

                                VerifyResult result = new VerifyResult(new BigDecimal(lastFaceVerify.getScore()));
                                uploadVerifyRecord(true,imageUrl,lastFaceVerify.getResult() == 1 ? true : false,result);
                            }else{

                                VerifyResult result = new VerifyResult(new BigDecimal(lastFaceVerify.getScore()));
                                uploadVerifyRecord(false,imageUrl,lastFaceVerify.getResult() == 1 ? true : false,result);
                            }

                        }else{
                            ImageBean result = new ImageBean();
                            result.setUrl(verifyResult.getBioPic());

                            verifyWithImage(result);
                        }
                    }
                }else{
                    ToastUtils.showShort("请拍照获取照片");
                    mMidaRaRetryBtn.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.btn_right:
                Intent intent = new Intent(this, AuthRecordListActivity.class);
                startActivity(intent);
                break;
            case R.id.checkByAuthority:
            case R.id.checkByCompare:
                updateCompareMode();
                break;
            default:
                break;
        }
    }

    /**
     * 获取BizToken
     */
    public final void requestBizToken(String livenessType, int comparisonMode, String idcard_name, String idcard_number, String uuid, byte[] bytes) {
        NetworkClient client = NetworkClient.getInstance();
        String currentSign = sign;
        RequestBody params = new RequestBody();
        // A null sign is left out; the other fields are sent as given.
        if (currentSign != null) {
            params.put("sign", currentSign);
        }
        params.put("sign_version", "hmac_sha1");
        if (livenessType != null) {
            params.put("liveness_type", livenessType);
        }
        // Requests two liveness actions with a 20 second timeout.
        params.put("liveness_action_count", "2");
        params.put("liveness_timeout", "20");
        params.put("idcard_name", idcard_name);
        params.put("idcard_number", idcard_number);
        // Mode 1 sends comparison_type "1" with the name and ID number only. Mode 0 also sends
        // comparison_type "1", plus a uuid and the reference image bytes as image_ref1. Any other
        // mode sends no comparison_type.
        if (comparisonMode == 1) {
            params.put("comparison_type", "" + comparisonMode);
        } else if (comparisonMode == 0) {
            params.put("comparison_type", "1");
            params.put("uuid", uuid);
            params.put("image_ref1", bytes, "application/octet-stream", params.autoCloseStreams, "image_ref1");
        }
        // The response goes to BizTokenListener, which starts SDK pre-detection on success.
        client.post(this, System.getProperty("faceid.host", "https://api.megvii.com") + "/faceid/v3/sdk/get_biz_token", params, new HashMap<>(), new BizTokenListener());
    }


    /**
     * 获取BizToken的回调
     */
    class BizTokenListener implements ResponseListener {

        /**
         * Takes biz_token (optString yields an empty string if it is missing) and starts SDK
         * pre-detection with Chinese prompts; the SDK reports back through onPreFinish.
         */
        @Override
        public void onSuccess(String responseBody) {
            try {
                JSONObject bizTokenObj = new JSONObject(responseBody);
                String biz_token = bizTokenObj.optString("biz_token");
                MegLiveManager.shared.preDetect(MidaRaActivity.this, biz_token, "zh", System.getProperty("faceid.host", "https://api.megvii.com"), MidaRaActivity.this);

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onFailure(final int statusCode, byte[] responseBody) {
            dismissLoadingDialog();

            String result = new String(responseBody);
            Log.w("onFailure", "statusCode=" + statusCode + "," + "responseBody" + new String(responseBody));
            Gson gson = new Gson();
            FaceIDErrorResult faceIDErrorResult = null;
            try {
                faceIDErrorResult = (FaceIDErrorResult) gson.fromJson(result, new TypeToken<FaceIDErrorResult>() {
                }.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (faceIDErrorResult != null && faceIDErrorResult.getError() != null && faceIDErrorResult.getError().contains("idcard")) {
                ToastUtils.showShort("身份证号有误,请核对后重新检测");
            }
        }
    }

    /**
     * Result code 1000 means detection succeeded. The SDK data is then posted as meglive_data
     * together with biz_token to the verify endpoint, and ResultCallback handles the reply.
     * verifyResult is cleared first so an older result is not reused. The loading dialog closes on
     * both paths.
     */
    @Override
    public void onDetectFinish(String bizToken, int errorCode, String errorMessage, String data) {
        if (errorCode == 1000) {
            byte[] bytes = data.getBytes();

            // RetryRunnable is posted to the UI thread before the verify request is sent.
            runOnUiThread(new RetryRunnable(this));
            verifyResult = null;
            NetworkClient client = NetworkClient.getInstance();
            String currentSign = sign;
            ResultCallback resultCallback = new ResultCallback(this);
            RequestBody params = new RequestBody();
            params.put("sign", currentSign);
            params.put("sign_version", "hmac_sha1");
            params.put("biz_token", bizToken);
            params.put("meglive_data", bytes, "application/octet-stream", params.autoCloseStreams, "meglive_data");
            client.post(this, System.getProperty("faceid.host", "https://api.megvii.com") + "/faceid/v3/sdk/verify", params, new HashMap<>(), resultCallback);

        } else {
            ToastUtils.showShort("未能识别人脸，请重新识别或使用拍摄功能");
        }
        dismissLoadingDialog();
    }

    /**
     * Code 1000 starts the actual detection with vertical detection type 0, and its outcome
     * arrives in onDetectFinish; any other code ends the run with a toast.
     */
    @Override
    public void onPreFinish(String bizToken, int errorCode, String errorMessage) {
        if (errorCode == 1000) {
            MegLiveManager.shared.verticalDetectionType = 0;
            livenessSdk.startDetect(this);
        } else {
            ToastUtils.showShort("人脸识别未成功，请重新识别或使用拍摄功能");
        }
    }

    /**
     * Asks for camera and storage permissions and, in the success consumer, records the mode and
     * clears lastFaceVerify. Modes 1 and 2 show the loading dialog, refresh the sign and request a
     * token, with mode 2 adding the decoded reference portrait. Modes 3 and 4 set comparisonType
     * and open the camera. Any other mode value only resets state.
     */
    public final void startAuthMode(final int mode) {
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                authMode = mode;
                                lastFaceVerify = null;
                                if (authMode == 1) {
                                    showLoadingDialog();
                                    generateSign();
                                    requestBizToken("meglive", 1, userName, idCardNumber, UUID.randomUUID().toString(), null);
                                } else if (authMode == 2) {
                                    showLoadingDialog();
                                    generateSign();
                                    requestBizToken("meglive", 0, userName, idCardNumber, UUID.randomUUID().toString(), CommonUtils.decodeBase64(encodedPhoto));
                                } else if (authMode == 3) {
                                    comparisonType = "1";
                                    startCameraCapture();
                                } else if (authMode == 4) {
                                    comparisonType = "0";
                                    startCameraCapture();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A permission error shows a settings hint and closes any loading
                                // dialog.
                                Log.i("RxPermissions", String.valueOf(throwable.getMessage()));
                                ToastUtils.showShort("请在设置中打开相机、存储读写权限");
                                dismissLoadingDialog();
                            }
                        });
    }

    /**
     * Dismissing fires onDismiss, which cancels the comparison callbacks.
     */
    public final void dismissFaceDialog() {
        if(faceVerifyDialog != null)
        faceVerifyDialog.dismiss();
    }

    /**
     * True only in authMode 4 with confidence at or below 70: 70 gives true, 70.01 gives false.
     */
    public static boolean isScoreBelowThreshold(MidaRaActivity activity,float confidence) {
        return activity.authMode == 4 && !(confidence > 70);
    }

    /**
     * Modes 1 and 3 check the photo against the ID number and name; modes 2 and 4 compare it with
     * the ID-card head image. Both send attemptCount - 1 as the attempt index, and any other mode
     * sends nothing.
     */
    public final void submitVerify() {
        if (authMode == 1 || authMode == 3) {
            FaceAuthManager.getInstance().verifyIdentity(attemptCount - 1, idCardNumber, userName, imageUrl, retryVerifyCallback);
        } else if (authMode == 2) {
            FaceAuthManager.getInstance().verifyFace(attemptCount - 1, idCardInfo.getHeadImageUrl(), imageUrl, faceVerifyCallback);
        } else if (authMode == 4) {
            FaceAuthManager.getInstance().verifyFace(attemptCount - 1, idCardInfo.getHeadImageUrl(), imageUrl, faceVerifyCallback);
        }
    }

    /**
     * Both times are in seconds, with expiry 360 seconds later: a call at 1,000,000 s signs the
     * window 1,000,000 to 1,000,360. If signing throws, the previous sign is kept.
     */
    public final void generateSign() {
        long now = System.currentTimeMillis() / 1000;
        long expire = (System.currentTimeMillis() + 360 * 1000) / 1000;
        try {
            sign = Configuration.appSign(app_key, app_secret, now, expire);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启相机获取照片
     */
    public final void startCameraCapture(){

        // Nothing happens when no camera app can handle the intent. The photo is written to an
        // "images" folder under external storage, named by the current millisecond time.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            imageDir = Environment.getExternalStorageDirectory().toString()
                    + "/images/";
            File out = new File(imageDir);
            if (!out.exists()) {
                out.mkdirs();
            }
            imageFileName = System.currentTimeMillis() + ".jpg";
            File file = new File(out, imageFileName);

            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 3000 is matched in onActivityResult.
            startActivityForResult(takePictureIntent, 3000);
        }
    }

    /**
     * Only a confirmed capture (code 3000, RESULT_OK) continues: it refreshes the sign, shows the
     * face dialog, clears the old result and processes the file off the main thread. A cancelled
     * capture does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            generateSign();
            handler.sendEmptyMessage(MSG_SHOW_DIALOG);
            verifyResult = null;

            // Decoding, rotating and compressing a full-size photo is slow, so it runs on a plain
            // worker thread; the result returns to the UI thread through the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String file = imageDir + imageFileName;
                    if(!FileUtils.isFileExists(file)){
                        //图片丢失
                        ToastUtils.showLong("实体人像图片丢失，请重新拍照");
                    }else{
                        BitmapFactory.Options opts = null;
                        Bitmap src = BitmapFactory.decodeFile(file, opts);

                        // Rotates by the EXIF angle so a photo taken sideways is upright before it
                        // is scaled to the 2000 limit and compressed.
                        int degree = CommonUtils.readExifRotation(file);
                        Log.d("MidaRaActivity","pic degree="+degree);
                        if(degree != 0){
                            src = CommonUtils.rotateBitmap(degree, src);
                        }

                        src = CommonUtils.scaleBitmap(src, 2000);
                        bitmap = CommonUtils.compressJpeg(src);

                        imageBytes = CommonUtils.toPngBytes(bitmap);
                        // The read-image message runs on the handler's thread and re-checks the
                        // file before sending it for comparison.
                        handler.sendEmptyMessage(MSG_READ_IMAGE);
                    }

                }
            }).start();
        }
    }

    /**
     * Cancels all five callbacks so responses arriving after destruction do not touch this
     * screen's views.
     */
    @Override
    public void onDestroy() {
        dismissFaceDialog();
        imageBytes = null;
        FaceAuthManager.getInstance().cancel(faceImageCallback);
        FaceAuthManager.getInstance().cancel(compareImageCallback);
        FaceAuthManager.getInstance().cancel(retryVerifyCallback);
        FaceAuthManager.getInstance().cancel(faceVerifyCallback);
        FaceAuthManager.getInstance().cancel(recordCallback);
        super.onDestroy();
    }

    /**
     * Cancels only the three comparison callbacks; a pending face image upload or record post
     * still completes after the dialog closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        FaceAuthManager.getInstance().cancel(compareImageCallback);
        FaceAuthManager.getInstance().cancel(retryVerifyCallback);
        FaceAuthManager.getInstance().cancel(faceVerifyCallback);
    }

    /**
     * No setup is needed before the SDK starts detection.
     */
    @Override
    public void onPreStart() {
    }
}
