/*
 * Sends a RequestBody as a POST through the request queue from FaceIdManager and reports to a
 * ResponseListener either the reply string or a status code with raw bytes. NetworkResult
 * separately holds a code and body.
 */
package app.face.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * http 请求类
 */
public class NetworkClient {
	public static NetworkClient instance = null;
	
	/**
	 * Created on the first call; the instance holds no state.
	 */
	public static NetworkClient getInstance() {
		if (instance == null) {
			synchronized(NetworkClient.class) {
				if (instance == null) {					
					instance = new NetworkClient();
				}
			}
		}
		
		return instance;
	}
	
	public final void post(Context context, String url, RequestBody body, final Map<String, String> headers,
			final ResponseListener listener) {
		BinaryUploadRequest request = new BinaryUploadRequest(url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				listener.onSuccess(response);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (error == null) {
					// An error with no HTTP response is reported as status -1 with the bytes of
					// "timeout exception", whatever its real cause.
					listener.onFailure(-1, "timeout exception".getBytes());
					return;
				}
				NetworkResponse response = error.networkResponse;
				if ( response == null) {
					listener.onFailure(-1, "timeout exception".getBytes());
					return;
				}
				
				listener.onFailure(response.statusCode, response.data);
			}
			
		}){
			@Override
			public Map<String, String> getHeaders() {
				// Returns the caller's map as given, so exactly these headers are sent.
				return headers;
			}
		};
		// Assigned before queueing, since getBody() in BinaryUploadRequest writes this body.
		request.body = body;
		FaceIdManager idManager = FaceIdManager.getInstance(context);
		if (idManager.getClient() != null) {
			// 10000 ms timeout with no retries. When getClient() returns null the request is never
			// queued and neither listener method is called.
			request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
			idManager.getClient().add(request);
		}
	}
	
	public static class NetworkResult {
		public String body;
		public int code;
		
		@Override
		public String toString() {
			// Example: code 200 and body "ok" give "code:200", a newline, then " result:ok".
			return "code:" + code + "\n result:" + body;
		}
	}
}
