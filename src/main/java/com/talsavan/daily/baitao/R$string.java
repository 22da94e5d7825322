/*
 * Maps 1281 names to distinct int constants. The names are in ascending character-code order.
 * Every value has the high half 0x7f11, and the low half counts up by one from 0x0000 to 0x0500 in
 * the same order as the names. Each field is a static final int set from a literal, so Java treats
 * it as a compile-time constant. Any class that reads one copies the number into its own code when
 * it is compiled, instead of reading this class at run time. The class has no method, no mutable
 * state and no required call order. Its private constructor keeps it from being instantiated.
 */
package com.talsavan.daily.baitao;

/**
 * Declared final and holding only static members, so it is never subclassed and every field is
 * read as a qualified static. Each value is a constant variable, so a reader keeps its own copy of
 * the number. A value changed here reaches only code that is compiled again, and an older compiled
 * reader keeps the old number. Because the values are compile-time constants, they can also serve
 * as case labels in a switch or as annotation arguments.
 */
public final class R$string {
  /**
   * Smallest value in the table, with low-half index 0. 0x7f110000 = 127 * 16777216 + 17 * 65536 =
   * 2131820544 in decimal. It sorts ahead of every abc_ name because its first character, '_'
   * (0x5F), is below every lowercase letter (0x61 to 0x7A).
   */
  public static final int _60s = 0x7f110000;

  /**
   * The abc_ names run without a gap from index 1 (0x7f110001) here to index 27 (0x7f11001b) at
   * abc_toolbar_collapse_description. Counting _60s as position 0, the name at position n holds
   * 0x7f110000 + n, so value & 0xFFFF gives back a name's position in this list.
   */
  public static final int abc_action_bar_home_description = 0x7f110001;

  /**
   * Each name gets its own number, so two fields never share a value and a lookup from value to
   * name is one-to-one. The top byte 0x7f leaves the int sign bit clear, so no entry is 0 or
   * negative.
   */
  public static final int abc_action_bar_up_description = 0x7f110002;

  public static final int abc_action_menu_overflow_description = 0x7f110003;

  public static final int abc_action_mode_done = 0x7f110004;

  public static final int abc_activity_chooser_view_see_all = 0x7f110005;

  /**
   * abc_activity_chooser_view_see_all (index 5) comes before this name although both start with
   * abc_activity. At the next character the first has '_' (0x5F) and this one has 'c' (0x63), and
   * the lower code sorts first. The order compares raw characters, not words.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f110006;

  public static final int abc_capital_off = 0x7f110007;

  public static final int abc_capital_on = 0x7f110008;

  public static final int abc_menu_alt_shortcut_label = 0x7f110009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

  public static final int abc_menu_function_shortcut_label = 0x7f11000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

  public static final int abc_menu_space_shortcut_label = 0x7f110010;

  public static final int abc_menu_sym_shortcut_label = 0x7f110011;

  public static final int abc_prepend_shortcut_label = 0x7f110012;

  public static final int abc_search_hint = 0x7f110013;

  public static final int abc_searchview_description_clear = 0x7f110014;

  public static final int abc_searchview_description_query = 0x7f110015;

  public static final int abc_searchview_description_search = 0x7f110016;

  public static final int abc_searchview_description_submit = 0x7f110017;

  public static final int abc_searchview_description_voice = 0x7f110018;

  public static final int abc_shareactionprovider_share_with = 0x7f110019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

  public static final int abc_toolbar_collapse_description = 0x7f11001b;

  /**
   * about_us takes index 28 (0x1c), right after the last abc_ entry. The low half keeps counting
   * across prefix groups, so a group starts wherever the previous one ended, not on a round
   * number.
   */
  public static final int about_us = 0x7f11001c;

  /**
   * Inserting a name between existing ones while keeping this one-step sequence would move every
   * later value up by one. Classes already compiled against the old numbers would keep them, so
   * such a change has to be compiled together with every reader.
   */
  public static final int add_address = 0x7f11001d;

  public static final int add_address_btn_text = 0x7f11001e;

  public static final int add_address_failed = 0x7f11001f;

  public static final int add_address_success = 0x7f110020;

  public static final int add_award_probability = 0x7f110021;

  public static final int add_award_probability_get_reward = 0x7f110022;

  public static final int add_probability_get_cash_tips = 0x7f110023;

  public static final int add_receiving_address = 0x7f110024;

  public static final int address_add = 0x7f110025;

  public static final int advice = 0x7f110026;

  public static final int agree = 0x7f110027;

  /**
   * already_paid_deposit (index 40, 0x28) and amount_not_enough_to_withdrawal (41) fall between
   * the add_/advice/agree names and app_name. After 'a', the second letters 'd', 'g', 'l' and 'm'
   * sort in that order.
   */
  public static final int already_paid_deposit = 0x7f110028;

  public static final int amount_not_enough_to_withdrawal = 0x7f110029;

  /**
   * app_name holds index 42: 0x002a = 2 * 16 + 10 = 42, so its value is 2131820544 + 42 =
   * 2131820586.
   */
  public static final int app_name = 0x7f11002a;

  public static final int app_upgrade_activity = 0x7f11002b;

  public static final int app_upgrade_title = 0x7f11002c;

  public static final int app_upgrader_button = 0x7f11002d;

  public static final int app_upgrader_close_description = 0x7f11002e;

  public static final int app_upgrader_content_description = 0x7f11002f;

  public static final int app_upgrader_icon_description = 0x7f110030;

  public static final int app_upgrader_version_description = 0x7f110031;

  /**
   * appbar_scrolling_view_behavior sorts after every app_ name. After "app" it has 'b' (0x62)
   * where they have '_' (0x5F). So app_upgrader_version_description takes 49 and this name takes
   * 50 (0x32).
   */
  public static final int appbar_scrolling_view_behavior = 0x7f110032;

  public static final int applying = 0x7f110033;

  public static final int award_dialog_subtitle = 0x7f110034;

  public static final int award_dialog_title = 0x7f110035;

  public static final int award_probability_tips = 0x7f110036;

  /**
   * award_push_day_tips (91, 0x37) and award_push_hour_tips (92) come before award_push_tips (93).
   * After award_push_, 'd' and 'h' are both below 't'.
   */
  public static final int award_push_day_tips = 0x7f110037;

  public static final int award_push_hour_tips = 0x7f110038;

  public static final int award_push_tips = 0x7f110039;

  public static final int back_to_retry_tips = 0x7f11003a;

  public static final int backed = 0x7f11003b;

  public static final int bai_tao_coin = 0x7f11003c;

  public static final int bai_tao_coin_exchange_size = 0x7f11003d;

  public static final int bai_tao_coin_withdrawal_rules = 0x7f11003e;

  public static final int bind = 0x7f11003f;

  public static final int bind_fail = 0x7f110040;

  public static final int bind_invitation_code = 0x7f110041;

  public static final int bind_number_text = 0x7f110042;

  public static final int bind_phone = 0x7f110043;

  /**
   * bind_phone (index 67) precedes bind_phone_h3000 (68), bind_phone_h4024 (69) and
   * bind_phone_h4026 (70). A name that is a prefix of another sorts first, and the digit suffixes
   * compare one character at a time, so h3000 < h4024 < h4026.
   */
  public static final int bind_phone_h3000 = 0x7f110044;

  public static final int bind_phone_h4024 = 0x7f110045;

  public static final int bind_phone_h4026 = 0x7f110046;

  public static final int bind_success = 0x7f110047;

  public static final int bottom_sheet_behavior = 0x7f110048;

  public static final int bottomsheet_action_expand_halfway = 0x7f110049;

  public static final int broadcast_empty_content = 0x7f11004a;

  public static final int broadcast_empty_hint = 0x7f11004b;

  /**
   * The broadcast_template_ names occupy 76 to 83 (0x4c to 0x53). main_page precedes main_page_1
   * by the prefix rule. main_page_3 precedes main_page_yellow because '3' (0x33) is below 'y'
   * (0x79).
   */
  public static final int broadcast_template_detail_page = 0x7f11004c;

  public static final int broadcast_template_detail_page2 = 0x7f11004d;

  public static final int broadcast_template_draw_page = 0x7f11004e;

  public static final int broadcast_template_main_page = 0x7f11004f;

  public static final int broadcast_template_main_page_1 = 0x7f110050;

  public static final int broadcast_template_main_page_2 = 0x7f110051;

  public static final int broadcast_template_main_page_3 = 0x7f110052;

  public static final int broadcast_template_main_page_yellow = 0x7f110053;

  public static final int buy = 0x7f110054;

  public static final int buy_again = 0x7f110055;

  public static final int buy_again_detail = 0x7f110056;

  /**
   * The buy_btn_status_ names fill 87 to 99 (0x57 to 0x63), thirteen values with no gap. A value
   * says nothing about a status; it shows only where its name sorts.
   */
  public static final int buy_btn_status_buying = 0x7f110057;

  public static final int buy_btn_status_buying_pop = 0x7f110058;

  public static final int buy_btn_status_buying_pop_deposit = 0x7f110059;

  public static final int buy_btn_status_buying_pop_wechat = 0x7f11005a;

  public static final int buy_btn_status_deposit = 0x7f11005b;

  public static final int buy_btn_status_done = 0x7f11005c;

  public static final int buy_btn_status_done_deposit = 0x7f11005d;

  public static final int buy_btn_status_done_pop = 0x7f11005e;

  public static final int buy_btn_status_done_pop_deposit = 0x7f11005f;

  public static final int buy_btn_status_done_pop_wechat = 0x7f110060;

  public static final int buy_btn_status_no = 0x7f110061;

  public static final int buy_btn_status_no_pop = 0x7f110062;

  public static final int buy_btn_status_no_pop_deposit = 0x7f110063;

  /**
   * The buy_code_ names take 100 to 112 (0x64 to 0x70). buy_code_got_tip (109) precedes
   * buy_code_got_tip2 (110) by the prefix rule, and buy_code_not_create (111) precedes
   * buy_code_not_create_empty (112) the same way.
   */
  public static final int buy_code_create_dialog_content = 0x7f110064;

  public static final int buy_code_create_dialog_desc = 0x7f110065;

  public static final int buy_code_create_dialog_title = 0x7f110066;

  public static final int buy_code_create_error = 0x7f110067;

  public static final int buy_code_description = 0x7f110068;

  public static final int buy_code_full_tip = 0x7f110069;

  public static final int buy_code_got_count_tip = 0x7f11006a;

  public static final int buy_code_got_dialog_title = 0x7f11006b;

  public static final int buy_code_got_max = 0x7f11006c;

  public static final int buy_code_got_tip = 0x7f11006d;

  public static final int buy_code_got_tip2 = 0x7f11006e;

  public static final int buy_code_not_create = 0x7f11006f;

  public static final int buy_code_not_create_empty = 0x7f110070;

  /**
   * buy_count (113, 0x71) sorts after every buy_code_ name. Right after "buy_c" it has 'o' (0x6F),
   * which is above 'o'-then-'d' only at the next character: "buy_cou" against "buy_cod", where 'u'
   * beats 'd'.
   */
  public static final int buy_count = 0x7f110071;

  public static final int buy_it_now = 0x7f110072;

  public static final int buy_list_title = 0x7f110073;

  public static final int buy_now = 0x7f110074;

  public static final int buy_only = 0x7f110075;

  public static final int buy_strategy = 0x7f110076;

  public static final int buy_with_coupon = 0x7f110077;

  public static final int buy_with_sale = 0x7f110078;

  public static final int buyer_list_tip = 0x7f110079;

  public static final int can_withdrawal_unit = 0x7f11007a;

  public static final int cancel = 0x7f11007b;

