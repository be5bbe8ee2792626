// Stand-in for the liveness SDK's result callback interface (native SDK, not served).
package liveness.sdk.callback;

public interface FaceResultCallback {
    void onResult(String face, int code, String result);

    void onResultWithMessage(String msg, int code, String face, String result);
}
