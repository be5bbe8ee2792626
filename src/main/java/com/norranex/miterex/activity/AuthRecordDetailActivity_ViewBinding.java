/*
 * Binder that looks up each view of the record detail layout by id and assigns it to the
 * activity's fields. It also routes clicks on the back button and the phone number to
 * onViewClicked. Every lookup is required, so the layout must contain all of these ids, including
 * ones whose result is never stored.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;

public class AuthRecordDetailActivity_ViewBinding implements Unbinder {

    public AuthRecordDetailActivity_ViewBinding(final AuthRecordDetailActivity target, View source) {
        View view;
        // This lookup fails if the id is absent. The same View reference is then used both for the
        // field and for the click listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
        // Clicks go through ButterKnife's debouncing listener before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The result is discarded. The call only requires that btn_right exists and is a Button.
        Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mMiteRexIdCardName = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_name, "field 'mMiteRexIdCardName'", TextView.class);
        target.mMiteRexIdCardGender = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_gender, "field 'mMiteRexIdCardGender'", TextView.class);
        target.mMiteRexIdCardBirth = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_birth, "field 'mMiteRexIdCardBirth'", TextView.class);
        target.mMiteRexIdCardAddress = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_address, "field 'mMiteRexIdCardAddress'", TextView.class);
        target.mMiteRexIdCardNumber = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_number, "field 'mMiteRexIdCardNumber'", TextView.class);
        target.mMiteRexIdCardIssuedBy = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_issued_by, "field 'mMiteRexIdCardIssuedBy'", TextView.class);
        target.mMiteRexIdCardDate = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_date, "field 'mMiteRexIdCardDate'", TextView.class);
        // Like the back button, this view is both stored in a field and wired to onViewClicked,
        // where it starts the call flow.
        view = Utils.findRequiredView(source, R.id.person_auth_phone_number, "field 'mMiteRexPhoneNumber' and method 'onViewClicked'");
        target.mMiteRexPhoneNumber = Utils.castView(view, R.id.person_auth_phone_number, "field 'mMiteRexPhoneNumber'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both bank views are checked for presence and type only. The activity keeps no field for
        // them.
        Utils.findRequiredViewAsType(source, R.id.person_auth_bank_organ, "field 'mMiteRexBankOrgan'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.person_auth_bank_number, "field 'mMiteRexBankNumber'", TextView.class);
        target.mRecordDetailPicList = Utils.findRequiredViewAsType(source, R.id.record_detail_pic_list, "field 'mRecordDetailPicList'", RecyclerView.class);
        target.mTitleSwitch = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'mTitleSwitch'", PersonCompanySwitch.class);
        // This is the title bar container, which is also checked but not kept.
        Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.mMiteRexTime = Utils.findRequiredViewAsType(source, R.id.person_auth_time, "field 'mMiteRexTime'", TextView.class);
        target.mMiteRexState = Utils.findRequiredViewAsType(source, R.id.person_auth_state, "field 'mMiteRexState'", TextView.class);
        target.mMiteRexIdCardNation = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_nation, "field 'mMiteRexIdCardNation'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing is released here
    }
}
