/*
 * Maps drawable names to the int resource IDs that Android's Resources and Context drawable
 * lookups take, holding them as static final constants in a holder that cannot be instantiated. A
 * caller reads a field and hands the number to a lookup, and the runtime resolves it against the
 * app's resource table to load the drawable. The values share no mutable state and need no setup
 * or call order. Every value lies in the same type block, and down the listing the numbers rise
 * line by line in runs broken by gaps.
 */
package com.selnedor.sdk;

/**
 * Holds the integer IDs for the drawables that code in com.selnedor.sdk refers to. Each value must
 * equal the ID the packaged resource table gives to that name. A number that has drifted loads the
 * wrong image, or fails with Resources.NotFoundException when the ID names no resource.
 */
public final class R$drawable {
    /**
     * Each value packs three fields as 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry
     * index. This first one, 0x7f080007, splits into package 0x7f, type 0x08 and entry 0x0007, so
     * it names entry 7 of type 0x08. Every field in the class shares the 0x7f08 prefix, so only
     * the low four hex digits differ from line to line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    /**
     * Each field is static final and set from a literal, so the Java compiler copies the number
     * into every class that reads it instead of loading it from here at run time. Editing a value
     * changes nothing in classes already compiled against the old number until they are rebuilt,
     * so a corrected ID takes effect only after every reader is recompiled as well.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    /**
     * The values strictly rise from each line to the next, so no two fields share a number.
     * Because they are compile-time constants, all of them can serve as case labels in one switch
     * over a drawable ID without a duplicate-label error, and an ID received at run time maps back
     * to at most one name here.
     */
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * The _000 and _015 suffixes are not offsets: _000 holds 0x7f08000c and _015 holds 0x7f08000d,
     * one entry apart. Deriving the later frame as the _000 value plus its suffix would give
     * 0x7f08000c + 15 = 0x7f08001b, which is abc_edit_text_material, so each frame has to be read
     * from its own field. The radio pair below, 0x7f080012 and 0x7f080013, follows the same rule.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The wider suffixes 00001 and 00012 still land on adjacent entries 0x14 and 0x15, so the
     * digits say nothing about the distance between the two IDs.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    /**
     * Each _dark name in these pairs comes straight before its _light twin and holds the lower
     * entry, as with 0x7f08002f and 0x7f080030. The dark value plus one gives the light value only
     * because the two names sort next to each other, not because of any rule that ties the pair
     * together.
     */
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    /**
     * As with the button frames, _000 and _005 take adjacent entries 0x3d and 0x3e rather than
     * sitting five apart.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    /**
     * abc_vector_test closes the abc_ names, which climb one entry per line from 0x0007 to 0x0055.
     * The next value, 0x7f08005b, skips the five entries 0x0056 to 0x005a. The ID for an added
     * name therefore can't be worked out by counting on from its neighbour and has to be read from
     * the entry the resource table assigns to that name.
     */
    public static final int abc_vector_test = 0x7f080055;
    public static final int avd_hide_password = 0x7f08005b;
    public static final int avd_show_password = 0x7f08005c;
    /**
     * Another single skip: 0x7f08005d lies between avd_show_password at 0x005c and this field at
     * 0x005e.
     */
    public static final int bd_bg_square_round_corner_blue = 0x7f08005e;
    public static final int bd_progress_bar_horizontal_blue = 0x7f08005f;
    /**
     * After bd_progress_bar_horizontal_blue at entry 0x005f the numbers jump to 0x0127, passing
     * over 199 entries (0x0060 through 0x0126) that no field here names. From this line the btn_
     * and design_ names run without a break up to 0x0133.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080127;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080128;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080129;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08012a;
    public static final int btn_radio_off_mtrl = 0x7f08012b;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08012c;
    public static final int btn_radio_on_mtrl = 0x7f08012d;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08012e;
    public static final int design_fab_background = 0x7f08012f;
    public static final int design_ic_visibility = 0x7f080130;
    public static final int design_ic_visibility_off = 0x7f080131;
    public static final int design_password_eye = 0x7f080132;
    public static final int design_snackbar_background = 0x7f080133;
    /**
     * The fun_ names resume at 0x015c after a gap of 40 entries following 0x0133. They run
     * straight into the gdt_ block, so fun_ks_ad_logo at 0x015e and gdt_ic_back at 0x015f are
     * neighbours.
     */
    public static final int fun_baidu_rldownload_square_bg_gray = 0x7f08015c;
    public static final int fun_btn_bg_creative = 0x7f08015d;
    public static final int fun_ks_ad_logo = 0x7f08015e;
    /**
     * The gdt_ names fill 0x015f to 0x017a with no gaps: 0x17a − 0x15f = 27, which fits the 28
     * fields counted from both ends. The run ends there, and the next field jumps to 0x01a1.
     */
    public static final int gdt_ic_back = 0x7f08015f;
    public static final int gdt_ic_browse = 0x7f080160;
    public static final int gdt_ic_download = 0x7f080161;
    public static final int gdt_ic_enter_fullscreen = 0x7f080162;
    public static final int gdt_ic_exit_fullscreen = 0x7f080163;
    public static final int gdt_ic_express_back_to_port = 0x7f080164;
    public static final int gdt_ic_express_close = 0x7f080165;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f080166;
    public static final int gdt_ic_express_pause = 0x7f080167;
    public static final int gdt_ic_express_play = 0x7f080168;
    public static final int gdt_ic_express_volume_off = 0x7f080169;
    public static final int gdt_ic_express_volume_on = 0x7f08016a;
    public static final int gdt_ic_gesture_arrow_down = 0x7f08016b;
    public static final int gdt_ic_gesture_arrow_right = 0x7f08016c;
    public static final int gdt_ic_gesture_hand = 0x7f08016d;
    public static final int gdt_ic_native_back = 0x7f08016e;
    public static final int gdt_ic_native_download = 0x7f08016f;
    public static final int gdt_ic_native_volume_off = 0x7f080170;
    public static final int gdt_ic_native_volume_on = 0x7f080171;
    public static final int gdt_ic_pause = 0x7f080172;
    public static final int gdt_ic_play = 0x7f080173;
    public static final int gdt_ic_progress_thumb_normal = 0x7f080174;
    public static final int gdt_ic_replay = 0x7f080175;
    public static final int gdt_ic_seekbar_background = 0x7f080176;
    public static final int gdt_ic_seekbar_progress = 0x7f080177;
    public static final int gdt_ic_video_detail_close = 0x7f080178;
    public static final int gdt_ic_volume_off = 0x7f080179;
    public static final int gdt_ic_volume_on = 0x7f08017a;
    /**
     * The five ic_ names are spread far apart: 0x01a1, 0x01f6, 0x020f to 0x0212, and 0x027e. The
     * wide gaps show that a name's place in the listing tells nothing about its ID beyond its
     * order relative to the other fields.
     */
    public static final int ic_clock_black_24dp = 0x7f0801a1;
    public static final int ic_keyboard_black_24dp = 0x7f0801f6;
    public static final int ic_mtrl_checked_circle = 0x7f08020f;
    public static final int ic_mtrl_chip_checked_black = 0x7f080210;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080211;
    public static final int ic_mtrl_chip_close_circle = 0x7f080212;
    public static final int ic_stat_bd_notif_download = 0x7f08027e;
    /**
     * From here to ksad_web_tip_bar_close_button the ksad_ names form one unbroken block, entries
     * 0x02f1 to 0x0435. The arithmetic 0x435 − 0x2f1 = 0x144 = 324 fits the 325 fields in the
     * block counted from both ends. The block follows a gap of 114 entries after
     * ic_stat_bd_notif_download at 0x027e.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f0802f1;
    public static final int ksad_ad_dislike_gray = 0x7f0802f2;
    public static final int ksad_ad_dislike_white = 0x7f0802f3;
    public static final int ksad_app_score_gray = 0x7f0802f4;
    public static final int ksad_app_score_half = 0x7f0802f5;
    public static final int ksad_app_score_yellow = 0x7f0802f6;
    public static final int ksad_arrow_left = 0x7f0802f7;
    public static final int ksad_author_icon_bg = 0x7f0802f8;
    public static final int ksad_compliance_view_bg = 0x7f0802f9;
    public static final int ksad_content_logo_bg = 0x7f0802fa;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0802fb;
    public static final int ksad_coupon_dialog_bg = 0x7f0802fc;
    public static final int ksad_default_app_icon = 0x7f0802fd;
    public static final int ksad_download_progress_mask_bg = 0x7f0802fe;
    public static final int ksad_draw_bottom_bg = 0x7f0802ff;
    public static final int ksad_draw_card_close = 0x7f080300;
    public static final int ksad_draw_card_white_bg = 0x7f080301;
    public static final int ksad_draw_concert_light_bg = 0x7f080302;
    public static final int ksad_draw_convert_light_press = 0x7f080303;
    public static final int ksad_draw_convert_light_unpress = 0x7f080304;
    public static final int ksad_draw_convert_normal_bg = 0x7f080305;
    public static final int ksad_draw_download_progress = 0x7f080306;
    public static final int ksad_draw_float_white_bg = 0x7f080307;
    public static final int ksad_draw_force_look_bg = 0x7f080308;
    public static final int ksad_ec_new_good_left_icon = 0x7f080309;
    public static final int ksad_ec_new_good_right_icon = 0x7f08030a;
    public static final int ksad_entry_video_countdown_bg = 0x7f08030b;
    public static final int ksad_feed_app_download_before_bg = 0x7f08030c;
    public static final int ksad_feed_download_progress = 0x7f08030d;
    public static final int ksad_feed_immerse_image_bg = 0x7f08030e;
    public static final int ksad_ic_arrow_right = 0x7f08030f;
    public static final int ksad_ic_fire = 0x7f080310;
    public static final int ksad_ic_reflux_recommend = 0x7f080311;
    public static final int ksad_ic_shake_hand = 0x7f080312;
    public static final int ksad_ic_shake_phone = 0x7f080313;
    public static final int ksad_icon_auto_close = 0x7f080314;
    public static final int ksad_install_tips_bg = 0x7f080315;
    public static final int ksad_install_tips_btn_install_bg = 0x7f080316;
    public static final int ksad_install_tips_ic_close = 0x7f080317;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f080318;
    public static final int ksad_interstitial_btn_bg = 0x7f080319;
    public static final int ksad_interstitial_btn_voice = 0x7f08031a;
    public static final int ksad_interstitial_close = 0x7f08031b;
    public static final int ksad_interstitial_mute = 0x7f08031c;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f08031d;
    public static final int ksad_interstitial_toast_bg = 0x7f08031e;
    public static final int ksad_interstitial_toast_logo = 0x7f08031f;
    public static final int ksad_interstitial_unmute = 0x7f080320;
    public static final int ksad_interstitial_video_play = 0x7f080321;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080322;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080323;
    public static final int ksad_kwai_loading_view_gradient = 0x7f080324;
    public static final int ksad_kwai_loading_view_gray = 0x7f080325;
    public static final int ksad_kwai_loading_view_live = 0x7f080326;
    public static final int ksad_kwai_loading_view_white = 0x7f080327;
    public static final int ksad_live_current_introduce_goods_left_icon = 0x7f080328;
    public static final int ksad_live_goods_cover_bg = 0x7f080329;
    public static final int ksad_live_kwai_logo = 0x7f08032a;
    public static final int ksad_live_new_goods_discount_bg = 0x7f08032b;
    public static final int ksad_live_shop_yellow_car = 0x7f08032c;
    public static final int ksad_live_top_back = 0x7f08032d;
    public static final int ksad_loading_entry = 0x7f08032e;
    public static final int ksad_logo_gray = 0x7f08032f;
    public static final int ksad_logo_white = 0x7f080330;
    /**
     * The digit sorts before the letter, so ksad_message_toast_2_bg takes 0x0331 and
     * ksad_message_toast_bg takes the next entry, 0x0332. The order of the IDs tracks the
     * character order of the names, not their length.
     */
    public static final int ksad_message_toast_2_bg = 0x7f080331;
    public static final int ksad_message_toast_bg = 0x7f080332;
    public static final int ksad_native_video_duration_bg = 0x7f080333;
    public static final int ksad_navi_back_selector = 0x7f080334;
    public static final int ksad_navi_close_selector = 0x7f080335;
    /**
     * Each base image here comes one entry before its _pressed variant: ksad_navigation_back is
     * 0x0336 and its pressed form is 0x0337, and the close pair is 0x0338 and 0x0339. The splash
     * mute and unmute pairs further down repeat this at 0x040b/0x040c and 0x040f/0x0410.
     */
    public static final int ksad_navigation_back = 0x7f080336;
    public static final int ksad_navigation_back_pressed = 0x7f080337;
    public static final int ksad_navigation_close = 0x7f080338;
    public static final int ksad_navigation_close_pressed = 0x7f080339;
    public static final int ksad_new_goods_up_buy__icon = 0x7f08033a;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f08033b;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f08033c;
    public static final int ksad_notification_default_icon = 0x7f08033d;
    public static final int ksad_notification_install_bg = 0x7f08033e;
    public static final int ksad_notification_progress = 0x7f08033f;
    public static final int ksad_notification_small_icon = 0x7f080340;
    public static final int ksad_page_close = 0x7f080341;
    public static final int ksad_photo_default_author_icon = 0x7f080342;
    public static final int ksad_realted_video_cover_bg = 0x7f080343;
    public static final int ksad_reflux_actionbar_bg = 0x7f080344;
    public static final int ksad_reflux_card_cover = 0x7f080345;
    public static final int ksad_reflux_card_divider = 0x7f080346;
    public static final int ksad_reflux_left_app_download_before_bg = 0x7f080347;
    public static final int ksad_reflux_left_download_progress = 0x7f080348;
    public static final int ksad_reflux_title_bg = 0x7f080349;
    public static final int ksad_reflux_top_app_download_before_bg = 0x7f08034a;
    public static final int ksad_reflux_top_download_progress = 0x7f08034b;
    /**
     * The 40 frames _000 to _039 fill consecutive entries 0x034c to 0x0373 (0x373 − 0x34c = 39),
     * so here frame n equals ksad_refresh_gradient_000 + n. Frame 17, for instance, is 0x7f08034c
     * + 17 = 0x7f08035d, the value of ksad_refresh_gradient_017. That arithmetic holds only while
     * the run stays unbroken, unlike the abc_ frame pairs above.
     */
    public static final int ksad_refresh_gradient_000 = 0x7f08034c;
    public static final int ksad_refresh_gradient_001 = 0x7f08034d;
    public static final int ksad_refresh_gradient_002 = 0x7f08034e;
    public static final int ksad_refresh_gradient_003 = 0x7f08034f;
    public static final int ksad_refresh_gradient_004 = 0x7f080350;
    public static final int ksad_refresh_gradient_005 = 0x7f080351;
    public static final int ksad_refresh_gradient_006 = 0x7f080352;
    public static final int ksad_refresh_gradient_007 = 0x7f080353;
    public static final int ksad_refresh_gradient_008 = 0x7f080354;
    public static final int ksad_refresh_gradient_009 = 0x7f080355;
    public static final int ksad_refresh_gradient_010 = 0x7f080356;
    public static final int ksad_refresh_gradient_011 = 0x7f080357;
    public static final int ksad_refresh_gradient_012 = 0x7f080358;
    public static final int ksad_refresh_gradient_013 = 0x7f080359;
    public static final int ksad_refresh_gradient_014 = 0x7f08035a;
    public static final int ksad_refresh_gradient_015 = 0x7f08035b;
    public static final int ksad_refresh_gradient_016 = 0x7f08035c;
    public static final int ksad_refresh_gradient_017 = 0x7f08035d;
    public static final int ksad_refresh_gradient_018 = 0x7f08035e;
    public static final int ksad_refresh_gradient_019 = 0x7f08035f;
    public static final int ksad_refresh_gradient_020 = 0x7f080360;
    public static final int ksad_refresh_gradient_021 = 0x7f080361;
    public static final int ksad_refresh_gradient_022 = 0x7f080362;
    public static final int ksad_refresh_gradient_023 = 0x7f080363;
    public static final int ksad_refresh_gradient_024 = 0x7f080364;
    public static final int ksad_refresh_gradient_025 = 0x7f080365;
    public static final int ksad_refresh_gradient_026 = 0x7f080366;
    public static final int ksad_refresh_gradient_027 = 0x7f080367;
    public static final int ksad_refresh_gradient_028 = 0x7f080368;
    public static final int ksad_refresh_gradient_029 = 0x7f080369;
    public static final int ksad_refresh_gradient_030 = 0x7f08036a;
    public static final int ksad_refresh_gradient_031 = 0x7f08036b;
    public static final int ksad_refresh_gradient_032 = 0x7f08036c;
    public static final int ksad_refresh_gradient_033 = 0x7f08036d;
    public static final int ksad_refresh_gradient_034 = 0x7f08036e;
    public static final int ksad_refresh_gradient_035 = 0x7f08036f;
    public static final int ksad_refresh_gradient_036 = 0x7f080370;
    public static final int ksad_refresh_gradient_037 = 0x7f080371;
    public static final int ksad_refresh_gradient_038 = 0x7f080372;
    public static final int ksad_refresh_gradient_039 = 0x7f080373;
    /**
     * The grey frames follow straight on from gradient_039 (0x0373), starting at 0x0374 and ending
     * at 0x039b, again 40 entries; ksad_refresh_grey_000 + 39 = 0x7f08039b, the value of grey_039.
     */
    public static final int ksad_refresh_grey_000 = 0x7f080374;
    public static final int ksad_refresh_grey_001 = 0x7f080375;
    public static final int ksad_refresh_grey_002 = 0x7f080376;
    public static final int ksad_refresh_grey_003 = 0x7f080377;
    public static final int ksad_refresh_grey_004 = 0x7f080378;
    public static final int ksad_refresh_grey_005 = 0x7f080379;
    public static final int ksad_refresh_grey_006 = 0x7f08037a;
    public static final int ksad_refresh_grey_007 = 0x7f08037b;
    public static final int ksad_refresh_grey_008 = 0x7f08037c;
    public static final int ksad_refresh_grey_009 = 0x7f08037d;
    public static final int ksad_refresh_grey_010 = 0x7f08037e;
    public static final int ksad_refresh_grey_011 = 0x7f08037f;
    public static final int ksad_refresh_grey_012 = 0x7f080380;
    public static final int ksad_refresh_grey_013 = 0x7f080381;
    public static final int ksad_refresh_grey_014 = 0x7f080382;
    public static final int ksad_refresh_grey_015 = 0x7f080383;
    public static final int ksad_refresh_grey_016 = 0x7f080384;
    public static final int ksad_refresh_grey_017 = 0x7f080385;
    public static final int ksad_refresh_grey_018 = 0x7f080386;
    public static final int ksad_refresh_grey_019 = 0x7f080387;
    public static final int ksad_refresh_grey_020 = 0x7f080388;
    public static final int ksad_refresh_grey_021 = 0x7f080389;
    public static final int ksad_refresh_grey_022 = 0x7f08038a;
    public static final int ksad_refresh_grey_023 = 0x7f08038b;
    public static final int ksad_refresh_grey_024 = 0x7f08038c;
    public static final int ksad_refresh_grey_025 = 0x7f08038d;
    public static final int ksad_refresh_grey_026 = 0x7f08038e;
    public static final int ksad_refresh_grey_027 = 0x7f08038f;
    public static final int ksad_refresh_grey_028 = 0x7f080390;
    public static final int ksad_refresh_grey_029 = 0x7f080391;
    public static final int ksad_refresh_grey_030 = 0x7f080392;
    public static final int ksad_refresh_grey_031 = 0x7f080393;
    public static final int ksad_refresh_grey_032 = 0x7f080394;
    public static final int ksad_refresh_grey_033 = 0x7f080395;
    public static final int ksad_refresh_grey_034 = 0x7f080396;
    public static final int ksad_refresh_grey_035 = 0x7f080397;
    public static final int ksad_refresh_grey_036 = 0x7f080398;
    public static final int ksad_refresh_grey_037 = 0x7f080399;
    public static final int ksad_refresh_grey_038 = 0x7f08039a;
    public static final int ksad_refresh_grey_039 = 0x7f08039b;
    /**
     * The live frames use the same layout, with base 0x7f08039c and last frame 0x7f0803c3. Frame
     * 25 gives 0x39c + 25 = 0x3b5, which matches ksad_refresh_live_025.
     */
    public static final int ksad_refresh_live_000 = 0x7f08039c;
    public static final int ksad_refresh_live_001 = 0x7f08039d;
    public static final int ksad_refresh_live_002 = 0x7f08039e;
    public static final int ksad_refresh_live_003 = 0x7f08039f;
    public static final int ksad_refresh_live_004 = 0x7f0803a0;
    public static final int ksad_refresh_live_005 = 0x7f0803a1;
    public static final int ksad_refresh_live_006 = 0x7f0803a2;
    public static final int ksad_refresh_live_007 = 0x7f0803a3;
    public static final int ksad_refresh_live_008 = 0x7f0803a4;
    public static final int ksad_refresh_live_009 = 0x7f0803a5;
    public static final int ksad_refresh_live_010 = 0x7f0803a6;
    public static final int ksad_refresh_live_011 = 0x7f0803a7;
    public static final int ksad_refresh_live_012 = 0x7f0803a8;
    public static final int ksad_refresh_live_013 = 0x7f0803a9;
    public static final int ksad_refresh_live_014 = 0x7f0803aa;
    public static final int ksad_refresh_live_015 = 0x7f0803ab;
    public static final int ksad_refresh_live_016 = 0x7f0803ac;
    public static final int ksad_refresh_live_017 = 0x7f0803ad;
    public static final int ksad_refresh_live_018 = 0x7f0803ae;
    public static final int ksad_refresh_live_019 = 0x7f0803af;
    public static final int ksad_refresh_live_020 = 0x7f0803b0;
    public static final int ksad_refresh_live_021 = 0x7f0803b1;
    public static final int ksad_refresh_live_022 = 0x7f0803b2;
    public static final int ksad_refresh_live_023 = 0x7f0803b3;
    public static final int ksad_refresh_live_024 = 0x7f0803b4;
    public static final int ksad_refresh_live_025 = 0x7f0803b5;
    public static final int ksad_refresh_live_026 = 0x7f0803b6;
    public static final int ksad_refresh_live_027 = 0x7f0803b7;
    public static final int ksad_refresh_live_028 = 0x7f0803b8;
    public static final int ksad_refresh_live_029 = 0x7f0803b9;
    public static final int ksad_refresh_live_030 = 0x7f0803ba;
    public static final int ksad_refresh_live_031 = 0x7f0803bb;
    public static final int ksad_refresh_live_032 = 0x7f0803bc;
    public static final int ksad_refresh_live_033 = 0x7f0803bd;
    public static final int ksad_refresh_live_034 = 0x7f0803be;
    public static final int ksad_refresh_live_035 = 0x7f0803bf;
    public static final int ksad_refresh_live_036 = 0x7f0803c0;
    public static final int ksad_refresh_live_037 = 0x7f0803c1;
    public static final int ksad_refresh_live_038 = 0x7f0803c2;
    public static final int ksad_refresh_live_039 = 0x7f0803c3;
    /**
     * The four 40-frame sets lie back to back, so each base is the previous base plus 40 (0x28):
     * 0x034c, 0x0374, 0x039c, 0x03c4. The last white frame is 0x3c4 + 39 = 0x3eb.
     */
    public static final int ksad_refresh_white_000 = 0x7f0803c4;
    public static final int ksad_refresh_white_001 = 0x7f0803c5;
    public static final int ksad_refresh_white_002 = 0x7f0803c6;
    public static final int ksad_refresh_white_003 = 0x7f0803c7;
    public static final int ksad_refresh_white_004 = 0x7f0803c8;
    public static final int ksad_refresh_white_005 = 0x7f0803c9;
    public static final int ksad_refresh_white_006 = 0x7f0803ca;
    public static final int ksad_refresh_white_007 = 0x7f0803cb;
    public static final int ksad_refresh_white_008 = 0x7f0803cc;
    public static final int ksad_refresh_white_009 = 0x7f0803cd;
    public static final int ksad_refresh_white_010 = 0x7f0803ce;
    public static final int ksad_refresh_white_011 = 0x7f0803cf;
    public static final int ksad_refresh_white_012 = 0x7f0803d0;
    public static final int ksad_refresh_white_013 = 0x7f0803d1;
    public static final int ksad_refresh_white_014 = 0x7f0803d2;
    public static final int ksad_refresh_white_015 = 0x7f0803d3;
    public static final int ksad_refresh_white_016 = 0x7f0803d4;
    public static final int ksad_refresh_white_017 = 0x7f0803d5;
    public static final int ksad_refresh_white_018 = 0x7f0803d6;
    public static final int ksad_refresh_white_019 = 0x7f0803d7;
    public static final int ksad_refresh_white_020 = 0x7f0803d8;
    public static final int ksad_refresh_white_021 = 0x7f0803d9;
    public static final int ksad_refresh_white_022 = 0x7f0803da;
    public static final int ksad_refresh_white_023 = 0x7f0803db;
    public static final int ksad_refresh_white_024 = 0x7f0803dc;
    public static final int ksad_refresh_white_025 = 0x7f0803dd;
    public static final int ksad_refresh_white_026 = 0x7f0803de;
    public static final int ksad_refresh_white_027 = 0x7f0803df;
    public static final int ksad_refresh_white_028 = 0x7f0803e0;
    public static final int ksad_refresh_white_029 = 0x7f0803e1;
    public static final int ksad_refresh_white_030 = 0x7f0803e2;
    public static final int ksad_refresh_white_031 = 0x7f0803e3;
    public static final int ksad_refresh_white_032 = 0x7f0803e4;
    public static final int ksad_refresh_white_033 = 0x7f0803e5;
    public static final int ksad_refresh_white_034 = 0x7f0803e6;
    public static final int ksad_refresh_white_035 = 0x7f0803e7;
    public static final int ksad_refresh_white_036 = 0x7f0803e8;
    public static final int ksad_refresh_white_037 = 0x7f0803e9;
    public static final int ksad_refresh_white_038 = 0x7f0803ea;
    /**
     * Adding 40 to the white base lands on 0x7f0803ec, which is ksad_reward_apk_rating_bar and not
     * a frame. An index past 39 therefore must not be turned into an ID by offset from any of the
     * four bases.
     */
    public static final int ksad_refresh_white_039 = 0x7f0803eb;
    public static final int ksad_reward_apk_rating_bar = 0x7f0803ec;
    public static final int ksad_reward_apk_stars_divider = 0x7f0803ed;
    public static final int ksad_reward_apk_tags_divider = 0x7f0803ee;
    public static final int ksad_reward_call_bg = 0x7f0803ef;
    public static final int ksad_reward_card_bg = 0x7f0803f0;
    public static final int ksad_reward_card_close = 0x7f0803f1;
    public static final int ksad_reward_card_tag_bg = 0x7f0803f2;
    public static final int ksad_reward_end_replay = 0x7f0803f3;
    public static final int ksad_reward_follow_add = 0x7f0803f4;
    public static final int ksad_reward_follow_arrow_down = 0x7f0803f5;
    public static final int ksad_reward_follow_arrow_down_orange = 0x7f0803f6;
    public static final int ksad_reward_icon_detail = 0x7f0803f7;
    public static final int ksad_reward_icon_end = 0x7f0803f8;
    public static final int ksad_reward_install_btn_bg = 0x7f0803f9;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f0803fa;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f0803fb;
    public static final int ksad_reward_reflux_recommand = 0x7f0803fc;
    public static final int ksad_reward_reflux_title_close = 0x7f0803fd;
    public static final int ksad_reward_step_big_icon_forground = 0x7f0803fe;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f0803ff;
    public static final int ksad_reward_step_icon_checked = 0x7f080400;
    public static final int ksad_reward_task_dialog_bg = 0x7f080401;
    public static final int ksad_sdk_logo = 0x7f080402;
    public static final int ksad_seekbar_btn_slider = 0x7f080403;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f080404;
    public static final int ksad_shake_bg = 0x7f080405;
    public static final int ksad_shake_layout_bg = 0x7f080406;
    public static final int ksad_skip_view_bg = 0x7f080407;
    public static final int ksad_splash_actionbar_bg = 0x7f080408;
    public static final int ksad_splash_logo = 0x7f080409;
    public static final int ksad_splash_logo_bg = 0x7f08040a;
    public static final int ksad_splash_mute = 0x7f08040b;
    public static final int ksad_splash_mute_pressed = 0x7f08040c;
    public static final int ksad_splash_preload = 0x7f08040d;
    public static final int ksad_splash_sound_selector = 0x7f08040e;
    public static final int ksad_splash_unmute = 0x7f08040f;
    public static final int ksad_splash_unmute_pressed = 0x7f080410;
    public static final int ksad_splash_vplus_close = 0x7f080411;
    public static final int ksad_star_checked = 0x7f080412;
    public static final int ksad_star_unchecked = 0x7f080413;
    public static final int ksad_toast_text = 0x7f080414;
    public static final int ksad_trend_panel_item_cover_bg = 0x7f080415;
    public static final int ksad_tube_episode_cover_bg = 0x7f080416;
    public static final int ksad_video_actionbar_app_progress = 0x7f080417;
    public static final int ksad_video_actionbar_cover_bg = 0x7f080418;
    public static final int ksad_video_actionbar_cover_normal = 0x7f080419;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f08041a;
    public static final int ksad_video_actionbar_h5_bg = 0x7f08041b;
    /**
     * The 12, 16 and 20 in these names do not carry into the IDs, which are the consecutive
     * entries 0x041c, 0x041d and 0x041e.
     */
    public static final int ksad_video_app_12_bg = 0x7f08041c;
    public static final int ksad_video_app_16_bg = 0x7f08041d;
    public static final int ksad_video_app_20_bg = 0x7f08041e;
    public static final int ksad_video_btn_bg = 0x7f08041f;
    public static final int ksad_video_closedialog_bg = 0x7f080420;
    public static final int ksad_video_install_bg = 0x7f080421;
    public static final int ksad_video_play = 0x7f080422;
    public static final int ksad_video_player_back_btn = 0x7f080423;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080424;
    public static final int ksad_video_player_fullscreen_btn = 0x7f080425;
    public static final int ksad_video_player_pause_btn = 0x7f080426;
    public static final int ksad_video_player_pause_center = 0x7f080427;
    public static final int ksad_video_player_play_btn = 0x7f080428;
    public static final int ksad_video_player_play_center = 0x7f080429;
    public static final int ksad_video_progress = 0x7f08042a;
    public static final int ksad_video_progress_normal = 0x7f08042b;
    public static final int ksad_video_reward_icon = 0x7f08042c;
    public static final int ksad_video_skip_icon = 0x7f08042d;
    public static final int ksad_video_sound_close = 0x7f08042e;
    public static final int ksad_video_sound_open = 0x7f08042f;
    public static final int ksad_video_sound_selector = 0x7f080430;
    public static final int ksad_wallpaper_icon = 0x7f080431;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080432;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080433;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080434;
    public static final int ksad_web_tip_bar_close_button = 0x7f080435;
    /**
     * After ksad_web_tip_bar_close_button at 0x0435 the entries skip 0x0436 and 0x0437 and resume
     * at 0x0438. From here to notify_panel_notification_icon_bg they run unbroken to 0x0458, 33
     * fields in all.
     */
    public static final int material_cursor_drawable = 0x7f080438;
    public static final int material_ic_calendar_black_24dp = 0x7f080439;
    public static final int material_ic_clear_black_24dp = 0x7f08043a;
    public static final int material_ic_edit_black_24dp = 0x7f08043b;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08043c;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08043d;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08043e;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08043f;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080440;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080441;
    public static final int mtrl_dialog_background = 0x7f080442;
    public static final int mtrl_dropdown_arrow = 0x7f080443;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080444;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080445;
    public static final int mtrl_ic_cancel = 0x7f080446;
    public static final int mtrl_ic_error = 0x7f080447;
    public static final int mtrl_navigation_bar_item_background = 0x7f080448;
    public static final int mtrl_popupmenu_background = 0x7f080449;
    public static final int mtrl_popupmenu_background_dark = 0x7f08044a;
    public static final int mtrl_tabs_default_indicator = 0x7f08044b;
    public static final int navigation_empty_icon = 0x7f08044c;
    public static final int notification_action_background = 0x7f08044d;
    public static final int notification_bg = 0x7f08044e;
    public static final int notification_bg_low = 0x7f08044f;
    public static final int notification_bg_low_normal = 0x7f080450;
    public static final int notification_bg_low_pressed = 0x7f080451;
    public static final int notification_bg_normal = 0x7f080452;
    public static final int notification_bg_normal_pressed = 0x7f080453;
    public static final int notification_icon_background = 0x7f080454;
    public static final int notification_template_icon_bg = 0x7f080455;
    public static final int notification_template_icon_low_bg = 0x7f080456;
    public static final int notification_tile_bg = 0x7f080457;
    public static final int notify_panel_notification_icon_bg = 0x7f080458;
    /**
     * A jump of 117 entries, 0x0459 through 0x04cd, comes before this field. From
     * test_custom_background to ttdownloader_icon_yes the values then run unbroken from 0x04ce to
     * 0x04e2.
     */
    public static final int test_custom_background = 0x7f0804ce;
    public static final int tooltip_frame_dark = 0x7f0804cf;
    public static final int tooltip_frame_light = 0x7f0804d0;
    /**
     * The tt_appdownloader_ names come before the ttdownloader_ names because the underscore
     * (0x5F) sorts before the letter d (0x64). The IDs follow that order: tt_ takes 0x04d1 to
     * 0x04d7 and ttdownloader_ starts at 0x04d8.
     */
    public static final int tt_appdownloader_action_bg = 0x7f0804d1;
    public static final int tt_appdownloader_action_new_bg = 0x7f0804d2;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0804d3;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0804d4;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0804d5;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0804d6;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0804d7;
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0804d8;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0804d9;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0804da;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0804db;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0804dc;
    public static final int ttdownloader_bg_transparent = 0x7f0804dd;
    public static final int ttdownloader_bg_white_corner = 0x7f0804de;
    public static final int ttdownloader_dash_line = 0x7f0804df;
    public static final int ttdownloader_icon_back_arrow = 0x7f0804e0;
    public static final int ttdownloader_icon_download = 0x7f0804e1;
    public static final int ttdownloader_icon_yes = 0x7f0804e2;
    /**
     * The last block starts after a skip of 22 entries (0x04e3 to 0x04f8), and the win_ names then
     * fill 0x04f9 to 0x0505 without a break.
     */
    public static final int win_black_circle = 0x7f0804f9;
    public static final int win_btn_close_dark = 0x7f0804fa;
    public static final int win_btn_op = 0x7f0804fb;
    public static final int win_close_parent_bg = 0x7f0804fc;
    public static final int win_default_app_icon = 0x7f0804fd;
    public static final int win_downloadicon = 0x7f0804fe;
    public static final int win_draw_card_close = 0x7f0804ff;
    public static final int win_draw_card_white_bg = 0x7f080500;
    public static final int win_draw_concert_light_bg = 0x7f080501;
    public static final int win_draw_convert_light_press = 0x7f080502;
    public static final int win_draw_convert_light_unpress = 0x7f080503;
    public static final int win_progress_bar_states = 0x7f080504;
    /**
     * 0x7f080505 is the highest value in the class: entry 0x0505, which is 1285, of type 0x08.
     * Every value starts with 0x7f, so bit 31 is clear and each constant is a positive int, and a
     * test such as id > 0 treats all of them as set.
     */
    public static final int win_w_sw = 0x7f080505;

    /**
     * The private constructor, together with the final class, stops anyone from creating an
     * instance or extending the class, so the fields are read only through the class name. Java
     * treats a static final field set from a literal as a constant, so reading one does not even
     * trigger this class's initialisation.
     */
    private R$drawable() {}
}
