/*
 * Screen that shows one verification record passed in through its Intent. onCreate binds the
 * views, reads the record, and fills in the state badge, ID card fields, phone, date and a
 * horizontal photo strip. The RxPermissions object built at the end of onCreate is used later by
 * the phone-number click. That click asks for CALL_PHONE and then dials the number shown on
 * screen.
 */
package com.norranex.miterex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.midara.BaseActivity;
import app.faceid.net.CommonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norranex.miterex.R;
import com.norranex.miterex.adapter.RecordPicAdapter;
import com.norranex.miterex.factory.bean.RecordListItemBean;
import com.norranex.miterex.view.PersonCompanySwitch;

import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AuthRecordDetailActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    public Button mBtnBack;
    @BindView(R.id.person_auth_id_card_name)
    public TextView mMiteRexIdCardName;
    @BindView(R.id.person_auth_id_card_gender)
    public TextView mMiteRexIdCardGender;
    @BindView(R.id.person_auth_id_card_birth)
    public TextView mMiteRexIdCardBirth;
    @BindView(R.id.person_auth_id_card_address)
    public TextView mMiteRexIdCardAddress;
    @BindView(R.id.person_auth_id_card_number)
    public TextView mMiteRexIdCardNumber;
    @BindView(R.id.person_auth_id_card_issued_by)
    public TextView mMiteRexIdCardIssuedBy;
    @BindView(R.id.person_auth_id_card_date)
    public TextView mMiteRexIdCardDate;
    @BindView(R.id.person_auth_phone_number)
    public TextView mMiteRexPhoneNumber;
    @BindView(R.id.record_detail_pic_list)
    public RecyclerView mRecordDetailPicList;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.title_switch)
    public PersonCompanySwitch mTitleSwitch;
    @BindView(R.id.person_auth_state)
    public TextView mMiteRexState;
    @BindView(R.id.person_auth_time)
    public TextView mMiteRexTime;
    @BindView(R.id.person_auth_id_card_nation)
    public TextView mMiteRexIdCardNation;


    /**
     * Read from the "record_data" extra. When it is null, none of the fields are filled and the
     * photo list gets no adapter.
     */
    public RecordListItemBean recordData;

    /**
     * Created after binding in onCreate, so it exists before any click can reach onViewClicked.
     */
    public RxPermissions rxPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_record_detail_page);
        ButterKnife.bind(this);
        // The vertical orientation is overwritten on the next line. When a record exists, this
        // manager is replaced again by the one built further down.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecordDetailPicList.setLayoutManager(layoutManager);
        mTvTitle.setText("认证详细信息");
        mTvTitle.setVisibility(View.VISIBLE);
        mTitleSwitch.setVisibility(View.GONE);

        Intent intent = getIntent();
        recordData = (RecordListItemBean) intent.getSerializableExtra("record_data");

        if (recordData != null) {

            // 设置认证状态
            int stateBg = R.color.white;
            String stateText = "";
            // Only 1 and 0 are mapped. Any other value leaves the text empty and uses the white
            // colour resource as the background.
            if (recordData.getVerifyState() == 1) {
                stateText = "通过";
                stateBg = R.drawable.record_list_item_state_pass_bg;
            } else if (recordData.getVerifyState() == 0) {
                stateText = "未通过";
                stateBg = R.drawable.record_list_item_state_failed_bg;
            }
            mMiteRexState.setText(stateText);
            mMiteRexState.setBackgroundResource(stateBg);

            // 准备生成照片列表
            ArrayList<String> dataPic = new ArrayList<>();
            // Photos are added in the order front, back, then portrait, and empty or null entries
            // are skipped. For example, if only back and portrait are present, the list holds two
            // items in that order.
            if (recordData.getVerifyData() != null) {
                if (!TextUtils.isEmpty(recordData.getVerifyData().getiDCardPositive())) {
                    dataPic.add(recordData.getVerifyData().getiDCardPositive());
                }
                if (!TextUtils.isEmpty(recordData.getVerifyData().getIdCardBack())) {
                    dataPic.add(recordData.getVerifyData().getIdCardBack());
                }
                if (!TextUtils.isEmpty(recordData.getVerifyData().getPortrait())) {
                    dataPic.add(recordData.getVerifyData().getPortrait());
                }
            }

            // 设置身份证信息
            if (recordData.getResultData() != null) {
                mMiteRexIdCardName.setText(recordData.getResultData().getName());
                mMiteRexIdCardGender.setText(recordData.getResultData().getSex());
                mMiteRexIdCardNation.setText(recordData.getResultData().getNation());
                mMiteRexIdCardAddress.setText(recordData.getResultData().getAddress());
                mMiteRexIdCardIssuedBy.setText(recordData.getResultData().getOrganization());
                mMiteRexIdCardBirth.setText(recordData.getResultData().getBirthday());
                mMiteRexIdCardDate.setText(recordData.getResultData().getExpiryDate());
            }

            // 设置手机号码
            mMiteRexPhoneNumber.setText(recordData.getLitigantPhone());

            // 设置时间
            if (!TextUtils.isEmpty(recordData.getRecordDate())) {
                // The stored date is parsed with the pattern yyyy-MM-dd and then shown with
                // Chinese year, month and day markers in the same field order.
                mMiteRexTime.setText(new SimpleDateFormat("yyyy年MM月dd日",
                        Locale.CHINESE).format(CommonUtils.parseDateWithFormat(recordData.getRecordDate(), "yyyy-MM-dd")));
            }

            // 设置身份证号码
            mMiteRexIdCardNumber.setText(recordData.getLitigantIDCard());

            // 设置照片列表
            RecordPicAdapter recordPicAdapter = new RecordPicAdapter(dataPic, context);
            LinearLayoutManager recordLayoutManager = new LinearLayoutManager(context);
            recordLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecordDetailPicList.setLayoutManager(recordLayoutManager);
            mRecordDetailPicList.setAdapter(recordPicAdapter);

        }

        // Created last, after the bound views exist.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.btn_back, R.id.person_auth_phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.person_auth_phone_number:
                // The request result decides the next step. If permission is granted, the app
                // dials; if it is denied, or the request fails, the same toast is shown.
                rxPermissions
                        .request("android.permission.CALL_PHONE")
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                // The raw Consumer receives the granted flag as an Object, so it
                                // is cast back to Boolean here. Boolean.TRUE.equals also treats
                                // null as not granted.
                                Boolean granted = (Boolean) o;
                                if (Boolean.TRUE.equals(granted)) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // The number comes from the TextView's current text, so
                                    // whatever the record supplied is what gets dialled, even an
                                    // empty string.
                                    Uri data = Uri.parse("tel:" + mMiteRexPhoneNumber.getText().toString());
                                    intent.setData(data);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showLong("没有获取电话权限");
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object o) {
                                // String.valueOf keeps a null exception message from being passed
                                // to Log.i.
                                Log.i("RxPermissions", String.valueOf(((Throwable) o).getMessage()));
                                ToastUtils.showLong("没有获取电话权限");
                            }
                        });

                break;
        }
    }
}
