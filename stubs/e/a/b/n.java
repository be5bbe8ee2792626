// Stand-in for Volley's Response under its short name: a parsed result (or error) and its listeners.
package e.a.b;

import com.android.volley.Cache;

public class n<T> {
    public final T a;
    public final Cache.Entry b;
    public final r c;

    public n(T result, Cache.Entry cacheEntry) { a = result; b = cacheEntry; c = null; }

    public n(r error) { a = null; b = null; c = error; }

    public interface b_2<T> { void a(T response); }

    public interface a_2 { void a(r error); }
}
