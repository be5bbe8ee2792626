package com.norranex.miterex.view;

import android.view.View;

import butterknife.Unbinder;

import c.b.c_2;

import com.norranex.miterex.R;

public class InputTextWindows_ViewBinding implements Unbinder {
  public InputTextWindows_ViewBinding(InputTextWindows target, View source) {
    target.blank = c_2.a(source, R.id.blank, "field 'blank'");
  }

  @Override
  public void unbind() {
  }
}
