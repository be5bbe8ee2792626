// Stands in for the analytics SDK's hook run before each lifecycle report (not served): nothing to prepare here.
package e.o.b;

public class a_2 {
    public static void a() {}
}
