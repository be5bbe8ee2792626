// Stand-in for Volley's VolleyError under its short name; b is the network response, if any.
package e.a.b;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

public class r extends VolleyError {
    public final i b;

    public r(Throwable cause, com.android.volley.NetworkResponse response) {
        super(cause);
        b = response == null ? null : new i(response);
    }

    static r of(VolleyError e) {
        if (e instanceof r) return (r) e;
        return e instanceof NoConnectionError ? new j(e) : new r(e, e.networkResponse);
    }
}
