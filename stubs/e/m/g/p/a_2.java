package e.m.g.p;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the FaceID liveness SDK manager (a device SDK with a camera): prepare takes the biz token, a run
 * answers 1000 with the liveness data of the frame CameraFrame holds (the biz token and the frame as Base64 JPEG).
 */
public class a_2 {
    public static final int OK = 1000, FAILED = 1001;
    public static final a_2 a = new a_2();
    public static final a_2 b = a;
    /** detection setting the caller resets before a run */
    public int d;
    /** the prepared biz token */
    public String e;

    public void a(Context context, String bizToken, String language, String host, e.m.g.o.b_2 callback) {
        callback.e();
        e = TextUtils.isEmpty(bizToken) ? null : bizToken;
        callback.a(bizToken, e == null ? FAILED : OK, e == null ? "ILLEGAL_PARAMETER" : "SUCCESS");
    }

    public void a(e.m.g.o.a_2 callback) {
        byte[] frame = CameraFrame.get();
        if (e == null || frame == null) {
            callback.a(e, FAILED, e == null ? "NOT_PREPARED" : "NO_FACE_FOUND", null);
            return;
        }
        try {
            JSONObject data = new JSONObject().put("biz_token", e).put("image_best", Base64.encodeToString(frame, Base64.NO_WRAP));
            callback.a(e, OK, "LIVENESS_FINISH", data.toString());
        } catch (JSONException ex) {
            callback.a(e, FAILED, ex.getMessage(), null);
        }
    }
}
