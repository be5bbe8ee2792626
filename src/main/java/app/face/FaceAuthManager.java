/*
 * Sends identity and face verification requests and image uploads through the shared ApiClient,
 * and routes each reply back to an AuthCallback. Every request method first calls wrapCallback,
 * which cancels that callback's earlier pending request, wraps it in a CapturedCallback with a
 * response parser, and records the wrapper on the callback. The network layer then calls the
 * wrapper, which parses the body and calls onSuccess or onError. init installs the Volley queue on
 * the shared client, and getErrorMessage is a standalone lookup of text for result codes.
 */
package app.face;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norranex.miterex.factory.bean.FaceVerifyBean;
import com.norranex.miterex.factory.bean.ImageBean;
import com.norranex.miterex.factory.bean.RestResultBean;

import model.FileTypes;
import app.face.net.ApiClient;
import app.face.net.ApiClient.ResponseCallback;
import app.faceid.net.FaceVerifyParser;
import app.faceid.net.ImageParser;
import app.faceid.net.ResponseParser;
import app.face.state.StateManager;
import app.face.store.PersistStore;

import com.android.volley.toolbox.Volley;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONException;

public class FaceAuthManager {
	public static FaceAuthManager instance;
	
	public ApiClient client;
	public StateManager stateManager;

	
	public FaceAuthManager() {
		client = ApiClient.getInstance();
		stateManager = StateManager.getInstance();
	}
	
