package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

// Stand-in for the picker library's (Android-PickerView, not served) time-confirmed listener.
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
