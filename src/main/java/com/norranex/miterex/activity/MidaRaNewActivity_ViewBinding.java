/*
 * Connects MidaRaNewActivity's layout to its fields in the order the constructor runs. Only the
 * back and next buttons get click listeners, and both forward to onViewClicked. The two radio
 * buttons and their RadioGroup are stored without listeners, because onCreate registers the
 * selection listener on the group itself. The two contrast views are bound to their custom
 * classes, so the layout must declare exactly those types.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norranex.miterex.R;
import com.norranex.miterex.view.PersonCompanySwitch;
import com.norranex.miterex.view.PictureContrastView;
import com.norranex.miterex.view.SecurityContrastView;

/**
 * Binds MidaRaNewActivity. Every lookup is required, so a missing id or a wrong view type throws
 * on construction.
 */
public class MidaRaNewActivity_ViewBinding implements Unbinder {
  public MidaRaNewActivity_ViewBinding(final MidaRaNewActivity target, View source) {
    View view;
    // The view variable is reused for each clickable lookup, so each listener is attached right
    // after its own lookup.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    // The debouncing listener drops a click that arrives while an earlier one is pending, so fast
    // repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Views without a field in the activity are still looked up, so a missing view fails here.
    Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    // The radio buttons are stored only so updateContrastVisibility can read their checked state;
    // their taps are not routed to onViewClicked.
    target.mCheckByCompare = Utils.findRequiredViewAsType(source, R.id.checkByCompare, "field 'mCheckByCompare'", RadioButton.class);
    target.mCheckByAuthority = Utils.findRequiredViewAsType(source, R.id.checkByAuthority, "field 'mCheckByAuthority'", RadioButton.class);
    target.mMidaRaPicContrastView = Utils.findRequiredViewAsType(source, R.id.bio_auth_pic_contrast_view, "field 'mMidaRaPicContrastView'", PictureContrastView.class);
    target.mMidaRaSecurityContrastView = Utils.findRequiredViewAsType(source, R.id.bio_auth_security_contrast_view, "field 'mMidaRaSecurityContrastView'", SecurityContrastView.class);
    view = Utils.findRequiredView(source, R.id.bio_auth_next_btn, "field 'mMidaRaNextBtn' and method 'onViewClicked'");
    // The next button is only cast as a type check; the activity gets its taps through
    // onViewClicked but keeps no reference to it.
    Utils.castView(view, R.id.bio_auth_next_btn, "field 'mMidaRaNextBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleSwitch = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'mTitleSwitch'", PersonCompanySwitch.class);
    // The selector must be bound here because onCreate sets its listener right after
    // ButterKnife.bind returns.
    target.mMidaRaContrastSelector = Utils.findRequiredViewAsType(source, R.id.bio_auth_contrast_selector, "field 'mMidaRaContrastSelector'", RadioGroup.class);
  }

  @Override
  public void unbind() {
  }
}
