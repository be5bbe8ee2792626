/*
 * Button texts are fixed to 取消 and 确定 in blue here, whereas the library's OptionsPickerView takes
 * them and their colours from PickerOptions when those are set.
 */
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

// Stand-in for the picker library's (Android-PickerView, not served) options picker: a bar with
// 取消, the title and 确定 over the option wheels; 确定 hands the wheels' items to the options'
// optionsSelectListener.
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    public WheelOptions wheelOptions;
    public TextView submit;
    public TextView cancel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout bar = new LinearLayout(mPickerOptions.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancel = button("取消");
        TextView title = new TextView(mPickerOptions.context);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        submit = button("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        contentContainer.addView(bar);
        LinearLayout row = new LinearLayout(mPickerOptions.context);
        contentContainer.addView(row);
        wheelOptions = new WheelOptions(row);
        wheelOptions.wv_option1.centerColor = wheelOptions.wv_option2.centerColor = wheelOptions.wv_option3.centerColor
                = mPickerOptions.textColorCenter;
    }

    public TextView button(String text) {
        TextView button = new TextView(mPickerOptions.context);
        button.setText(text);
        button.setTextColor(Color.BLUE);
        int pad = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        if (v == submit && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheelOptions.wv_option1.getCurrentItem(),
                    wheelOptions.wv_option2.getCurrentItem(), wheelOptions.wv_option3.getCurrentItem(), v);
        } else if (v == cancel && mPickerOptions.cancelListener != null) {
            mPickerOptions.cancelListener.onClick(v);
        }
        dismiss();
    }
}
