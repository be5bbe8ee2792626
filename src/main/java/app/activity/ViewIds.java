/*
 * Holds a flat table of int identifiers as public static final fields that other classes read by
 * name. No method reads or changes them; the only code is a static block that gives status_view
 * its value when the class initializes.
 */
package app.activity;

/**
 * Final, with only static members and no instance state, so nothing is gained by creating one.
 */
public final class ViewIds {
    /**
     * Each constant whose value is written in its own declaration is a compile-time constant that
     * javac copies into every class that reads it, so changing a value here takes effect there
     * only once those classes are recompiled.
     */
    public static final int accessibility_action_clickable_span = 2131230741;
    public static final int action0 = 2131230774;
    public static final int action_bar = 2131230775;
    public static final int action_bar_activity_content = 2131230776;
    public static final int action_bar_container = 2131230777;
    public static final int action_bar_root = 2131230778;
    public static final int action_bar_spinner = 2131230779;
    public static final int action_bar_subtitle = 2131230780;
    public static final int action_bar_title = 2131230781;
    public static final int action_container = 2131230782;
    public static final int action_context_bar = 2131230783;
    public static final int action_divider = 2131230784;
    public static final int action_image = 2131230785;
    public static final int action_menu_divider = 2131230786;
    public static final int action_menu_presenter = 2131230787;
    public static final int action_mode_bar = 2131230788;
    public static final int action_mode_bar_stub = 2131230789;
    public static final int action_mode_close_button = 2131230790;
    public static final int action_text = 2131230792;
    public static final int actions = 2131230793;
    public static final int activity_chooser_view_content = 2131230794;
    public static final int add = 2131230795;
    public static final int alertTitle = 2131230796;
    public static final int always = 2131230799;
    public static final int async = 2131230803;
    public static final int beginning = 2131230842;
    public static final int blocking = 2131230852;
    public static final int bottom = 2131230853;
    public static final int buttonPanel = 2131230863;
    public static final int cancel_action = 2131230864;
    public static final int checkbox = 2131230877;
    public static final int checked = 2131230878;
    public static final int chronometer = 2131230879;
    public static final int collapseActionView = 2131230883;
    public static final int content = 2131230910;
    public static final int contentPanel = 2131230911;
    public static final int content_view = 2131230913;
    public static final int custom = 2131230917;
    public static final int customPanel = 2131230918;
    public static final int decor_content_parent = 2131230922;
    public static final int default_activity_button = 2131230923;
    public static final int dialog_button = 2131230931;
    public static final int disableHome = 2131230943;
    public static final int edit_query = 2131230952;
    /**
     * The values strictly increase in declaration order, status_view's included, so no two names
     * share a value and any two can be told apart when compared.
     */
    public static final int empty_retry_view = 2131230953;
    public static final int empty_view = 2131230954;
    public static final int empty_view_tv = 2131230955;
    public static final int end = 2131230956;
    public static final int end_padder = 2131230957;
    public static final int error_retry_view = 2131230961;
    public static final int error_view = 2131230962;
    public static final int error_view_tv = 2131230963;
    public static final int expand_activities_button = 2131230967;
    public static final int expanded_menu = 2131230968;
    public static final int forever = 2131230980;
    public static final int group_divider = 2131230986;
    public static final int hierarchy = 2131230988;
    public static final int home = 2131230989;
    public static final int homeAsUp = 2131230990;
    public static final int icon = 2131230996;
    public static final int icon_group = 2131230997;
    public static final int ifRoom = 2131231015;
    public static final int image = 2131231018;
    public static final int info = 2131231022;
    public static final int isexpand = 2131231024;
    public static final int italic = 2131231025;
    public static final int iv_back = 2131231031;
    public static final int left = 2131231052;
    public static final int line1 = 2131231057;
    public static final int line3 = 2131231058;
    public static final int listMode = 2131231060;
    public static final int list_item = 2131231061;
    public static final int loading_view = 2131231071;
    public static final int media_actions = 2131231081;
    public static final int message = 2131231082;
    public static final int middle = 2131231083;
    public static final int multiply = 2131231091;
    public static final int never = 2131231094;
    public static final int no_network_retry_view = 2131231095;
    public static final int no_network_view = 2131231096;
    public static final int no_network_view_tv = 2131231097;
    public static final int none = 2131231098;
    public static final int normal = 2131231099;
    public static final int notification_background = 2131231100;
    public static final int notification_main_column = 2131231102;
    public static final int notification_main_column_container = 2131231103;
    public static final int off = 2131231104;
    public static final int on = 2131231105;
    public static final int parentPanel = 2131231121;
    public static final int progressBar1 = 2131231164;
    public static final int progress_circular = 2131231165;
    public static final int progress_horizontal = 2131231166;
    public static final int radio = 2131231167;
    public static final int right = 2131231175;
    public static final int right_icon = 2131231179;
    public static final int right_side = 2131231180;
    public static final int rl_dialog_view = 2131231181;
    public static final int screen = 2131231198;
    public static final int scrollIndicatorDown = 2131231200;
    public static final int scrollIndicatorUp = 2131231201;
    public static final int scrollView = 2131231202;
    public static final int search_badge = 2131231204;
    public static final int search_bar = 2131231205;
    public static final int search_button = 2131231206;
    public static final int search_close_btn = 2131231207;
    public static final int search_edit_frame = 2131231208;
    public static final int search_go_btn = 2131231209;
    public static final int search_mag_icon = 2131231210;
    public static final int search_plate = 2131231211;
    public static final int search_src_text = 2131231212;
    public static final int search_voice_btn = 2131231213;
    public static final int select_dialog_listview = 2131231215;
    public static final int shortcut = 2131231218;
    public static final int showCustom = 2131231219;
    public static final int showHome = 2131231220;
    public static final int showTitle = 2131231221;
    public static final int spacer = 2131231232;
    public static final int split_action_bar = 2131231234;
    public static final int src_atop = 2131231238;
    public static final int src_in = 2131231239;
    public static final int src_over = 2131231240;
    public static final int start = 2131231242;
    public static final int status_bar_latest_event_content = 2131231247;
    /**
     * A blank final: the compiler accepts it only because the static block assigns it exactly once
     * before class initialization ends.
     */
    public static final int status_view;
    public static final int submenuarrow = 2131231254;
    public static final int submit_area = 2131231255;
    public static final int tabMode = 2131231256;
    public static final int tag_accessibility_clickable_spans = 2131231258;
    public static final int tag_accessibility_heading = 2131231259;
    public static final int tag_accessibility_pane_title = 2131231260;
    public static final int tag_screen_reader_focusable = 2131231261;
    public static final int tag_transition_group = 2131231262;
    public static final int tag_unhandled_key_event_manager = 2131231263;
    public static final int tag_unhandled_key_listeners = 2131231264;
    public static final int text = 2131231265;
    public static final int text2 = 2131231266;
    public static final int textSpacerNoButtons = 2131231267;
    public static final int textSpacerNoTitle = 2131231268;
    public static final int time = 2131231276;
    public static final int title = 2131231278;
    public static final int titleDividerNoCustom = 2131231279;
    public static final int title_template = 2131231282;
    public static final int top = 2131231285;
    public static final int topPanel = 2131231286;
    public static final int tv_loading_text = 2131231306;
    public static final int tv_title = 2131231323;
    public static final int tv_title_add = 2131231324;
    public static final int tv_title_right = 2131231325;
    public static final int unchecked = 2131231326;
    public static final int uniform = 2131231327;
    public static final int up = 2131231329;
    public static final int useLogo = 2131231330;
    public static final int withText = 2131231338;
    public static final int wrap_content = 2131231340;

    static {
        // Because the value comes from a static initializer, status_view is not a constant
        // expression: it cannot label a switch case, it is read at run time instead of being
        // copied into callers, and reading it triggers initialization of ViewIds.
        status_view = 2131231248;
    }
}
