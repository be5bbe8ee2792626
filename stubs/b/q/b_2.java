// Stands in for the multidex application base under its short name: androidx.multidex (served).
package b.q;

public class b_2 extends androidx.multidex.MultiDexApplication {}
