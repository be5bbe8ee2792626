package picker;

import android.content.Context;

import callback.DateSelectListener;

public class DatePicker extends BasePicker {

    public DatePicker(Context context, DateSelectListener listener) {
        super(context, listener);
    }

    @Override
    public void createDialog() {

        super.createDialog();
        e.b.a.g.a_2 options = this.builder.options;

        // Replaces the all-true array set by BasePicker.createDialog, so it must run after super.
        options.t = new boolean[]{true, true, true, false, false, false};
        options.z = true;
    }
}
