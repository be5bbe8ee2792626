package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the FaceID liveness SDK manager (a device SDK with a camera): preDetect takes the biz token, a run
 * answers 1000 with the liveness data of the frame CameraFrame holds (the biz token and the frame as Base64 JPEG).
 */
public class MegLiveManager {
    public static final int OK = 1000, FAILED = 1001;
    public static final MegLiveManager instance = new MegLiveManager();
    /** the same manager as instance */
    public static final MegLiveManager shared = instance;
    /** vertical detection type the caller resets before a run */
    public int verticalDetectionType;
    /** the prepared biz token */
    public String bizToken;

    public void preDetect(Context context, String bizToken, String language, String host, PreCallback callback) {
        callback.onPreStart();
        this.bizToken = TextUtils.isEmpty(bizToken) ? null : bizToken;
        callback.onPreFinish(bizToken, this.bizToken == null ? FAILED : OK,
                this.bizToken == null ? "ILLEGAL_PARAMETER" : "SUCCESS");
    }

    public void startDetect(DetectCallback callback) {
        byte[] frame = CameraFrame.get();
        if (bizToken == null || frame == null) {
            callback.onDetectFinish(bizToken, FAILED, bizToken == null ? "NOT_PREPARED" : "NO_FACE_FOUND", null);
            return;
        }
        try {
            JSONObject data = new JSONObject().put("biz_token", bizToken).put("image_best", Base64.encodeToString(frame, Base64.NO_WRAP));
            callback.onDetectFinish(bizToken, OK, "LIVENESS_FINISH", data.toString());
        } catch (JSONException ex) {
            callback.onDetectFinish(bizToken, FAILED, ex.getMessage(), null);
        }
    }
}
