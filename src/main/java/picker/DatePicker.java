/*
 * A BasePicker that limits the wheels to year, month and day and centers the labels, keeping the
 * base layout, range and listener.
 */
package picker;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

import callback.DateSelectListener;

public class DatePicker extends BasePicker {

    public DatePicker(Context context, DateSelectListener listener) {
        super(context, listener);
    }

    @Override
    public void createDialog() {

        // super runs first so builder and its options exist before being narrowed here.
        super.createDialog();
        PickerOptions options = this.builder.options;

        options.type = new boolean[]{true, true, true, false, false, false};
        options.isCenterLabel = true;
    }
}
