/*
 * An AppCompatEditText that adds no behaviour of its own. The constructors only forward, and the
 * callback interface declares no methods.
 */
package com.norranex.miterex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CommentInputView extends AppCompatEditText {
    public CommentInputView(Context context) {
        super(context);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface InputCallback {
    }

    public void setCallBack(InputCallback callBack) {
        // the callback is not kept
    }
}
