package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

// Stand-in for the picker library's (Android-PickerView, not served) options: what the callers set,
// read by the option picker OptionsPickerView and by the project's picker.TimePickerPopup.
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int buildType; // TYPE_PICKER_OPTIONS or TYPE_PICKER_TIME
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;   // custom layout resource
    public boolean[] type = {true, true, true, false, false, false}; // year, month, day, hour, minute, second shown
    public Calendar date, startDate, endDate; // selected, start, end
    public boolean isCenterLabel; // unit labels (年 月 日 …) on the time wheels
    public String textContentTitle = "";
    public int textSizeTitle = 18; // sp
    public int textColorTitle = Color.BLACK;
    public int textColorCenter = Color.BLACK; // selected item colour
    public boolean isDialog; // shown in a dialog rather than over the decor view
    public boolean cancelable; // a touch outside the content dismisses
    public int option1, option2, option3; // selected options
    public ViewGroup decorView; // the picker is added to it

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
