/*
 * Binds the dialog's root layout and recycler by id into its fields. It wires the cancel button so
 * that a click dismisses the dialog through a debouncing listener, which ignores quickly repeated
 * clicks.
 */
package com.norranex.miterex.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norranex.miterex.R;

public class FaceVerifyDialog_ViewBinding implements Unbinder {
  public FaceVerifyDialog_ViewBinding(final FaceVerifyDialog target, View source) {
    target.vRootLayout = Utils.findRequiredViewAsType(source, R.id.face_verify_dialog_root_view, "field 'vRootLayout'", ConstraintLayout.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.face_verify_content_recycler, "field 'vRecyclerView'", RecyclerView.class);
    // The cancel button is kept in no field; its click calls dismiss directly.
    Utils.findRequiredView(source, R.id.face_verify_btn_cancel, "method 'onClickBtnCancel'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
