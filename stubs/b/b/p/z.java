package b.b.p;

import android.content.Context;
import android.util.AttributeSet;

/** Short name for appcompat's AppCompatTextView (served): the base class AnimTextView extends. */
public class z extends androidx.appcompat.widget.AppCompatTextView {
    public z(Context context) { super(context); }
    public z(Context context, AttributeSet attrs) { super(context, attrs); }
    public z(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
