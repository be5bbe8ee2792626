package f.a.h;

// Short name of RxJava's Consumer (io.reactivex.functions.Consumer, served) as the callers write it: a(value).
public interface b_2<T> extends io.reactivex.functions.Consumer<T> {
    void a(T t);

    @Override
    default void accept(T t) {
        a(t);
    }
}
