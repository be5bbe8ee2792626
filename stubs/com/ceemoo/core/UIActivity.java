// Stands in for the outside UI library's activity whose clicks go to handleClick() (not served).
package com.ceemoo.core;

public abstract class UIActivity extends android.app.Activity {
    public abstract void handleClick();
}