  /**
   * The cancel_order_ names hold 124 to 129 (0x7c to 0x81). They follow plain cancel (123) by the
   * prefix rule and end just before cash at 130 (0x82).
   */
  public static final int cancel_order_fail_tips = 0x7f11007c;

  public static final int cancel_order_rule = 0x7f11007d;

  public static final int cancel_order_success_tips = 0x7f11007e;

  public static final int cancel_order_tips = 0x7f11007f;

  public static final int cancel_order_title_tips = 0x7f110080;

  public static final int cancel_order_top_tips = 0x7f110081;

  public static final int cash = 0x7f110082;

  public static final int cash_activity_tip = 0x7f110083;

  public static final int cash_activity_withdrawal = 0x7f110084;

  public static final int cash_can_withdrawal = 0x7f110085;

  public static final int cash_withdraw_tip = 0x7f110086;

  public static final int cash_withdrawal = 0x7f110087;

  public static final int cash_withdrawal_amount = 0x7f110088;

  public static final int cash_withdrawal_rules = 0x7f110089;

  public static final int category_hot = 0x7f11008a;

  public static final int category_new = 0x7f11008b;

  public static final int category_sale = 0x7f11008c;

  /**
   * Three character_counter_ entries sit at 141 to 143 (0x8d to 0x8f). _content_description comes
   * before _overflowed_content_description since 'c' is below 'o', and _pattern comes last.
   */
  public static final int character_counter_content_description = 0x7f11008d;

  public static final int character_counter_overflowed_content_description = 0x7f11008e;

  public static final int character_counter_pattern = 0x7f11008f;

  public static final int chat_id = 0x7f110090;

  public static final int check_again = 0x7f110091;

  public static final int check_now_tips = 0x7f110092;

  public static final int check_open_award_btn = 0x7f110093;

  public static final int chip_text = 0x7f110094;

  public static final int choose_exchange_amount = 0x7f110095;

  public static final int choose_withdrawal_amount = 0x7f110096;

  public static final int clear_cache = 0x7f110097;

  public static final int clear_record_content = 0x7f110098;

  public static final int clear_record_title = 0x7f110099;

  public static final int clear_text_end_icon_content_description = 0x7f11009a;

  public static final int click_again_to_exit = 0x7f11009b;

  public static final int click_input_number = 0x7f11009c;

  public static final int click_reward_video_got_lucky = 0x7f11009d;

  public static final int click_to_choose = 0x7f11009e;

  public static final int click_to_get_red_bag = 0x7f11009f;

  public static final int click_to_restart = 0x7f1100a0;

  public static final int close = 0x7f1100a1;

  public static final int code_got_reward_tip = 0x7f1100a2;

  public static final int code_send_fail = 0x7f1100a3;

  public static final int code_send_success = 0x7f1100a4;

  public static final int coin_withdrawal_tip = 0x7f1100a5;

  public static final int collect = 0x7f1100a6;

  public static final int collect_dialog_content = 0x7f1100a7;

  public static final int collect_dialog_title = 0x7f1100a8;

  public static final int collection_account = 0x7f1100a9;

  public static final int commit = 0x7f1100aa;

  public static final int common_confirm = 0x7f1100ab;

  public static final int common_fold = 0x7f1100ac;

  public static final int common_loading = 0x7f1100ad;

  public static final int common_reward_number = 0x7f1100ae;

  public static final int common_tip_title = 0x7f1100af;

  public static final int common_unfold = 0x7f1100b0;

  /**
   * confirm (177, 0xb1) follows every common_ name because, after "co", 'n' (0x6E) is above 'm'
   * (0x6D). The confirm_ variants then follow it by the prefix rule, up to confirm_withdrawal at
   * 182.
   */
  public static final int confirm = 0x7f1100b1;

  public static final int confirm_get_prod = 0x7f1100b2;

  public static final int confirm_get_prod_fail = 0x7f1100b3;

  public static final int confirm_get_prod_fail_detail = 0x7f1100b4;

  public static final int confirm_known = 0x7f1100b5;

  public static final int confirm_withdrawal = 0x7f1100b6;

  public static final int consignee = 0x7f1100b7;

  public static final int consignee_name = 0x7f1100b8;

  public static final int consignee_phone = 0x7f1100b9;

  public static final int continue_to_buy = 0x7f1100ba;

  public static final int copy = 0x7f1100bb;

  public static final int copy_success = 0x7f1100bc;

  public static final int crazy_buy_now_tips = 0x7f1100bd;

  public static final int cumulative_income = 0x7f1100be;

  public static final int customer_service = 0x7f1100bf;

  public static final int daily_cash_my_amount_title = 0x7f1100c0;

  /**
   * The daily_cash_task_ pairs take 193 to 206 (0xc1 to 0xce). In each pair, _subtitle precedes
   * _title because 's' (0x73) is below 't' (0x74). So the subtitle value is one less than the
   * title value, for example 0x7f1100c1 and 0x7f1100c2 for the box pair.
   */
  public static final int daily_cash_task_box_subtitle = 0x7f1100c1;

  public static final int daily_cash_task_box_title = 0x7f1100c2;

  public static final int daily_cash_task_buy_subtitle = 0x7f1100c3;

  public static final int daily_cash_task_buy_title = 0x7f1100c4;

  public static final int daily_cash_task_calender_subtitle = 0x7f1100c5;

  public static final int daily_cash_task_calender_title = 0x7f1100c6;

  public static final int daily_cash_task_egg_subtitle = 0x7f1100c7;

  public static final int daily_cash_task_egg_title = 0x7f1100c8;

  public static final int daily_cash_task_invite_subtitle = 0x7f1100c9;

  public static final int daily_cash_task_invite_title = 0x7f1100ca;

  public static final int daily_cash_task_share_subtitle = 0x7f1100cb;

  public static final int daily_cash_task_share_title = 0x7f1100cc;

  public static final int daily_cash_task_spin_subtitle = 0x7f1100cd;

  public static final int daily_cash_task_spin_title = 0x7f1100ce;

  /**
   * The daily_task_ names at 207 to 211 do not pair up that way. The buy and code subtitles sort
   * by their middle word, and only daily_task_gift_locked_subtitle (209) and
   * daily_task_gift_locked_title (210) sit side by side, ahead of daily_task_locked_title (211,
   * 0xd3).
   */
  public static final int daily_task_buy_locked_subtitle = 0x7f1100cf;

  public static final int daily_task_code_locked_subtitle = 0x7f1100d0;

  public static final int daily_task_gift_locked_subtitle = 0x7f1100d1;

  public static final int daily_task_gift_locked_title = 0x7f1100d2;

  public static final int daily_task_locked_title = 0x7f1100d3;

  public static final int delete = 0x7f1100d4;

  public static final int delete_failed = 0x7f1100d5;

  public static final int delete_success = 0x7f1100d6;

  public static final int deposit_success_content = 0x7f1100d7;

  public static final int detailed = 0x7f1100d8;

  public static final int detailed_address = 0x7f1100d9;

  public static final int detailed_address_hint = 0x7f1100da;

  public static final int dialog_exit_app_wx_login_amount = 0x7f1100db;

  public static final int dialog_exit_app_wx_login_text1 = 0x7f1100dc;

  public static final int dialog_exit_app_wx_login_text2 = 0x7f1100dd;

  public static final int dialog_exit_app_wx_login_text3 = 0x7f1100de;

  public static final int dialog_login_lucky_tip = 0x7f1100df;

  public static final int dialog_quit_login_desc = 0x7f1100e0;

  public static final int dialog_quit_login_title = 0x7f1100e1;

  /**
   * The dialog_title_guide_reward_ names span 226 to 234 (0xe2 to 0xea). _button_bottom precedes
   * _button_top, and _title precedes _title1 and _title2, so word and digit suffixes both follow
   * character order.
   */
  public static final int dialog_title_guide_reward_bottom_title = 0x7f1100e2;

  public static final int dialog_title_guide_reward_button_bottom = 0x7f1100e3;

  public static final int dialog_title_guide_reward_button_top = 0x7f1100e4;

  public static final int dialog_title_guide_reward_list1 = 0x7f1100e5;

  public static final int dialog_title_guide_reward_list2 = 0x7f1100e6;

  public static final int dialog_title_guide_reward_tip = 0x7f1100e7;

  public static final int dialog_title_guide_reward_title = 0x7f1100e8;

  public static final int dialog_title_guide_reward_title1 = 0x7f1100e9;

  public static final int dialog_title_guide_reward_title2 = 0x7f1100ea;

  public static final int dialog_wx_login_count = 0x7f1100eb;

  public static final int dialog_wx_login_text1 = 0x7f1100ec;

  public static final int dialog_wx_login_text2 = 0x7f1100ed;

  public static final int dialog_wx_login_text3 = 0x7f1100ee;

  public static final int disagree = 0x7f1100ef;

  public static final int discount_price_tips_format = 0x7f1100f0;

  public static final int done = 0x7f1100f1;

  public static final int drainage_title = 0x7f1100f2;

  public static final int draw_time_count_down = 0x7f1100f3;

  public static final int draw_time_count_down_format = 0x7f1100f4;

  public static final int earnest_deduction_rule = 0x7f1100f5;

  public static final int earnest_deduction_rule_title = 0x7f1100f6;

  public static final int earnest_money_tips = 0x7f1100f7;

  public static final int earnest_money_tips_other = 0x7f1100f8;

  public static final int edit = 0x7f1100f9;

  public static final int edit_address = 0x7f1100fa;

  public static final int edit_order_share_title = 0x7f1100fb;

  public static final int email = 0x7f1100fc;

  public static final int email_address = 0x7f1100fd;

  public static final int empty_no_data_tips = 0x7f1100fe;

  public static final int empty_no_logistic_info = 0x7f1100ff;

  /**
   * empty_no_data_tips (254, 0xfe) and empty_no_logistic_info (255, 0xff) are followed here by
   * index 256 = 0x0100. The count carries past the low byte and stays inside the low 16 bits, so a
   * position is value & 0xFFFF, not value & 0xFF.
   */
  public static final int empty_no_net_button = 0x7f110100;

  public static final int empty_no_net_tips = 0x7f110101;

  public static final int ensure = 0x7f110102;

  public static final int ensure_received = 0x7f110103;

  public static final int error_icon_content_description = 0x7f110104;

  public static final int exchange_failed = 0x7f110105;

  public static final int exchange_record = 0x7f110106;

  public static final int exit_app = 0x7f110107;

  public static final int exit_cancel = 0x7f110108;

  public static final int exit_login = 0x7f110109;

  /**
   * expired_order_btn_refund (266) precedes _refund_fail (267), _refund_suc (268) and _refunding
   * (269). The underscore forms come first because '_' (0x5F) is below 'i' (0x69).
   */
  public static final int expired_order_btn_refund = 0x7f11010a;

  public static final int expired_order_btn_refund_fail = 0x7f11010b;

  public static final int expired_order_btn_refund_suc = 0x7f11010c;

  public static final int expired_order_btn_refunding = 0x7f11010d;

  public static final int expired_pay = 0x7f11010e;

  public static final int expired_top_tips = 0x7f11010f;

  public static final int exposed_dropdown_menu_content_description = 0x7f110110;

  public static final int express_free_tips = 0x7f110111;

  public static final int fab_transformation_scrim_behavior = 0x7f110112;

  public static final int fab_transformation_sheet_behavior = 0x7f110113;

  /**
   * The failed_to_ names hold 276 to 282 (0x114 to 0x11a). failed_to_cancel_collect sorts before
   * failed_to_collect since 'a' is below 'o' in the second letter after "failed_to_c".
   */
  public static final int failed_to_cancel_collect = 0x7f110114;

  public static final int failed_to_collect = 0x7f110115;

  public static final int failed_to_create_deposit_buy_code = 0x7f110116;

  public static final int failed_to_create_order = 0x7f110117;

  public static final int failed_to_pay = 0x7f110118;

