// Stands in for a dialog helper's screen width under its short name: the portrait width kept for dialogs.
package e.f.a.g;

public class a_2 {
    public static int a;
}
