/*
 * Binds the ID-card icon into its field and checks the types of several other views without
 * storing them. It attaches debouncing click listeners to the retry, take-photo and bio buttons.
 * Each of the three listeners passes the clicked view to onViewClicked, which chooses an action by
 * its id.
 */
package com.norranex.miterex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.norranex.miterex.R;

public class PictureContrastView_ViewBinding implements Unbinder {
  public PictureContrastView_ViewBinding(final PictureContrastView target, View source) {
    target.mAuthIdCardIcon = Utils.findRequiredViewAsType(source, R.id.auth_id_card_icon, "field 'mAuthIdCardIcon'", ImageView.class);
    View view;
    // One local variable is reused for each button; castView only checks its type, and the result
    // is discarded.
    view = Utils.findRequiredView(source, R.id.bio_auth_pic_retry_btn, "field 'mMidaRaPicRetryBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.bio_auth_pic_retry_btn, "field 'mMidaRaPicRetryBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Nothing keeps this view, but a missing or wrongly typed one still throws during binding.
    Utils.findRequiredViewAsType(source, R.id.auth_camera_icon, "field 'mAuthCameraIcon'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.auth_id_card_compare, "field 'mAuthIdCardCompare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auth_take_photo_btn, "field 'mAuthTakePhotoBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.auth_take_photo_btn, "field 'mAuthTakePhotoBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_bio_btn, "field 'mAuthBioBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.auth_bio_btn, "field 'mAuthBioBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.auth_percent_mpc, "field 'mAuthPercentMpc'", MagicProgressCircle.class);
    // The percent text in the layout must be an AnimTextView.
    Utils.findRequiredViewAsType(source, R.id.auth_percent_tv, "field 'mAuthPercentTv'", AnimTextView.class);
    Utils.findRequiredViewAsType(source, R.id.auth_result_tag_iv, "field 'mAuthResultTagIv'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.auth_result_tag_tv, "field 'mAuthResultTagTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.auth_result_tag_state_container, "field 'mAuthResultTagStateContainer'", LinearLayout.class);
  }

  /**
   * Leaves the field and the click listeners in place.
   */
  @Override
  public void unbind() {
  }
}
