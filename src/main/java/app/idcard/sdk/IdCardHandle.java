package app.idcard.sdk;

/**
 * Holds the native detector instance of the ID-card SDK; 0 while none is created.
 */
public class IdCardHandle {
    public long nativeHandle;
}
