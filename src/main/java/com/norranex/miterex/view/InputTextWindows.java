/*
 * An activity implementing the keyboard listener with empty callbacks; blank is filled by its view
 * binding.
 */
package com.norranex.miterex.view;

import android.view.View;

import app.midara.BaseActivity;

public class InputTextWindows extends BaseActivity implements IMMListenerLinearLayout.KeyboardListener {
    public View blank;

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
    }
}
