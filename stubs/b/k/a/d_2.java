// Stands in for androidx.fragment.app.FragmentActivity under its short name (served).
package b.k.a;

public class d_2 extends androidx.fragment.app.FragmentActivity {}
