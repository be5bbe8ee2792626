/*
 * Forwards every click on a view it is set on to the held UIActivity's handleClick, whichever view
 * was clicked.
 */
package app.activity;

import android.view.View;

import com.ceemoo.core.UIActivity;

public class ActivityClickListener implements View.OnClickListener{
    public final UIActivity activity;
    public ActivityClickListener(UIActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick();
    }
}
