package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

// Stand-in for the picker library's (Android-PickerView, not served) second-wheel listener: a new
// second item refills the third wheel when the lists are linked.
public class Option2WheelListener implements com.contrarywind.view.WheelView.OnItemSelectedListener {
    public final WheelOptions options;

    public Option2WheelListener(WheelOptions options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (options.mOptions3Items == null) {
            return;
        }
        List third = (List) ((List) options.mOptions3Items.get(options.wv_option1.getCurrentItem())).get(index);
        options.wv_option3.setAdapter(new ArrayWheelAdapter<>(third));
        options.wv_option3.setCurrentItem(0);
    }
}
