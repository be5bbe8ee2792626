package e.b.a.h;

import android.view.View;

// Stand-in for the picker library's (Android-PickerView, not served) custom-layout callback.
public interface a_2 {
    void a(View v);
}