  public static final int failed_to_pay_user_cancel = 0x7f110119;

  public static final int failed_to_receive = 0x7f11011a;

  public static final int feedback_success = 0x7f11011b;

  public static final int fill_in_invite_code = 0x7f11011c;

  public static final int final_pay_title = 0x7f11011d;

  public static final int final_price_tips = 0x7f11011e;

  public static final int free_post = 0x7f11011f;

  public static final int free_to_buy = 0x7f110120;

  /**
   * The fun_ad_interaction_type_ names span 289 to 303 (0x121 to 0x12f), fifteen values.
   * downloading precedes downloading_without_progress by the prefix rule, and tap_download,
   * tap_install and tap_open stay together because they share tap_.
   */
  public static final int fun_ad_interaction_type_browser = 0x7f110121;

  public static final int fun_ad_interaction_type_dial = 0x7f110122;

  public static final int fun_ad_interaction_type_download = 0x7f110123;

  public static final int fun_ad_interaction_type_downloading = 0x7f110124;

  public static final int fun_ad_interaction_type_downloading_without_progress = 0x7f110125;

  public static final int fun_ad_interaction_type_install = 0x7f110126;

  public static final int fun_ad_interaction_type_open = 0x7f110127;

  public static final int fun_ad_interaction_type_redownload = 0x7f110128;

  public static final int fun_ad_interaction_type_resume_download = 0x7f110129;

  public static final int fun_ad_interaction_type_start = 0x7f11012a;

  public static final int fun_ad_interaction_type_tap_download = 0x7f11012b;

  public static final int fun_ad_interaction_type_tap_install = 0x7f11012c;

  public static final int fun_ad_interaction_type_tap_open = 0x7f11012d;

  public static final int fun_ad_interaction_type_update = 0x7f11012e;

  public static final int fun_ad_interaction_type_view = 0x7f11012f;

  public static final int fun_ad_title_favourite = 0x7f110130;

  public static final int get_award_tips = 0x7f110131;

  public static final int get_code_label = 0x7f110132;

  public static final int get_coupon_tips = 0x7f110133;

  public static final int get_it_now = 0x7f110134;

  public static final int get_verify_code = 0x7f110135;

  public static final int give_up_withdrawal = 0x7f110136;

  public static final int give_up_withdrawal_fail = 0x7f110137;

  public static final int go_and_buy_it = 0x7f110138;

  public static final int go_pay = 0x7f110139;

  public static final int go_to_order = 0x7f11013a;

  public static final int have_read_agreement = 0x7f11013b;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f11013c;

  public static final int hint_input_content = 0x7f11013d;

  public static final int hitstory_record_tips = 0x7f11013e;

  /**
   * The home_ names run from 319 (0x13f) to 333 (0x14d). The home_head_ names come before the
   * home_hot_ ones because, after "home_h", 'e' is below 'o'.
   */
  public static final int home_head_entry_egg_text = 0x7f11013f;

  public static final int home_head_entry_spin_text = 0x7f110140;

  public static final int home_head_reward_winner_title_sub = 0x7f110141;

  public static final int home_head_sku_tag = 0x7f110142;

  public static final int home_head_unlogin_entry_end_text = 0x7f110143;

  public static final int home_head_unlogin_entry_start_text = 0x7f110144;

  public static final int home_hot_band_desc = 0x7f110145;

  public static final int home_hot_band_title = 0x7f110146;

  public static final int home_hot_lucky_desc = 0x7f110147;

  public static final int home_hot_lucky_title = 0x7f110148;

  public static final int home_reward_period_code = 0x7f110149;

  public static final int home_rules_url = 0x7f11014a;

  public static final int home_search_bar_hint = 0x7f11014b;

  public static final int home_search_hint_text = 0x7f11014c;

  public static final int home_title = 0x7f11014d;

  public static final int hot_list_last_period = 0x7f11014e;

  public static final int hot_list_this_period = 0x7f11014f;

  public static final int hot_recommend = 0x7f110150;

  public static final int hot_record_tips = 0x7f110151;

  /**
   * The hourly_cash_ names fill 338 to 346 (0x152 to 0x15a). The _unit_h, _unit_m and _unit_s
   * entries take 340, 341 and 342, one apart, because no other name sorts between them.
   */
  public static final int hourly_cash_count_down_subtitle = 0x7f110152;

  public static final int hourly_cash_count_down_title = 0x7f110153;

  public static final int hourly_cash_count_down_unit_h = 0x7f110154;

  public static final int hourly_cash_count_down_unit_m = 0x7f110155;

  public static final int hourly_cash_count_down_unit_s = 0x7f110156;

  public static final int hourly_cash_my_amount = 0x7f110157;

  public static final int hourly_cash_next_period_title = 0x7f110158;

  public static final int hourly_cash_time_format = 0x7f110159;

  public static final int hourly_cash_total_period_title = 0x7f11015a;

  public static final int icon_content_description = 0x7f11015b;

  public static final int improve_winning_probability = 0x7f11015c;

  public static final int income_details = 0x7f11015d;

  public static final int input_content = 0x7f11015e;

  public static final int input_invitation_code = 0x7f11015f;

  public static final int input_invite_code_success = 0x7f110160;

  public static final int input_number = 0x7f110161;

  public static final int input_verify_code = 0x7f110162;

  public static final int invalid_device_can_not_withdraw = 0x7f110163;

  public static final int invite_code = 0x7f110164;

  public static final int invite_friend_btn_tips = 0x7f110165;

  public static final int invite_friend_win_together = 0x7f110166;

  public static final int invite_friends = 0x7f110167;

  public static final int invite_friends_get_lucky_value = 0x7f110168;

  public static final int invite_friends_label = 0x7f110169;

  public static final int invite_friends_list = 0x7f11016a;

  public static final int invite_friends_size = 0x7f11016b;

  public static final int invite_friends_text = 0x7f11016c;

  public static final int invite_number = 0x7f11016d;

  public static final int invite_rule = 0x7f11016e;

  public static final int invite_rules_tips = 0x7f11016f;

  public static final int invite_success = 0x7f110170;

  public static final int invite_success_title = 0x7f110171;

  public static final int item_view_role_description = 0x7f110172;

  /**
   * The four jg_channel_name_p_ entries hold 371 to 374 (0x173 to 0x176) in first-letter order d,
   * h, l, m. The values do not rank the suffix words in any other sense.
   */
  public static final int jg_channel_name_p_default = 0x7f110173;

  public static final int jg_channel_name_p_high = 0x7f110174;

  public static final int jg_channel_name_p_low = 0x7f110175;

  public static final int jg_channel_name_p_min = 0x7f110176;

  public static final int known = 0x7f110177;

  /**
   * The ksad_ group has 62 values, from index 376 (0x178) here to 437 (0x1b5) at
   * ksad_watch_next_video. This name precedes ksad_ad_default_author because, after
   * "ksad_ad_default_a", 'd' (0x64) is below 'u' (0x75). The capital 'D' further on never gets
   * compared.
   */
  public static final int ksad_ad_default_adDescription_normal = 0x7f110178;

  public static final int ksad_ad_default_author = 0x7f110179;

  public static final int ksad_ad_default_username = 0x7f11017a;

  public static final int ksad_ad_default_username_normal = 0x7f11017b;

  public static final int ksad_ad_function_disable = 0x7f11017c;

  public static final int ksad_click_to_next_video = 0x7f11017d;

  public static final int ksad_data_error_toast = 0x7f11017e;

  public static final int ksad_deep_link_dialog_content = 0x7f11017f;

  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f110180;

  public static final int ksad_download_kwai_waiting = 0x7f110181;

  public static final int ksad_entry_tab_like_format = 0x7f110182;

  public static final int ksad_half_page_loading_error_tip = 0x7f110183;

  public static final int ksad_half_page_loading_no_comment_tip = 0x7f110184;

  public static final int ksad_half_page_loading_no_related_tip = 0x7f110185;

  public static final int ksad_has_joined_blacklist = 0x7f110186;

  public static final int ksad_has_removed_blacklist = 0x7f110187;

  public static final int ksad_in_blacklist = 0x7f110188;

  public static final int ksad_install_tips = 0x7f110189;

  public static final int ksad_launch_tips = 0x7f11018a;

  public static final int ksad_look_related_button = 0x7f11018b;

  public static final int ksad_look_related_title = 0x7f11018c;

  /**
   * ksad_network_dataFlow_tip (397, 0x18d) sorts before ksad_network_error_toast since 'd' is
   * below 'e'. A capital such as 'F' (0x46) would decide the order only against a name that
   * matched up to that point, and it would then sort ahead of any lowercase letter.
   */
  public static final int ksad_network_dataFlow_tip = 0x7f11018d;

  public static final int ksad_network_error_toast = 0x7f11018e;

  public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f11018f;

  public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f110190;

  public static final int ksad_operation_failed_tips = 0x7f110191;

  public static final int ksad_out_blacklist = 0x7f110192;

  public static final int ksad_page_load_more_tip = 0x7f110193;

  public static final int ksad_page_load_no_more_tip = 0x7f110194;

  public static final int ksad_page_loading_data_error_sub_title = 0x7f110195;

  public static final int ksad_page_loading_data_error_title = 0x7f110196;

  public static final int ksad_page_loading_data_limit_error_title = 0x7f110197;

  public static final int ksad_page_loading_error_retry = 0x7f110198;

  public static final int ksad_page_loading_network_error_sub_title = 0x7f110199;

  public static final int ksad_page_loading_network_error_title = 0x7f11019a;

  public static final int ksad_photo_hot_enter_label_text = 0x7f11019b;

  public static final int ksad_photo_hot_enter_watch_count_format = 0x7f11019c;

  public static final int ksad_photo_hot_scroll_more_hot_label = 0x7f11019d;

  public static final int ksad_request_install_content = 0x7f11019e;

  public static final int ksad_request_install_nagative = 0x7f11019f;

  public static final int ksad_request_install_positive = 0x7f1101a0;

  public static final int ksad_request_install_title = 0x7f1101a1;

  public static final int ksad_return_back = 0x7f1101a2;

  public static final int ksad_reward_default_tip = 0x7f1101a3;

  public static final int ksad_reward_success_tip = 0x7f1101a4;

  public static final int ksad_slide_left_tips = 0x7f1101a5;

  public static final int ksad_slide_up_tips = 0x7f1101a6;

  public static final int ksad_text_placeholder = 0x7f1101a7;

  public static final int ksad_trend_is_no_valid = 0x7f1101a8;

  public static final int ksad_trend_list_item_photo_count_format = 0x7f1101a9;

  public static final int ksad_trend_list_panel_title = 0x7f1101aa;

  public static final int ksad_trend_title_info_format = 0x7f1101ab;

  public static final int ksad_tube_author_name_label_text = 0x7f1101ac;

  public static final int ksad_tube_enter_paly_count = 0x7f1101ad;

  public static final int ksad_tube_episode_index = 0x7f1101ae;

  public static final int ksad_tube_hot_list_label_string = 0x7f1101af;

  public static final int ksad_tube_more_episode = 0x7f1101b0;

  public static final int ksad_tube_update_default = 0x7f1101b1;

  public static final int ksad_tube_update_finished_format_text = 0x7f1101b2;

  public static final int ksad_tube_update_unfinished_format_text = 0x7f1101b3;

  public static final int ksad_video_no_found = 0x7f1101b4;

  public static final int ksad_watch_next_video = 0x7f1101b5;

  public static final int last_issue = 0x7f1101b6;

  public static final int later_bind = 0x7f1101b7;

  public static final int locate = 0x7f1101b8;

  public static final int location = 0x7f1101b9;

  public static final int log_off = 0x7f1101ba;

  public static final int login_bar_tip = 0x7f1101bb;

