/*
 * Turns Volley errors into onError calls on the AuthCallback inside a CapturedCallback, choosing
 * code, subCode and message from the kind of error and the server's error body. A 401 reply
 * instead posts a sticky re-login event and skips the callback.
 */
package app.face.net;

import com.norranex.miterex.factory.bean.ErrorResponseBean;

import app.face.FaceAuthManager.CapturedCallback;
import model.Challenge;
import app.faceid.net.ErrorResponseParser;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpStatus;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponseHandler implements Response.ErrorListener {
	public final ApiClient.ResponseCallback callback;
	
	public ErrorResponseHandler(ApiClient apiClient, ApiClient.ResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// With no callback there is nothing to notify.
		if (this.callback == null) { return; }
		
		int code = 2;
		String subCode = "";
		String msg = "网络错误";
		// No connection is reported at once as code 2 with a network-settings message.
		if (error instanceof NoConnectionError) {
			msg = "当前网络不稳定,请检查网络设置";
			((CapturedCallback)this.callback).authCallback.onError(code, subCode, msg);
			return;
		}
		else if (error != null && error.networkResponse != null) {
			try {
				// Example: status 500 with a body parsed to state "E1" and message "bad" gives
				// onError(500, "E1", "bad"); a parse failure keeps 500 but uses the data-error
				// message.
				code = error.networkResponse.statusCode;
				String response = new String(error.networkResponse.data, "UTF-8");
				ErrorResponseBean res = (ErrorResponseBean) new ErrorResponseParser().parse(response);
				if(res != null){
					msg = res.getMessage();
					subCode = res.getState();
				} else {
					// When the parser yields null, the body is read as plain JSON and its
					// globalErrors string becomes the message.
					JSONObject json = new JSONObject(response);
					msg = json.getString("globalErrors");
				}
			}catch (JSONException e) {
				msg = "数据错误";
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				msg = "数据错误";
				e.printStackTrace();
			} catch (JsonParseException w) {
				msg = "数据错误";
				w.printStackTrace();
			}

			if (code > 0) {
				// A sticky post lets a subscriber that registers later still receive the
				// Challenge.
				if (code == HttpStatus.SC_UNAUTHORIZED) {
					EventBus.getDefault().postSticky(new Challenge("请重新登录", code));
					return;
				}

			} else {
				// A non-positive status is reported as code 2, like other network errors.
				code = 2;
			}

		}
		else {
			msg = "网络错误";
		}
		
		((CapturedCallback)this.callback).authCallback.onError(code, subCode, msg);
	}
}
