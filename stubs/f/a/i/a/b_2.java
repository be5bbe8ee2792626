// Short name of RxJava 2's EmptyDisposable (served): INSTANCE, and a(error, observer) signals the error to a new observer.
package f.a.i.a;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class b_2 {
    public static final Disposable INSTANCE = EmptyDisposable.INSTANCE;

    public static void a(Throwable error, Observer<?> observer) { EmptyDisposable.error(error, observer); }
}
