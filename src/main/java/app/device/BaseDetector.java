package app.device;

import android.content.Context;

import java.util.Map;

public abstract class BaseDetector {
    public final Context context;

    public BaseDetector(Context context) {
        this.context = context;
    }

    // Puts this detector's findings into the map.
    public abstract void collectInfo(Map<String, Object> infoMap);
}
