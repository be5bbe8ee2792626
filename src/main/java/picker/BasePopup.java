/*
 * A popup shell that attaches to the picker options' decor view. It dismisses on back key or
 * touch-down and can play an exit animation first. dismiss never removes the view at once: it
 * posts a DismissRunnable, which detaches the view, clears the shown and dismissing flags and
 * tells dismissListener. Dialog mode goes through the dialog instead, and it is taken only when
 * isDialogShowing returns true.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

//自定义弹窗父类
public class BasePopup {

    public ViewGroup popupView;
    public PickerOptions pickerConfig;
    public OnDismissListener dismissListener;

    /**
     * True from the start of a dismiss until DismissRunnable runs, so repeated back presses or
     * touches during the exit animation do nothing.
     */
    public boolean dismissing;

    public int gravity = Gravity.BOTTOM;

    /**
     * Set by the show path and cleared by DismissRunnable. Together with the parent check, it
     * decides isVisible.
     */
    public boolean shown;
    public Animation outAnimation;
    public Animation inAnimation;
    public ViewGroup container;
    public ViewGroup rootView;
    public Dialog dialog;

    public Context context;
    /**
     * When true, outAnimation and container must be set before dismiss, and inAnimation before
     * show.
     */
    public boolean animated = true;

    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the back key's down event counts, and only while the popup is visible, so the
            // matching up event and other keys are not consumed.
            boolean isDismissing = (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && isVisible());

            if (isDismissing) {
                dismiss();
                return true;
            }
            return false;
        }
    };

    /**
     * 触摸外围关闭
     */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }

            // Returning false leaves the touch unconsumed, so views underneath still get it after
            // the dismiss starts.
            return false;
        }
    };

    public BasePopup(Context context) {
        this.context = context;
    }


    public void dismiss() {
        if (isDialogShowing()) {
            // In dialog mode the dialog is closed directly and none of the view-removal steps
            // below run.
            if (dialog != null) {
                dialog.dismiss();
            }

            return;
        }

        if (dismissing) {
            return;
        }

        if (animated) {
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted to the decor view instead of run inside the animation
                    // callback, so it happens on a later turn of the message loop.
                    pickerConfig.decorView.post(new DismissRunnable(BasePopup.this));

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            container.startAnimation(outAnimation);
        } else {
            pickerConfig.decorView.post(new DismissRunnable(this));
        }

        // Because both paths post the removal, this flag is always set before DismissRunnable runs
        // and clears it.
        dismissing = true;
    }

    public View findView(int id) {
        return container.findViewById(id);
    }

    public boolean isDialogShowing() {
        // Always false here, so a BasePopup always takes the view-attachment paths in show,
        // dismiss and isVisible.
        return false;
    }

    public boolean isVisible() {
        if (isDialogShowing()) {
            return false;
        }
        // A view that is still attached, or has been marked shown but not yet removed, counts as
        // visible.
        return popupView.getParent() != null || shown;
    }
}
