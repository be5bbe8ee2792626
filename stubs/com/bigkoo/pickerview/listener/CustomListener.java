package com.bigkoo.pickerview.listener;

import android.view.View;

// Stand-in for the picker library's (Android-PickerView, not served) custom-layout callback.
public interface CustomListener {
    void customLayout(View v);
}