  public static final int login_content = 0x7f1101bc;

  public static final int login_failed = 0x7f1101bd;

  public static final int login_now = 0x7f1101be;

  public static final int login_to_buy = 0x7f1101bf;

  public static final int login_to_buy_now = 0x7f1101c0;

  public static final int login_to_get_cash = 0x7f1101c1;

  public static final int logistic_info_title = 0x7f1101c2;

  /**
   * The luck_game_ names take 451 to 473 (0x1c3 to 0x1d9). luck_game_egg_left_count (451) precedes
   * luck_game_eggs_reward_1 (452) because, after "egg", '_' is below 's'.
   */
  public static final int luck_game_egg_left_count = 0x7f1101c3;

  public static final int luck_game_eggs_reward_1 = 0x7f1101c4;

  public static final int luck_game_eggs_reward_2 = 0x7f1101c5;

  public static final int luck_game_eggs_reward_3 = 0x7f1101c6;

  public static final int luck_game_eggs_rules_content = 0x7f1101c7;

  public static final int luck_game_eggs_rules_title = 0x7f1101c8;

  public static final int luck_game_error_toast = 0x7f1101c9;

  public static final int luck_game_no_more_count = 0x7f1101ca;

  public static final int luck_game_reward_ad_toast = 0x7f1101cb;

  public static final int luck_game_reward_cash_button = 0x7f1101cc;

  public static final int luck_game_reward_cash_toast = 0x7f1101cd;

  public static final int luck_game_reward_luck_button = 0x7f1101ce;

  public static final int luck_game_reward_luck_toast = 0x7f1101cf;

  public static final int luck_game_reward_result_cash_title = 0x7f1101d0;

  public static final int luck_game_reward_result_cash_title1 = 0x7f1101d1;

  public static final int luck_game_reward_result_cash_title2 = 0x7f1101d2;

  public static final int luck_game_reward_result_luck_title = 0x7f1101d3;

  public static final int luck_game_reward_result_luck_title1 = 0x7f1101d4;

  public static final int luck_game_reward_result_luck_title2 = 0x7f1101d5;

  public static final int luck_game_reward_title = 0x7f1101d6;

  public static final int luck_game_spin_current_luck = 0x7f1101d7;

  public static final int luck_game_spin_left_count = 0x7f1101d8;

  public static final int luck_game_spin_rules_content = 0x7f1101d9;

  /**
   * Every luck_game_ name precedes every lucky_ name. After "luck", the next characters are '_'
   * (0x5F) against 'y' (0x79).
   */
  public static final int lucky_tip_my_reward_record = 0x7f1101da;

  public static final int lucky_tip_recommend_today = 0x7f1101db;

  public static final int lucky_tip_reward_period = 0x7f1101dc;

  public static final int lucky_tip_sku_quit_no_code = 0x7f1101dd;

  /**
   * lucky_value_100 at 478 (0x1de) sorts before lucky_value_income_details because the digit '1'
   * (0x31) is below 'i'. Digits (0x30 to 0x39) sort ahead of '_' and of all lowercase letters.
   */
  public static final int lucky_value_100 = 0x7f1101de;

  public static final int lucky_value_income_details = 0x7f1101df;

  public static final int lucky_value_increase_amount = 0x7f1101e0;

  public static final int lucky_value_introduction = 0x7f1101e1;

  public static final int lucky_value_rules = 0x7f1101e2;

  /**
   * lucky_value_task4_label (483) comes before lucky_value_task_1 (484) because, after "task", '4'
   * (0x34) is below '_' (0x5F). The numbered entries _1 to _9 then fill 484 to 492 (0x1e4 to
   * 0x1ec) in digit order.
   */
  public static final int lucky_value_task4_label = 0x7f1101e3;

  public static final int lucky_value_task_1 = 0x7f1101e4;

  public static final int lucky_value_task_2 = 0x7f1101e5;

  public static final int lucky_value_task_3 = 0x7f1101e6;

  public static final int lucky_value_task_4 = 0x7f1101e7;

  public static final int lucky_value_task_5 = 0x7f1101e8;

  public static final int lucky_value_task_6 = 0x7f1101e9;

  public static final int lucky_value_task_7 = 0x7f1101ea;

  public static final int lucky_value_task_8 = 0x7f1101eb;

  public static final int lucky_value_task_9 = 0x7f1101ec;

  public static final int main_page_no_task_left_bottom_text = 0x7f1101ed;

  public static final int main_page_no_task_left_top_text = 0x7f1101ee;

  public static final int main_page_no_task_right_bottom_text = 0x7f1101ef;

  public static final int main_page_no_task_right_top_text = 0x7f1101f0;

  public static final int main_page_sub_title = 0x7f1101f1;

  public static final int main_page_task_title_code = 0x7f1101f2;

  public static final int main_page_task_title_gift = 0x7f1101f3;

  public static final int main_page_task_title_purchase = 0x7f1101f4;

  public static final int main_page_title = 0x7f1101f5;

  public static final int main_page_top_step1 = 0x7f1101f6;

  public static final int main_page_top_step2 = 0x7f1101f7;

  public static final int main_page_top_step3 = 0x7f1101f8;

  public static final int main_page_top_step4 = 0x7f1101f9;

  public static final int main_page_use_tips = 0x7f1101fa;

  /**
   * The material_ names sit at 507 to 526 (0x1fb to 0x20e) and do not touch the mtrl_ ones.
   * max_20_address, message_push, the modify names and more fill 527 to 533 between them, since
   * the second letters 'a' < 'e' < 'o' < 't' (and "mat" < "max").
   */
  public static final int material_clock_display_divider = 0x7f1101fb;

  public static final int material_clock_toggle_content_description = 0x7f1101fc;

  public static final int material_hour_selection = 0x7f1101fd;

  public static final int material_hour_suffix = 0x7f1101fe;

  public static final int material_minute_selection = 0x7f1101ff;

  public static final int material_minute_suffix = 0x7f110200;

  public static final int material_motion_easing_accelerated = 0x7f110201;

  public static final int material_motion_easing_decelerated = 0x7f110202;

  public static final int material_motion_easing_emphasized = 0x7f110203;

  public static final int material_motion_easing_linear = 0x7f110204;

  public static final int material_motion_easing_standard = 0x7f110205;

  public static final int material_slider_range_end = 0x7f110206;

  public static final int material_slider_range_start = 0x7f110207;

  public static final int material_timepicker_am = 0x7f110208;

  public static final int material_timepicker_clock_mode_description = 0x7f110209;

  public static final int material_timepicker_hour = 0x7f11020a;

  public static final int material_timepicker_minute = 0x7f11020b;

  public static final int material_timepicker_pm = 0x7f11020c;

  public static final int material_timepicker_select_time = 0x7f11020d;

  public static final int material_timepicker_text_input_mode_description = 0x7f11020e;

  public static final int max_20_address = 0x7f11020f;

  public static final int message_push = 0x7f110210;

  public static final int modify = 0x7f110211;

  public static final int modify_failed = 0x7f110212;

  public static final int modify_receiving_address = 0x7f110213;

  public static final int modify_success = 0x7f110214;

  public static final int more = 0x7f110215;

  /**
   * The mtrl_ names span 534 to 568 (0x216 to 0x238), 35 values. The mtrl_picker_ entries take the
   * last 31 of them, from 538 (0x21a).
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110216;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110217;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110218;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110219;

  public static final int mtrl_picker_a11y_next_month = 0x7f11021a;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11021b;

  public static final int mtrl_picker_announce_current_selection = 0x7f11021c;

  public static final int mtrl_picker_cancel = 0x7f11021d;

  public static final int mtrl_picker_confirm = 0x7f11021e;

  public static final int mtrl_picker_date_header_selected = 0x7f11021f;

  public static final int mtrl_picker_date_header_title = 0x7f110220;

  public static final int mtrl_picker_date_header_unselected = 0x7f110221;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110222;

  public static final int mtrl_picker_invalid_format = 0x7f110223;

  public static final int mtrl_picker_invalid_format_example = 0x7f110224;

  public static final int mtrl_picker_invalid_format_use = 0x7f110225;

  public static final int mtrl_picker_invalid_range = 0x7f110226;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110227;

  public static final int mtrl_picker_out_of_range = 0x7f110228;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110229;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11022a;

  public static final int mtrl_picker_range_header_selected = 0x7f11022b;

  public static final int mtrl_picker_range_header_title = 0x7f11022c;

  public static final int mtrl_picker_range_header_unselected = 0x7f11022d;

  public static final int mtrl_picker_save = 0x7f11022e;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11022f;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110230;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110231;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110232;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110233;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110234;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110235;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110236;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110237;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110238;

  public static final int multiply_luck_value = 0x7f110239;

  public static final int my_address = 0x7f11023a;

  public static final int my_buy_code = 0x7f11023b;

  public static final int my_collections = 0x7f11023c;

  public static final int my_invite_code_is = 0x7f11023d;

  public static final int my_order_title = 0x7f11023e;

  public static final int my_unboxing = 0x7f11023f;

  public static final int name_probability_content = 0x7f110240;

  public static final int need_invite_number = 0x7f110241;

  public static final int need_pay = 0x7f110242;

  public static final int new_only = 0x7f110243;

  public static final int next = 0x7f110244;

  public static final int nickname = 0x7f110245;

  public static final int no_collect_product = 0x7f110246;

  public static final int no_data = 0x7f110247;

  public static final int no_exchange_record = 0x7f110248;

  public static final int no_location = 0x7f110249;

  public static final int no_more_data = 0x7f11024a;

  public static final int no_payment = 0x7f11024b;

  public static final int no_reward_product = 0x7f11024c;

  public static final int no_shipping_address = 0x7f11024d;

  public static final int no_url = 0x7f11024e;

  public static final int no_withdrawal = 0x7f11024f;

  public static final int not_award = 0x7f110250;

  public static final int not_choose = 0x7f110251;

  public static final int not_clickable_amount = 0x7f110252;

  public static final int not_participate = 0x7f110253;

  public static final int not_satisfy_exchange_amount = 0x7f110254;

  public static final int notice_dialog_title = 0x7f110255;

  public static final int now_exchange = 0x7f110256;

  public static final int now_withdrawal = 0x7f110257;

  public static final int on_the_way = 0x7f110258;

  public static final int one_yuan_get_phone = 0x7f110259;

  public static final int only_one_withdrawal = 0x7f11025a;

  public static final int open_award_notice = 0x7f11025b;

  public static final int open_award_title_tips = 0x7f11025c;

  public static final int order_cancel_text = 0x7f11025d;

  public static final int order_create_fail_tips = 0x7f11025e;

  public static final int order_expired_main_title = 0x7f11025f;

  public static final int order_expired_sub_title = 0x7f110260;

  public static final int order_msg_error_tips = 0x7f110261;

  public static final int order_pay_back_fail_tips = 0x7f110262;

  public static final int order_pay_fail_tips = 0x7f110263;

  public static final int order_pay_pay_fail_tips = 0x7f110264;

  public static final int order_status_error_tips = 0x7f110265;

  public static final int order_status_pending = 0x7f110266;

  public static final int order_type_error_tips = 0x7f110267;

  public static final int order_wx_pay_fail_tips = 0x7f110268;

  public static final int origin_price_tips = 0x7f110269;

  public static final int origin_price_tips_format = 0x7f11026a;

  public static final int participation_number = 0x7f11026b;

  /**
   * The participation_record names fill 620 to 628 (0x26c to 0x274). The bare name comes first by
   * the prefix rule, and the _open, _receivable, _received, _sku_title, _today, _tomorrow, _unopen
   * and _unread suffixes follow in character order.
   */
  public static final int participation_record = 0x7f11026c;

  public static final int participation_record_open = 0x7f11026d;

  public static final int participation_record_receivable = 0x7f11026e;

