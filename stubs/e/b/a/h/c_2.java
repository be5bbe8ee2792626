package e.b.a.h;

// Stand-in for the picker library's (Android-PickerView, not served) dismiss listener.
public interface c_2 {
    void a(Object o);
}
