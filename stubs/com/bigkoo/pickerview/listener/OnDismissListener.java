package com.bigkoo.pickerview.listener;

// Stand-in for the picker library's (Android-PickerView, not served) dismiss listener.
public interface OnDismissListener {
    void onDismiss(Object o);
}
