/*
 * Tests CommonUtils' scalar-subscribe shortcut, its JSON conversion and its error reporting.
 * Source is both an ObservableSource and a Callable whose subscribe fails, so a passing test shows
 * the shortcut read call() instead of subscribing. Log records every observer event in order. The
 * error test swaps the current thread's uncaught handler to capture what reportError passes on,
 * and restores it in finally.
 */
package app.faceid.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    interface Source<T> extends io.reactivex.ObservableSource<T>, Callable<T> {
        @Override
        default void subscribe(io.reactivex.Observer<? super T> observer) { throw new AssertionError("subscribed"); }
    }

    /**
     * Events go into one list, so both their order and their absence can be asserted.
     */
    static class Log<T> implements io.reactivex.Observer<T> {
        final List<Object> events = new ArrayList<>();
        public void onSubscribe(Disposable d) { events.add("subscribe"); }
        public void onNext(T t) { events.add(t); }
        public void onError(Throwable e) { events.add(e); }
        public void onComplete() { events.add("complete"); }
    }

    @Test
    public void scalarPathMapsTheValueAndErrorsGoToTheObserver() {
        Log<Integer> log = new Log<>();
        Source<Integer> two = () -> 2;
        // call() yields 2, the mapper returns a source of 2 × 10, so the observer sees subscribe,
        // 20, complete.
        assertTrue(CommonUtils.tryScalarSubscribe(two, log, t -> (Source<Integer>) () -> t * 10));
        assertEquals(List.of("subscribe", 20, "complete"), log.events);

        IOException failure = new IOException("read");
        Log<Integer> failed = new Log<>();
        Source<Integer> broken = () -> { throw failure; };
        // When call() throws, the observer gets onSubscribe and then that same exception, and the
        // mapper is never used.
        assertTrue(CommonUtils.tryScalarSubscribe(broken, failed, t -> two));
        assertEquals(List.of("subscribe", failure), failed.events);

        Log<Integer> nullMapped = new Log<>();
        // A mapper returning null reaches the observer as a NullPointerException after
        // onSubscribe.
        assertTrue(CommonUtils.tryScalarSubscribe(two, nullMapped, t -> null));
        assertTrue(nullMapped.events.get(1) instanceof NullPointerException);

        Log<Integer> empty = new Log<>();
        // A null from call() counts as empty: completion with no value.
        assertTrue(CommonUtils.tryScalarSubscribe((Source<Integer>) () -> null, empty, t -> two));
        assertEquals(List.of("subscribe", "complete"), empty.events);

        // A source that is not a Callable gets false.
        assertFalse(CommonUtils.tryScalarSubscribe(observer -> { }, new Log<Integer>(), t -> two));
    }

    @Test
    public void mapsAndListsNestedInAListBecomeJson() throws Exception {
        // Maps and lists nested inside a list are converted recursively; single-key maps keep the
        // expected string's key order.
        Object json = CommonUtils.toJsonValue(Map.of("rows", List.of(Map.of("id", 1), List.of("a"))));
        assertEquals("{\"rows\":[{\"id\":1},[\"a\"]]}", json.toString());
    }

    @Test
    public void fatalErrorsAreRethrownAndOthersReportedWrapped() {
        Log<Integer> log = new Log<>();
        StackOverflowError fatal = new StackOverflowError();
        // A fatal error escapes unchanged, and the observer sees nothing, not even onSubscribe.
        assertSame(fatal, assertThrows(StackOverflowError.class,
                () -> CommonUtils.tryScalarSubscribe((Source<Integer>) () -> { throw fatal; }, log, t -> null)));
        assertTrue(log.events.isEmpty());

        List<Throwable> seen = new ArrayList<>();
        Thread.UncaughtExceptionHandler saved = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> seen.add(e));
        try {
            IOException io = new IOException();
            IllegalStateException state = new IllegalStateException();
            CommonUtils.reportError(io);
            CommonUtils.reportError(state);
            // The IOException arrives wrapped in UndeliverableException, while the
            // IllegalStateException is passed on as it is, following RxJava's plugin error
            // handling.
            assertTrue(seen.get(0) instanceof UndeliverableException);
            assertSame(io, seen.get(0).getCause());
            assertSame(state, seen.get(1));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(saved);
        }
    }
}
