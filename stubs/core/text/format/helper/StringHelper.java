// Stand-in for an outside string-format helper (not served): builder(...) starts a plain StringBuilder.
package core.text.format.helper;

public final class StringHelper {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
