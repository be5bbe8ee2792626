/*
 * Passes a Volley JSON reply to a ResponseCallback in string form, so the callback's parser gets
 * text as from a string request; a null callback drops it.
 */
package app.face.net;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonResponseAdapter implements Response.Listener<JSONObject> {
	public final ApiClient.ResponseCallback callback;

	
	public JsonResponseAdapter(ApiClient apiClient, ApiClient.ResponseCallback callback) {
		this.callback = callback;
	}
	
	
    @Override
    public void onResponse(JSONObject response) {
        response.toString();
		if (this.callback != null) {
			this.callback.onSuccess(response.toString());
		}
    }
}
