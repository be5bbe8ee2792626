package e.b.a.j;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

// Stand-in for the picker library's (Android-PickerView, not served) options picker: a bar with
// 取消, the title and 确定 over the option wheels q; 确定 hands the wheels' items to f.a.
public class e_2<T> extends b_2 implements View.OnClickListener {
    public h q;
    public TextView submit;
    public TextView cancel;

    public e_2(e.b.a.g.a_2 options) {
        super(options);
        LinearLayout bar = new LinearLayout(f.Q);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancel = button("取消");
        TextView title = new TextView(f.Q);
        title.setText(f.T);
        title.setTextColor(f.d0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, f.b0);
        title.setGravity(Gravity.CENTER);
        submit = button("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        c.addView(bar);
        LinearLayout row = new LinearLayout(f.Q);
        c.addView(row);
        q = new h(row);
        q.a.centerColor = q.b.centerColor = q.c.centerColor = f.e0;
    }

    public TextView button(String text) {
        TextView button = new TextView(f.Q);
        button.setText(text);
        button.setTextColor(Color.BLUE);
        int pad = (int) (12 * f.Q.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        if (v == submit && f.a != null) {
            f.a.a(q.a.getCurrentItem(), q.b.getCurrentItem(), q.c.getCurrentItem(), v);
        } else if (v == cancel && f.c != null) {
            f.c.onClick(v);
        }
        a();
    }
}
