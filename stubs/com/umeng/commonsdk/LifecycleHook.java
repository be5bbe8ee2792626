// Stands in for the analytics SDK's hook run before each lifecycle report (not served): nothing to prepare here.
package com.umeng.commonsdk;

public class LifecycleHook {
    public static void beforeReport() {}
}
