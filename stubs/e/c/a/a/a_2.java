// Stands in for the adapted-screen state (utilcode's AdaptScreenUtils) under its short name: whether the
// resources' metrics field was looked up (a) and that field (b).
package e.c.a.a;

import java.lang.reflect.Field;

public class a_2 {
    public static boolean a;
    public static Field b;
}
