package app.shared.common.util.text;

/**
 * The same reader under another name: readValue hides its strings as readString does.
 */
public class ConfigReader extends sdk.common.framework.base.util.ConfigReader {
    public static String readValue(String encoded) {
        return readString(encoded);
    }
}
