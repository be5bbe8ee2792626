package app.face.net;

import android.content.Context;

import e.a.b.r;

import java.util.Map;

/**
 * http 请求类
 */
public class NetworkClient {
	public static NetworkClient instance = null;
	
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
	
	/**
	 * The listener gets -1 and fixed text when there is no error object or no response to read.
	 */
	public final void post(Context context, String url, RequestBody body, final Map<String, String> headers,
			final ResponseListener listener) {
		BinaryUploadRequest request = new BinaryUploadRequest(url, new e.a.b.n.b_2<String>() {

			@Override
			public void a(String response) {
				listener.onSuccess(response);
			}
		}, new e.a.b.n.a_2() {

			@Override
			public void a(r error) {
				if (error == null) {
					listener.onFailure(-1, "timeout exception".getBytes());
					return;
				}
				e.a.b.i response = error.b;
				if ( response == null) {
					listener.onFailure(-1, "timeout exception".getBytes());
					return;
				}
				
				listener.onFailure(response.a, response.b);
			}
			
		}){
			// Sends exactly the caller's headers map.
			@Override
			public Map<String, String> c() {
				return headers;
			}
		};
		// Assigned before queueing, since a() in BinaryUploadRequest writes this body.
		request.body = body;
		FaceIdManager idManager = FaceIdManager.getInstance(context);
		// Without a client from FaceIdManager, the request is never queued and the listener is
		// never called.
		if (idManager.getClient() != null) {
			request.m = new e.a.b.d_2(10000, 0, 1.0F);
			idManager.getClient().a(request);
		}
	}
	
	public static class NetworkResult {
		public String body;
		public int code;
		
		@Override
		public String toString() {
			return "code:" + code + "\n result:" + body;
		}
	}
}
