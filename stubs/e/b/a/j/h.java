package e.b.a.j;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.List;

// Stand-in for the picker library's (Android-PickerView, not served) option wheels: three wheels
// a, b, c over the lists d, e_4 (per item of d) and f (per item of e_4); g links them.
public class h {
    public WheelView a;
    public WheelView b;
    public WheelView c;
    public List d;
    public List e_4;
    public List f;
    public boolean g = true;
    public WheelView.OnItemSelectedListener i;
    public WheelView.OnItemSelectedListener j;

    public h(LinearLayout row) {
        a = wheel(row);
        b = wheel(row);
        c = wheel(row);
    }

    public static WheelView wheel(LinearLayout row) {
        WheelView wheel = new WheelView(row.getContext());
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }
}
