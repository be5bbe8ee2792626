package com.bigkoo.pickerview.adapter;

import com.contrarywind.view.WheelView;

import java.util.List;

// Stand-in for the picker library's (Android-PickerView, not served) list adapter of a wheel.
public class ArrayWheelAdapter<T> implements WheelView.Adapter {
    public final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }
}
