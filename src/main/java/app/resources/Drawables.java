/*
 * Holds integer ids for drawable resources as public static final int fields, so other code can
 * name a drawable by constant rather than by raw number. Two kinds of field sit side by side.
 * Fields given a value in their declaration are compile-time constants that callers copy into
 * their own class files. The blank finals get their values once, from the static block at the end,
 * when the class is initialized. Nothing here changes after initialization, and the class declares
 * no methods.
 */
package app.resources;

/**
 * Constants for drawable resource ids.
 */
public final class Drawables {
    /**
     * Blank final with no initializer, so javac requires the static block to assign it exactly
     * once, which it does with 2131165193. Its value is not a constant expression at the
     * declaration, so reads go through this class at run time and it cannot be used as a switch
     * case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Initialized with a constant expression, so javac copies 2131165194 into every class that
     * reads it. If this number changes, those callers keep the old value until they are
     * recompiled. It is one above abc_ab_share_pack_mtrl_alpha (2131165193).
     */
    public static final int abc_action_bar_item_background_material = 2131165194;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * The 000 and 015 frames take adjacent ids, 2131165198 and 2131165199, right after
     * abc_btn_check_material_anim (2131165197, set in the static block). Inline and blank-final
     * fields share one increasing numeric sequence.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165198;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165199;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165204;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165205;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165206;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165207;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    /**
     * Source order is not assignment order. This inline value, 2131165211, is fixed at compile
     * time, while its neighbours 2131165210 and 2131165212 are set later in the static block.
     */
    public static final int abc_control_background_material = 2131165211;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165215;

    public static final int abc_ic_clear_material = 2131165216;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131165218;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131165221;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131165225;

    public static final int abc_ic_star_black_16dp = 2131165226;

    public static final int abc_ic_star_black_36dp = 2131165227;

    public static final int abc_ic_star_black_48dp = 2131165228;

    public static final int abc_ic_star_half_black_16dp = 2131165229;

    public static final int abc_ic_star_half_black_36dp = 2131165230;

    public static final int abc_ic_star_half_black_48dp = 2131165231;

    public static final int abc_ic_voice_search_api_material = 2131165232;

    public static final int abc_item_background_holo_dark = 2131165233;

    public static final int abc_item_background_holo_light = 2131165234;

    public static final int abc_list_divider_material = 2131165235;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131165237;

    public static final int abc_list_longpressed_holo = 2131165238;

    public static final int abc_list_pressed_holo_dark = 2131165239;

    public static final int abc_list_pressed_holo_light = 2131165240;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165241;

    public static final int abc_list_selector_background_transition_holo_light = 2131165242;

    public static final int abc_list_selector_disabled_holo_dark = 2131165243;

    public static final int abc_list_selector_disabled_holo_light = 2131165244;

    public static final int abc_list_selector_holo_dark = 2131165245;

    public static final int abc_list_selector_holo_light = 2131165246;

    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    /**
     * The five scrubber fields are inline constants from 2131165252 to 2131165256. As compile-time
     * constants they may appear as switch case labels, which the blank finals around them may not.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165252;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165253;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165254;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165255;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165256;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    /**
     * Inline at 2131165265, although its neighbours abc_tab_indicator_material (2131165264) and
     * abc_text_cursor_material (2131165266) are blank finals. A new value here reaches callers
     * only after they are recompiled, while a new value for a neighbour takes effect once this
     * class is rebuilt.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131165265;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * Last of the abc_ entries. The next field jumps to 2131165338, so the values here are not one
     * contiguous run, and nothing in this class holds the skipped numbers.
     */
    public static final int abc_vector_test = 2131165278;

    public static final int btn_checkbox_checked_mtrl = 2131165338;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165339;

    public static final int btn_checkbox_unchecked_mtrl = 2131165340;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165341;

    public static final int btn_radio_off_mtrl = 2131165354;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165355;

    public static final int btn_radio_on_mtrl = 2131165356;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165357;

    /**
     * The twelve notification fields run contiguously from 2131165846 to 2131165857, each one
     * above the previous.
     */
    public static final int notification_action_background = 2131165846;

