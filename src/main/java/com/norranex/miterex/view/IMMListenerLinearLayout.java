/*
 * A LinearLayout that reports the soft keyboard as shown or hidden by comparing old and new
 * heights on every size change.
 */
package com.norranex.miterex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IMMListenerLinearLayout extends LinearLayout {

    /**
     * 键盘监听回调
     */
    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }


    public IMMListenerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListener listener;//键盘监听回调
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without a listener the size change is only passed to the parent.
        if (this.listener == null) return;

        // 检测到软键盘弹出
        if (oldh > h) {
            listener.onKeyboardShown();
        }
        // 检测到软键盘回落
        else {
            // Every change that does not shrink the height lands here, including the first layout
            // (old height 0) and width-only changes.
            listener.onKeyboardHidden();
        }
    }
}
