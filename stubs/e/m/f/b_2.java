package e.m.f;

import android.content.Context;

// Stand-in for the ID-card SDK's licence client (a licence server, not reachable here): every
// request is refused, so the cache keeps no licence.
public class b_2 {
    public final Context context;
    public e.m.e.b_2 cache;

    public b_2(Context context) {
        this.context = context;
    }

    public void a(e.m.e.b_2 cache) {
        this.cache = cache;
    }

    /** Sends the licence request; the stand-in server refuses it, so no expiry is stored. */
    public boolean d(String request) {
        if (cache != null) {
            cache.expiry = 0L;
        }
        return false;
    }
}
