package com.megvii.meglive_sdk.manager;

/** Stand-in for the liveness SDK's camera: holds the frame (JPEG bytes) a test or try puts in front of it. */
public final class CameraFrame {
    private static volatile byte[] frame;

    private CameraFrame() {
    }

    public static void set(byte[] jpeg) {
        frame = jpeg;
    }

    public static byte[] get() {
        return frame;
    }
}
