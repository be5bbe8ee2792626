/*
 * Connects SignatureConfirmActivity to its layout. It finds each required view in the source view,
 * stores most of them in the activity's fields, and sends clicks on the back, right, save and
 * clean buttons to onViewClicked through debouncing listeners. The root view gets a click listener
 * that does nothing, and unbind leaves everything as it is.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.byox.drawview.views.DrawView;
import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;

public class SignatureConfirmActivity_ViewBinding implements Unbinder {

    /**
     * Each findRequiredView or findRequiredViewAsType call fails if the id is missing from the
     * layout or the view has the wrong type. The description string is the name that appears in
     * that failure message.
     */
    public SignatureConfirmActivity_ViewBinding(final SignatureConfirmActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on save does
        // not start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
        target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleSwitch = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'mTitleSwitch'", PersonCompanySwitch.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        RelativeLayout titleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.mSignatureConfirmDrawView = Utils.findRequiredViewAsType(source, R.id.signature_confirm_draw_view, "field 'mSignatureConfirmDrawView'", DrawView.class);
        view = Utils.findRequiredView(source, R.id.signature_confirm_save_btn, "field 'mSignatureConfirmSaveBtn' and method 'onViewClicked'");
        TextView saveBtn = Utils.castView(view, R.id.signature_confirm_save_btn, "field 'mSignatureConfirmSaveBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.signature_confirm_clean_btn, "field 'mSignatureConfirmCleanBtn' and method 'onViewClicked'");
        target.mSignatureConfirmCleanBtn = Utils.castView(view, R.id.signature_confirm_clean_btn, "field 'mSignatureConfirmCleanBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSignatureConfirmTip = Utils.findRequiredViewAsType(source, R.id.signature_confirm_tip, "field 'mSignatureConfirmTip'", TextView.class);

        // 根视图点击不做处理
        source.setOnClickListener(new DebouncingOnClickListener() {
            // Registering a listener makes the root view clickable, so taps on empty areas are
            // consumed here instead of reaching anything beneath.
            @Override
            public void doClick(View v) {

            }
        });
    }

    /**
     * Leaves the activity's fields and the click listeners in place.
     */
    @Override
    public void unbind() {
    }
}
