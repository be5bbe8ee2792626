package app.face.net;

import android.text.TextUtils;

import app.session.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthJsonRequest extends e.a.b.t.f_2 {

	public Map<String, String> headers;
	
	public AuthJsonRequest(int method, String url, JSONObject jsonRequest,
			e.a.b.n.b_2<JSONObject> listener,
			e.a.b.n.a_2 errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		
		// Headers are built once here, so the token read now is the one sent. Authorization is
		// omitted when the token is null or empty.
		this.headers = new HashMap<String, String>();
		this.m = new e.a.b.d_2(30000, 1, 1.0F);
		this.headers.put("clientType", "ANDROID");
		this.headers.put("Content-Type", "application/json");
		String authToken = UserSession.getUserToken();
		if (!TextUtils.isEmpty(authToken)) {
			this.headers.put("Authorization", "Bearer " + authToken);
		}
	}

	@Override
	public Map<String, String> c() {
		return this.headers;
	}
	
}
