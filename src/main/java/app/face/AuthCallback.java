package app.face;

import app.face.net.ApiClient.ResponseCallback;
import app.face.state.ResponseCache;

/**
 * 调用接口时使用的回调类
 * @param <T>
 */

public abstract class AuthCallback<T> {
	
	//FaceAuthManager内部使用，开发人员可忽略
	public ResponseCallback request = null;
	
	//FaceAuthManager内部使用，开发人员可忽略
	public ResponseCache cache = null;
	
	/**
	 * 当从服务器请求数据成功时，回调此方法
 	 * @param result 任何类型的返回数据
	 */
	public abstract void onSuccess(T result);

	/**
	 * 当从服务器请求数据失败时，回调此方法
	 * @param code 错误码
	 * @param subCode 子错误码
	 * @param msg 错误描述
	 */
	public abstract void onError(int code, String subCode, String msg);
}
