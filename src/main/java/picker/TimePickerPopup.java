/*
 * Date picker popup built from PickerOptions. The constructor stacks the inflated custom layout
 * above a row of time wheels in a white column, limits the wheels to the options' range, moves
 * them to the configured date, and chooses dialog or overlay mode once. confirmSelection later
 * turns the wheels' text back into a Date for the select listener.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;

/**
 * Date popup: the options' custom layout over the time wheels, shown in a dialog when
 * pickerConfig.isDialog is set, otherwise over the decor view pickerConfig.decorView.
 */
public class TimePickerPopup extends BasePopup {

    public WheelTime timeWheel;

    public TimePickerPopup(PickerOptions options) {
        super(options.context);
        pickerConfig = options;
        // The decor view is filled in only when none was given and the context is an Activity;
        // otherwise decorView stays null.
        if (options.decorView == null && context instanceof Activity) {
            options.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        popupView = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Clickable, so taps on the panel are consumed here and do not reach popupView's click or
        // touch listener.
        content.setClickable(true);
        container = content;
        popupView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));

        // Inflated against container so its layout params apply, but attached only by the next
        // line.
        View custom = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
        container.addView(custom);
        // The layout callback wires the finish, forever and cancel buttons.
        if (options.customListener != null) {
            options.customListener.customLayout(custom);
        }
        LinearLayout wheels = new LinearLayout(context);
        container.addView(wheels);
        timeWheel = new WheelTime(wheels, options.type, options.isCenterLabel);
        // The range goes in before refreshDate, so the wheels already know their limits when the
        // date is placed.
        timeWheel.setRange(options.startDate, options.endDate);
        if (options.timeSelectChangeListener != null) {
            // Change callbacks are wired only when the options carry a change listener.
            timeWheel.callback = new TimeChangeListener(this);
        }
        refreshDate();

        // Enters from one full own height below and leaves the same way; see slide.
        inAnimation = slide(1, 0);
        outAnimation = slide(0, 1);
        popupView.setFocusableInTouchMode(true);
        popupView.setOnKeyListener(keyListener);
        // isDialogShowing only reads pickerConfig.isDialog, so the display mode is fixed here and
        // does not change later.
        if (isDialogShowing()) {
            rootView = popupView;
            dialog = new Dialog(context);
            dialog.setContentView(popupView);
            dialog.setOnDismissListener(new DismissListener(this));
            popupView.setOnClickListener(new PopupClickListener(this));
        } else {
            popupView.setOnTouchListener(touchListener);
        }
    }

    /**
     * Vertical offsets measured in the view's own height: slide(1, 0) moves from 1 height below to
     * its place, and slide(0, 1) does the reverse, each over 300 ms.
     */
    public static Animation slide(float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Hands the selected date to the options' time listener.
     */
    public void confirmSelection() {
        // Without a listener there is nothing to report, and the wheels are not read.
        if (pickerConfig.timeSelectListener == null) {
            return;
        }
        try {
            // getTime gives the wheels' text, which dateFormat parses back into a Date; on a
            // ParseException the trace is printed and the listener is not called.
            pickerConfig.timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(timeWheel.getTime()), container);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the wheels to pickerConfig.date, or to now when it is null.
     */
    public void refreshDate() {
        timeWheel.setTime(pickerConfig.date);
    }

    @Override
    public boolean isDialogShowing() {
        return pickerConfig.isDialog;
    }
}
