// Stand-in for Volley's Request under its short name: hands on to com.android.volley.Request.
package e.a.b;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.Map;

public abstract class l<T> extends Request<T> {
    /** retry policy (timeout, retries, backoff) */
    public RetryPolicy m;
    /** cancelled: a request with j set is neither sent nor delivered */
    public boolean j;
    private final n.a_2 errorListener;

    public l(int method, String url, n.a_2 errorListener) {
        super(method, url, null);
        this.errorListener = errorListener;
    }

    public byte[] a() {
        try {
            return super.getBody();
        } catch (AuthFailureError e) {
            return null;
        }
    }

    public String b() { return super.getBodyContentType(); }

    public Map<String, String> c() { return Collections.emptyMap(); }

    public Map<String, String> d() { return null; }

    public abstract n<T> a(i response);

    public abstract void a(T response);

    @Override public byte[] getBody() { return a(); }
    @Override public String getBodyContentType() { return b(); }
    @Override public Map<String, String> getHeaders() { return c(); }
    @Override protected Map<String, String> getParams() { return d(); }
    @Override public RetryPolicy getRetryPolicy() { return m != null ? m : super.getRetryPolicy(); }
    @Override public boolean isCanceled() { return j || super.isCanceled(); }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        n<T> parsed = a(new i(response));
        return parsed.c != null ? Response.<T>error(parsed.c) : Response.success(parsed.a, parsed.b);
    }

    @Override protected void deliverResponse(T response) { a(response); }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null) errorListener.a(r.of(error));
    }
}
