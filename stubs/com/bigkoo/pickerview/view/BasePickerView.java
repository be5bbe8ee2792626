package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

// Stand-in for the picker library's (Android-PickerView, not served) base picker view: a dimmed
// layer rootView holding the contentContainer at the bottom, added to the options' decorView (or
// shown in mDialog).
public class BasePickerView {
    public PickerOptions mPickerOptions;
    public Dialog mDialog;
    public boolean isShowing;   // attached and showing
    public boolean isAnim = true; // slide in when shown
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public Animation inAnim;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        if (mPickerOptions.decorView == null) {
            mPickerOptions.decorView = (ViewGroup) ((Activity) mPickerOptions.context).getWindow().getDecorView();
        }
        rootView = new FrameLayout(mPickerOptions.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true); // the dimmed layer takes the touches meant for the screen below
        LinearLayout content = new LinearLayout(mPickerOptions.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        contentContainer = content;
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(300);
        if (mPickerOptions.cancelable) {
            rootView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            });
        }
        if (mPickerOptions.isDialog) {
            mDialog = new Dialog(mPickerOptions.context);
            mDialog.setContentView(rootView);
        }
    }

    /** Whether the view is attached or marked shown (never in dialog mode). */
    public boolean isShowing() {
        return !mPickerOptions.isDialog && (rootView.getParent() != null || isShowing);
    }

    /** Dismisses: closes the dialog, or removes the view from the decor view. */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            return;
        }
        mPickerOptions.decorView.post(() -> {
            mPickerOptions.decorView.removeView(rootView);
            isShowing = false;
        });
    }
}
