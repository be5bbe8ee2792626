package com.bigkoo.pickerview.listener;

import android.view.View;

// Stand-in for the picker library's (Android-PickerView, not served) options-confirmed listener.
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
