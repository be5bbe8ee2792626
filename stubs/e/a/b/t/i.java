// Stand-in for Volley's StringRequest under its short name.
package e.a.b.t;

import e.a.b.l;
import e.a.b.n;

import java.io.UnsupportedEncodingException;

public class i extends l<String> {
    private final n.b_2<String> listener;

    public i(int method, String url, n.b_2<String> listener, n.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public n<String> a(e.a.b.i response) {
        String text;
        try {
            text = new String(response.b, a.a.a.a.a_2.a(response.c, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.b);
        }
        return new n<>(text, a.a.a.a.a_2.a(response));
    }

    @Override public void a(String response) { if (listener != null) listener.a(response); }
}
