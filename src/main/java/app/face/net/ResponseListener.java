/*
 * Receives a request's outcome: a result string, or a status code with raw bytes.
 */
package app.face.net;

/**
 * 区分网络请求成功和失败
 */
public interface ResponseListener {
	void onFailure(int statusCode, byte[] responseBody);
	void onSuccess(String result);
}
