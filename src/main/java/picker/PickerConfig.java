package picker;

import android.content.Context;

public class PickerConfig {

    public e.b.a.g.a_2 options;

    /**
     * 初始化 时间选择器
     */

    public PickerConfig(Context context, e.b.a.h.g_2 listener) {
        // Each picker gets its own options object holding the context and listener.
        e.b.a.g.a_2 pickerOptions = new e.b.a.g.a_2(2);
        options = pickerOptions;
        pickerOptions.Q = context;
        pickerOptions.b = listener;
    }
}
