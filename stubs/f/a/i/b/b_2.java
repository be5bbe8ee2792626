// Short name of RxJava 2's ObjectHelper (served): a(object, message) is requireNonNull.
package f.a.i.b;

public final class b_2 {
    public static <T> T a(T object, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }
}
