/*
 * Gives fixed int values to drawable names through 291 public static final fields, with no methods
 * and no instance state, so code reads the values straight off the class. Each field has a literal
 * initializer, which makes it a compile-time constant: javac copies the number into every class
 * that reads it, so a changed value reaches those classes only when they are recompiled. Across
 * the list the values rise strictly from 2131165193 to 2131166221 as the names follow
 * character-by-character order, so no two constants share a value. The class is final but declares
 * no constructor, so Java supplies a public no-argument one, and instances of it hold nothing.
 */
package app.resources.drawable;

/**<br/>
 * 说明：drawable资源的所有引用id，统一为小写
 */
public final class DrawableResources {

	/**
	 * First of 86 abc_ constants whose values run with no gap from 2131165193 here to 2131165278
	 * at abc_vector_test. A new abc_ name given a value inside that span would repeat a value that
	 * is already taken.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165193;

	
	/**
	 * Every field is a constant variable, so each one can serve as a switch case label. Two labels
	 * with equal values would fail to compile, and the distinct values here keep that from
	 * happening.
	 */
	public static final int abc_action_bar_item_background_material = 2131165194;

	
	public static final int abc_btn_borderless_material = 2131165195;

	
	public static final int abc_btn_check_material = 2131165196;

	
	public static final int abc_btn_check_material_anim = 2131165197;

	
	/**
	 * The suffixes sort as characters, so _000 takes 2131165198 and _015 takes the next value,
	 * 2131165199. The same holds for the radio pair at 2131165204 and 2131165205.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165198;

	
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165199;

	
	public static final int abc_btn_colored_material = 2131165200;

	
	public static final int abc_btn_default_mtrl_shape = 2131165201;

	
	public static final int abc_btn_radio_material = 2131165202;

	
	public static final int abc_btn_radio_material_anim = 2131165203;

	
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165204;

	
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165205;

	
	/**
	 * The five-digit suffix _00001 sorts before _00012, so this constant gets 2131165206 and its
	 * partner gets 2131165207.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165206;

	
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165207;

	
	public static final int abc_cab_background_internal_bg = 2131165208;

	
	public static final int abc_cab_background_top_material = 2131165209;

	
	public static final int abc_cab_background_top_mtrl_alpha = 2131165210;

	
	public static final int abc_control_background_material = 2131165211;

	
	public static final int abc_dialog_material_background = 2131165212;

	
	public static final int abc_edit_text_material = 2131165213;

	
	public static final int abc_ic_ab_back_material = 2131165214;

	
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165215;

	
	public static final int abc_ic_clear_material = 2131165216;

	
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165217;

	
	public static final int abc_ic_go_search_api_material = 2131165218;

	
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165219;

	
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165220;

	
	public static final int abc_ic_menu_overflow_material = 2131165221;

	
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165222;

	
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165223;

	
	public static final int abc_ic_menu_share_mtrl_alpha = 2131165224;

	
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

	
	public static final int abc_list_divider_mtrl_alpha = 2131165236;

	
	public static final int abc_list_focused_holo = 2131165237;

	
	public static final int abc_list_longpressed_holo = 2131165238;

	
	public static final int abc_list_pressed_holo_dark = 2131165239;

	
	public static final int abc_list_pressed_holo_light = 2131165240;

	
	/**
	 * A longer name that shares a prefix with another still takes its place by its first differing
	 * character. transition_holo_dark sits at 2131165241, after pressed_holo_light at 2131165240
	 * and before disabled_holo_dark at 2131165243, because "s" sorts after "p".
	 */
	public static final int abc_list_selector_background_transition_holo_dark = 2131165241;

	
	public static final int abc_list_selector_background_transition_holo_light = 2131165242;

	
	public static final int abc_list_selector_disabled_holo_dark = 2131165243;

	
	public static final int abc_list_selector_disabled_holo_light = 2131165244;

	
	public static final int abc_list_selector_holo_dark = 2131165245;

	
	public static final int abc_list_selector_holo_light = 2131165246;

	
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165247;

	
	public static final int abc_popup_background_mtrl_mult = 2131165248;

	
	public static final int abc_ratingbar_indicator_material = 2131165249;

	
	public static final int abc_ratingbar_material = 2131165250;

	
	public static final int abc_ratingbar_small_material = 2131165251;

	
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165252;

	
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165253;

	
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165254;

	
	public static final int abc_scrubber_primary_mtrl_alpha = 2131165255;

	
	public static final int abc_scrubber_track_mtrl_alpha = 2131165256;

	
	public static final int abc_seekbar_thumb_material = 2131165257;

	
	public static final int abc_seekbar_tick_mark_material = 2131165258;

	
	public static final int abc_seekbar_track_material = 2131165259;

	
	public static final int abc_spinner_mtrl_am_alpha = 2131165260;

	
	public static final int abc_spinner_textfield_background_material = 2131165261;

	
	public static final int abc_switch_thumb_material = 2131165262;

	
	public static final int abc_switch_track_mtrl_alpha = 2131165263;

	
	public static final int abc_tab_indicator_material = 2131165264;

	
	public static final int abc_tab_indicator_mtrl_alpha = 2131165265;

	
	public static final int abc_text_cursor_material = 2131165266;

	
	public static final int abc_text_select_handle_left_mtrl_dark = 2131165267;

	
	public static final int abc_text_select_handle_left_mtrl_light = 2131165268;

	
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131165269;

	
	public static final int abc_text_select_handle_middle_mtrl_light = 2131165270;

	
	public static final int abc_text_select_handle_right_mtrl_dark = 2131165271;

	
	public static final int abc_text_select_handle_right_mtrl_light = 2131165272;

	
	public static final int abc_textfield_activated_mtrl_alpha = 2131165273;

	
	public static final int abc_textfield_default_mtrl_alpha = 2131165274;

	
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165275;

	
	public static final int abc_textfield_search_default_mtrl_alpha = 2131165276;

	
	public static final int abc_textfield_search_material = 2131165277;

	
	/**
	 * Ends the abc_ run at 2131165278, and the next constant, avd_hide_password, jumps to
	 * 2131165304. An id therefore can't be found by adding a position to the first value:
	 * 2131165193 + 86 = 2131165279, which no constant here holds.
	 */
	public static final int abc_vector_test = 2131165278;

	
	/**
	 * This avd_ pair takes the two adjacent values 2131165304 and 2131165305.
	 */
	public static final int avd_hide_password = 2131165304;

	
	public static final int avd_show_password = 2131165305;

	
	/**
	 * Values among the six bg_ constants skip a number: bg_circle_fe6b6b is 2131165322 and
	 * bg_flow_item is 2131165324, so the group is not contiguous.
	 */
	public static final int bg_chat_tag_label = 2131165321;

	
	public static final int bg_circle_fe6b6b = 2131165322;

	
	public static final int bg_flow_item = 2131165324;

	
	public static final int bg_order_bg_radis = 2131165325;

	
	public static final int bg_order_button = 2131165326;

	
	public static final int bg_order_button_fill = 2131165327;

	
	/**
	 * The four btn_checkbox_ constants take 2131165338 to 2131165341, then the values jump to
	 * 2131165354 for the four btn_radio_ constants.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131165338;

	
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165339;

	
	public static final int btn_checkbox_unchecked_mtrl = 2131165340;

	
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165341;

	
	public static final int btn_radio_off_mtrl = 2131165354;

	
	public static final int btn_radio_off_to_on_mtrl_animation = 2131165355;

	
	public static final int btn_radio_on_mtrl = 2131165356;

	
	public static final int btn_radio_on_to_off_mtrl_animation = 2131165357;

	
	/**
	 * chat_unreadcount (2131165375) and kf_chat_unreadcount (2131165710) are separate constants
	 * with different values. Reading one never gives the other, so callers must name the one they
	 * want.
	 */
	public static final int chat_unreadcount = 2131165375;

	
	/**
	 * The six design_ constants run from 2131165431 to 2131165436, and dialog_background follows
	 * straight after at 2131165437.
	 */
	public static final int design_bottom_navigation_item_background = 2131165431;

	
	public static final int design_fab_background = 2131165432;

	
	public static final int design_ic_visibility = 2131165433;

	
	public static final int design_ic_visibility_off = 2131165434;

	
	public static final int design_password_eye = 2131165435;

	
	public static final int design_snackbar_background = 2131165436;

	
	public static final int dialog_background = 2131165437;

	
	/**
	 * The 40 emoji_kf_ constants fill every value from 2131165450 to 2131165489, ordered by the
	 * text of their names and not by the number in the suffix. emoji_kf_1 is 2131165450,
	 * emoji_kf_10 is 2131165451, and emoji_kf_2 only comes after emoji_kf_19. So 2131165449 + n
	 * does not give emoji_kf_n: for n = 2 it gives 2131165451, which is emoji_kf_10.
	 */
	public static final int emoji_kf_1 = 2131165450;

	
	public static final int emoji_kf_10 = 2131165451;

	
	public static final int emoji_kf_11 = 2131165452;

	
	public static final int emoji_kf_12 = 2131165453;

	
	public static final int emoji_kf_13 = 2131165454;

	
	public static final int emoji_kf_14 = 2131165455;

	
	public static final int emoji_kf_15 = 2131165456;

	
	public static final int emoji_kf_16 = 2131165457;

	
	public static final int emoji_kf_17 = 2131165458;

	
	public static final int emoji_kf_18 = 2131165459;

	
	public static final int emoji_kf_19 = 2131165460;

	
	/**
	 * Takes the twelfth slot of the run, 2131165450 + 11 = 2131165461, because "2" sorts after
	 * "19" but before "20".
	 */
	public static final int emoji_kf_2 = 2131165461;

	
	public static final int emoji_kf_20 = 2131165462;

	
	public static final int emoji_kf_21 = 2131165463;

	
	public static final int emoji_kf_22 = 2131165464;

	
	public static final int emoji_kf_23 = 2131165465;

	
	public static final int emoji_kf_24 = 2131165466;

	
	public static final int emoji_kf_25 = 2131165467;

	
	public static final int emoji_kf_26 = 2131165468;

	
	public static final int emoji_kf_27 = 2131165469;

	
	public static final int emoji_kf_28 = 2131165470;

	
	public static final int emoji_kf_29 = 2131165471;

	
	/**
	 * Likewise placed after emoji_kf_29 at 2131165472. emoji_kf_4, emoji_kf_5 and the later single
	 * digits sit near the end of the run for the same reason.
	 */
	public static final int emoji_kf_3 = 2131165472;

	
	public static final int emoji_kf_30 = 2131165473;

	
	public static final int emoji_kf_31 = 2131165474;

	
	public static final int emoji_kf_32 = 2131165475;

	
	public static final int emoji_kf_33 = 2131165476;

	
	public static final int emoji_kf_34 = 2131165477;

	
	public static final int emoji_kf_35 = 2131165478;

	
	public static final int emoji_kf_36 = 2131165479;

	
	public static final int emoji_kf_37 = 2131165480;

	
	public static final int emoji_kf_38 = 2131165481;

	
	public static final int emoji_kf_39 = 2131165482;

	
	public static final int emoji_kf_4 = 2131165483;

	
	public static final int emoji_kf_40 = 2131165484;

	
	public static final int emoji_kf_5 = 2131165485;

	
	public static final int emoji_kf_6 = 2131165486;

	
	public static final int emoji_kf_7 = 2131165487;

	
	public static final int emoji_kf_8 = 2131165488;

	
	/**
	 * Ends the emoji_kf_ run at 2131165489, the highest value of the group, even though 40 is the
	 * largest suffix.
	 */
	public static final int emoji_kf_9 = 2131165489;

	
	/**
	 * The ic_ values run 2131165587 to 2131165591, then jump to 2131165598 at
	 * ic_menu_arrow_down_black_24dp and go on to 2131165603.
	 */
	public static final int ic_calendar_black_24dp = 2131165587;

	
	public static final int ic_clear_black_24dp = 2131165588;

	
	public static final int ic_edit_black_24dp = 2131165589;

	
	public static final int ic_keyboard_arrow_left_black_24dp = 2131165590;

	
	public static final int ic_keyboard_arrow_right_black_24dp = 2131165591;

	
	public static final int ic_menu_arrow_down_black_24dp = 2131165598;

	
	public static final int ic_menu_arrow_up_black_24dp = 2131165599;

	
	public static final int ic_mtrl_checked_circle = 2131165600;

	
	public static final int ic_mtrl_chip_checked_black = 2131165601;

	
	public static final int ic_mtrl_chip_checked_circle = 2131165602;

	
	public static final int ic_mtrl_chip_close_circle = 2131165603;

	
	/**
	 * Every ic_ name sorts before every icon_ name because "_" is lower than "o". That is why
	 * icon_back at 2131165613 follows ic_mtrl_chip_close_circle at 2131165603.
	 */
	public static final int icon_back = 2131165613;

	
	/**
	 * The icon_ values are sparse: icon_back is 2131165613 and this one is 2131165641. Only the
	 * four common_problem entries after it run on without a gap, up to 2131165645.
	 */
	public static final int icon_checkmore = 2131165641;

	
	public static final int icon_common_problem_group_close = 2131165642;

	
	public static final int icon_common_problem_group_open = 2131165643;

	
	public static final int icon_common_problem_search_close = 2131165644;

	
	public static final int icon_cpmmon_problem_child = 2131165645;

	
	public static final int icon_shop_close = 2131165669;

	
	/**
	 * image_download_fail_icon (2131165693) and kf_image_download_fail_icon (2131165749) are
	 * separate constants with different values.
	 */
	public static final int image_download_fail_icon = 2131165693;

	
	/**
	 * First of 87 kf_ constants whose values run with no gap from 2131165696 here to 2131165782 at
	 * kf_voice_to_short. Each position in that span already belongs to a name.
	 */
	public static final int kf_ask_like_icon_liked = 2131165696;

	
	public static final int kf_bg_my_label_selected = 2131165697;

	
	public static final int kf_bg_my_label_unselected = 2131165698;

	
	public static final int kf_btn_recorder_normal = 2131165699;

	
	public static final int kf_btn_recorder_press = 2131165700;

	
	public static final int kf_cancel = 2131165701;

	
	public static final int kf_chat_camera_f = 2131165702;

	
	public static final int kf_chat_camera_t = 2131165703;

	
	public static final int kf_chat_failure_msgs = 2131165704;

	
	public static final int kf_chat_file_download = 2131165705;

	
	public static final int kf_chat_file_icon = 2131165706;

	
	public static final int kf_chat_file_icon_from = 2131165707;

	
	public static final int kf_chat_send_btn_selector = 2131165708;

	
	public static final int kf_chat_tips_bg = 2131165709;

	
	public static final int kf_chat_unreadcount = 2131165710;

	
	public static final int kf_chatfrom_bg_normal = 2131165711;

	
	public static final int kf_chatfrom_voice_playing = 2131165712;

	
	/**
	 * The three numbered frames take adjacent values 2131165713 to 2131165715, right after the
	 * unnumbered kf_chatfrom_voice_playing at 2131165712. The chatto set repeats this pattern at
	 * 2131165721 to 2131165724.
	 */
	public static final int kf_chatfrom_voice_playing_f1 = 2131165713;

	
	public static final int kf_chatfrom_voice_playing_f2 = 2131165714;

	
	public static final int kf_chatfrom_voice_playing_f3 = 2131165715;

	
	public static final int kf_chatting_setmode_keyboard_btn = 2131165716;

	
	public static final int kf_chatting_setmode_keyboard_btn_normal = 2131165717;

	
	public static final int kf_chatting_setmode_keyboard_btn_pressed = 2131165718;

	
	/**
	 * kf_chatto_bg_normal2 follows kf_chatto_bg_normal at the next value, 2131165720, because a
	 * name that extends another by extra characters sorts right after it.
	 */
	public static final int kf_chatto_bg_normal = 2131165719;

	
	public static final int kf_chatto_bg_normal2 = 2131165720;

	
	public static final int kf_chatto_voice_playing = 2131165721;

	
	public static final int kf_chatto_voice_playing_f1 = 2131165722;

	
	public static final int kf_chatto_voice_playing_f2 = 2131165723;

	
	public static final int kf_chatto_voice_playing_f3 = 2131165724;

	
	public static final int kf_coner_bg = 2131165725;

	
	/**
	 * kf_d1 and kf_d2 sit at 2131165726 and 2131165727, ahead of kf_dialog_loading_bg, because
	 * digits sort before letters.
	 */
	public static final int kf_d1 = 2131165726;

	
	public static final int kf_d2 = 2131165727;

	
	public static final int kf_dialog_loading_bg = 2131165728;

	
	public static final int kf_face_del_ico_dafeult = 2131165729;

	
	public static final int kf_face_del_ico_pressed = 2131165730;

	
	public static final int kf_face_del_icon = 2131165731;

	
	/**
	 * kf_head_default_local (2131165732) and kf_head_default_robot (2131165733) differ only in
	 * their last word, so they take adjacent values.
	 */
	public static final int kf_head_default_local = 2131165732;

	
	public static final int kf_head_default_robot = 2131165733;

	
	public static final int kf_ic_arrow_left = 2131165734;

	
	public static final int kf_ic_cycle = 2131165735;

	
	public static final int kf_ic_get_app_grey600_36dp = 2131165736;

	
	public static final int kf_ic_launcher = 2131165737;

	
	public static final int kf_icon_chat_emoji_checked = 2131165738;

	
	public static final int kf_icon_chat_emoji_normal = 2131165739;

	
	public static final int kf_icon_chat_file = 2131165740;

	
	public static final int kf_icon_chat_investigate = 2131165741;

	
	public static final int kf_icon_chat_photo = 2131165742;

	
	public static final int kf_icon_chat_pic = 2131165743;

	
	public static final int kf_icon_chat_question = 2131165744;

	
	public static final int kf_icon_chat_vedio = 2131165745;

	
	public static final int kf_icon_chat_voice = 2131165746;

	
	public static final int kf_icon_chattype_add = 2131165747;

	
	public static final int kf_icon_main_button = 2131165748;

	
	public static final int kf_image_download_fail_icon = 2131165749;

	
	public static final int kf_input_bar_bg_active = 2131165750;

	
	public static final int kf_input_bar_bg_normal = 2131165751;

	
	public static final int kf_investigate_cancel_btn = 2131165752;

	
	public static final int kf_investigate_edittext = 2131165753;

	
	public static final int kf_investigate_ok_btn = 2131165754;

	
	public static final int kf_investigate_select = 2131165755;

	
	public static final int kf_investigate_unselect = 2131165756;

	
	public static final int kf_item_viewpager = 2131165757;

	
	public static final int kf_main_background = 2131165758;

	
	public static final int kf_offlinedialog_et_bg = 2131165759;

	
	public static final int kf_pic_thumb_bg = 2131165760;

	
	public static final int kf_radiobutton_selector = 2131165761;

	
	public static final int kf_recorder = 2131165762;

	
	public static final int kf_robot_useful_blue = 2131165763;

	
	public static final int kf_robot_useful_grey = 2131165764;

	
	public static final int kf_robot_useless_blue = 2131165765;

	
	public static final int kf_robot_useless_grey = 2131165766;

	
	public static final int kf_selector_firstmine_text_color = 2131165767;

	
	public static final int kf_selector_select_my_labels = 2131165768;

	
	/**
	 * Digits sort before "_", so all seven kf_vN constants (2131165769 to 2131165775) come before
	 * kf_v_anim1 at 2131165776.
	 */
	public static final int kf_v1 = 2131165769;

	
	public static final int kf_v2 = 2131165770;

	
	public static final int kf_v3 = 2131165771;

	
	public static final int kf_v4 = 2131165772;

	
	public static final int kf_v5 = 2131165773;

	
	public static final int kf_v6 = 2131165774;

	
	public static final int kf_v7 = 2131165775;

	
	/**
	 * Each kf_v_animN is followed by its _left form, for example 2131165776 then 2131165777.
	 * "kf_v_anim1" is a prefix of "kf_v_anim1_left", and "1" sorts before "2".
	 */
	public static final int kf_v_anim1 = 2131165776;

	
	public static final int kf_v_anim1_left = 2131165777;

	
	public static final int kf_v_anim2 = 2131165778;

	
	public static final int kf_v_anim2_left = 2131165779;

	
	public static final int kf_v_anim3 = 2131165780;

	
	public static final int kf_v_anim3_left = 2131165781;

	
	public static final int kf_voice_to_short = 2131165782;

	
	/**
	 * After the kf_ run ends at 2131165782, marker jumps to 2131165808.
	 */
	public static final int marker = 2131165808;

	
	/**
	 * The nine mtrl_ constants run 2131165832 to 2131165840, and navigation_empty_icon follows at
	 * 2131165841.
	 */
	public static final int mtrl_dialog_background = 2131165832;

	
	public static final int mtrl_dropdown_arrow = 2131165833;

	
	public static final int mtrl_ic_arrow_drop_down = 2131165834;

	
	public static final int mtrl_ic_arrow_drop_up = 2131165835;

	
	public static final int mtrl_ic_cancel = 2131165836;

	
	public static final int mtrl_ic_error = 2131165837;

	
	public static final int mtrl_popupmenu_background = 2131165838;

	
	public static final int mtrl_popupmenu_background_dark = 2131165839;

	
	public static final int mtrl_tabs_default_indicator = 2131165840;

	
	public static final int navigation_empty_icon = 2131165841;

	
	/**
	 * The eleven notification_ constants and notify_panel_notification_icon_bg together fill
	 * 2131165846 to 2131165857 with no gap. notify_ sorts last because "notify" is higher than
	 * "notification" at its sixth letter, "y" over "i".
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
	 * pic_thumb_bg (2131165867) and kf_pic_thumb_bg (2131165760) are separate constants with
	 * different values.
	 */
	public static final int pic_thumb_bg = 2131165867;

	
	public static final int progressbar_refresh = 2131165873;

	
	/**
	 * setting at 2131165936 is followed by test_custom_background at 2131166059, a gap of 123.
	 */
	public static final int setting = 2131165936;

	
	public static final int test_custom_background = 2131166059;

	
	/**
	 * The three timelline_ constants, named as they stand, take 2131166060 to 2131166062 in the
	 * order bottom, first, normal.
	 */
	public static final int timelline_dot_bottom = 2131166060;

	
	public static final int timelline_dot_first = 2131166061;

	
	public static final int timelline_dot_normal = 2131166062;

	
	public static final int title_bar_back = 2131166063;

	
	/**
	 * The tooltip pair skips one value after title_bar_back: 2131166063 is followed by 2131166065.
	 */
	public static final int tooltip_frame_dark = 2131166065;

	
	public static final int tooltip_frame_light = 2131166066;

	
	/**
	 * white_shape_radius is a prefix of white_shape_radius2, so it sorts first at 2131166220, and
	 * the other takes 2131166221.
	 */
	public static final int white_shape_radius = 2131166220;

	
	/**
	 * Holds the largest value in the class, 2131166221. That is below int's maximum of 2147483647,
	 * so every literal here fits an int without a long suffix.
	 */
	public static final int white_shape_radius2 = 2131166221;

}
