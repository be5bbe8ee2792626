package e.b.a.h;

// Stand-in for the picker library's (Android-PickerView, not served) time-changed listener; the
// caller's listener declares no method, the change itself is reported through b_2.
public interface f_2 {
}