	/**
	 * Created on the first call; later calls return the same object, so client and stateManager
	 * are shared by every caller.
	 */
	public static FaceAuthManager getInstance() {
		if (instance == null) {
			synchronized(FaceAuthManager.class) {
				if (instance == null) {
					instance = new FaceAuthManager();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Replaces the client's Volley queue on each call, but PersistStore keeps its first instance,
	 * so a context from a later call does not reach it.
	 */
	public void init(Context context) {
		client.queue = Volley.newRequestQueue(context);
		PersistStore.getInstance(context);
	}

	/**
	 * Calling again with the same authCallback before a reply arrives cancels the earlier request,
	 * and only the new one reports back.
	 */
	public void verifyIdentity(int requestNum, String idCard, String name, String imageUrl, AuthCallback<FaceVerifyBean> authCallback) {
		ResponseCallback responseCallback = wrapCallback(authCallback, new FaceVerifyParser());
		ApiClient client = this.client;
		// requestNum is sent as its string value; parameter names go out exactly as
		// written.
		client.postForm(client.baseUrl + "/Face/IdentityVerify",
				client.toParams("requestNum", String.valueOf(requestNum), "idcard", idCard, "name", name, "portraitImageUrl", imageUrl),
				responseCallback);
	}

	/**
	 * Same flow as verifyIdentity; detectImageUrl goes out under the key heardImageUrl and
	 * frontImageUrl under portraitImageUrl.
	 */
	public void verifyFace(int requestNum, String detectImageUrl, String frontImageUrl, AuthCallback<FaceVerifyBean> authCallback) {
		ResponseCallback responseCallback = wrapCallback(authCallback, new FaceVerifyParser());
		ApiClient client = this.client;
		client.postForm(client.baseUrl + "/Face/FaceVerify",
				client.toParams("requestNum", String.valueOf(requestNum), "heardImageUrl", detectImageUrl, "portraitImageUrl", frontImageUrl),
				responseCallback);
	}

	public void uploadImage(String filename, byte[] data, AuthCallback<ImageBean> authCallback) {
		ResponseCallback responseCallback = wrapCallback(authCallback, new ImageParser());
		ApiClient client = this.client;
		String header = null;
		Map<String, byte[]> files = new HashMap<>();
		HashMap<String, String> types = FileTypes.types;
		// 以文件头前三个字节的十六进制串确定扩展名
		if (data.length > 3) {
			byte[] headBytes = new byte[3];
			for (int i = 0; i < 3; i++) {
				headBytes[i] = data[i];
			}
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < 3; i++) {
				// Masking with 0xff maps a negative byte to 0..255, and single-digit values get a
				// leading zero, so bytes 0x0A, 0xFF, 0x1B give "0AFF1B".
				String hex = Integer.toHexString(headBytes[i] & 0xff).toUpperCase();
				if (hex.length() < 2) {
					builder.append(0);
				}
				builder.append(hex);
			}
			header = builder.toString();
		}
		String extension = types.get(header);
		// A known header names the file from filename plus the mapped extension, e.g. "face" and
		// "ext" give "face.ext"; otherwise filename is ignored and "tmp.jpg" is used.
		files.put(extension == null ? "tmp.jpg" : filename + "." + extension, data);
		// The upload runs on an AsyncTask created from the client, with the one-entry file map as
		// its only argument.
		AsyncTask task = client.new UploadTask(responseCallback);
		ArrayUtils.toObject(data);
		task.execute(new Map[]{files});
	}

	/**
	 * Cancels the pending request and unlinks it from both objects. Does nothing when no
	 * request is pending.
	 */
	public void cancel(AuthCallback authCallback) {
		ResponseCallback request = authCallback.request;
		if (request != null) {
			if (request.request != null) {
				request.request.cancel();
				request.request = null;
			}
			
			authCallback.request = null;
		}
	}

	/**
	 * 包装回调，并取消该回调上一次未完成的请求
	 * @param callback 接收结果的回调
	 * @param responseParser 为 null 时不解析响应
	 * @param <T>
	 * @return 发给网络层的回调
	 */	
	public final <T> ResponseCallback wrapCallback(final AuthCallback<T> callback, final ResponseParser<RestResultBean<T>> responseParser) {
		ResponseCallback responseCallback = new CapturedCallback<T>(callback, responseParser);
		
		// Only the previous Volley request is cancelled here; callback.request is then
		// overwritten, so a later cancel() acts on the new request alone.
		ResponseCallback oldCallback = callback.request;
		if (oldCallback != null) {
			if (oldCallback.request != null) {
				oldCallback.request.cancel();
			}
		}
		callback.request = responseCallback;
		
		return responseCallback;
	}

	/**
	 * 解析响应并把结果交给 AuthCallback
	 */
	public static class CapturedCallback<T> extends ResponseCallback {
		/**
		 * Public so ErrorResponseHandler can reach the AuthCallback after a cast; failed requests
		 * reach onError that way, not through this class.
		 */
		public final AuthCallback<T> authCallback;
		private final ResponseParser<RestResultBean<T>> responseParser;

		public CapturedCallback(AuthCallback<T> authCallback, ResponseParser<RestResultBean<T>> responseParser) {
			this.authCallback = authCallback;
			this.responseParser = responseParser;
		}

		@Override
		public void onSuccess(String s) {
			Log.i("httpResopn",s);
			// With no parser, onSuccess receives null whatever the body holds.
			if (responseParser == null) {
				authCallback.onSuccess(null);
			}
			else {

				try {
					RestResultBean<T> data = responseParser.parse(s);
					// State 200 inside the body means success; any other state becomes the error
					// code with an empty subCode, e.g. state 403 gives onError(403, "", message).
					if (data.getState() == 200) {
						authCallback.onSuccess(data.getData());
					}
					else {
						authCallback.onError(data.getState(), "",data.getMessage());
					}
				} catch (JSONException j) {
					// Code 1 marks a body that neither the org.json nor the Gson parsing could
					// read.
					authCallback.onError(1, "", "数据解析错误");
				}
				catch (JsonParseException w){
					authCallback.onError(1, "", "数据解析错误");
				}
			}
		}
	}

	/***
	 * 获取错误信息
	 * @param errCode 错误码
	 * @return 错误描述，未知错误码返回空串
	 */
	public static String getErrorMessage(String errCode) {
		// A null errCode fails every equals check and returns the empty string.
		if ("SUCCESS".equals(errCode)) {
			return "比对照片是同一个人";
		}  if ("PASS_LIVING_NOT_THE_SAME".equals(errCode)) {
			return "比对照片不是同一个人";
		} if ("ID_NUMBER_NAME_NOT_MATCH".equals(errCode)) {
			return "证件号码和姓名不匹配";
		} if ("FAIL_LIVING_FACE_ATTACK".equals(errCode)) {
			return "未经过活体判断，可能是假脸攻击";
		}if ("VIDEO_LACK_FRAMES".equals(errCode)) {
			return "获取到的活体数据故障，请换一台手机重试";
		}if ("FAIL_EYES_CLOSE_DETECTION".equals(errCode)) {
			return "未通过闭眼检测，活体失败";
		}if ("BIZ_TOKEN_DENIED".equals(errCode)) {
			return "传入的 biz_token 不符合要求";
		}if ("AUTHENTICATION_FAIL".equals(errCode)) {
			return "鉴权失败";
		}if ("MOBILE_PHONE_NOT_SUPPORT".equals(errCode)) {
			return "手机在不支持列表里";
		}if ("SDK_TOO_OLD".equals(errCode)) {
			return "SDK版本过旧，已经不被支持";
		}if ("MOBILE_PHONE_NO_AUTHORITY".equals(errCode)) {
			return "没有权限";
		}if ("USER_CANCELLATION".equals(errCode)) {
			return "用户活体失败,用户取消了、验证过程超时等原";
		}if ("USER_TIMEOUT".equals(errCode)) {
			return "用户活体失败，用户取消了、验证过程超时等";
		}if ("VERIFICATION_FAILURE".equals(errCode) || "UNDETECTED_FACE".equals(errCode) ||"ACTION_ERROR".equals(errCode)) {
			return "用户活体失败，用户取消了、验证过程超时等原因";
		}if ("GET_CONFIG_FAIL".equals(errCode)) {
			return "用户活体失败，读取配置失败";
		}
		return "";
	}
}
