package e.b.a.j;

import java.util.List;

// Stand-in for the picker library's (Android-PickerView, not served) first-wheel listener: a new
// first item refills the second wheel (and the third through g_2) when the lists are linked.
public class f_2 implements com.contrarywind.view.WheelView.OnItemSelectedListener {
    public final h options;

    public f_2(h options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (options.e_4 == null) {
            return;
        }
        options.b.setAdapter(new e.b.a.f.a_2<>((List) options.e_4.get(index)));
        options.b.setCurrentItem(0);
        if (options.f != null && options.j != null) {
            options.j.onItemSelected(0);
        }
    }
}
