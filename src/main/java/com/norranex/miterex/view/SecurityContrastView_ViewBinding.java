/*
 * Attaches a SecurityContrastView to its inflated views as soon as the binding is constructed.
 */
package com.norranex.miterex.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norranex.miterex.R;

/**
 * Binds mAuthPictureIv and sends the bio and take-photo clicks to onViewClicked.
 */
public class SecurityContrastView_ViewBinding implements Unbinder {
  public SecurityContrastView_ViewBinding(final SecurityContrastView target, View source) {
    // Throws if the source has no auth_picture_iv or it is not an ImageView; the quoted text only
    // names the field in that error.
    target.mAuthPictureIv = Utils.findRequiredViewAsType(source, R.id.auth_picture_iv, "field 'mAuthPictureIv'", ImageView.class);
    // A single shared instance: both buttons pass the clicked view to onViewClicked, and rapid
    // repeat clicks are dropped.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    Utils.findRequiredView(source, R.id.auth_bio_btn, "method 'onViewClicked'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.auth_take_photo_btn, "method 'onViewClicked'").setOnClickListener(click);
  }

  /**
   * Releases nothing; the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
