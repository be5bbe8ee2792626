package com.norranex.miterex.view;

import app.midara.BaseActivity;

/**
 * Activity that receives keyboard shown and hidden events from IMMListenerLinearLayout.
 */
public class InputTextWindows extends BaseActivity implements IMMListenerLinearLayout.KeyboardListener {
    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
    }
}
