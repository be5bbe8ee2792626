/*
 * A date and time picker base that sets up Android-PickerView options around a custom layout and
 * wraps them in a TimePickerPopup. The picker acts as its own OnTimeSelectListener, so confirming
 * in the popup reaches onTimeSelect, which calls listener with one date. The optional forever
 * button calls the listener with no dates. build must run before show or setDate, because it calls
 * createDialog to fill builder and then makes pickerPopup from builder.options. Subclasses
 * override createDialog, call super first and then narrow the options.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norranex.miterex.R;

import java.util.Calendar;
import java.util.Date;

import callback.DateSelectListener;

public abstract class BasePicker implements OnTimeSelectListener, DateSelectListener.Marker {
    public Context context;
    public DateSelectListener listener;
    /**
     * Subclasses set this in their constructor, because customLayout reads it when the popup
     * inflates its layout.
     */
    public boolean showForever = false;

    public PickerConfig builder;
    public TimePickerPopup pickerPopup;

    public Calendar startDate = Calendar.getInstance();
    public Calendar minDate = Calendar.getInstance();
    public Calendar maxDate = Calendar.getInstance();


    public BasePicker(Context context, DateSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // The selectable range is taken from today: the earliest date is 120 years back and the
        // latest is 80 years ahead, on the same month and day. For a start year Y the range runs
        // from Y-120 to Y+80. Calendar.set keeps the current time of day.
        minDate.set(startDate.get(Calendar.YEAR) - 120, startDate.get(Calendar.MONTH), startDate
                .get(Calendar.DAY_OF_MONTH));
        maxDate.set(startDate.get(Calendar.YEAR) + 80, startDate.get(Calendar.MONTH), startDate
                .get(Calendar.DAY_OF_MONTH));
    }

    public DateSelectListener.Marker build() {
        // Order matters: createDialog assigns builder, and the popup constructor below reads
        // builder.options.
        createDialog();
        pickerPopup = new TimePickerPopup(builder.options);
        return this;
    }

    public void createDialog() {
        // Passing this as the time listener sends confirmed selections to onTimeSelect.
        PickerConfig config = new PickerConfig(context, this);

        CustomListener layoutListener = new CustomListener() {

            /**
             * 布局回调
             * @param v 布局 view
             */

            @Override
            public void customLayout(View v) {
                final TextView tv_finish = v.findViewById(R.id.tv_finish);
                final TextView cancel = v.findViewById(R.id.iv_cancel);
                final TextView tv_forever = v.findViewById(R.id.tv_forever);

                // INVISIBLE keeps the button's space in the layout, so the other controls stay
                // where they are when forever is off.
                tv_forever.setVisibility(showForever ? View.VISIBLE : View.INVISIBLE);

                final TextView cb_lunar = v.findViewById(R.id.cb_lunar);

                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirmation goes through the popup, which reports the chosen date back
                        // through onTimeSelect, and then the popup closes.
                        pickerPopup.confirmSelection();
                        pickerPopup.dismiss();
                    }
                });

                tv_forever.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            // With no arguments the varargs array is empty, so receivers can tell
                            // forever (length 0) from a real date (length 1).
                            listener.onDatesSelected();
                        }
                        pickerPopup.dismiss();

                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerPopup.dismiss();
                    }
                });
            }
        };

        OnTimeSelectChangeListener selectListener = new OnTimeSelectChangeListener() {
        };
        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("pvTime", "onCancelClickListener");
            }
        };

        PickerOptions options = config.options;
        options.layoutRes = R.layout.view_time_picker_custom;


        options.customListener = layoutListener;
        options.timeSelectChangeListener = selectListener;

        options.cancelListener = cancelClickListener;

        // The same Calendar objects are given to the options, so later changes to startDate,
        // minDate or maxDate on this picker are seen through options.
        options.date = startDate;
        options.startDate = minDate;
        options.endDate = maxDate;

        // In Android-PickerView the six flags are year, month, day, hour, minute and second, so
        // the base picker shows all six wheels.
        options.type = new boolean[]{true, true, true, true, true, true};
        // Marks the options for dialog display; show still checks isDialogShowing to pick the
        // path.
        options.isDialog = true;


        this.builder = config;

    }

    public void show() {
        TimePickerPopup popup = pickerPopup;
        // In dialog mode only the dialog is shown. Otherwise the popup view is attached to the
        // decor view, unless it is already visible or still attached.
        if (popup.isDialogShowing()) {
            Dialog dialog = popup.dialog;
            if (dialog != null) {
                dialog.show();
            }
        } else if (!popup.isVisible()) {
            // shown is set before addView, so isVisible reports true from here until
            // DismissRunnable clears it.
            popup.shown = true;
            popup.pickerConfig.decorView.addView(popup.popupView);
            if (popup.animated) {
                popup.container.startAnimation(popup.inAnimation);
            }
            // The popup view takes focus right after it is attached.
            popup.popupView.requestFocus();
        }
    }

    /**
     * Time listener of the options: the popup's confirmation hands the chosen date to listener.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        if (listener != null) {
            listener.onDatesSelected(date);
        }
    }

    public void setDate(Date date) {
        // A null date is ignored and the current selection stays as it is.
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A new Calendar replaces the options date. refreshDate then applies it, so pickerPopup
        // must already exist from build.
        pickerPopup.pickerConfig.date = calendar;
        pickerPopup.refreshDate();
    }
}
