/*
 * Builds a Volley JSON-object request carrying a client-type header, a JSON content type and, when
 * a user token exists, a Bearer authorization header.
 */
package app.face.net;

import android.text.TextUtils;

import app.session.UserSession;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthJsonRequest extends JsonObjectRequest {

	public Map<String, String> headers;
	
	public AuthJsonRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		
		this.headers = new HashMap<String, String>();
		// 30000 ms timeout and one retry; with multiplier 1.0 Volley doubles the timeout for that
		// retry.
		setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
		this.headers.put("clientType", "ANDROID");
		this.headers.put("Content-Type", "application/json");
		// The token is read once here, so a token changed after construction is not sent.
		String authToken = UserSession.getUserToken();
		if (!TextUtils.isEmpty(authToken)) {
			this.headers.put("Authorization", "Bearer " + authToken);
		}
	}

	@Override
	public Map<String, String> getHeaders() {
		return this.headers;
	}
	
}
