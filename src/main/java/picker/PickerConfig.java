/*
 * Holds the PickerOptions for a picker, created with the given context and time-select listener.
 * BasePicker passes itself, so confirmed times reach its onTimeSelect.
 */
package picker;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerConfig {

    public PickerOptions options;

    /**
     * 初始化 时间选择器
     */

    public PickerConfig(Context context, OnTimeSelectListener listener) {
        PickerOptions pickerOptions = new PickerOptions(2);
        options = pickerOptions;
        pickerOptions.context = context;
        pickerOptions.timeSelectListener = listener;
    }
}
