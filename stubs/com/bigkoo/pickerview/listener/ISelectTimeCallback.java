package com.bigkoo.pickerview.listener;

// Stand-in for the picker library's (Android-PickerView, not served) callback run when a time wheel changes.
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
