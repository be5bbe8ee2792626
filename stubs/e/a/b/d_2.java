// Stand-in for Volley's DefaultRetryPolicy under its short name (timeout, retries, backoff).
package e.a.b;

public class d_2 extends com.android.volley.DefaultRetryPolicy {
    public d_2(int timeoutMs, int maxRetries, float backoff) { super(timeoutMs, maxRetries, backoff); }
}
