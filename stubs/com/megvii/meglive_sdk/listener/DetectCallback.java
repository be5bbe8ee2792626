package com.megvii.meglive_sdk.listener;

/** Stand-in for the FaceID liveness SDK's detect listener (a device SDK): the liveness run's result. */
public interface DetectCallback {
    /** code 1000: the run finished and data is the liveness data to send to /faceid/v3/sdk/verify */
    void onDetectFinish(String bizToken, int code, String message, String data);
}
