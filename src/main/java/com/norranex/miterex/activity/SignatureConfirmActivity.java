/*
 * Lets the user draw a signature and submits it as part of an identity verification record.
 * Pressing save with enough strokes renders the DrawView to a JPEG and uploads it through
 * FaceAuthManager with imageUploadCallback. That callback's success hands the returned image URL
 * to uploadVerifyRecord, which combines it with the ID card, biometric result, timestamp and
 * telephone held in UserSession and posts the record to /Verify/Record with recordUploadCallback.
 * A successful record posts a sticky Token event and opens IDCardOCRActivity. Both callbacks are
 * kept as fields so onDestroy can cancel them.
 */
package com.norranex.miterex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byox.drawview.views.DrawView;
import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.BioVerifyInfo;
import com.norranex.miterex.factory.bean.IdCardInfoBean;
import com.norranex.miterex.factory.bean.ImageBean;
import com.norranex.miterex.factory.bean.RecordResultBean;
import com.norranex.miterex.factory.bean.VerifyPersonRecordBaseInfo;
import com.norranex.miterex.view.PersonCompanySwitch;

import app.session.UserSession;
import app.midara.BaseActivity;
import app.face.AuthCallback;
import app.face.FaceAuthManager;
import model.Token;
import app.face.net.ApiClient;
import app.faceid.net.RecordResultParser;
import app.draw.model.DrawMove;
import com.google.gson.Gson;
import com.blankj.utilcode.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名界面
 */
