/*
 * Smoothly scrolls the login container to the password field's left edge and to its bottom plus
 * 300 pixels. For example, top 800 and height 100 give y 1200.
 */
package app.midara;

import com.norranex.miterex.activity.LoginActivity;

public class ScrollToPasswordTask implements Runnable {
    public final LoginActivity activity;

    public ScrollToPasswordTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mLoginViewContainer.smoothScrollTo(this.activity.mLoginUserPassword.getLeft(), this.activity.mLoginUserPassword.getTop() + this.activity.mLoginUserPassword.getHeight() + 300);
    }
}