    public static final int notification_bg = 2131165847;

    public static final int notification_bg_low = 2131165848;

    public static final int notification_bg_low_normal = 2131165849;

    public static final int notification_bg_low_pressed = 2131165850;

    public static final int notification_bg_normal = 2131165851;

    public static final int notification_bg_normal_pressed = 2131165852;

    public static final int notification_icon_background = 2131165853;

    public static final int notification_template_icon_bg = 2131165854;

    public static final int notification_template_icon_low_bg = 2131165855;

    public static final int notification_tile_bg = 2131165856;

    public static final int notify_panel_notification_icon_bg = 2131165857;

    /**
     * The two tooltip frames, 2131166065 and 2131166066, are the largest values in this class.
     */
    public static final int tooltip_frame_dark = 2131166065;

    public static final int tooltip_frame_light = 2131166066;

    static {
        // Runs once when the JVM initializes the class, and each of the 46 blank finals declared
        // above is assigned here exactly once, in declaration order. Deleting a line leaves its
        // field unassigned, which javac rejects. Reading an inline constant does not trigger this
        // block, because the value was already copied into the caller, but reading any field
        // assigned here does.
        abc_ab_share_pack_mtrl_alpha = 2131165193;
        abc_btn_borderless_material = 2131165195;
        abc_btn_check_material = 2131165196;
        abc_btn_check_material_anim = 2131165197;
        abc_btn_colored_material = 2131165200;
        abc_btn_default_mtrl_shape = 2131165201;
        abc_btn_radio_material = 2131165202;
        abc_btn_radio_material_anim = 2131165203;
        abc_cab_background_internal_bg = 2131165208;
        abc_cab_background_top_material = 2131165209;
        abc_cab_background_top_mtrl_alpha = 2131165210;
        abc_dialog_material_background = 2131165212;
        abc_edit_text_material = 2131165213;
        abc_ic_ab_back_material = 2131165214;
        abc_ic_commit_search_api_mtrl_alpha = 2131165217;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165219;
        abc_ic_menu_cut_mtrl_alpha = 2131165220;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165222;
        abc_ic_menu_selectall_mtrl_alpha = 2131165223;
        abc_ic_menu_share_mtrl_alpha = 2131165224;
        abc_list_divider_mtrl_alpha = 2131165236;
        abc_menu_hardkey_panel_mtrl_mult = 2131165247;
        abc_popup_background_mtrl_mult = 2131165248;
        abc_ratingbar_indicator_material = 2131165249;
        abc_ratingbar_material = 2131165250;
        abc_ratingbar_small_material = 2131165251;
        abc_seekbar_thumb_material = 2131165257;
        abc_seekbar_tick_mark_material = 2131165258;
        abc_seekbar_track_material = 2131165259;
        abc_spinner_mtrl_am_alpha = 2131165260;
        abc_spinner_textfield_background_material = 2131165261;
        abc_switch_thumb_material = 2131165262;
        abc_switch_track_mtrl_alpha = 2131165263;
        abc_tab_indicator_material = 2131165264;
        abc_text_cursor_material = 2131165266;
        abc_text_select_handle_left_mtrl_dark = 2131165267;
        abc_text_select_handle_left_mtrl_light = 2131165268;
        abc_text_select_handle_middle_mtrl_dark = 2131165269;
        abc_text_select_handle_middle_mtrl_light = 2131165270;
        abc_text_select_handle_right_mtrl_dark = 2131165271;
        abc_text_select_handle_right_mtrl_light = 2131165272;
        abc_textfield_activated_mtrl_alpha = 2131165273;
        abc_textfield_default_mtrl_alpha = 2131165274;
        abc_textfield_search_activated_mtrl_alpha = 2131165275;
        abc_textfield_search_default_mtrl_alpha = 2131165276;
        // This last assignment, 2131165277, is one below the inline abc_vector_test value
        // (2131165278) and closes the abc_ run that began at 2131165193.
        abc_textfield_search_material = 2131165277;
    }
}
