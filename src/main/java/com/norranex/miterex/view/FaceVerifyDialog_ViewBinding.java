package com.norranex.miterex.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.norranex.miterex.R;

public class FaceVerifyDialog_ViewBinding implements Unbinder {
  /**
   * Binds the root layout and the list. The cancel button has no field of its own.
   */
  public FaceVerifyDialog_ViewBinding(final FaceVerifyDialog target, View source) {
    target.vRootLayout = c_2.b(source, R.id.face_verify_dialog_root_view, "field 'vRootLayout'", ConstraintLayout.class);
    target.vRecyclerView = c_2.b(source, R.id.face_verify_content_recycler, "field 'vRecyclerView'", RecyclerView.class);
    c_2.a(source, R.id.face_verify_btn_cancel, "method 'onClickBtnCancel'").setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        // Cancel dismisses the dialog directly.
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