  public static final int participation_record_received = 0x7f11026f;

  public static final int participation_record_sku_title = 0x7f110270;

  public static final int participation_record_today = 0x7f110271;

  public static final int participation_record_tomorrow = 0x7f110272;

  public static final int participation_record_unopen = 0x7f110273;

  public static final int participation_record_unread = 0x7f110274;

  public static final int password_toggle_content_description = 0x7f110275;

  /**
   * password_toggle_content_description (629) precedes the path_password_ names (630 to 633)
   * because "pas" sorts below "pat".
   */
  public static final int path_password_eye = 0x7f110276;

  public static final int path_password_eye_mask_strike_through = 0x7f110277;

  public static final int path_password_eye_mask_visible = 0x7f110278;

  public static final int path_password_strike_through = 0x7f110279;

  public static final int pay_deposit_now = 0x7f11027a;

  public static final int pay_final_count = 0x7f11027b;

  public static final int pay_now = 0x7f11027c;

  public static final int pay_sign_fail_tips = 0x7f11027d;

  public static final int pay_success = 0x7f11027e;

  public static final int pay_wx = 0x7f11027f;

  public static final int period_reward_details_subtitle = 0x7f110280;

  public static final int period_reward_details_title = 0x7f110281;

  /**
   * The picture_ names fill 642 to 702 (0x282 to 0x2be), 61 values. Inside the group,
   * _choose_limit_seconds, _choose_max_seconds and _choose_min_seconds come out l, ma, mi, and the
   * three _max_num names come out audio, plain, video.
   */
  public static final int picture_all_audio = 0x7f110282;

  public static final int picture_audio = 0x7f110283;

  public static final int picture_audio_empty = 0x7f110284;

  public static final int picture_audio_error = 0x7f110285;

  public static final int picture_camera = 0x7f110286;

  public static final int picture_camera_roll = 0x7f110287;

  public static final int picture_camera_roll_num = 0x7f110288;

  public static final int picture_cancel = 0x7f110289;

  public static final int picture_choose_limit_seconds = 0x7f11028a;

  public static final int picture_choose_max_seconds = 0x7f11028b;

  public static final int picture_choose_min_seconds = 0x7f11028c;

  public static final int picture_completed = 0x7f11028d;

  public static final int picture_confirm = 0x7f11028e;

  public static final int picture_data_exception = 0x7f11028f;

  public static final int picture_data_null = 0x7f110290;

  public static final int picture_done = 0x7f110291;

  public static final int picture_done_front_num = 0x7f110292;

  public static final int picture_empty = 0x7f110293;

  public static final int picture_empty_audio_title = 0x7f110294;

  public static final int picture_empty_title = 0x7f110295;

  public static final int picture_error = 0x7f110296;

  public static final int picture_gif_tag = 0x7f110297;

  public static final int picture_go_setting = 0x7f110298;

  public static final int picture_jurisdiction = 0x7f110299;

  public static final int picture_know = 0x7f11029a;

  public static final int picture_long_chart = 0x7f11029b;

  public static final int picture_message_audio_max_num = 0x7f11029c;

  public static final int picture_message_max_num = 0x7f11029d;

  public static final int picture_message_video_max_num = 0x7f11029e;

  public static final int picture_min_img_num = 0x7f11029f;

  public static final int picture_min_video_num = 0x7f1102a0;

  public static final int picture_not_crop_data = 0x7f1102a1;

  public static final int picture_original_image = 0x7f1102a2;

  public static final int picture_pause_audio = 0x7f1102a3;

  public static final int picture_photo_camera = 0x7f1102a4;

  public static final int picture_photo_pictures = 0x7f1102a5;

  public static final int picture_photo_recording = 0x7f1102a6;

  public static final int picture_photograph = 0x7f1102a7;

  public static final int picture_play_audio = 0x7f1102a8;

  public static final int picture_please = 0x7f1102a9;

  public static final int picture_please_select = 0x7f1102aa;

  public static final int picture_preview = 0x7f1102ab;

  public static final int picture_preview_image_num = 0x7f1102ac;

  public static final int picture_preview_num = 0x7f1102ad;

  public static final int picture_prompt = 0x7f1102ae;

  public static final int picture_prompt_content = 0x7f1102af;

  public static final int picture_quit_audio = 0x7f1102b0;

  public static final int picture_record_video = 0x7f1102b1;

  public static final int picture_recording_time_is_short = 0x7f1102b2;

  public static final int picture_rule = 0x7f1102b3;

  public static final int picture_save_error = 0x7f1102b4;

  public static final int picture_save_success = 0x7f1102b5;

  public static final int picture_select = 0x7f1102b6;

  public static final int picture_send = 0x7f1102b7;

  public static final int picture_send_num = 0x7f1102b8;

  public static final int picture_stop_audio = 0x7f1102b9;

  public static final int picture_take_picture = 0x7f1102ba;

  public static final int picture_tape = 0x7f1102bb;

  public static final int picture_video_error = 0x7f1102bc;

  public static final int picture_video_toast = 0x7f1102bd;

  public static final int picture_warning = 0x7f1102be;

  public static final int please_input_correct_phone = 0x7f1102bf;

  public static final int please_input_feedback = 0x7f1102c0;

  public static final int please_install_jd_first = 0x7f1102c1;

  public static final int please_install_pdd_first = 0x7f1102c2;

  public static final int please_install_taobao_first = 0x7f1102c3;

  public static final int please_install_wechat_first = 0x7f1102c4;

  public static final int please_select_address = 0x7f1102c5;

  /**
   * The plz_ names hold 710 to 719 (0x2c6 to 0x2cf). They come after every please_ name because,
   * after "pl", 'z' is above 'e'.
   */
  public static final int plz_check_agreement = 0x7f1102c6;

  public static final int plz_done_current_withdrawal = 0x7f1102c7;

  public static final int plz_input_invite_code = 0x7f1102c8;

  public static final int plz_input_number = 0x7f1102c9;

  public static final int plz_input_receiving_area = 0x7f1102ca;

  public static final int plz_input_receiving_detail_address = 0x7f1102cb;

  public static final int plz_input_receiving_name = 0x7f1102cc;

  public static final int plz_input_receiving_number = 0x7f1102cd;

  public static final int plz_input_right_amount = 0x7f1102ce;

  public static final int plz_input_right_number = 0x7f1102cf;

  public static final int prepare_get_award = 0x7f1102d0;

  public static final int prepare_to_get_award = 0x7f1102d1;

  public static final int prepare_to_open_award = 0x7f1102d2;

  /**
   * price_9_9 at 723 (0x2d3) precedes price_format because '9' (0x39) is below 'f'.
   */
  public static final int price_9_9 = 0x7f1102d3;

  public static final int price_format = 0x7f1102d4;

  public static final int privacy = 0x7f1102d5;

  public static final int privacy_policy = 0x7f1102d6;

  public static final int privacy_policy2 = 0x7f1102d7;

  public static final int privacy_rules = 0x7f1102d8;

  public static final int prod_prepare_get = 0x7f1102d9;

  public static final int prod_prepare_post = 0x7f1102da;

  public static final int product_not_exist = 0x7f1102db;

  public static final int purchase_need_pay_tip = 0x7f1102dc;

  public static final int purchase_sku = 0x7f1102dd;

  public static final int purchased_count = 0x7f1102de;

  public static final int push_jk_content = 0x7f1102df;

  public static final int quit_dialog_confirm_button = 0x7f1102e0;

  public static final int quit_dialog_normal_confirm_button = 0x7f1102e1;

  public static final int quit_dialog_normal_title = 0x7f1102e2;

  public static final int quit_dialog_task_unfinished_sub_title = 0x7f1102e3;

  public static final int quit_dialog_task_unfinished_title = 0x7f1102e4;

  public static final int quit_dialog_task_unstart_button = 0x7f1102e5;

  public static final int quit_dialog_task_unstart_title = 0x7f1102e6;

  public static final int rank_label = 0x7f1102e7;

  public static final int rank_over_100 = 0x7f1102e8;

  public static final int real_price_tips = 0x7f1102e9;

  public static final int receive_lucky_reward_ad_toast = 0x7f1102ea;

  public static final int receive_success = 0x7f1102eb;

  public static final int receiving_address_is = 0x7f1102ec;

  public static final int receiving_phone = 0x7f1102ed;

  /**
   * red_packet (750, 0x2ee) heads the red_packet_ names up to 757 (0x2f5). The _cover_ pair comes
   * before the _result_ names since 'c' is below 'r'.
   */
  public static final int red_packet = 0x7f1102ee;

  public static final int red_packet_cover_bottom_title = 0x7f1102ef;

  public static final int red_packet_cover_bottom_title_unlock = 0x7f1102f0;

  public static final int red_packet_cover_up_title = 0x7f1102f1;

  public static final int red_packet_result_button = 0x7f1102f2;

  public static final int red_packet_result_button_tips = 0x7f1102f3;

  public static final int red_packet_result_sub_title = 0x7f1102f4;

  public static final int red_packet_result_up_title = 0x7f1102f5;

  public static final int refresh = 0x7f1102f6;

  public static final int refund_back_low_tips = 0x7f1102f7;

  public static final int refund_deposit_rule_dialog_title = 0x7f1102f8;

  public static final int refund_dialog_content = 0x7f1102f9;

  public static final int refund_fail_tips = 0x7f1102fa;

  public static final int relation_recommend = 0x7f1102fb;

  public static final int remain_time = 0x7f1102fc;

  public static final int replay = 0x7f1102fd;

  public static final int report = 0x7f1102fe;

  public static final int request_busy_please_try_later = 0x7f1102ff;

  public static final int retry_tips = 0x7f110300;

  /**
   * The reward_ names run from 769 (0x301) to 809 (0x329), 41 values. They split into sub-runs
   * only by spelling; for example, reward_history_entry follows reward_detail_title because 'h'
   * follows 'd'.
   */
  public static final int reward_center = 0x7f110301;

  public static final int reward_city_speed_title = 0x7f110302;

  public static final int reward_detail_button_lucky_receive = 0x7f110303;

  public static final int reward_detail_button_lucky_received = 0x7f110304;

  public static final int reward_detail_button_similar_receive = 0x7f110305;

  public static final int reward_detail_button_similar_received = 0x7f110306;

  public static final int reward_detail_lucky_title = 0x7f110307;

  public static final int reward_detail_product_button = 0x7f110308;

  public static final int reward_detail_similar_subtitle = 0x7f110309;

  public static final int reward_detail_similar_title = 0x7f11030a;

  public static final int reward_detail_task_sub_title = 0x7f11030b;

  public static final int reward_detail_task_tag = 0x7f11030c;

  public static final int reward_detail_task_title = 0x7f11030d;

  public static final int reward_detail_tip1 = 0x7f11030e;

  public static final int reward_detail_title = 0x7f11030f;

  public static final int reward_history_entry = 0x7f110310;

  public static final int reward_mine_code = 0x7f110311;

  public static final int reward_mine_title_main = 0x7f110312;

  public static final int reward_period = 0x7f110313;

  public static final int reward_record_result_lucky = 0x7f110314;

  public static final int reward_record_title_period = 0x7f110315;

  public static final int reward_record_unopen_end = 0x7f110316;

  public static final int reward_record_unopen_time = 0x7f110317;

  public static final int reward_record_unopen_today = 0x7f110318;

  public static final int reward_record_unopen_tomorrow = 0x7f110319;

  public static final int reward_result_cong = 0x7f11031a;

  public static final int reward_result_cong_button = 0x7f11031b;

  public static final int reward_result_cong_content = 0x7f11031c;

  public static final int reward_result_mine_empty_content = 0x7f11031d;

  public static final int reward_similar_cong_title = 0x7f11031e;

  public static final int reward_video_red_bag_got = 0x7f11031f;

