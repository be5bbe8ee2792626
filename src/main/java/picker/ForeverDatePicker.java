package picker;

import android.content.Context;

import callback.DateSelectListener;

public class ForeverDatePicker extends BasePicker{
    public ForeverDatePicker(Context context, DateSelectListener listener) {
        super(context, listener);
        // Set before build so the layout callback shows the forever button.
        this.showForever = true;
    }

    @Override
    public void createDialog() {
        super.createDialog();
        e.b.a.g.a_2 options = this.builder.options;

        options.t = new boolean[]{true, true, true, false, false, false};
        options.z = true;
    }



}
