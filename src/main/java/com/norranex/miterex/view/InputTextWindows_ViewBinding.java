/*
 * Assigns the view with id blank to the activity's field. Binding throws if the layout lacks it,
 * and unbind clears nothing.
 */
package com.norranex.miterex.view;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.norranex.miterex.R;

public class InputTextWindows_ViewBinding implements Unbinder {
  public InputTextWindows_ViewBinding(InputTextWindows target, View source) {
    target.blank = Utils.findRequiredView(source, R.id.blank, "field 'blank'");
  }

  @Override
  public void unbind() {
  }
}
