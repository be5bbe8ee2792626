// Short name of RxJava 2's Function (io.reactivex.functions.Function, served) as the callers write it: a(value).
package f.a.h;

public interface c_2<T, R> extends io.reactivex.functions.Function<T, R> {
    R a(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception { return a(t); }
}
