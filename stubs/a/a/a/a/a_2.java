// Stand-in for Volley's Volley/HttpHeaderParser helpers under a short name.
package a.a.a.a;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;

import android.content.Context;

import java.util.Map;

public class a_2 {
    /** A started request queue. */
    public static e.a.b.m b(Context context) { return new e.a.b.m(Volley.newRequestQueue(context)); }

    /** The charset named in the headers, else the default. */
    public static String a(Map<String, String> headers, String defaultCharset) {
        return HttpHeaderParser.parseCharset(headers, defaultCharset);
    }

    /** The cache entry for a response. */
    public static Cache.Entry a(NetworkResponse response) { return HttpHeaderParser.parseCacheHeaders(response); }
}
