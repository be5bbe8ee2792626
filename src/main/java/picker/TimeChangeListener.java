/*
 * A wheel change callback that parses the picker's current wheel time with WheelTime's shared
 * format. If the parse succeeds and a change listener is set in the options, it logs the change.
 */
package picker;

import android.util.Log;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;

public class TimeChangeListener implements ISelectTimeCallback {
    public final TimePickerPopup picker;

    public TimeChangeListener(TimePickerPopup picker) {
        this.picker = picker;
    }

    public void onTimeSelectChanged() {
        try {
            // Only ParseException is caught, so the NullPointerException thrown when
            // pickerConfig.timeSelectChangeListener is null escapes to the caller.
            WheelTime.dateFormat.parse(picker.timeWheel.getTime());
            if (picker.pickerConfig.timeSelectChangeListener == null) {
                throw new NullPointerException();
            }
            Log.i("pvTime", "onTimeSelectChanged");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
