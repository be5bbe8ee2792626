package app.face.net;

import android.text.TextUtils;

import app.session.UserSession;

import java.util.HashMap;
import java.util.Map;

public class AuthStringRequest extends e.a.b.t.i {

	public Map<String, String> headers;
	/**
	 * Empty unless the caller fills it; d() returns this same map.
	 */
	public Map<String, String> params;
	
	public AuthStringRequest(String url,
			e.a.b.n.b_2<String> listener,
			e.a.b.n.a_2 errorListener) {
		super(0, url, listener, errorListener);
		
		this.headers = new HashMap<String, String>();
		this.params = new HashMap<String, String>();
		this.m = new e.a.b.d_2(30000, 1, 1.0F);
		this.headers.put("clientType", "ANDROID");
		this.headers.put("Content-Type", "application/json");
		// The token is read at construction; Authorization is left out when it is null or empty.
		String authToken = UserSession.getUserToken();
		if (!TextUtils.isEmpty(authToken)) {
			this.headers.put("Authorization", "Bearer " + authToken);
		}
	}

	@Override
	public Map<String, String> c() {
		return this.headers;
	}
	
	@Override
	public Map<String, String> d() {
		return this.params;
	}
	
}
