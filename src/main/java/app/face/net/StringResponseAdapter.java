/*
 * Forwards a Volley string reply unchanged to a ResponseCallback's onSuccess; with no callback
 * set, the reply is dropped.
 */
package app.face.net;

import com.android.volley.Response;

public class StringResponseAdapter implements Response.Listener<String> {
	public final ApiClient.ResponseCallback callback;
	
	public StringResponseAdapter(ApiClient apiClient, ApiClient.ResponseCallback callback) {
		this.callback = callback;
	}
	
	
    @Override
    public void onResponse(String response) {
        response.toString();

		if (callback != null) {
			callback.onSuccess(response);
		}
    }
}