  public static final int reward_video_tip_get_buy_code = 0x7f110320;

  public static final int reward_video_tip_get_buy_code_and_lucky = 0x7f110321;

  public static final int reward_winner_product_button = 0x7f110322;

  public static final int reward_winner_product_button_invalid = 0x7f110323;

  public static final int reward_winner_product_button_share = 0x7f110324;

  public static final int reward_winner_product_price_type1 = 0x7f110325;

  public static final int reward_winner_product_price_type2 = 0x7f110326;

  public static final int reward_winner_rules = 0x7f110327;

  public static final int reward_winner_title_main = 0x7f110328;

  public static final int reward_winner_title_sub = 0x7f110329;

  /**
   * rule at 810 (0x32a) heads four rule_ runs: rule_deposit_step_1 to _5 (811 to 815), rule_step_1
   * to _5 (816 to 820), rule_title_tips (821) and rule_wechat_fans_step_1 to _4 (822 to 825).
   */
  public static final int rule = 0x7f11032a;

  public static final int rule_deposit_step_1 = 0x7f11032b;

  public static final int rule_deposit_step_2 = 0x7f11032c;

  public static final int rule_deposit_step_3 = 0x7f11032d;

  public static final int rule_deposit_step_4 = 0x7f11032e;

  public static final int rule_deposit_step_5 = 0x7f11032f;

  public static final int rule_step_1 = 0x7f110330;

  public static final int rule_step_2 = 0x7f110331;

  public static final int rule_step_3 = 0x7f110332;

  public static final int rule_step_4 = 0x7f110333;

  public static final int rule_step_5 = 0x7f110334;

  public static final int rule_title_tips = 0x7f110335;

  public static final int rule_wechat_fans_step_1 = 0x7f110336;

  public static final int rule_wechat_fans_step_2 = 0x7f110337;

  public static final int rule_wechat_fans_step_3 = 0x7f110338;

  public static final int rule_wechat_fans_step_4 = 0x7f110339;

  /**
   * rules_award_url (826, 0x33a) comes only after every rule_ name. Its fifth character is 's'
   * (0x73) against their '_' (0x5F), so the longer prefix sorts after the whole rule_ run.
   */
  public static final int rules_award_url = 0x7f11033a;

  public static final int rules_open_url = 0x7f11033b;

  public static final int rules_snatch_url = 0x7f11033c;

  public static final int rush_buy_hot_list_rules = 0x7f11033d;

  public static final int rush_buy_hotlist = 0x7f11033e;

  public static final int rush_buy_rules = 0x7f11033f;

  public static final int sale_price_format = 0x7f110340;

  public static final int same_wechat = 0x7f110341;

  public static final int save_address = 0x7f110342;

  public static final int search_menu_title = 0x7f110343;

  public static final int search_placeholder_tips = 0x7f110344;

  public static final int search_tips = 0x7f110345;

  public static final int see_more_broadcast = 0x7f110346;

  public static final int see_more_reward = 0x7f110347;

  public static final int send_order_assess = 0x7f110348;

  public static final int service = 0x7f110349;

  public static final int set_as_default = 0x7f11034a;

  public static final int set_failed = 0x7f11034b;

  public static final int set_to_default = 0x7f11034c;

  public static final int setting = 0x7f11034d;

  /**
   * The share_ names take 846 to 862 (0x34e to 0x35e). share_app precedes share_app_label, and
   * share_to precedes share_to_friend, each by the prefix rule.
   */
  public static final int share_app = 0x7f11034e;

  public static final int share_app_label = 0x7f11034f;

  public static final int share_assess_btn = 0x7f110350;

  public static final int share_content = 0x7f110351;

  public static final int share_content_url = 0x7f110352;

  public static final int share_get_award = 0x7f110353;

  public static final int share_intent_title = 0x7f110354;

  public static final int share_order_content_empty_toast = 0x7f110355;

  public static final int share_order_fail_toast = 0x7f110356;

  public static final int share_order_img_empty_toast = 0x7f110357;

  public static final int share_order_long_toast = 0x7f110358;

  public static final int share_order_short_toast = 0x7f110359;

  public static final int share_order_success_toast = 0x7f11035a;

  public static final int share_success = 0x7f11035b;

  public static final int share_to = 0x7f11035c;

  public static final int share_to_friend = 0x7f11035d;

  public static final int share_url = 0x7f11035e;

  public static final int skip_guide = 0x7f11035f;

  /**
   * The sku_ names span 864 to 891 (0x360 to 0x37b). sku_detail_ precedes sku_inventory_ precedes
   * sku_invite_ by their letters after "sku_", and "inve" sorts below "invi".
   */
  public static final int sku_detail_introduce = 0x7f110360;

  public static final int sku_detail_page_title = 0x7f110361;

  public static final int sku_inventory_can_not_add = 0x7f110362;

  public static final int sku_inventory_can_not_reduce = 0x7f110363;

  public static final int sku_inventory_not_enough = 0x7f110364;

  public static final int sku_invite_btn_text = 0x7f110365;

  public static final int sku_invite_decor_text_2 = 0x7f110366;

  public static final int sku_invite_rule_dialog = 0x7f110367;

  public static final int sku_invite_rules = 0x7f110368;

  public static final int sku_invite_text_1 = 0x7f110369;

  /**
   * sku_invite_text_1 (873) and sku_invite_text_4 (874) take consecutive values even though the
   * suffixes skip 2 and 3. A digit inside a name has no link to the number the name is given.
   */
  public static final int sku_invite_text_4 = 0x7f11036a;

  public static final int sku_less = 0x7f11036b;

  public static final int sku_phase_format = 0x7f11036c;

  public static final int sku_price_tips = 0x7f11036d;

  public static final int sku_quit_buying_got_cash_title = 0x7f11036e;

  public static final int sku_quit_buying_no_cash_desc = 0x7f11036f;

  public static final int sku_quit_buying_no_cash_title = 0x7f110370;

  public static final int sku_quit_continue_dialog_desc = 0x7f110371;

  public static final int sku_quit_continue_dialog_title = 0x7f110372;

  public static final int sku_quit_no_code_dialog_step1 = 0x7f110373;

  public static final int sku_quit_no_code_dialog_step2 = 0x7f110374;

  public static final int sku_quit_no_code_dialog_step3 = 0x7f110375;

  public static final int sku_quit_task_dialog_bottom_title = 0x7f110376;

  public static final int sku_quit_task_dialog_top_title = 0x7f110377;

  public static final int sku_tag_deposit = 0x7f110378;

  public static final int sku_tag_normal = 0x7f110379;

  public static final int sku_tag_wechat = 0x7f11037a;

  public static final int sku_total_buy_format = 0x7f11037b;

  public static final int smash_egg_label = 0x7f11037c;

  public static final int snap_buy_deposit = 0x7f11037d;

  public static final int snap_continue = 0x7f11037e;

  public static final int snap_now = 0x7f11037f;

  public static final int splash_loading = 0x7f110380;

  public static final int splash_privacy_permission_device_desc = 0x7f110381;

  public static final int splash_privacy_permission_device_title = 0x7f110382;

  public static final int splash_privacy_permission_location_desc = 0x7f110383;

  public static final int splash_privacy_permission_location_title = 0x7f110384;

  public static final int splash_privacy_permission_storage_desc = 0x7f110385;

  public static final int splash_privacy_permission_storage_title = 0x7f110386;

  /**
   * splash_privacy_step1_1 to _4 hold 903 to 906. splash_privacy_step2 (907) precedes
   * splash_privacy_step2_title (908) by the prefix rule, and splash_privacy_title closes the group
   * at 909 (0x38d).
   */
  public static final int splash_privacy_step1_1 = 0x7f110387;

  public static final int splash_privacy_step1_2 = 0x7f110388;

  public static final int splash_privacy_step1_3 = 0x7f110389;

  public static final int splash_privacy_step1_4 = 0x7f11038a;

  public static final int splash_privacy_step2 = 0x7f11038b;

  public static final int splash_privacy_step2_title = 0x7f11038c;

  public static final int splash_privacy_title = 0x7f11038d;

  public static final int srl_component_falsify = 0x7f11038e;

  public static final int srl_content_empty = 0x7f11038f;

  public static final int status_bar_notification_info_overflow = 0x7f110390;

  public static final int submit_share_content_tips = 0x7f110391;

  public static final int sure = 0x7f110392;

  public static final int sure_clear_cache = 0x7f110393;

  public static final int sure_delete_this_address = 0x7f110394;

  public static final int sure_exit = 0x7f110395;

  public static final int sure_logout = 0x7f110396;

  /**
   * The six tab_ names take 919 to 924 (0x397 to 0x39c). They sort ahead of
   * tao_coin_increase_amount (925) because, after "ta", 'b' is below 'o'.
   */
  public static final int tab_daily_cash = 0x7f110397;

  public static final int tab_found = 0x7f110398;

  public static final int tab_home = 0x7f110399;

  public static final int tab_mine = 0x7f11039a;

  public static final int tab_reward = 0x7f11039b;

  public static final int tab_save_buy = 0x7f11039c;

  public static final int tao_coin_increase_amount = 0x7f11039d;

  public static final int tap_to_login = 0x7f11039e;

  public static final int task_ad_toast = 0x7f11039f;

  public static final int task_floating_button_text = 0x7f1103a0;

  public static final int task_floating_button_text_receivable = 0x7f1103a1;

  public static final int task_floating_progress = 0x7f1103a2;

  public static final int task_guide_result_dialog_bottom_title = 0x7f1103a3;

  public static final int task_guide_result_dialog_button = 0x7f1103a4;

  public static final int task_guide_result_dialog_mid_title = 0x7f1103a5;

  public static final int task_guide_result_dialog_title = 0x7f1103a6;

  public static final int task_locked_dialog_subtitle = 0x7f1103a7;

  public static final int task_locked_dialog_title = 0x7f1103a8;

  /**
   * The task_module_calendar_ names fill 937 to 942 (0x3a9 to 0x3ae). The _notice_ trio precedes
   * the _permission_ trio since 'n' is below 'p'.
   */
  public static final int task_module_calendar_notice_close_tips = 0x7f1103a9;

  public static final int task_module_calendar_notice_start_fail_tips = 0x7f1103aa;

  public static final int task_module_calendar_notice_start_tips = 0x7f1103ab;

  public static final int task_module_calendar_permission_btn_tips = 0x7f1103ac;

  public static final int task_module_calendar_permission_des_tips = 0x7f1103ad;

  public static final int task_module_calendar_permission_title_tips = 0x7f1103ae;

  public static final int task_progress = 0x7f1103af;

  public static final int task_reward = 0x7f1103b0;

  public static final int task_reward_received_dialog_title = 0x7f1103b1;

  public static final int task_state_receive = 0x7f1103b2;

  public static final int task_state_received = 0x7f1103b3;

  public static final int task_state_received_value = 0x7f1103b4;

  public static final int task_state_tomorrow = 0x7f1103b5;

  public static final int task_state_unreceived = 0x7f1103b6;

  public static final int task_tips_content = 0x7f1103b7;

  public static final int task_tips_title = 0x7f1103b8;

  public static final int this_issue_lucky_value = 0x7f1103b9;

  public static final int this_issue_lucky_value2 = 0x7f1103ba;

  public static final int tips_not_wifi = 0x7f1103bb;

  public static final int tips_not_wifi_cancel = 0x7f1103bc;

  public static final int tips_not_wifi_confirm = 0x7f1103bd;

  public static final int title_reward_history = 0x7f1103be;

  public static final int to_be_recorded = 0x7f1103bf;

  public static final int to_buy = 0x7f1103c0;

  public static final int to_get_award = 0x7f1103c1;

  public static final int to_invite = 0x7f1103c2;

  public static final int to_participate = 0x7f1103c3;

