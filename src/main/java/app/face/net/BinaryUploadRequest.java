/*
 * A raw Volley POST whose body and content type both come from the RequestBody in the public body
 * field, and whose reply is decoded to a String and handed to a listener. Volley reads getBody and
 * getBodyContentType when sending, both of which dereference body.
 */
package app.face.net;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.message.BasicHeader;

public class BinaryUploadRequest extends Request {
    public RequestBody body;
    public final Response.Listener<String> listener;

    @Override
    public void deliverResponse(Object response) {
        // parseNetworkResponse only ever produces a String, so this cast holds; a null listener
        // drops the reply.
        String result = (String) response;
        if(listener != null) {
            listener.onResponse(result);
        }
    }

    public BinaryUploadRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
    }
    
    private Map<String, String> mHeaders = new HashMap<>();

    @Override
    public byte[] getBody() {
        // If writing fails, the error is logged and whatever bytes were written before the failure
        // are sent.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            body.writeTo(out);
        } catch (IOException e) {
            Log.e("", "IOException writing to ByteArrayOutputStream");
        }
        return out.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Requires getContentType() to return a BasicHeader; its value becomes the Content-Type of
        // the request.
        return ((BasicHeader) body.getContentType()).getValue();
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String responseString;
        try {
            // The charset comes from the reply's Content-Type header, defaulting to ISO-8859-1; an
            // unknown charset name falls back to the platform default.
            responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            responseString = new String(response.data);
        }
        // Cache headers from the reply are kept so Volley's cache handling can use them.
        return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
    }
}
