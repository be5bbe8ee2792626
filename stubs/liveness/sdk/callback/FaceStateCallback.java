// Stand-in for the liveness SDK's state callback interface (native SDK, not served).
package liveness.sdk.callback;

public interface FaceStateCallback {
    void onFinished();
}
