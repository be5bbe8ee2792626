/*
 * Gathers device checks into a caller-supplied map as "1"/"0" string flags, each reporting whether
 * a path exists, a directory tree holds a named file, a system property is set or equals a value,
 * or a file has a matching line. collectInfo drives everything: when LogDefaults.rootCheckSwitch
 * is 1 it reads each path, name and expected value through ConfigReader.readValue and passes them
 * to one of the static probes. Property probes go through getSystemProperty, which loads a class
 * by a configured name and calls its static get(String) by reflection. Each probe catches its own
 * Throwable, logs it through DebugLog and reports "0" or an empty property, so one failed check
 * reads as a negative instead of stopping collection.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import app.probe.DebugLog;
import app.probe.LogDefaults;
import app.shared.common.util.text.ConfigReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Detector whose only work is in collectInfo; the constructor just hands the context to
 * BaseDetector, and nothing in this class reads it.
 */
public final class RootDetector extends BaseDetector {
    public RootDetector(Context ctx) {
        super(ctx);
    }

    // "1" if a line containing the needle has the expected value after its first ':'.
    public static String matchFileValue(String path, String needle, String expected) {
        // Try-with-resources closes the reader on every exit, including the early return of "1"
        // from inside the loop.
        try (BufferedReader r = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.contains(needle)) {
                    // Lines without the needle are skipped, and a line with the needle whose value
                    // differs does not end the scan, so a later line can still match. Only the
                    // first matching line with the right value is needed.
                    String[] parts = line.split(":");
                    // parts[1] runs only up to the next ':' and is not trimmed. For example,
                    // "key:1" gives "1" and matches an expected "1", but "key: 1" gives " 1" and
                    // does not.
                    String v = parts[1];
                    if (expected != null && expected.equals(v)) return "1";
                }
            }
        } catch (Throwable t) {
            // A missing or unreadable file ends up here. So does a line that contains the needle
            // but has no ':', because parts[1] then throws. Both cases fall through to "0".
            DebugLog.logError(t);
        }
        return "0";
    }

    public static String fileExists(String path) {
        try {
            // Building a File never touches the disk. exists() returns false both for a missing
            // path and for one the process cannot stat, so either case gives "0".
            File f = new File(path);
            if (f.exists()) return "1";
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
        return "0";
    }

    public static String propertyEquals(String key, String expected) {
        try {
            // When the lookup fails, getSystemProperty returns its default instead of throwing, so
            // the comparison below simply fails to match.
            String v = getSystemProperty(key);
            // A null expected value always yields "0", whatever the property holds.
            if (expected != null && expected.equals(v)) return "1";
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
        return "0";
    }

    public static String hasProperty(String key) {
        try {
            // TextUtils.isEmpty treats both null and zero-length text as absent. A null from the
            // invoked getter has already become the text "null" in getSystemProperty, so it counts
            // as present here.
            if (!TextUtils.isEmpty(getSystemProperty(key))) return "1";
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
        return "0";
    }

    public static String fileContains(String path, String needle) {
        try (BufferedReader r = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.contains(needle)) return "1";
            }
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
        return "0";
    }

    // Calls the static get(String) of a reflectively loaded class.
    public static String getSystemProperty(String name) {
        String result = "";
        try {
            // The class to call is named by configuration rather than in code. Every call repeats
            // the Class.forName lookup, because nothing is cached between calls.
            String cls = ConfigReader.readValue("");
            Class<?> clazz = Class.forName(cls);
            // getMethod finds only public methods taking exactly one String, including inherited
            // ones. If none exists it throws NoSuchMethodException, which the catch turns into the
            // default result.
            Method get = clazz.getMethod("get", String.class);
            if (get == null) return "";
            get.setAccessible(true);
            // The null receiver works only because get must be static. An instance method here
            // would throw a NullPointerException, which is caught, and the result stays at its
            // initial value.
            Object value = get.invoke(null, name);
            // String.valueOf turns any returned object into text, so a null return becomes "null"
            // rather than staying empty.
            result = String.valueOf(value);
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
        // On any failure this is still the value set before the try, so callers never receive null
        // from this method.
        return result;
    }

    // Recursively searches the directory tree for a file with the given name.
    public final String findFileNamed(String root, String fileName) {
        try {
            File file = new File(root);
            // A missing root gives "0" immediately rather than throwing from listFiles.
            if (!file.exists()) return "0";
            // listFiles returns null for a path that is a plain file or an unreadable directory.
            // The loop then throws, and the catch returns "0" for this level only, skipping any
            // entries not yet visited in it.
            for (File sub : file.listFiles()) {
                if (sub.isDirectory()) {
                    // The search is depth-first and stops at the first hit. A subdirectory that
                    // finds nothing, or fails, returns "0", and the loop moves on to its siblings.
                    if ("1".equals(findFileNamed(sub.getAbsolutePath(), fileName))) {
                        return "1";
                    }
                } else if (fileName.equals(sub.getName())) {
                    return "1";
                }
            }
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
        return "0";
    }

    @Override
    public final void collectInfo(Map<String, Object> out) {
        // Any value other than 1 leaves the map untouched, so callers see no flags at all rather
        // than a set of "0" results.
        if (LogDefaults.rootCheckSwitch != 1) {
            return;
        }
        // Each probe handles its own errors. This outer catch only sees failures from ConfigReader
        // or from out.put itself, and such a failure stops every put after it, leaving the map
        // partly filled.
        try {
            // Each entry's key, path or property name is read through ConfigReader at the moment
            // it is stored, so changing a check means changing the configured values, not this
            // call.
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            // These two checks walk a whole directory tree through findFileNamed, and their cost
            // grows with the size of the configured root.
            out.put("", findFileNamed(ConfigReader.readValue(""), ConfigReader.readValue("")));
            out.put("", findFileNamed(ConfigReader.readValue(""), ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            out.put("", fileExists(ConfigReader.readValue("")));
            // From here on, each check goes through a reflective property lookup. Each lookup
            // repeats the class resolution in getSystemProperty.
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            out.put("", hasProperty(ConfigReader.readValue("")));
            // These checks need an exact, case-sensitive text match of the property value. They
            // fail to "0" when the lookup fails or the expected value is null.
            out.put("", propertyEquals(ConfigReader.readValue(""), ConfigReader.readValue("")));
            out.put("", propertyEquals(ConfigReader.readValue(""), ConfigReader.readValue("")));
            // This check passes as soon as any line of the configured file contains the configured
            // text, anywhere in the line.
            out.put("", fileContains(ConfigReader.readValue(""), ConfigReader.readValue("")));
            // This check compares the untrimmed segment after the first ':' on lines holding the
            // configured needle with a configured expected value.
            out.put("", matchFileValue(ConfigReader.readValue(""), ConfigReader.readValue(""), ConfigReader.readValue("")));
            // This check and the next use fixed expected text, compared verbatim through equals.
            // They match only when the segment has no surrounding spaces and exactly those
            // characters.
            out.put("", matchFileValue(ConfigReader.readValue(""), ConfigReader.readValue(""), "0000"));
            out.put("", matchFileValue(ConfigReader.readValue(""), ConfigReader.readValue(""), "0000000000000000"));
        } catch (Throwable t) {
            // Errors are only logged, never rethrown, so callers cannot tell a partly filled map
            // from a full one.
            DebugLog.logError(t);
        }
    }
}
