package e.b.a.h;

import android.view.View;

import java.util.Date;

// Stand-in for the picker library's (Android-PickerView, not served) time-confirmed listener.
public interface g_2 {
    void a(Date date, View v);
}
