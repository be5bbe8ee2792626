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

import e.b.a.j.m;

import java.text.ParseException;

/**
 * Date popup: the options' custom layout over the time wheels, shown in a dialog when
 * pickerConfig.h0 is set, otherwise over the decor view pickerConfig.O.
 */
public class TimePickerPopup extends BasePopup {

    public m timeWheel;

    public TimePickerPopup(e.b.a.g.a_2 options) {
        super(options.Q);
        pickerConfig = options;
        if (options.O == null && context instanceof Activity) {
            options.O = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        popupView = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        container = content;
        popupView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));

        View custom = LayoutInflater.from(context).inflate(options.N, container, false);
        container.addView(custom);
        // The layout callback wires the finish, forever and cancel buttons.
        if (options.f != null) {
            options.f.a(custom);
        }
        LinearLayout wheels = new LinearLayout(context);
        container.addView(wheels);
        timeWheel = new m(wheels, options.t, options.z);
        timeWheel.setRange(options.v, options.w);
        if (options.d != null) {
            timeWheel.callback = new TimeChangeListener(this);
        }
        refreshDate();

        inAnimation = slide(1, 0);
        outAnimation = slide(0, 1);
        popupView.setFocusableInTouchMode(true);
        popupView.setOnKeyListener(keyListener);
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
        if (pickerConfig.b == null) {
            return;
        }
        try {
            pickerConfig.b.a(m.y.parse(timeWheel.a()), container);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the wheels to pickerConfig.u, or to now when it is null.
     */
    public void refreshDate() {
        timeWheel.setTime(pickerConfig.u);
    }

    @Override
    public boolean isDialogShowing() {
        return pickerConfig.h0;
    }
}
