package app.face.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.message.BasicHeader;

public class BinaryUploadRequest extends e.a.b.l {
    public RequestBody body;
    public final e.a.b.n.b_2<String> listener;

    @Override
    public void a(Object response) {
        String result = (String) response;
        // A null listener drops the result without notice.
        if(listener != null) {
            listener.a(result);
        }
    }

    public BinaryUploadRequest(String url, e.a.b.n.b_2<String> listener, e.a.b.n.a_2 errorListener) {
        super(1, url, errorListener);
        this.listener = listener;
    }
    
    private Map<String, String> mHeaders = new HashMap<>();

    @Override
    public byte[] a() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            body.writeTo(out);
        } catch (IOException e) {
            Log.e("", "IOException writing to ByteArrayOutputStream");
        }
        return out.toByteArray();
    }

    @Override
    public String b() {
        return ((BasicHeader) body.getContentType()).getValue();
    }

    @Override
    public e.a.b.n<String> a(e.a.b.i response) {
        String responseString;
        try {
            responseString = new String(response.b, a.a.a.a.a_2.a(response.c, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name makes the bytes decode with the platform default
            // charset.
            responseString = new String(response.b);
        }
        return new e.a.b.n<>(responseString, a.a.a.a.a_2.a(response));
    }
}
