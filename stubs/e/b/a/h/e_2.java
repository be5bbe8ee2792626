package e.b.a.h;

import android.view.View;

// Stand-in for the picker library's (Android-PickerView, not served) options-confirmed listener.
public interface e_2 {
    void a(int options1, int options2, int options3, View v);
}