public class SignatureConfirmActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    public Button mBtnBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.btn_right)
    public Button mBtnRight;
    @BindView(R.id.title_switch)
    public PersonCompanySwitch mTitleSwitch;

    @BindView(R.id.signature_confirm_draw_view)
    public DrawView mSignatureConfirmDrawView;

    @BindView(R.id.signature_confirm_clean_btn)
    public TextView mSignatureConfirmCleanBtn;

    @BindView(R.id.signature_confirm_tip)
    public TextView mSignatureConfirmTip;

    /**
     * Binding must follow setContentView, because ButterKnife looks the views up in the inflated
     * layout. The person/company switch is hidden in favour of a fixed title, and the right button
     * becomes the link to the portrait collection notice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.signature_confirm_page);
        ButterKnife.bind(this);

        mTitleSwitch.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("签名提交");

        mBtnRight.setText("人像采集告知书");
        mBtnRight.setTextSize(12);
        mBtnRight.setVisibility(View.VISIBLE);

        mSignatureConfirmDrawView.setOnDrawViewListener(new DrawView.OnDrawViewListener() {

            @Override
            public void onStartDrawing() {

            }

            // After each stroke the hint is hidden and the clean button shown; the clean branch of
            // onViewClicked reverses both, so the two views always swap together.
            @Override
            public void onEndDrawing() {
                mSignatureConfirmTip.setVisibility(View.INVISIBLE);
                mSignatureConfirmCleanBtn.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Receives clicks for all four buttons, wired through the debouncing listeners in
     * SignatureConfirmActivity_ViewBinding, and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_back,R.id.btn_right, R.id.signature_confirm_clean_btn, R.id.signature_confirm_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right:
                // 打开人像采集告知书
                Intent intent = new Intent(this, NotificationActivity.class);
                startActivity(intent);
                break;

            case R.id.signature_confirm_clean_btn:
                mSignatureConfirmTip.setVisibility(View.VISIBLE);
                mSignatureConfirmCleanBtn.setVisibility(View.INVISIBLE);
                // 清空绘制记录并重绘
                List<DrawMove> drawMoves = mSignatureConfirmDrawView.mDrawMoveHistory;
                // The list is only cleared and the index only reset to -1 when the list exists; invalidate
                // runs either way to redraw.
                if (drawMoves != null) {
                    drawMoves.clear();
                    // The index is reset together with the clear so it agrees with the now empty
                    // history.
                    mSignatureConfirmDrawView.mDrawMoveHistoryIndex = -1;
                }
                mSignatureConfirmDrawView.invalidate();
                break;

            case R.id.signature_confirm_save_btn:
                // 当前draw次数
                int drawTimes = mSignatureConfirmDrawView.getDrawTimes();
                // Fewer than two recorded draws counts as no valid signature: getDrawTimes
                // returning 1 shows the toast, while 2 or more goes on to upload.
                if (drawTimes >= 2) {
                    // 通过绘制缓存获取签名位图
                    mSignatureConfirmDrawView.setDrawingCacheEnabled(false);
                    mSignatureConfirmDrawView.setDrawingCacheEnabled(true);
                    Bitmap bitmap = mSignatureConfirmDrawView.getDrawingCache(true);
                    // The loading dialog stays up through both the image and record uploads; the
                    // record's success and every error dismiss it.
                    showLoadingDialog();
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // The bytes must be written out before recycle, since a recycled bitmap can no
                    // longer be compressed.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    byte[] byteArray = os.toByteArray();
                    bitmap.recycle();
                    FaceAuthManager.getInstance().uploadImage("", byteArray, imageUploadCallback);
                } else {
                    ToastUtils.showShort("请正确签名");
                }
                break;
        }
    }

    /**
     * First of the two requests. On success it passes the ImageBean on, so uploadVerifyRecord
     * decides whether the second request is sent.
     */
    public AuthCallback<ImageBean> imageUploadCallback = new AuthCallback<ImageBean>() {
        @Override
        public void onSuccess(ImageBean imageBean) {
            Log.d("SignatureConfirm", new StringBuilder("result=").append(imageBean.getUrl()).toString());
            uploadVerifyRecord(SignatureConfirmActivity.this, imageBean);
        }

        @Override
        public void onError(int code, String subCode, String message) {
            ToastUtils.showShort("签名图片上传失败：" + message);
            dismissLoadingDialog();
        }
    };

    /**
     * Final step of the chain. Only this success path leaves the page for the ID card OCR screen.
     */
    public AuthCallback<RecordResultBean> recordUploadCallback = new AuthCallback<RecordResultBean>() {
        @Override
        public void onSuccess(RecordResultBean recordResultBean) {
            ToastUtils.showShort("记录上传成功");
            dismissLoadingDialog();

            // A sticky post is kept by EventBus, so a subscriber that registers after this call
            // still receives the Token.
            EventBus.getDefault().postSticky(new Token("认证结束", 10000));
            // 跳转到身份证识别页
            Intent intent = new Intent(SignatureConfirmActivity.this, IDCardOCRActivity.class);
            intent.putExtra("clear_auth_tag", "clear_auth");
            startActivity(intent);
        }

        @Override
        public void onError(int code, String subCode, String message) {
            ToastUtils.showShort("记录上传失败：" + message);
            dismissLoadingDialog();
        }
    };

    /**
     * 上传核验记录
     */
    public static void uploadVerifyRecord(SignatureConfirmActivity activity, ImageBean imageBean) {
        // Static and given the activity explicitly, so it can reach recordUploadCallback and
        // dismissLoadingDialog. Each failure sets errMsg and falls through to the shared toast and
        // dialog dismissal at the end, while a complete record returns early and leaves the dialog
        // to recordUploadCallback.
        String errMsg = "";

        if (imageBean == null || TextUtils.isEmpty(imageBean.getUrl())) {
            errMsg = "签名图片上传失败";
        } else {
            IdCardInfoBean idCardInfo = UserSession.idCardInfo;
            BioVerifyInfo bioVerifyInfo = UserSession.bioVerifyInfo;
            long timestamp = UserSession.timestamp;
            // 获取保存的电话号码
            String telephone = UserSession.telephone;

            // All three session values must be present; a timestamp of 0 or below counts as
            // missing, just like a null ID card or biometric result.
            if (idCardInfo != null && bioVerifyInfo != null && timestamp > 0) {
                // Each call generates a new random UUID, so a retry produces a separate record id.
                VerifyPersonRecordBaseInfo record = new VerifyPersonRecordBaseInfo(UUID.randomUUID().toString());
                record.setAutographUrl(imageBean.getUrl());
                // Only a type of exactly "PORTRAIT" maps to "IDVERIFY"; any other value, null
                // included, gives "INTELLIGENT".
                record.setVerifyType("PORTRAIT".equals(bioVerifyInfo.getType()) ? "IDVERIFY" : "INTELLIGENT");
                record.setResult(bioVerifyInfo.getResult());
                record.setTelephone(telephone);

                VerifyPersonRecordBaseInfo.LatestClientInfo identity = new VerifyPersonRecordBaseInfo.LatestClientInfo();
                identity.setName(idCardInfo.getName());
                identity.setIdCard(idCardInfo.getIdCard());
                identity.setSex(idCardInfo.getSex());
                identity.setNation(idCardInfo.getNation());
                identity.setAddress(idCardInfo.getAddress());
                identity.setBirthday(idCardInfo.getBirthday());
                identity.setOrganization(idCardInfo.getOrganization());
                identity.setExpiryDate(idCardInfo.getExpiryDate());

                record.setIdentity(identity);
                // The values are inserted without quotes. For example, OCR ids n1 and p1 with
                // timestamp 12345 give "[n1,p1,12345]", and a null id appears as the text null.
                record.setBusIds(String.format("[%s,%s,%s]",
                        idCardInfo.getNationalEmblemOcrId(),
                        idCardInfo.getPortraitFaceOcrId(),
                        timestamp
                ));

                FaceAuthManager authManager = FaceAuthManager.getInstance();
                // The parser turns the raw response into a RecordResultBean before
                // recordUploadCallback sees it.
                ApiClient.ResponseCallback callback = authManager.wrapCallback(activity.recordUploadCallback, new RecordResultParser());
                // The record is serialised with Gson and then re-parsed, because postJson takes a
                // JSONObject.
                String json = new Gson().toJson(record);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    ApiClient client = authManager.client;
                    client.postJson(client.baseUrl + "/Verify/Record", jsonObject, callback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return;
            } else {
                errMsg = "数据丢失，请重新开始认证识别";
            }
        }

        // Reached for both failures: a missing image URL and missing session data.
        ToastUtils.showShort(errMsg);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both callbacks are cancelled here, since either may still be pending when the activity
        // is destroyed.
        FaceAuthManager.getInstance().cancel(recordUploadCallback);
        FaceAuthManager.getInstance().cancel(imageUploadCallback);
    }
}
