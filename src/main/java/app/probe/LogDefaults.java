package app.probe;

/**
 * Switches for the device checks: 1 collects, any other value skips.
 */
public final class LogDefaults {
    public static int deviceInfoSwitch = 1;
    public static int rootCheckSwitch = 1;
}
