/*
 * Connects the MidaRaActivity layout to the activity's view fields. Eleven views get a debouncing
 * click listener, and each listener forwards to the same onViewClicked, so that method must switch
 * on the view id to know what was tapped. Some views are stored in fields for later use. Others
 * are only looked up or cast, which checks their presence and type without keeping a reference.
 * The local view variable is reused for each clickable lookup, so each listener is attached right
 * after its own lookup and before the next one replaces it.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.norranex.miterex.R;
import com.norranex.miterex.view.AnimTextView;
import com.norranex.miterex.view.PersonCompanySwitch;

/**
 * Binds the MidaRaActivity layout to the activity's fields and sends clicks to onViewClicked.
 * Every lookup is required, so a missing id or a view of the wrong type throws while this
 * constructor runs.
 */
public class MidaRaActivity_ViewBinding implements Unbinder {
  /**
   * Throws on the first missing or mistyped view, so later fields stay unset if an earlier lookup
   * fails.
   */
  public MidaRaActivity_ViewBinding(final MidaRaActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The right-hand title button is both stored and clickable, so the activity can change it and
    // also react to its taps.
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
    // Views without a field in the activity are still looked up, so a missing view fails here.
    Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    // The picture itself is clickable, so taps on the image reach onViewClicked with the
    // auth_picture_iv id.
    view = Utils.findRequiredView(source, R.id.auth_picture_iv, "field 'mAuthPictureIv' and method 'onViewClicked'");
    target.mAuthPictureIv = Utils.castView(view, R.id.auth_picture_iv, "field 'mAuthPictureIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bio and take-photo buttons are only cast as a type check; without fields, the activity
    // handles them only through their clicks.
    view = Utils.findRequiredView(source, R.id.auth_bio_btn, "field 'mAuthBioBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.auth_bio_btn, "field 'mAuthBioBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_take_photo_btn, "field 'mAuthTakePhotoBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.auth_take_photo_btn, "field 'mAuthTakePhotoBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The progress circle and the animated percent text are stored together; both are library or
    // custom view classes, so the layout must declare exactly these types.
    target.mAuthPercentMpc = Utils.findRequiredViewAsType(source, R.id.auth_percent_mpc, "field 'mAuthPercentMpc'", MagicProgressCircle.class);
    target.mAuthPercentTv = Utils.findRequiredViewAsType(source, R.id.auth_percent_tv, "field 'mAuthPercentTv'", AnimTextView.class);
    // The field name in the message differs from the id; the message text only labels an
    // exception, while the id decides which view is bound.
    view = Utils.findRequiredView(source, R.id.bio_auth_next_btn, "field 'mMidaRaNextBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.bio_auth_next_btn, "field 'mMidaRaNextBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bio_auth_back_btn, "field 'mMidaRaBackBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.bio_auth_back_btn, "field 'mMidaRaBackBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The result tag text, icon and container are stored, so the activity can update the result
    // display.
    target.mAuthResultTagTv = Utils.findRequiredViewAsType(source, R.id.auth_result_tag_tv, "field 'mAuthResultTagTv'", TextView.class);
    target.mAuthResultTagIv = Utils.findRequiredViewAsType(source, R.id.auth_result_tag_iv, "field 'mAuthResultTagIv'", ImageView.class);
    target.mAuthResultTagStateContainer = Utils.findRequiredViewAsType(source, R.id.auth_result_tag_state_container, "field 'mAuthResultTagStateContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bio_auth_retry_btn, "field 'mMidaRaRetryBtn' and method 'onViewClicked'");
    // Unlike the next, back and clear buttons, the retry button is also kept in a field, so the
    // activity can change it as well as react to its clicks.
    target.mMidaRaRetryBtn = Utils.castView(view, R.id.bio_auth_retry_btn, "field 'mMidaRaRetryBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A click listener on a RadioButton runs in addition to the normal checking behaviour, so
    // onViewClicked sees each tap even when the button is already checked.
    view = Utils.findRequiredView(source, R.id.checkByCompare, "field 'mCheckByCompare' and method 'onViewClicked'");
    target.mCheckByCompare = Utils.castView(view, R.id.checkByCompare, "field 'mCheckByCompare'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkByAuthority, "field 'mCheckByAuthority' and method 'onViewClicked'");
    target.mCheckByAuthority = Utils.castView(view, R.id.checkByAuthority, "field 'mCheckByAuthority'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are stored without click handling, so the activity can only change how they
    // look.
    target.mAuthIdCardIcon = Utils.findRequiredViewAsType(source, R.id.auth_id_card_icon, "field 'mAuthIdCardIcon'", ImageView.class);
    target.mAuthCameraIcon = Utils.findRequiredViewAsType(source, R.id.auth_camera_icon, "field 'mAuthCameraIcon'", ImageView.class);
    target.mAuthIdCardCompare = Utils.findRequiredViewAsType(source, R.id.auth_id_card_compare, "field 'mAuthIdCardCompare'", LinearLayout.class);
    target.mAuthPictureCompare = Utils.findRequiredViewAsType(source, R.id.auth_picture_compare, "field 'mAuthPictureCompare'", FrameLayout.class);
    // bio_auth_pic_retry_btn is looked up but gets no click listener, unlike the other retry
    // button.
    Utils.findRequiredViewAsType(source, R.id.bio_auth_pic_retry_btn, "field 'mMidaRaPicRetryBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bio_auth_clear_btn, "field 'mMidaRaClearBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.bio_auth_clear_btn, "field 'mMidaRaClearBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredView has no type argument, so any View class satisfies this lookup.
    target.mContrastSplitLine = Utils.findRequiredView(source, R.id.contrast_split_line, "field 'mContrastSplitLine'");
  }

  @Override
  public void unbind() {
  }
}
