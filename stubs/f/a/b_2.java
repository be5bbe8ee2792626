// Short name of RxJava 2's Observable (io.reactivex.Observable, served).
package f.a;

public abstract class b_2<T> extends io.reactivex.Observable<T> {}
