// Stands in for the liveness SDK's native detector MegActionLiveDetector (a native library, not served): nothing native is loaded.
package com.megvii.action.fmp.liveness.lib.jni;

public class MegActionLiveDetector {}
