/*
 * Builds a Volley GET request for a string reply, with the same headers and retry policy as
 * AuthJsonRequest plus a params map exposed through getParams.
 */
package app.face.net;

import android.text.TextUtils;

import app.session.UserSession;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AuthStringRequest extends StringRequest {

	/**
	 * getHeaders returns this map itself at send time, so entries added after construction are
	 * sent too.
	 */
	public Map<String, String> headers;
	/**
	 * Empty unless the caller fills it; getParams() returns this same map.
	 */
	public Map<String, String> params;
	
	public AuthStringRequest(String url,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(Method.GET, url, listener, errorListener);
		
		this.headers = new HashMap<String, String>();
		this.params = new HashMap<String, String>();
		setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
		this.headers.put("clientType", "ANDROID");
		this.headers.put("Content-Type", "application/json");
		// Read once at construction; an empty or missing token adds no Authorization header.
		String authToken = UserSession.getUserToken();
		if (!TextUtils.isEmpty(authToken)) {
			this.headers.put("Authorization", "Bearer " + authToken);
		}
	}

	@Override
	public Map<String, String> getHeaders() {
		return this.headers;
	}
	
	@Override
	public Map<String, String> getParams() {
		return this.params;
	}
	
}
