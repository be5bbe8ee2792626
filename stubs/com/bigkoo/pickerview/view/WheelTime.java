/*
 * Only the solar calendar is offered here; the library's WheelTime also has a lunar calendar mode,
 * which this stub lacks.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

// Stand-in for the picker library's (Android-PickerView, not served) time wheels: year, month,
// day, hour, minute and second wheels kept inside the start..end range; getTime() gives the selection.
public class WheelTime {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    public static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    public static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    public final WheelView[] wheels = new WheelView[6];
    public Calendar start;
    public Calendar end;
    public ISelectTimeCallback callback;

    public WheelTime(LinearLayout row, boolean[] shown, boolean labels) {
        for (int k = 0; k < 6; k++) {
            final int column = k;
            WheelView wheel = WheelOptions.wheel(row);
            wheel.setLabel(labels ? UNITS[k] : "");
            wheel.setVisibility(shown[k] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(index -> {
                fill(column + 1, null);
                if (callback != null) {
                    callback.onTimeSelectChanged();
                }
            });
            wheels[k] = wheel;
        }
    }

    public void setRange(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
    }

    public void setTime(Calendar time) {
        Calendar c = time != null ? time : Calendar.getInstance();
        int[] wanted = new int[6];
        for (int k = 0; k < 6; k++) {
            wanted[k] = part(c, k);
        }
        fill(0, wanted);
    }

    public static int part(Calendar c, int k) {
        return c.get(FIELDS[k]) + (k == 1 ? 1 : 0);
    }

    public int value(int k) {
        WheelView wheel = wheels[k];
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /**
     * Refills the wheels from column `from` on, each within what the columns before it allow,
     * keeping the wanted (or current) value where it still fits.
     */
    public void fill(int from, int[] wanted) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int k = 0; k < 6; k++) {
            int low = k == 0 ? (start != null ? part(start, 0) : 1900) : (k == 1 || k == 2 ? 1 : 0);
            int high = k == 0 ? (end != null ? part(end, 0) : 2100) : new int[]{0, 12, 0, 23, 59, 59}[k];
            if (k == 2) {
                high = new GregorianCalendar(value(0), value(1) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (k > 0 && atStart && start != null) {
                low = part(start, k);
            }
            if (k > 0 && atEnd && end != null) {
                high = Math.min(high, part(end, k));
            }
            int v;
            if (k < from) {
                v = value(k);
            } else {
                v = wanted != null ? wanted[k] : (wheels[k].getAdapter() != null ? value(k) : low);
                v = Math.max(low, Math.min(v, high));
                List<Integer> items = new ArrayList<>();
                for (int i = low; i <= high; i++) {
                    items.add(i);
                }
                wheels[k].setAdapter(new ArrayWheelAdapter<>(items));
                wheels[k].setCurrentItem(v - low);
            }
            atStart &= start != null && v == part(start, k);
            atEnd &= end != null && v == part(end, k);
        }
    }

    /** The selected time, in the format of dateFormat. */
    public String getTime() {
        return String.format(Locale.CHINESE, "%d-%02d-%02d %02d:%02d:%02d",
                value(0), value(1), value(2), value(3), value(4), value(5));
    }
}
