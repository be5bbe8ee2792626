package b.b.p;

import android.content.Context;
import android.util.AttributeSet;

/** Short name for appcompat's AppCompatEditText (served): the base class CommentInputView extends. */
public class k extends androidx.appcompat.widget.AppCompatEditText {
    public k(Context context) { super(context); }
    public k(Context context, AttributeSet attrs) { super(context, attrs); }
    public k(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
