package com.bigkoo.pickerview.listener;

// Stand-in for the picker library's (Android-PickerView, not served) time-changed listener; the
// caller's listener declares no method, the change itself is reported through ISelectTimeCallback.
public interface OnTimeSelectChangeListener {
}
