package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

// Stand-in for the picker library's (Android-PickerView, not served) first-wheel listener: a new
// first item refills the second wheel (and the third through Option2WheelListener) when the lists
// are linked.
public class Option1WheelListener implements com.contrarywind.view.WheelView.OnItemSelectedListener {
    public final WheelOptions options;

    public Option1WheelListener(WheelOptions options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (options.mOptions2Items == null) {
            return;
        }
        options.wv_option2.setAdapter(new ArrayWheelAdapter<>((List) options.mOptions2Items.get(index)));
        options.wv_option2.setCurrentItem(0);
        if (options.mOptions3Items != null && options.wheelListener_option2 != null) {
            options.wheelListener_option2.onItemSelected(0);
        }
    }
}
