// Stand-in for Volley's RequestQueue under its short name: a(request) adds to the real queue.
package e.a.b;

import com.android.volley.RequestQueue;

public class m {
    public final RequestQueue b;

    public m(RequestQueue queue) { b = queue; }

    public <T> l<T> a(l<T> request) {
        b.add(request);
        return request;
    }
}
