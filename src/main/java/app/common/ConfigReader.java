package app.common;

/**
 * The same reader under another name: decodeString hides its strings as readString does.
 */
public class ConfigReader extends sdk.common.framework.base.util.ConfigReader {
    public static String decodeString(String encoded) {
        return readString(encoded);
    }

    // The devices it matches are named by hidden strings, which stay hidden: no device matches here.
    public static boolean isSpecialDevice() {
        return false;
    }
}
