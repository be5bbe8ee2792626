package app.face.net;

public class StringResponseAdapter implements e.a.b.n.b_2<String> {
	public final ApiClient.ResponseCallback callback;
	
	public StringResponseAdapter(ApiClient apiClient, ApiClient.ResponseCallback callback) {
		this.callback = callback;
	}
	
	
    @Override
    public void a(String response) {
        response.toString();

		// Without a callback the response is discarded; otherwise it is passed on unchanged.
		if (callback != null) {
			callback.onSuccess(response);
		}
    }
}
