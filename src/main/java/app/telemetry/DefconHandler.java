/*
 * Strips fields from an outgoing analytics JSON object according to a defcon level read from
 * configuration, and builds a fabricated one-minute session as paired begin and end markers. Both
 * paths take the session id from IdProvider's shared instance, and the handler itself is a single
 * instance reached through InstanceHolder.
 */
package app.telemetry;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.analytics.core.ErrorReporter;
import sdk.common.framework.base.util.ConfigReader;

public class DefconHandler {
    public static class InstanceHolder {
        public static final DefconHandler INSTANCE = new DefconHandler();
    }

    private DefconHandler() {
    }

    /**
     * 按defcon级别裁剪待上报的数据
     */
    public void applyDefcon(JSONObject jo, Context context) {
        // When no level is configured it falls back to 0, which, like any value outside 1 to 3,
        // leaves both the payload and the policy store untouched.
        int defcon = getDefcon(context);
        if(defcon == 1) { // 移除掉error等字段
            jo.remove("error");
            jo.remove("ekv");
            jo.remove("gkv");
        } else if(defcon == 2) { // 假发sessions
            jo.remove("sessions");
            try {
                JSONObject session = new JSONObject();
                try {
                    long ts = System.currentTimeMillis();
                    session.put("id", IdProvider.InstanceHolder.INSTANCE.getSessionId());
                    session.put("start_time", ts);
                    // The end is the start plus 60 000 ms, e.g. a start of 1 000 000 gives an end
                    // of 1 060 000.
                    session.put("end_time", ts + 1000 * 60);
                    session.put("duration", 1000 * 60L);
                } catch (Throwable e){};
                jo.put("sessions", session);
            } catch (Exception e) {}
            // 移除掉error等字段
            jo.remove("error");
            jo.remove("ekv");
            jo.remove("gkv");
        } else if(defcon == 3) { // 移除sessions
            jo.remove("sessions");
            // 移除掉error等字段
            jo.remove("error");
            jo.remove("ekv");
            jo.remove("gkv");
        } else {
            return;
        }

        /*
         * 上面的defcon 1, 2, 3 相互具有包含性
         */
        PolicyStore.getInstance(context).setState(false, true);
    }

    public final JSONArray buildSessionPayload() {
        JSONArray root = new JSONArray();
        try {
            long ts = System.currentTimeMillis();
            JSONObject beginMarker = new JSONObject();
            JSONObject properties = ErrorReporter.ReporterHolder.INSTANCE.getSessionProperties();
            // Session properties go on both markers only when they are non-empty.
            if(properties.length() > 0) beginMarker.put("_$!sp", properties);

            beginMarker.put("_$!s_b", IdProvider.InstanceHolder.INSTANCE.getSessionId());
            beginMarker.put("_$!ts_b", ts); // 启动时间，认为第一次的时间大概是当前时间

            JSONObject endMarker = new JSONObject();
            endMarker.put("_$!s_e", IdProvider.InstanceHolder.INSTANCE.getSessionId());
            endMarker.put("_$!ts_e", ts + 1000 * 60); // 结束时间
            if(properties.length() > 0) endMarker.put("_$!sp", properties);
            root.put(beginMarker).put(endMarker);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return root;
    }

    public int getDefcon(Context context) {
        // The stored value is a string; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        return Integer.valueOf(ConfigReader.readConfig(context, "defcon", String.valueOf(0)));
    }
}
