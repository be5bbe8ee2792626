// Stands in for the Bugly crash-report SDK: a plain stand-in, since the real SDK reports to its own servers at start.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context) {}
}
