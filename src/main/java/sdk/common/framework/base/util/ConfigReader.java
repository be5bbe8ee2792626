package sdk.common.framework.base.util;

import android.content.Context;

/**
 * Reads configuration. The strings the code asks for by code stay hidden: nothing here decodes them, so
 * readString gives an empty string.
 */
public class ConfigReader {
    public static final String PREFS = "sdk_config";

    public static String readString(String code) {
        return "";
    }

    // The stored value of key, or def when none is stored.
    public static String readConfig(Context context, String key, String def) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, def);
    }
}
