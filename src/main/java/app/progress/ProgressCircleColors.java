/*
 * Integer resource ids for the progress circle's default, start and end colors.
 */
package app.progress;

public final class ProgressCircleColors {
    public static final int mpc_default_color = 2131034241;
    public static final int mpc_end_color = 2131034242;
    public static final int mpc_start_color = 2131034243;
}
