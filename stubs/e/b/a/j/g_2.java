package e.b.a.j;

import java.util.List;

// Stand-in for the picker library's (Android-PickerView, not served) second-wheel listener: a new
// second item refills the third wheel when the lists are linked.
public class g_2 implements com.contrarywind.view.WheelView.OnItemSelectedListener {
    public final h options;

    public g_2(h options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (options.f == null) {
            return;
        }
        List third = (List) ((List) options.f.get(options.a.getCurrentItem())).get(index);
        options.c.setAdapter(new e.b.a.f.a_2<>(third));
        options.c.setCurrentItem(0);
    }
}
