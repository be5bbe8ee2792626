// Stand-in for Volley's JsonObjectRequest under its short name: JSON body out, JSONObject back.
package e.a.b.t;

import com.android.volley.ParseError;

import e.a.b.i;
import e.a.b.l;
import e.a.b.n;
import e.a.b.r;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class f_2 extends l<JSONObject> {
    private final String body;
    private final n.b_2<JSONObject> listener;

    public f_2(int method, String url, JSONObject jsonRequest, n.b_2<JSONObject> listener, n.a_2 errorListener) {
        super(method, url, errorListener);
        this.body = jsonRequest == null ? null : jsonRequest.toString();
        this.listener = listener;
    }

    @Override public byte[] a() { return body == null ? null : body.getBytes(StandardCharsets.UTF_8); }

    @Override public String b() { return "application/json; charset=utf-8"; }

    @Override
    public n<JSONObject> a(i response) {
        try {
            String json = new String(response.b, a.a.a.a.a_2.a(response.c, "utf-8"));
            return new n<>(new JSONObject(json), a.a.a.a.a_2.a(response));
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            return new n<>(new r(new ParseError(e), null));
        }
    }

    @Override public void a(JSONObject response) { if (listener != null) listener.a(response); }
}
