package e.b.a.h;

// Stand-in for the picker library's (Android-PickerView, not served) callback run when a time wheel changes.
public interface b_2 {
    void a();
}