  public static final int to_share = 0x7f1103c4;

  public static final int to_smash_egg = 0x7f1103c5;

  public static final int to_view_detail = 0x7f1103c6;

  public static final int today_hot_product_recommend = 0x7f1103c7;

  public static final int today_not_remind = 0x7f1103c8;

  public static final int total_lucky_value = 0x7f1103c9;

  public static final int total_rush_buy_times = 0x7f1103ca;

  /**
   * The tt_appdownloader_ names use 971 to 1019 (0x3cb to 0x3fb), 49 values. The _notification_
   * entries alone run from 985 (0x3d9) to 1013 (0x3f5).
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f1103cb;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f1103cc;

  public static final int tt_appdownloader_button_start_now = 0x7f1103cd;

  public static final int tt_appdownloader_download_percent = 0x7f1103ce;

  public static final int tt_appdownloader_download_remaining = 0x7f1103cf;

  public static final int tt_appdownloader_download_unknown_title = 0x7f1103d0;

  public static final int tt_appdownloader_duration_hours = 0x7f1103d1;

  public static final int tt_appdownloader_duration_minutes = 0x7f1103d2;

  public static final int tt_appdownloader_duration_seconds = 0x7f1103d3;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f1103d4;

  public static final int tt_appdownloader_label_cancel = 0x7f1103d5;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f1103d6;

  public static final int tt_appdownloader_label_ok = 0x7f1103d7;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f1103d8;

  public static final int tt_appdownloader_notification_download = 0x7f1103d9;

  public static final int tt_appdownloader_notification_download_complete_open = 0x7f1103da;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f1103db;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f1103dc;

  public static final int tt_appdownloader_notification_download_continue = 0x7f1103dd;

  public static final int tt_appdownloader_notification_download_delete = 0x7f1103de;

  public static final int tt_appdownloader_notification_download_failed = 0x7f1103df;

  public static final int tt_appdownloader_notification_download_install = 0x7f1103e0;

  public static final int tt_appdownloader_notification_download_open = 0x7f1103e1;

  public static final int tt_appdownloader_notification_download_pause = 0x7f1103e2;

  public static final int tt_appdownloader_notification_download_restart = 0x7f1103e3;

  public static final int tt_appdownloader_notification_download_resume = 0x7f1103e4;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f1103e5;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1103e6;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1103e7;

  public static final int tt_appdownloader_notification_downloading = 0x7f1103e8;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f1103e9;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1103ea;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1103eb;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f1103ec;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1103ed;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f1103ee;

  public static final int tt_appdownloader_notification_pausing = 0x7f1103ef;

  public static final int tt_appdownloader_notification_prepare = 0x7f1103f0;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f1103f1;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1103f2;

  public static final int tt_appdownloader_notification_request_message = 0x7f1103f3;

  public static final int tt_appdownloader_notification_request_title = 0x7f1103f4;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1103f5;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f1103f6;

  public static final int tt_appdownloader_tip = 0x7f1103f7;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f1103f8;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f1103f9;

  public static final int tt_appdownloader_wifi_required_body = 0x7f1103fa;

  public static final int tt_appdownloader_wifi_required_title = 0x7f1103fb;

  public static final int ucrop_crop = 0x7f1103fc;

  public static final int ucrop_gif_tag = 0x7f1103fd;

  public static final int ucrop_label_edit_photo = 0x7f1103fe;

  public static final int ucrop_label_original = 0x7f1103ff;

  /**
   * The ucrop_ entries hold 1020 to 1026. ucrop_label_original at 1023 = 0x3ff is followed here by
   * 1024 = 0x400. That is another carry that stays inside the low half.
   */
  public static final int ucrop_menu_crop = 0x7f110400;

  public static final int ucrop_rotate = 0x7f110401;

  public static final int ucrop_scale = 0x7f110402;

  public static final int under_review = 0x7f110403;

  public static final int under_review_arrive_later = 0x7f110404;

  public static final int user_agreement = 0x7f110405;

  public static final int user_agreement2 = 0x7f110406;

  public static final int version = 0x7f110407;

  public static final int video_loading_failed = 0x7f110408;

  public static final int view_all = 0x7f110409;

  public static final int view_detail = 0x7f11040a;

  public static final int view_my_app_coins = 0x7f11040b;

  public static final int view_share_order_btn = 0x7f11040c;

  public static final int wait_withdrawal = 0x7f11040d;

  public static final int warm_tip = 0x7f11040e;

  public static final int watch_video_to_get_more_code = 0x7f11040f;

  public static final int watch_video_to_get_red_bag = 0x7f110410;

  public static final int we_chat = 0x7f110411;

  public static final int we_chat_login = 0x7f110412;

  public static final int we_chat_minimum_amount = 0x7f110413;

  public static final int we_chat_withdrawal = 0x7f110414;

  public static final int wechat_add_10_tips = 0x7f110415;

  public static final int wechat_friends = 0x7f110416;

  public static final int wechat_one_key_login = 0x7f110417;

  public static final int wechat_timeline = 0x7f110418;

  public static final int welcome_tips = 0x7f110419;

  /**
   * The win_ names occupy 1050 to 1068 (0x41a to 0x42c). win_cyc_process_color (1051) precedes
   * win_cyclecolor (1052) because '_' is below 'l'. winning_log (1069) follows the whole group
   * since '_' is below 'n'.
   */
  public static final int win_cancel = 0x7f11041a;

  public static final int win_cyc_process_color = 0x7f11041b;

  public static final int win_cyclecolor = 0x7f11041c;

  public static final int win_jump_title = 0x7f11041d;

  public static final int win_loadp_error = 0x7f11041e;

  public static final int win_store_picture_accept = 0x7f11041f;

  public static final int win_store_picture_decline = 0x7f110420;

  public static final int win_store_picture_message = 0x7f110421;

  public static final int win_store_picture_title = 0x7f110422;

  public static final int win_toast_network_error = 0x7f110423;

  public static final int win_toast_network_error2 = 0x7f110424;

  public static final int win_wdownload_download_finish = 0x7f110425;

  public static final int win_wdownload_failed = 0x7f110426;

  public static final int win_wdownload_failed_msg = 0x7f110427;

  public static final int win_wdownload_loading = 0x7f110428;

  public static final int win_wdownload_no_netwrok = 0x7f110429;

  public static final int win_wdownload_processing = 0x7f11042a;

  public static final int win_wdownload_start = 0x7f11042b;

  public static final int win_wdownload_start_load = 0x7f11042c;

  public static final int winning_log = 0x7f11042d;

  /**
   * withdrawable_cash (1070, 0x42e) precedes the withdrawal_ names (1071 to 1085) because 'b' is
   * below 'l' after "withdrawa".
   */
  public static final int withdrawable_cash = 0x7f11042e;

  public static final int withdrawal_all = 0x7f11042f;

  public static final int withdrawal_amount = 0x7f110430;

  public static final int withdrawal_amount_cash = 0x7f110431;

  public static final int withdrawal_amount_text = 0x7f110432;

  public static final int withdrawal_apply = 0x7f110433;

  public static final int withdrawal_detail = 0x7f110434;

  public static final int withdrawal_fail = 0x7f110435;

  public static final int withdrawal_fail_retry = 0x7f110436;

  public static final int withdrawal_ok = 0x7f110437;

  public static final int withdrawal_ok_arrive_account = 0x7f110438;

  public static final int withdrawal_record = 0x7f110439;

  public static final int withdrawal_success = 0x7f11043a;

  public static final int withdrawal_tip = 0x7f11043b;

  public static final int withdrawal_user_name = 0x7f11043c;

  public static final int withdrawal_way = 0x7f11043d;

  /**
   * The ykfsdk_ names are the largest block here: 189 values, from 1086 (0x43e) to 1274 (0x4fa).
   */
  public static final int ykfsdk_action_settings = 0x7f11043e;

  public static final int ykfsdk_all_not_string = 0x7f11043f;

  public static final int ykfsdk_app_name = 0x7f110440;

  public static final int ykfsdk_back = 0x7f110441;

  public static final int ykfsdk_cancel = 0x7f110442;

  public static final int ykfsdk_cancelsend = 0x7f110443;

  public static final int ykfsdk_chat_evaluate = 0x7f110444;

  public static final int ykfsdk_chat_file = 0x7f110445;

  public static final int ykfsdk_chat_img = 0x7f110446;

  public static final int ykfsdk_chat_question = 0x7f110447;

  public static final int ykfsdk_close = 0x7f110448;

  public static final int ykfsdk_complete = 0x7f110449;

  public static final int ykfsdk_contact_im = 0x7f11044a;

  public static final int ykfsdk_content = 0x7f11044b;

  public static final int ykfsdk_continuecall = 0x7f11044c;

  public static final int ykfsdk_downloading = 0x7f11044d;

  public static final int ykfsdk_doyouneed = 0x7f11044e;

  public static final int ykfsdk_doyouneedother = 0x7f11044f;

  public static final int ykfsdk_evaluate_succeed = 0x7f110450;

  public static final int ykfsdk_file_name = 0x7f110451;

  public static final int ykfsdk_good = 0x7f110452;

  public static final int ykfsdk_good_7moor = 0x7f110453;

  public static final int ykfsdk_haddownload = 0x7f110454;

  public static final int ykfsdk_hello_world = 0x7f110455;

  public static final int ykfsdk_iknow = 0x7f110456;

  public static final int ykfsdk_im_sdk_kf = 0x7f110457;

  public static final int ykfsdk_investigate = 0x7f110458;

  public static final int ykfsdk_leavemsg = 0x7f110459;

  public static final int ykfsdk_logout = 0x7f11045a;

  public static final int ykfsdk_name = 0x7f11045b;

  public static final int ykfsdk_need = 0x7f11045c;

  public static final int ykfsdk_nohelp = 0x7f11045d;

  public static final int ykfsdk_noneed = 0x7f11045e;

  public static final int ykfsdk_not_satisfaction = 0x7f11045f;

  public static final int ykfsdk_nothing_evaluate = 0x7f110460;

  public static final int ykfsdk_notnetwork = 0x7f110461;

  public static final int ykfsdk_notpermession = 0x7f110462;

  public static final int ykfsdk_now_robit = 0x7f110463;

  /**
   * ykfsdk_number02 (1124, 0x464) precedes ykfsdk_numbers01 (1125) because, after "number", '0'
   * (0x30) is below 's' (0x73). The trailing digits never get compared.
   */
  public static final int ykfsdk_number02 = 0x7f110464;

  public static final int ykfsdk_numbers01 = 0x7f110465;

  public static final int ykfsdk_open_camera = 0x7f110466;

  public static final int ykfsdk_other_writing = 0x7f110467;

  public static final int ykfsdk_peer_no_number = 0x7f110468;

  public static final int ykfsdk_people_isleave = 0x7f110469;

  public static final int ykfsdk_people_not_online = 0x7f11046a;

  public static final int ykfsdk_people_now = 0x7f11046b;

  public static final int ykfsdk_pickerview_day = 0x7f11046c;

  public static final int ykfsdk_pickerview_hours = 0x7f11046d;

  public static final int ykfsdk_pickerview_minutes = 0x7f11046e;

  public static final int ykfsdk_pickerview_month = 0x7f11046f;

  public static final int ykfsdk_pickerview_seconds = 0x7f110470;

  public static final int ykfsdk_pickerview_year = 0x7f110471;

  public static final int ykfsdk_pleaseleavemsg = 0x7f110472;

  public static final int ykfsdk_reading = 0x7f110473;

  public static final int ykfsdk_receivepeopleaction = 0x7f110474;

  public static final int ykfsdk_recorder_normal = 0x7f110475;

  public static final int ykfsdk_recorder_recording = 0x7f110476;

  public static final int ykfsdk_recorder_want_cancel = 0x7f110477;

