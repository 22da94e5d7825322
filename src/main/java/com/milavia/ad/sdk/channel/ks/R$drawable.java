/*
 * Binds each named drawable to a fixed int value, so other code can refer to images and
 * backgrounds through a constant instead of a bare literal. Every member is a public static final
 * int. All but one are set on their declaration line as compile-time constants; ksad_sdk_logo is
 * set in the static initializer at the end of the class. Nothing here reads, combines or looks up
 * the values, so other code only reads the fields. Taken in declaration order, the values rise
 * strictly, all begin with 0x7f08, and some name groups are separated by gaps.
 */
package com.milavia.ad.sdk.channel.ks;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or
 * instantiated and serves only to hold static int fields. The fields set on their declaration line
 * are compile-time constants, so a class compiled against this one copies their values into its
 * own bytecode. Changing a value here therefore has no effect on such a class until that class is
 * recompiled as well.
 */
public final class R$drawable {

    /**
     * The abc_ names run without a break from 0x7f080007 here to 0x7f080045 at
     * abc_spinner_textfield_background_material, so 63 names fill 63 consecutive values. Each
     * value in the class is larger than the one declared above it and no value appears twice. A
     * new name needs an unused value, and keeping that ascending order preserves the pattern the
     * whole listing follows.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * The _000 and _015 suffixes belong to the names and are not used in any calculation here; the
     * two fields simply take the next values in the run, 0x7f08000c and 0x7f08000d.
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
     * Likewise, the suffixes _00001 and _00012 don't relate to the values, which are the
     * consecutive 0x7f080014 and 0x7f080015.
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
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * The run resumes at 0x7f080048 after 0x7f080045 on the line above, so 0x7f080046 and
     * 0x7f080047 aren't bound to any name in this class. No code here depends on the values being
     * contiguous.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    /**
     * A second jump, from 0x7f08004c to 0x7f080050, leaves three values unbound. The six names
     * from abc_textfield_activated_mtrl_alpha through abc_vector_test then take 0x7f080050 to
     * 0x7f080055 in order.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * The btn_ group starts much higher, at 0x7f080127, after abc_vector_test at 0x7f080055. Its
     * eight names take 0x7f080127 through 0x7f08012e with no gap: 0x12e minus 0x127 is 7, plus the
     * first value gives 8.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080127;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080128;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080129;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08012a;
    public static final int btn_radio_off_mtrl = 0x7f08012b;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08012c;
    public static final int btn_radio_on_mtrl = 0x7f08012d;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08012e;
    /**
     * The two fun_ names open a run at 0x7f08015d that continues unbroken through all the gdt_
     * names below to 0x7f08017a, 30 names in all.
     */
    public static final int fun_btn_bg_creative = 0x7f08015d;
    public static final int fun_ks_ad_logo = 0x7f08015e;
    /**
     * The gdt_ names take 0x7f08015f through 0x7f08017a, 28 consecutive values. Look-alike names
     * such as gdt_ic_play, gdt_ic_express_play and the native variants are separate fields with
     * distinct values; nothing in this class links one to another.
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
     * The ksad_ block is the largest. From 0x7f0802f1 here to 0x7f080435 at
     * ksad_web_tip_bar_close_button, 325 names fill 325 consecutive values with no gap: 0x435
     * minus 0x2f1 is 0x144, or 324, plus one. That count includes ksad_sdk_logo, whose value is
     * set in the static initializer and not on its declaration line.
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
    public static final int ksad_message_toast_2_bg = 0x7f080331;
    public static final int ksad_message_toast_bg = 0x7f080332;
    public static final int ksad_native_video_duration_bg = 0x7f080333;
    public static final int ksad_navi_back_selector = 0x7f080334;
    public static final int ksad_navi_close_selector = 0x7f080335;
    public static final int ksad_navigation_back = 0x7f080336;
    public static final int ksad_navigation_back_pressed = 0x7f080337;
    public static final int ksad_navigation_close = 0x7f080338;
    public static final int ksad_navigation_close_pressed = 0x7f080339;
    /**
     * The double underscore in this name is part of the identifier. Java matches identifiers
     * character for character, so every reference must spell it exactly this way.
     */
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
     * Forty ksad_refresh_gradient_ fields, with suffixes 000 to 039, take consecutive values from
     * 0x7f08034c to 0x7f080373. Within this listing each one equals 0x7f08034c plus its suffix:
     * ksad_refresh_gradient_010 is 0x7f08034c + 10 = 0x7f080356, which matches its declaration.
     * The class has no array or method that relies on this relation, and the relation holds only
     * while these declarations keep their order and density.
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
     * The grey series starts at 0x7f080374, directly after ksad_refresh_gradient_039 at
     * 0x7f080373, and follows the same pattern: ksad_refresh_grey_010 is 0x7f080374 + 10 =
     * 0x7f08037e.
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
     * The live series starts at 0x7f08039c, right after ksad_refresh_grey_039 at 0x7f08039b. Its
     * last frame, ksad_refresh_live_039, is 0x7f08039c + 39 = 0x7f0803c3.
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
     * The white series starts at 0x7f0803c4, so ksad_refresh_white_025 is 0x7f0803c4 + 25 =
     * 0x7f0803dd. Together the four 40-frame series cover 160 consecutive values, from 0x7f08034c
     * to 0x7f0803eb.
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
    public static final int ksad_refresh_white_039 = 0x7f0803eb;
    /**
     * The non-frame ksad_reward_ names pick up at 0x7f0803ec, the value right after
     * ksad_refresh_white_039 at 0x7f0803eb.
     */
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
    /**
     * This field has no initializer. As a blank static final it must be assigned exactly once by
     * the static initializer, and the block at the end of the class does that. So it is not a
     * constant expression: other classes read it at run time instead of copying it, and unlike
     * every other field here it cannot serve as a switch case label. Reading it from another class
     * triggers class initialization first, so the reader always sees the assigned value. That
     * value, 0x7f080402, sits between ksad_reward_task_dialog_bg at 0x7f080401 and
     * ksad_seekbar_btn_slider at 0x7f080403, keeping the run unbroken.
     */
    public static final int ksad_sdk_logo;
    /**
     * After ksad_sdk_logo the run continues from 0x7f080403 through 0x7f080435, 51 names with no
     * gap.
     */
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
     * The numbers 12, 16 and 20 in these names are not their values. The three fields take the
     * consecutive values 0x7f08041c, 0x7f08041d and 0x7f08041e.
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
     * After a jump from 0x7f080435, the notification_ names start at 0x7f08044d. Twelve names run
     * through 0x7f080458 with no gap; this includes notify_panel_notification_icon_bg, which has a
     * different prefix but belongs to the same run.
     */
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
     * The two tooltip_frame_ names take 0x7f0804cf and 0x7f0804d0 after a jump from 0x7f080458.
     * The run then continues unbroken into the tt_appdownloader_ and ttdownloader_ names below.
     */
    public static final int tooltip_frame_dark = 0x7f0804cf;
    public static final int tooltip_frame_light = 0x7f0804d0;
    /**
     * The seven tt_appdownloader_ names take 0x7f0804d1 through 0x7f0804d7 in declaration order.
     */
    public static final int tt_appdownloader_action_bg = 0x7f0804d1;
    public static final int tt_appdownloader_action_new_bg = 0x7f0804d2;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0804d3;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0804d4;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0804d5;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0804d6;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0804d7;
    /**
     * The eleven ttdownloader_ names take 0x7f0804d8 through 0x7f0804e2. The last of them,
     * ttdownloader_icon_yes, holds the highest value in the class.
     */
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

    static {
        // This assignment runs once, when the JVM initializes the class. That happens on the first
        // read of ksad_sdk_logo, or on any other access that triggers initialization; reading one
        // of the compile-time constants does not. Because the field is final, this is the only
        // place that can set it, and either removing this line or adding a second assignment fails
        // compilation.
        ksad_sdk_logo = 0x7f080402;
    }

    /**
     * No code in the class calls this constructor and the private modifier bars any call from
     * outside, so no instance of the class ever exists. Every field is reached through the class
     * name.
     */
    private R$drawable() {}
}
