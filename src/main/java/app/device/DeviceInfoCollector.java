/*
 * Gathers device and runtime facts into a caller-supplied map, but only when the device-info
 * switch in LogDefaults is 1. The facts are the OS release and SDK level, build identifiers and
 * tags, several JVM system properties, the heap limit, the locale, the time zone, the uptime, a
 * package's version name, whether any of several paths exists, and values read from two files. The
 * static helpers below do the file reading. Every failure is logged through DebugLog instead of
 * being thrown.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;

import app.common.ConfigReader;
import app.probe.DebugLog;
import app.probe.LogDefaults;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class DeviceInfoCollector extends BaseDetector {
    @Override
    public final void collectInfo(Map<String, Object> infoMap) {
        // Any other switch value, including 0, leaves the map untouched.
        if (LogDefaults.deviceInfoSwitch != 1) {
            return;
        }
        // One try covers every put, so an exception partway through keeps the entries already
        // added and skips the rest.
        try {
            infoMap.put("", Build.VERSION.RELEASE);
            infoMap.put("", Build.VERSION.SDK_INT + "");
            // "1" when any of the checked paths exists
            infoMap.put("", (fileExists(ConfigReader.decodeString("")) || fileExists(ConfigReader.decodeString("")) || fileExists(ConfigReader.decodeString("")) || fileExists(ConfigReader.decodeString("")) || fileExists(ConfigReader.decodeString("")) || fileExists(ConfigReader.decodeString("")) || fileExists(ConfigReader.decodeString("")) || fileExists(ConfigReader.decodeString(""))) ? "1" : "0");
            infoMap.put("", Build.DISPLAY);
            infoMap.put("", Build.ID);
            infoMap.put("", Build.VERSION.INCREMENTAL);
            // The two properties are joined with no separator, and an unset property contributes
            // the text "null" through string concatenation.
            infoMap.put("", System.getProperty(ConfigReader.decodeString("")) + System.getProperty(ConfigReader.decodeString("")));
            infoMap.put("", System.getProperty(ConfigReader.decodeString("")) + System.getProperty(ConfigReader.decodeString("")));
            // This is the heap limit in whole megabytes by integer division, e.g. 268435456 bytes
            // gives 268435456 / 1024 / 1024 = 256.
            infoMap.put("", (Runtime.getRuntime().maxMemory() / 1024 / 1024) + "");
            infoMap.put("", System.getProperty(ConfigReader.decodeString("")));
            infoMap.put("", readCpuField());
            infoMap.put("", Build.TAGS);
            infoMap.put("", Build.TYPE);

            String versionName = "";
            PackageInfo packageInfo;
            // The lookup has its own try, so a failed lookup only leaves the version name empty
            // and collection goes on.
            try {
                packageInfo = this.context.getPackageManager().getPackageInfo(ConfigReader.decodeString(""), 0);
                versionName = packageInfo.versionName;
            } catch (Throwable e) {
                DebugLog.logError(e);
            }
            infoMap.put("", versionName);
            infoMap.put("", System.getProperty(ConfigReader.decodeString("")));
            infoMap.put("", System.getProperty(ConfigReader.decodeString("")));
            infoMap.put("", System.getProperty(ConfigReader.decodeString("")));
            infoMap.put("", System.getProperty(ConfigReader.decodeString("")));
            infoMap.put("", System.getProperty(ConfigReader.decodeString("")));
            // Language and country are joined directly, e.g. "en" and "US" give "enUS".
            infoMap.put("", Locale.getDefault().getLanguage() + Locale.getDefault().getCountry());
            infoMap.put("", TimeZone.getDefault().getDisplayName());
            // This is milliseconds since boot, including time spent in deep sleep.
            infoMap.put("", SystemClock.elapsedRealtime() + "");
            infoMap.put("", readFirstToken());
            infoMap.put("", System.getProperty(ConfigReader.decodeString("")));
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
    }

    /**
     * Returns false both when the path is absent and when the check throws, e.g. for a null path,
     * after logging the error.
     */
    public static boolean fileExists(String path) {
        try {
            if (new File(path).exists()) {
                return true;
            }
        } catch (Throwable e) {
            DebugLog.logError(e);
        }
        return false;
    }

    // Reads the whole file and returns the text between the marker and the next space or line end;
    // empty when the marker is missing
    public static String readCpuField() {
        String cpuField = "";

        FileInputStream fileInputStream = null;
        // If the file cannot be opened, the method returns the empty string at once and never
        // builds the reader.
        try {
            fileInputStream = new FileInputStream(ConfigReader.decodeString(""));
        } catch (Throwable e) {
            DebugLog.logError(e);
            return cpuField;
        }

        StringBuilder buffer = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream), 8192);

        try {
            String line = "";
            // Lines are rejoined with one space each, so a line end becomes the space that ends
            // the value after the marker.
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line).append(" ");
            }
        } catch (Throwable e) {
            DebugLog.logError(e);
        } finally {
            // Both streams are closed in finally, so the file is released whether reading finished
            // or failed.
            try {
                bufferedReader.close();
                fileInputStream.close();
            } catch (Throwable e) {
                DebugLog.logError(e);
            }
        }

        if (buffer.length() != 0) {
            try {
                String text = buffer.toString();
                String mark = ConfigReader.decodeString("");
                int index = text.indexOf(mark);
                if (index >= 0) {
                    String tail = text.substring(index + mark.length());
                    int blankPos = tail.indexOf(" ");
                    // A substring failure, such as no space after the marker, is caught below and
                    // leaves the result empty.
                    cpuField = tail.substring(0, blankPos);
                }
            } catch (Throwable e) {
                DebugLog.logError(e);
            }
        }
        return cpuField;

    }

    // Returns the first space-separated token of the file's first line
    public static String readFirstToken() {
        // Starts as one empty token, so the method returns "" when the file cannot be opened or
        // read.
        String[] tokens = new String[]{""};
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(ConfigReader.decodeString(""))));
            // An empty file makes readLine return null, the resulting exception is logged and the
            // default token is kept. Otherwise e.g. "123.45 678.90" gives "123.45", and a line
            // starting with a space gives "".
            tokens = bufferedReader.readLine().split(" ");
        } catch (Throwable e) {
            DebugLog.logError(e);
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Throwable e) {
                DebugLog.logError(e);
            }
        }
        return tokens[0];
    }

    /**
     * The context goes to the base class, and collectInfo reads it back as this.context to reach
     * the package manager.
     */
    public DeviceInfoCollector(Context context) {
        super(context);
    }
}
