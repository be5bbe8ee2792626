// Stands in for the ID-card quality SDK's native library (not served): its licence is always refused, so it detects nothing.
package com.megvii.sdk.jni;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class IDCardDetect {
    // The request text a licence server would answer: the caller's context and the SDK version.
    public static String nativeGetContext(String context, String version) { return version + ":" + context; }

    public static long nativeGetExpireTime(String version) { return 0L; }

    public static boolean nativeSetLicence(String licence) { return false; }

    public static void setConfig(long handle, int side, int[] bound, float blur, float highlight, float shadow,
                                 boolean highlightCheck, boolean shadowCheck) {}

    // Unlicensed: no result code of the native detector, so the caller reports an unknown result.
    public static int doDetect(long handle, byte[] data, int width, int height, int orientation, int cardStyle) { return -1; }

    public static float[] getAttr() { return null; }

    public static int[] getRects(int type) { return new int[0]; }

    public static List<PointF> getPoints(int type) { return new ArrayList<>(); }

    public static int[] getRect(int type) { return new int[4]; }
}
