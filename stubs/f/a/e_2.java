// Short name of RxJava 2's Observer (served) as the callers write it: a(disposable) is onSubscribe, a() onComplete.
package f.a;

public interface e_2<T> extends io.reactivex.Observer<T> {
    default void a(io.reactivex.disposables.Disposable d) { onSubscribe(d); }

    default void a() { onComplete(); }
}
