/*
 * Binds the launcher's version TextView into LauncherActivity, and throws at once if the layout
 * lacks it or it has another type.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.norranex.miterex.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mLauncherAppVersionTx = Utils.findRequiredViewAsType(source, R.id.launcher_app_version_tx, "field 'mLauncherAppVersionTx'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