  public static final int ykfsdk_satisfaction = 0x7f110478;

  public static final int ykfsdk_satisfy_thank = 0x7f110479;

  public static final int ykfsdk_satisfy_title = 0x7f11047a;

  public static final int ykfsdk_satisfy_title_name = 0x7f11047b;

  public static final int ykfsdk_sdkinitwrong = 0x7f11047c;

  public static final int ykfsdk_seiveceforyou = 0x7f11047d;

  public static final int ykfsdk_send = 0x7f11047e;

  public static final int ykfsdk_sended = 0x7f11047f;

  public static final int ykfsdk_sendfiletoobig = 0x7f110480;

  public static final int ykfsdk_setting = 0x7f110481;

  public static final int ykfsdk_sorryconfigurationiswrong = 0x7f110482;

  public static final int ykfsdk_submit_leavemsg = 0x7f110483;

  public static final int ykfsdk_thinks_01 = 0x7f110484;

  public static final int ykfsdk_thinks_02 = 0x7f110485;

  public static final int ykfsdk_titlename = 0x7f110486;

  public static final int ykfsdk_topeople = 0x7f110487;

  public static final int ykfsdk_topeoplesucceed = 0x7f110488;

  public static final int ykfsdk_url_failure = 0x7f110489;

  public static final int ykfsdk_very_satisfaction = 0x7f11048a;

  public static final int ykfsdk_video_voice_text = 0x7f11048b;

  public static final int ykfsdk_voice_input = 0x7f11048c;

  public static final int ykfsdk_voice_to_text_btn = 0x7f11048d;

  public static final int ykfsdk_voice_to_text_error = 0x7f11048e;

  public static final int ykfsdk_wait_link = 0x7f11048f;

  public static final int ykfsdk_warm_prompt = 0x7f110490;

  public static final int ykfsdk_writedrown_msg = 0x7f110491;

  public static final int ykfsdk_yeshelp = 0x7f110492;

  /**
   * The ykfsdk_ykf_ run fills 1171 (0x493) to 1274, 104 values. It comes right after
   * ykfsdk_yeshelp because, in the second letter after ykfsdk_, 'k' follows 'e'.
   */
  public static final int ykfsdk_ykf_answer_videochat = 0x7f110493;

  public static final int ykfsdk_ykf_autotext_fail_nocheck = 0x7f110494;

  public static final int ykfsdk_ykf_autotext_fail_reclick = 0x7f110495;

  public static final int ykfsdk_ykf_autotext_fail_solong = 0x7f110496;

  public static final int ykfsdk_ykf_call = 0x7f110497;

  public static final int ykfsdk_ykf_call_time = 0x7f110498;

  public static final int ykfsdk_ykf_chatbegin = 0x7f110499;

  public static final int ykfsdk_ykf_chatbegin_fail = 0x7f11049a;

  public static final int ykfsdk_ykf_chatbegin_reconnect = 0x7f11049b;

  public static final int ykfsdk_ykf_chatfinish_reopen = 0x7f11049c;

  public static final int ykfsdk_ykf_confirm = 0x7f11049d;

  public static final int ykfsdk_ykf_convert_complete = 0x7f11049e;

  public static final int ykfsdk_ykf_copy = 0x7f11049f;

  public static final int ykfsdk_ykf_copy_num = 0x7f1104a0;

  public static final int ykfsdk_ykf_copy_success = 0x7f1104a1;

  public static final int ykfsdk_ykf_copyok = 0x7f1104a2;

  public static final int ykfsdk_ykf_detailed_information = 0x7f1104a3;

  public static final int ykfsdk_ykf_determine = 0x7f1104a4;

  public static final int ykfsdk_ykf_evaluation_content = 0x7f1104a5;

  public static final int ykfsdk_ykf_evaluation_robot = 0x7f1104a6;

  public static final int ykfsdk_ykf_evaluation_timeout = 0x7f1104a7;

  public static final int ykfsdk_ykf_find_your_order = 0x7f1104a8;

  public static final int ykfsdk_ykf_has_been_evaluated = 0x7f1104a9;

  public static final int ykfsdk_ykf_have_been_received = 0x7f1104aa;

  public static final int ykfsdk_ykf_httpfun_error = 0x7f1104ab;

  public static final int ykfsdk_ykf_immediately_investigate = 0x7f1104ac;

  public static final int ykfsdk_ykf_intheend = 0x7f1104ad;

  public static final int ykfsdk_ykf_investigate_lable = 0x7f1104ae;

  public static final int ykfsdk_ykf_investigate_service_hint = 0x7f1104af;

  public static final int ykfsdk_ykf_leave_content = 0x7f1104b0;

  public static final int ykfsdk_ykf_leave_msg = 0x7f1104b1;

  public static final int ykfsdk_ykf_leaveapp = 0x7f1104b2;

  public static final int ykfsdk_ykf_loading = 0x7f1104b3;

  public static final int ykfsdk_ykf_loadmore_fail = 0x7f1104b4;

  public static final int ykfsdk_ykf_look_express = 0x7f1104b5;

  public static final int ykfsdk_ykf_lookmore = 0x7f1104b6;

  public static final int ykfsdk_ykf_maybe_telphone = 0x7f1104b7;

  public static final int ykfsdk_ykf_msg_today = 0x7f1104b8;

  public static final int ykfsdk_ykf_msg_yesterday = 0x7f1104b9;

  public static final int ykfsdk_ykf_no_data = 0x7f1104ba;

  public static final int ykfsdk_ykf_no_datamore = 0x7f1104bb;

  public static final int ykfsdk_ykf_no_imagepick = 0x7f1104bc;

  public static final int ykfsdk_ykf_noexpress = 0x7f1104bd;

  public static final int ykfsdk_ykf_nologin_timeout = 0x7f1104be;

  public static final int ykfsdk_ykf_nonetwork_error = 0x7f1104bf;

  public static final int ykfsdk_ykf_nopeer = 0x7f1104c0;

  public static final int ykfsdk_ykf_noproblem_tosee = 0x7f1104c1;

  public static final int ykfsdk_ykf_not_netwokr_error = 0x7f1104c2;

  public static final int ykfsdk_ykf_not_robot_send = 0x7f1104c3;

  public static final int ykfsdk_ykf_not_support_file = 0x7f1104c4;

  public static final int ykfsdk_ykf_notify_otheragent = 0x7f1104c5;

  public static final int ykfsdk_ykf_notify_otheragent_fail = 0x7f1104c6;

  public static final int ykfsdk_ykf_now_back = 0x7f1104c7;

  public static final int ykfsdk_ykf_please_choose = 0x7f1104c8;

  public static final int ykfsdk_ykf_please_choosemulit = 0x7f1104c9;

  public static final int ykfsdk_ykf_please_edit_complete = 0x7f1104ca;

  public static final int ykfsdk_ykf_please_input = 0x7f1104cb;

  public static final int ykfsdk_ykf_please_leavemessage = 0x7f1104cc;

  public static final int ykfsdk_ykf_please_leavemessage_replay = 0x7f1104cd;

  public static final int ykfsdk_ykf_please_required = 0x7f1104ce;

  public static final int ykfsdk_ykf_put_edit = 0x7f1104cf;

  public static final int ykfsdk_ykf_read = 0x7f1104d0;

  public static final int ykfsdk_ykf_recording_error = 0x7f1104d1;

  public static final int ykfsdk_ykf_recordingtime_istooshort = 0x7f1104d2;

  public static final int ykfsdk_ykf_refuse_videochat = 0x7f1104d3;

  public static final int ykfsdk_ykf_required_form = 0x7f1104d4;

  public static final int ykfsdk_ykf_reselect = 0x7f1104d5;

  public static final int ykfsdk_ykf_robot_evaluation_fail = 0x7f1104d6;

  public static final int ykfsdk_ykf_robot_evaluation_ok = 0x7f1104d7;

  public static final int ykfsdk_ykf_save_pic = 0x7f1104d8;

  public static final int ykfsdk_ykf_save_pic_fail = 0x7f1104d9;

  public static final int ykfsdk_ykf_save_pic_ok = 0x7f1104da;

  public static final int ykfsdk_ykf_seatcamera_not_open = 0x7f1104db;

  public static final int ykfsdk_ykf_select_peer = 0x7f1104dc;

  public static final int ykfsdk_ykf_select_scu = 0x7f1104dd;

  public static final int ykfsdk_ykf_sendto_agent = 0x7f1104de;

  public static final int ykfsdk_ykf_service_invites_videochat = 0x7f1104df;

  public static final int ykfsdk_ykf_solved_fail = 0x7f1104e0;

  public static final int ykfsdk_ykf_solved_ok = 0x7f1104e1;

  public static final int ykfsdk_ykf_submission_successful = 0x7f1104e2;

  public static final int ykfsdk_ykf_submit = 0x7f1104e3;

  public static final int ykfsdk_ykf_submit_review = 0x7f1104e4;

  public static final int ykfsdk_ykf_submit_reviewchoose = 0x7f1104e5;

  public static final int ykfsdk_ykf_submit_reviewfail = 0x7f1104e6;

  public static final int ykfsdk_ykf_submit_reviewreason = 0x7f1104e7;

  public static final int ykfsdk_ykf_submit_reviewtag = 0x7f1104e8;

  public static final int ykfsdk_ykf_submit_thankbay = 0x7f1104e9;

  public static final int ykfsdk_ykf_submit_thanks = 0x7f1104ea;

  public static final int ykfsdk_ykf_talking_too_long = 0x7f1104eb;

  public static final int ykfsdk_ykf_thanks_investigate_title = 0x7f1104ec;

  public static final int ykfsdk_ykf_unread = 0x7f1104ed;

  public static final int ykfsdk_ykf_unreadmsg = 0x7f1104ee;

  public static final int ykfsdk_ykf_up_leavemessage_fail = 0x7f1104ef;

  public static final int ykfsdk_ykf_up_leavemessageok = 0x7f1104f0;

  public static final int ykfsdk_ykf_upfilefail_form = 0x7f1104f1;

  public static final int ykfsdk_ykf_user_commented = 0x7f1104f2;

  public static final int ykfsdk_ykf_video_cancle = 0x7f1104f3;

  public static final int ykfsdk_ykf_video_publish = 0x7f1104f4;

  public static final int ykfsdk_ykf_video_refuse = 0x7f1104f5;

  public static final int ykfsdk_ykf_video_send = 0x7f1104f6;

  public static final int ykfsdk_ykf_voice_to_text = 0x7f1104f7;

  public static final int ykfsdk_ykf_wait = 0x7f1104f8;

  public static final int ykfsdk_ykf_waybill_number = 0x7f1104f9;

  public static final int ykfsdk_ykf_xbot_form_up_file = 0x7f1104fa;

  /**
   * yuan (1275) precedes yuan_0, yuan_100, yuan_20 and yuan_50 (1276 to 1279). The suffixes sort
   * as text, so 100 comes before 20 because '1' is below '2', and the values do not follow the
   * numeric order of the suffixes.
   */
  public static final int yuan = 0x7f1104fb;

  public static final int yuan_0 = 0x7f1104fc;

  public static final int yuan_100 = 0x7f1104fd;

  public static final int yuan_20 = 0x7f1104fe;

  public static final int yuan_50 = 0x7f1104ff;

  /**
   * Largest value, index 1280 = 0x500, so 0x7f110500 = 2131820544 + 1280 = 2131821824. With _60s
   * at 0, the 1281 names use every low-half number from 0x0000 to 0x0500 once, with none skipped.
   */
  public static final int zero_yuan_withdrawal_tip = 0x7f110500;

  /**
   * Private, so no code outside this class can create an instance. None is needed, since every
   * member is static, and with final on the class the constants are the only way to use it.
   */
  private R$string() {}
}
