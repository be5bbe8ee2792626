/*
 * Shows a change-password form and sends the old and new password to the account service once the
 * input passes its checks. ButterKnife fills the view fields in onCreate, and the confirm click
 * reads them there. The shared passwordChangeCallback is wrapped by FaceAuthManager for the
 * request posted through its client. On either outcome it closes the loading dialog; on success it
 * also posts a sticky Challenge event and finishes. onDestroy cancels that same callback with the
 * manager.
 */
package com.norranex.miterex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.midara.BaseActivity;
import app.face.AuthCallback;
import app.face.FaceAuthManager;
import model.Challenge;
import app.face.net.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.ChangePasswordBean;
import com.norranex.miterex.view.PersonCompanySwitch;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    public Button mBtnBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.title_switch)
    public PersonCompanySwitch mTitleSwitch;
    @BindView(R.id.change_old_password)
    public EditText mChangeOldPassword;
    @BindView(R.id.change_new_password)
    public EditText mChangeNewPassword;
    @BindView(R.id.change_commit_password)
    public EditText mChangeCommitPassword;

    /**
     * One instance serves every submission. onDestroy passes this same reference to cancel, so it
     * must not be replaced with a new object per request.
     */
    public AuthCallback<Void> passwordChangeCallback = new AuthCallback<Void>() {
        @Override
        public void onSuccess(Void data) {
            dismissLoadingDialog();
            // postSticky keeps the event after posting, so a subscriber that registers after this
            // activity finishes still receives it.
            EventBus.getDefault().postSticky(new Challenge("密码修改成功", 90002));
            finish();
        }

        @Override
        public void onError(int code, String subCode, String message) {
            dismissLoadingDialog();
            ToastUtils.showShort(message);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_page);
        ButterKnife.bind(this);
        mTitleSwitch.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.change_password_title);

    }

    @OnClick({R.id.btn_back, R.id.change_confirm_btn})
    public void onViewClicked(View view) {
        // The binding sends both clickable views here, so the view id is the only way to tell the
        // back button from the confirm button.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.change_confirm_btn:
                String oldPassword = mChangeOldPassword.getText().toString();
                // The checks run top to bottom and each failure returns at once, so the user sees
                // only the first problem's toast.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.showShort("请输入旧密码");
                    return;
                }
                String newPassword = mChangeNewPassword.getText().toString();
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                // The limit is counted in chars of the raw text. For example, "abcde" (5) is
                // rejected, while 6 and 18 characters pass.
                if (newPassword.length() < 6 || newPassword.length() > 18) {
                    ToastUtils.showShort("密码长度必须为：6～18之间");
                    return;
                }
                String confirmPassword = mChangeCommitPassword.getText().toString();
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showShort("请输入确认密码");
                    return;
                }
                // equals is exact and case-sensitive, so "Abc123" and "abc123" do not match.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.showShort("新密码与确认密码不一致");
                    return;
                }
                ChangePasswordBean passwordBean = new ChangePasswordBean();
                passwordBean.setOldPW(oldPassword);
                passwordBean.setNewPW(newPassword);
                // The dialog is closed only by the callback's onSuccess or onError.
                showLoadingDialog();
                FaceAuthManager authManager = FaceAuthManager.getInstance();
                ApiClient.ResponseCallback responseCallback = authManager.wrapCallback(passwordChangeCallback, null);
                // Gson turns the bean into a JSON string, which is then parsed into a JSONObject
                // because postJson takes that type.
                String json = new Gson().toJson(passwordBean);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The endpoint path is appended directly to the client's baseUrl, so baseUrl
                    // is expected to have no trailing slash.
                    authManager.client.postJson(authManager.client.baseUrl + "/Account/UpdatePW", jsonObject, responseCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a response that arrives after the activity is gone from reaching
        // the callback.
        FaceAuthManager.getInstance().cancel(passwordChangeCallback);
    }

}
