/*
 * Attribute id arrays for the two progress widgets, plus index constants that locate each
 * attribute inside its array when styled attributes are read.
 */
package app.progress;

public final class ProgressStyleables {
    public static final int MagicProgressBar_mpb_background_color = 0;
    public static final int MagicProgressBar_mpb_fill_color = 1;
    public static final int MagicProgressBar_mpb_flat = 2;
    public static final int MagicProgressBar_mpb_percent = 3;
    /**
     * The order must match the index constants above, e.g. mpb_percent = 3 picks the fourth id.
     */
    public static final int[] MagicProgressBar = new int[]{2130903506, 2130903507, 2130903508, 2130903509};
    public static final int MagicProgressCircle_mpc_default_color = 0;
    public static final int MagicProgressCircle_mpc_end_color = 1;
    public static final int MagicProgressCircle_mpc_foot_over_head = 2;
    public static final int MagicProgressCircle_mpc_percent = 3;
    public static final int MagicProgressCircle_mpc_start_color = 4;
    public static final int MagicProgressCircle_mpc_stroke_width = 5;
    /**
     * Positions follow the MagicProgressCircle index constants, e.g. mpc_stroke_width = 5 picks
     * the last of the six ids.
     */
    public static final int[] MagicProgressCircle = new int[]{2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515};
}
