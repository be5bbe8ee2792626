/*
 * Shows an identity-check page where a RadioGroup picks which of two contrast views is shown: the
 * picture view for the compare option or the security view for the authority option. ButterKnife
 * binds the fields in onCreate before the listener and the first visibility update use them. Only
 * the back button has an action in the click handler. The face result and state callbacks are
 * declared with empty bodies.
 */
package com.norranex.miterex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.midara.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;
import com.norranex.miterex.view.PictureContrastView;
import com.norranex.miterex.view.SecurityContrastView;

import liveness.sdk.callback.FaceResultCallback;
import liveness.sdk.callback.FaceStateCallback;

public class MidaRaNewActivity extends BaseActivity implements FaceResultCallback, FaceStateCallback {
    @BindView(R.id.btn_back)
    public Button mBtnBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.checkByCompare)
    public RadioButton mCheckByCompare;
    @BindView(R.id.checkByAuthority)
    public RadioButton mCheckByAuthority;
    @BindView(R.id.bio_auth_pic_contrast_view)
    public PictureContrastView mMidaRaPicContrastView;
    @BindView(R.id.bio_auth_security_contrast_view)
    public SecurityContrastView mMidaRaSecurityContrastView;
    @BindView(R.id.title_switch)
    public PersonCompanySwitch mTitleSwitch;
    @BindView(R.id.bio_auth_contrast_selector)
    public RadioGroup mMidaRaContrastSelector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bio_auth_new_page);
        ButterKnife.bind(this);
        // INVISIBLE hides the switch but keeps its space, so the title bar layout does not shift.
        mTitleSwitch.setVisibility(View.INVISIBLE);
        mTvTitle.setText("实人认证");
        mTvTitle.setVisibility(View.VISIBLE);
        // The RadioGroup fires on each change of selection, so every switch between the two
        // options updates the views.
        mMidaRaContrastSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                updateContrastVisibility();
            }
        });
        // The listener fires only on a change, so this call applies the option already checked in
        // the layout when the page opens.
        updateContrastVisibility();
    }

    @OnClick({R.id.btn_back, R.id.bio_auth_next_btn})
    public void onViewClicked(View view) {
        // Both bound clickable views arrive here. The next-button case has no statements, so
        // tapping it does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.bio_auth_next_btn:

                break;
        }
    }
    /**
     * Reads the radio buttons directly instead of the checkedId passed to the listener. If neither
     * is checked, both views keep their current visibility.
     */
    private void updateContrastVisibility(){
        if(mCheckByCompare.isChecked()) {
            mMidaRaPicContrastView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space, so switching options does
            // not move the surrounding layout.
            mMidaRaSecurityContrastView.setVisibility(View.INVISIBLE);
        }else if(mCheckByAuthority.isChecked()){
            mMidaRaPicContrastView.setVisibility(View.INVISIBLE);
            mMidaRaSecurityContrastView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResult(String face, int code, String result) {

    }

    @Override
    public void onResultWithMessage(String msg, int code, String face, String result) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
