package e.b.a.g;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

// Stand-in for the picker library's (Android-PickerView, not served) options: what the callers set,
// read by the option picker e.b.a.j.e_2 and by the project's picker.TimePickerPopup.
public class a_2 {
    public final int type; // 1 options picker, 2 time picker
    public Context Q;
    public e.b.a.h.e_2 a;   // options confirmed
    public e.b.a.h.g_2 b;   // time confirmed
    public View.OnClickListener c; // cancel
    public e.b.a.h.f_2 d;   // time changed
    public e.b.a.h.a_2 f;   // custom layout
    public int N;           // custom layout resource
    public boolean[] t = {true, true, true, false, false, false}; // year, month, day, hour, minute, second shown
    public Calendar u, v, w; // selected, start, end
    public boolean z;       // unit labels (年 月 日 …) on the time wheels
    public String T = "";   // title
    public int b0 = 18;     // title size (sp)
    public int d0 = Color.BLACK; // title colour
    public int e0 = Color.BLACK; // selected item colour
    public boolean h0;      // shown in a dialog rather than over the decor view
    public boolean i0;      // a touch outside the content dismisses
    public int j, k, l;     // selected options
    public ViewGroup O;     // decor view the picker is added to

    public a_2(int type) {
        this.type = type;
    }
}
