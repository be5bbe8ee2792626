// Short name of RxJava 2's ObservableSource (served) as the callers write it: a(observer) subscribes.
package f.a;

public interface c_2<T> extends io.reactivex.ObservableSource<T> {
    default void a(io.reactivex.Observer<? super T> observer) { subscribe(observer); }
}
