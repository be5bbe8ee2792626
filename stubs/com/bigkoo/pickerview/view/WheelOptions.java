package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.List;

// Stand-in for the picker library's (Android-PickerView, not served) option wheels: three wheels
// over the lists mOptions1Items, mOptions2Items (per item of the first) and mOptions3Items (per item
// of the second); linkage links them.
public class WheelOptions {
    public WheelView wv_option1;
    public WheelView wv_option2;
    public WheelView wv_option3;
    public List mOptions1Items;
    public List mOptions2Items;
    public List mOptions3Items;
    public boolean linkage = true;
    public WheelView.OnItemSelectedListener wheelListener_option1;
    public WheelView.OnItemSelectedListener wheelListener_option2;

    public WheelOptions(LinearLayout row) {
        wv_option1 = wheel(row);
        wv_option2 = wheel(row);
        wv_option3 = wheel(row);
    }

    public static WheelView wheel(LinearLayout row) {
        WheelView wheel = new WheelView(row.getContext());
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }
}
