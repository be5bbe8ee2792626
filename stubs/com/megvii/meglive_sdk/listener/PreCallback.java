package com.megvii.meglive_sdk.listener;

/** Stand-in for the FaceID liveness SDK's prepare listener (a device SDK). */
public interface PreCallback {
    /** preparation starts */
    void onPreStart();

    /** code 1000: the biz token is accepted and a run may start */
    void onPreFinish(String bizToken, int code, String message);
}
