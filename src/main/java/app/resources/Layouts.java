/*
 * Holds integer ids for layout resources as public static final int fields. Some are compile-time
 * constants initialized in their declarations; the rest are blank finals that the static block
 * assigns once during class initialization. Inline values are copied into callers at compile time,
 * while blank-final reads go through this class at run time.
 */
package app.resources;

/**
 * Constants for layout resource ids.
 */
public final class Layouts {
    /**
     * Blank final given 2131427328 in the static block. That is the lowest value here, one below
     * the inline abc_action_bar_up_container (2131427329).
     */
    public static final int abc_action_bar_title_item;

    public static final int abc_action_bar_up_container = 2131427329;

    public static final int abc_action_menu_item_layout;

    public static final int abc_action_menu_layout;

    public static final int abc_action_mode_bar = 2131427332;

    public static final int abc_action_mode_close_item_material;

    public static final int abc_activity_chooser_view = 2131427334;

    public static final int abc_activity_chooser_view_list_item = 2131427335;

    public static final int abc_alert_dialog_button_bar_material = 2131427336;

    public static final int abc_alert_dialog_material = 2131427337;

    public static final int abc_alert_dialog_title_material = 2131427338;

    public static final int abc_cascading_menu_item_layout;

    public static final int abc_dialog_title_material;

    public static final int abc_expanded_menu_layout;

    public static final int abc_list_menu_item_checkbox;

    public static final int abc_list_menu_item_icon;

    public static final int abc_list_menu_item_layout;

    public static final int abc_list_menu_item_radio;

    public static final int abc_popup_menu_header_item_layout;

    public static final int abc_popup_menu_item_layout;

    public static final int abc_screen_content_include = 2131427348;

    public static final int abc_screen_simple;

    public static final int abc_screen_simple_overlay_action_mode;

    public static final int abc_screen_toolbar;

    public static final int abc_search_dropdown_item_icons_2line;

    public static final int abc_search_view;

    public static final int abc_select_dialog_material = 2131427354;

    public static final int abc_tooltip;

    /**
     * Jumps to 2131427401 after abc_tooltip (2131427355). The notification_ ids that follow run
     * contiguously from 2131427564 to 2131427569.
     */
    public static final int custom_dialog = 2131427401;

    public static final int notification_action = 2131427564;

    public static final int notification_action_tombstone = 2131427565;

    public static final int notification_template_custom_big = 2131427566;

    public static final int notification_template_icon_group = 2131427567;

    public static final int notification_template_part_chronometer = 2131427568;

    public static final int notification_template_part_time = 2131427569;

    public static final int select_dialog_item_material = 2131427572;

    public static final int select_dialog_multichoice_material = 2131427573;

    public static final int select_dialog_singlechoice_material = 2131427574;

    /**
     * The only blank final here without the abc_ prefix. Its value, 2131427577, is set at the end
     * of the static block and is the largest in the class, above
     * select_dialog_singlechoice_material (2131427574).
     */
    public static final int support_simple_spinner_dropdown_item;

    static {
        // Assigns each of the 20 blank finals once. Leaving out an assignment, or assigning a
        // field twice, is a compile error.
        abc_action_bar_title_item = 2131427328;
        abc_action_menu_item_layout = 2131427330;
        abc_action_menu_layout = 2131427331;
        abc_action_mode_close_item_material = 2131427333;
        abc_cascading_menu_item_layout = 2131427339;
        abc_dialog_title_material = 2131427340;
        abc_expanded_menu_layout = 2131427341;
        abc_list_menu_item_checkbox = 2131427342;
        abc_list_menu_item_icon = 2131427343;
        abc_list_menu_item_layout = 2131427344;
        abc_list_menu_item_radio = 2131427345;
        abc_popup_menu_header_item_layout = 2131427346;
        abc_popup_menu_item_layout = 2131427347;
        abc_screen_simple = 2131427349;
        abc_screen_simple_overlay_action_mode = 2131427350;
        abc_screen_toolbar = 2131427351;
        abc_search_dropdown_item_icons_2line = 2131427352;
        abc_search_view = 2131427353;
        abc_tooltip = 2131427355;
        support_simple_spinner_dropdown_item = 2131427577;
    }
}
