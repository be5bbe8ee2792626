// Stands in for the analytics SDK's event dispatcher (not served): keeps the event codes in memory and sends nothing.
package com.umeng.commonsdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMWorkDispatch {
    public static final List<Integer> codes = new ArrayList<>();

    public static void sendEvent(Context context, int code, Object receiver, Object payload) {
        synchronized (codes) {
            codes.add(code);
        }
    }
}
