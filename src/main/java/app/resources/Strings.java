/*
 * Holds integer ids for string resources as public static final int fields. Some are fixed in
 * their declarations as compile-time constants; the rest are blank finals filled in by the static
 * block when the class initializes.
 */
package app.resources;

/**
 * Constants for string resource ids.
 */
public final class Strings {
    public static final int abc_action_bar_home_description = 2131623936;

    /**
     * Blank final set to 2131623937 in the static block, between the inline home description
     * (2131623936) and overflow description (2131623938).
     */
    public static final int abc_action_bar_up_description;

    public static final int abc_action_menu_overflow_description = 2131623938;

    public static final int abc_action_mode_done = 2131623939;

    public static final int abc_activity_chooser_view_see_all = 2131623940;

    public static final int abc_activitychooserview_choose_application = 2131623941;

    public static final int abc_capital_off = 2131623942;

    public static final int abc_capital_on = 2131623943;

    /**
     * The nine menu shortcut labels and abc_prepend_shortcut_label are all blank finals, taking
     * the contiguous run 2131623944 to 2131623953 in the static block.
     */
    public static final int abc_menu_alt_shortcut_label;

    public static final int abc_menu_ctrl_shortcut_label;

    public static final int abc_menu_delete_shortcut_label;

    public static final int abc_menu_enter_shortcut_label;

    public static final int abc_menu_function_shortcut_label;

    public static final int abc_menu_meta_shortcut_label;

    public static final int abc_menu_shift_shortcut_label;

    public static final int abc_menu_space_shortcut_label;

    public static final int abc_menu_sym_shortcut_label;

    public static final int abc_prepend_shortcut_label;

    public static final int abc_search_hint = 2131623954;

    public static final int abc_searchview_description_clear = 2131623955;

    public static final int abc_searchview_description_query = 2131623956;

    public static final int abc_searchview_description_search;

    public static final int abc_searchview_description_submit = 2131623958;

    public static final int abc_searchview_description_voice = 2131623959;

    public static final int abc_shareactionprovider_share_with = 2131623960;

    public static final int abc_shareactionprovider_share_with_application = 2131623961;

    public static final int abc_toolbar_collapse_description = 2131623962;

    /**
     * Lies well past the abc_ run, which ends at 2131623962. Like
     * status_bar_notification_info_overflow, it is an inline constant that callers hold directly.
     */
    public static final int search_menu_title = 2131624130;

    public static final int status_bar_notification_info_overflow = 2131624160;

    static {
        // Assigns the twelve blank finals. A class that reads any of them triggers this block
        // first, whereas reading an inline constant above does not.
        abc_action_bar_up_description = 2131623937;
        abc_menu_alt_shortcut_label = 2131623944;
        abc_menu_ctrl_shortcut_label = 2131623945;
        abc_menu_delete_shortcut_label = 2131623946;
        abc_menu_enter_shortcut_label = 2131623947;
        abc_menu_function_shortcut_label = 2131623948;
        abc_menu_meta_shortcut_label = 2131623949;
        abc_menu_shift_shortcut_label = 2131623950;
        abc_menu_space_shortcut_label = 2131623951;
        abc_menu_sym_shortcut_label = 2131623952;
        abc_prepend_shortcut_label = 2131623953;
        abc_searchview_description_search = 2131623957;
    }
}
