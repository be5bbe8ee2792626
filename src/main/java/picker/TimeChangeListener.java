package picker;

import android.util.Log;

import e.b.a.j.m;

import java.text.ParseException;

public class TimeChangeListener implements e.b.a.h.b_2 {
    public final TimePickerPopup picker;

    public TimeChangeListener(TimePickerPopup picker) {
        this.picker = picker;
    }

    public void a() {
        try {
            // Only ParseException is caught, so the NullPointerException thrown when
            // pickerConfig.d is null escapes to the caller.
            m.y.parse(picker.timeWheel.a());
            if (picker.pickerConfig.d == null) {
                throw new NullPointerException();
            }
            Log.i("pvTime", "onTimeSelectChanged");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
