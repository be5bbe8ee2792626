/*
 * A LinearLayout that passes all four constructor forms to its parent and stores one
 * ActionListener with confirm and cancel hooks. The listener is kept in the public callback field,
 * and nothing in this class calls it.
 */
package dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CallbackLayout extends LinearLayout {

    public CallbackLayout(Context context) {
        super(context);
    }

    public CallbackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallbackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CallbackLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface ActionListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Stays null until setCallBack is called; callers must check it before calling onConfirm or
     * onCancel.
     */
    public ActionListener callback;

    public void setCallBack(ActionListener actionListener) {
        callback = actionListener;
    }
}
