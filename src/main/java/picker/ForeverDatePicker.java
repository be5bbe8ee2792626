/*
 * A date-only picker like DatePicker that also shows the forever button, which reports a selection
 * with no dates.
 */
package picker;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

import callback.DateSelectListener;

public class ForeverDatePicker extends BasePicker{
    public ForeverDatePicker(Context context, DateSelectListener listener) {
        super(context, listener);
        // Set in the constructor, so it is already true when customLayout reads it after build.
        this.showForever = true;
    }

    @Override
    public void createDialog() {
        super.createDialog();
        PickerOptions options = this.builder.options;

        // Year, month and day wheels only. This replaces the six-wheel setting from the base
        // class.
        options.type = new boolean[]{true, true, true, false, false, false};
        options.isCenterLabel = true;
    }



}
