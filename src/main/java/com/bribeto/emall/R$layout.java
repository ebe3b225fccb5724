/*
 * Maps each layout resource name to a fixed int id, the kind of value Android calls such as
 * setContentView or LayoutInflater.inflate accept. Every value starts with 0x7f0d: 0x7f is the
 * application package id and 0x0d the resource type id shared by all fields here. The low 16 bits
 * are an entry index that climbs by exactly one from each field to the next, from 0x0000 to
 * 0x0268. Fields are in ASCII order of name, so the 617 names map one to one onto indices 0
 * through 616. There is no state and no call order: the class holds only constants and cannot be
 * instantiated.
 */
package com.bribeto.emall;

/**
 * Final and made only of static constants, so it works as a plain lookup table. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it when that class
 * is compiled. A changed id here reaches a caller only if the caller is recompiled too.
 */
public final class R$layout {
  /**
   * Index 0, because underscore (0x5F) sorts before the letter b (0x62), which puts both a_ names
   * ahead of every abc_ name. In decimal the id is 0x7f000000 + 0x0d0000 + 0 = 2130706432 + 851968
   * = 2131558400.
   */
  public static final int a_taobao_login_activity_layout = 0x7f0d0000;

  /**
   * Index 1, one above its predecessor, giving 2131558401. a_taobao comes first because after the
   * shared "a_t" the letter a precedes e.
   */
  public static final int a_test_login_activity_layout = 0x7f0d0001;

  /**
   * The abc_ names fill indices 0x02 through 0x1d (2 to 29), 28 contiguous ids. Because the values
   * are packed in name order, a new name sorting inside this run would push every later id in the
   * class up by one.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0002;

  public static final int abc_action_bar_up_container = 0x7f0d0003;

  public static final int abc_action_menu_item_layout = 0x7f0d0004;

  public static final int abc_action_menu_layout = 0x7f0d0005;

  public static final int abc_action_mode_bar = 0x7f0d0006;

  public static final int abc_action_mode_close_item_material = 0x7f0d0007;

  public static final int abc_activity_chooser_view = 0x7f0d0008;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0009;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d000a;

  public static final int abc_alert_dialog_material = 0x7f0d000b;

  /**
   * Follows abc_alert_dialog_material (0x0b, 11) and takes 0x0c (12). After the shared
   * "abc_alert_dialog_" prefix, m (0x6D) sorts before t (0x74).
   */
  public static final int abc_alert_dialog_title_material = 0x7f0d000c;

  public static final int abc_cascading_menu_item_layout = 0x7f0d000d;

  public static final int abc_dialog_title_material = 0x7f0d000e;

  public static final int abc_expanded_menu_layout = 0x7f0d000f;

  public static final int abc_list_menu_item_checkbox = 0x7f0d0010;

  public static final int abc_list_menu_item_icon = 0x7f0d0011;

  public static final int abc_list_menu_item_layout = 0x7f0d0012;

  public static final int abc_list_menu_item_radio = 0x7f0d0013;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0014;

  public static final int abc_popup_menu_item_layout = 0x7f0d0015;

  public static final int abc_screen_content_include = 0x7f0d0016;

  public static final int abc_screen_simple = 0x7f0d0017;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0018;

  public static final int abc_screen_toolbar = 0x7f0d0019;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d001a;

  public static final int abc_search_view = 0x7f0d001b;

  public static final int abc_select_dialog_material = 0x7f0d001c;

  public static final int abc_tooltip = 0x7f0d001d;

  /**
   * First name after the abc_ run, at index 0x1e (30): "acc" sorts after "abc" because c follows b
   * in the second letter.
   */
  public static final int access_trace_product_item = 0x7f0d001e;

  public static final int access_trace_shop_item = 0x7f0d001f;

  public static final int access_trace_time_item = 0x7f0d0020;

  public static final int action_sheet_bottom_popupwindow = 0x7f0d0021;

  public static final int action_sheet_bottom_popupwindow_item = 0x7f0d0022;

  /**
   * 0x23 (35). active_ sorts between access_trace_ and activity_ because after "act" the letter i
   * precedes v.
   */
  public static final int active_fragment_layout = 0x7f0d0023;

  public static final int active_info_img_layout_item = 0x7f0d0024;

  public static final int active_info_layout = 0x7f0d0025;

  public static final int active_info_layout_item = 0x7f0d0026;

  public static final int active_layout_item = 0x7f0d0027;

  /**
   * Starts the activity_ run, which goes from 0x28 (40) to activity_web at 0x8c (140), 101
   * consecutive ids with no gaps.
   */
  public static final int activity_add_address_layout = 0x7f0d0028;

  public static final int activity_app_bar_layout = 0x7f0d0029;

  public static final int activity_app_bar_no_border_layout = 0x7f0d002a;

  public static final int activity_app_bar_transparent_layout = 0x7f0d002b;

  public static final int activity_bind_mobile_layout = 0x7f0d002c;

  public static final int activity_business_type_article_detail_layout = 0x7f0d002d;

  public static final int activity_business_type_video_detail_layout = 0x7f0d002e;

  public static final int activity_comm_catch_error_layout = 0x7f0d002f;

  public static final int activity_config_settings = 0x7f0d0030;

  public static final int activity_daogou_balance_detail_layout = 0x7f0d0031;

  public static final int activity_daogou_bind_ali_layout = 0x7f0d0032;

  public static final int activity_daogou_bind_invitation_code_layout = 0x7f0d0033;

  public static final int activity_daogou_business_article_type_list_layout = 0x7f0d0034;

  public static final int activity_daogou_goods_detail_layout = 0x7f0d0035;

  public static final int activity_daogou_goods_share_layout = 0x7f0d0036;

  public static final int activity_daogou_hot_sell_rank_layou = 0x7f0d0037;

  public static final int activity_daogou_invite_detail_layout = 0x7f0d0038;

  public static final int activity_daogou_my_earnings_layout = 0x7f0d0039;

  public static final int activity_daogou_my_friend_layout = 0x7f0d003a;

  public static final int activity_daogou_my_order_list_layout = 0x7f0d003b;

  public static final int activity_daogou_my_platform_earnings_layout = 0x7f0d003c;

  public static final int activity_daogou_privilege_escalation_layout = 0x7f0d003d;

  public static final int activity_daogou_result_layout = 0x7f0d003e;

  public static final int activity_daogou_search_layout = 0x7f0d003f;

  public static final int activity_daogou_search_result_layout = 0x7f0d0040;

  public static final int activity_daogou_share_friend_layout = 0x7f0d0041;

  public static final int activity_daogou_widthdraw_layout = 0x7f0d0042;

  public static final int activity_daogou_widthdraw_list_layout = 0x7f0d0043;

  public static final int activity_emall_material_circle_layout = 0x7f0d0044;

  public static final int activity_extract_goods_site_layout = 0x7f0d0045;

  public static final int activity_gpvideoplayer = 0x7f0d0046;

  public static final int activity_hot_goods_list_layout = 0x7f0d0047;

  public static final int activity_image_crop = 0x7f0d0048;

  public static final int activity_image_free_crop = 0x7f0d0049;

  public static final int activity_image_grid = 0x7f0d004a;

  public static final int activity_image_preview = 0x7f0d004b;

  public static final int activity_image_preview_photo = 0x7f0d004c;

  public static final int activity_lease_add_bank_layout = 0x7f0d004d;

  public static final int activity_lease_balance_withdraw_layout = 0x7f0d004e;

  public static final int activity_lease_balance_withdraw_result_layout = 0x7f0d004f;

  public static final int activity_lease_bank_pay_layout = 0x7f0d0050;

  public static final int activity_lease_choose_contact_layout = 0x7f0d0051;

  public static final int activity_lease_choose_pay_type_layout = 0x7f0d0052;

  public static final int activity_lease_complaints_layout = 0x7f0d0053;

  public static final int activity_lease_create_order_layout = 0x7f0d0054;

  public static final int activity_lease_credit_audit_result_layout = 0x7f0d0055;

  public static final int activity_lease_edit_phone_layout = 0x7f0d0056;

  public static final int activity_lease_exit_rent_layout = 0x7f0d0057;

  public static final int activity_lease_goods_detail_layout = 0x7f0d0058;

  public static final int activity_lease_index_layout = 0x7f0d0059;

  public static final int activity_lease_installment_preview_layout = 0x7f0d005a;

  public static final int activity_lease_my_bank_list_layout = 0x7f0d005b;

  public static final int activity_lease_my_loan_layout = 0x7f0d005c;

  public static final int activity_lease_my_loan_list_layout = 0x7f0d005d;

  public static final int activity_lease_order_cancel_layout = 0x7f0d005e;

  public static final int activity_lease_order_detail_layout = 0x7f0d005f;

  public static final int activity_lease_order_list_layout = 0x7f0d0060;

  public static final int activity_lease_order_renewal_layout = 0x7f0d0061;

  public static final int activity_lease_payment_history_layout = 0x7f0d0062;

  public static final int activity_lease_real_name_certification_layout = 0x7f0d0063;

  public static final int activity_lease_real_name_certification_result_layout = 0x7f0d0064;

  public static final int activity_lease_repayment_schedule_layout = 0x7f0d0065;

  public static final int activity_lease_shop_info_layout = 0x7f0d0066;

  public static final int activity_lease_submit_comment_layout = 0x7f0d0067;

  /**
   * 0x68 (104). This differs from login_layout further down at 0x1c1 (449): names that share words
   * sit wherever their full spelling sorts, not next to each other.
   */
  public static final int activity_login_layout = 0x7f0d0068;

  public static final int activity_lzmall_change_new_topic_layout = 0x7f0d0069;

  public static final int activity_lzmall_create_order_layout = 0x7f0d006a;

  public static final int activity_lzmall_cycling_zone_layout = 0x7f0d006b;

  public static final int activity_lzmall_daily_sign_in_layout = 0x7f0d006c;

  public static final int activity_lzmall_goods_comments_layout = 0x7f0d006d;

  public static final int activity_lzmall_goods_detail_layout = 0x7f0d006e;

  public static final int activity_lzmall_invite_friends_layout = 0x7f0d006f;

  /**
   * 0x70 (112). A name that extends another sorts right after it, so the shorter
   * activity_lzmall_invite_friends_layout is 0x6f (111) and this one is 0x70.
   * activity_lzmall_invite_friends_remit_layout then follows at 0x71 (113), because after the
   * shared "..._friends_" the letter l precedes r.
   */
  public static final int activity_lzmall_invite_friends_layout_old = 0x7f0d0070;

  public static final int activity_lzmall_invite_friends_remit_layout = 0x7f0d0071;

  public static final int activity_lzmall_logistics_info_layout = 0x7f0d0072;

  public static final int activity_lzmall_my_integral_layout = 0x7f0d0073;

  public static final int activity_lzmall_my_order_comment_layout = 0x7f0d0074;

  public static final int activity_lzmall_my_order_detail_layout = 0x7f0d0075;

  public static final int activity_lzmall_my_order_list_layout = 0x7f0d0076;

  public static final int activity_lzmall_new_user_layout = 0x7f0d0077;

  public static final int activity_lzmall_service_site_layout = 0x7f0d0078;

  public static final int activity_lzmall_shopping_topic_layout = 0x7f0d0079;

  public static final int activity_lzmall_withdrawal_layout = 0x7f0d007a;

  public static final int activity_lzmall_withdrawal_set_layout = 0x7f0d007b;

  /**
   * 0x7c (124), so the full id is 2131558400 + 124 = 2131558524.
   */
  public static final int activity_main = 0x7f0d007c;

  public static final int activity_my_coupons_layout = 0x7f0d007d;

  public static final int activity_my_info_layout = 0x7f0d007e;

  public static final int activity_near_city_layout = 0x7f0d007f;

  public static final int activity_permission_tip = 0x7f0d0080;

  public static final int activity_rescue_choose_store_layout = 0x7f0d0081;

  public static final int activity_rescue_main_layout = 0x7f0d0082;

  public static final int activity_rescue_mine_layout = 0x7f0d0083;

  public static final int activity_rescue_order_detail_layout = 0x7f0d0084;

  public static final int activity_rescue_order_list_layout = 0x7f0d0085;

  public static final int activity_search_layout = 0x7f0d0086;

  public static final int activity_search_result_layout = 0x7f0d0087;

  public static final int activity_set_password_layout = 0x7f0d0088;

  public static final int activity_shop_index_layout = 0x7f0d0089;

  public static final int activity_store_index_layout = 0x7f0d008a;

  /**
   * 0x8b (139), just before activity_web at 0x8c (140), since t sorts before w. That closes the
   * activity_ run.
   */
  public static final int activity_test_main_layout = 0x7f0d008b;

  public static final int activity_web = 0x7f0d008c;

  /**
   * 0x8d (141). adapter_ follows activity_ because in the second letter c precedes d.
   */
  public static final int adapter_camera_item = 0x7f0d008d;

  public static final int adapter_folder_list_item = 0x7f0d008e;

  public static final int adapter_image_list_item = 0x7f0d008f;

  public static final int add_addr_layout = 0x7f0d0090;

  public static final int add_person_pop_layout = 0x7f0d0091;

  public static final int add_warr_card_layout = 0x7f0d0092;

  public static final int ali_auth_nqrview = 0x7f0d0093;

  public static final int ali_auth_qrview = 0x7f0d0094;

  public static final int ali_auth_sms_verification = 0x7f0d0095;

  public static final int all_product_layout = 0x7f0d0096;

  public static final int app_activity_refresh_list_layout = 0x7f0d0097;

  public static final int app_normal_list_layout = 0x7f0d0098;

  public static final int app_refresh_list_layout = 0x7f0d0099;

  public static final int apply_retreat_reason_layout = 0x7f0d009a;

  public static final int base_msg_layout = 0x7f0d009b;

  public static final int base_progress_hud = 0x7f0d009c;

  /**
   * 0x9d (157). bd_ comes after every name starting with a, and base_ sorts ahead of it because a
   * precedes d in the second letter.
   */
  public static final int bd_ocr_activity_camera = 0x7f0d009d;

  public static final int bd_ocr_confirm_result = 0x7f0d009e;

  public static final int bd_ocr_crop = 0x7f0d009f;

  public static final int bd_ocr_take_picture = 0x7f0d00a0;

  public static final int biz_info_fragment_layout = 0x7f0d00a1;

  public static final int brvah_quick_view_load_more = 0x7f0d00a2;

  /**
   * 0xa3 (163). A bare one-word name gets no special slot; camera sorts between
   * brvah_quick_view_load_more (0xa2) and cancel_door_layout_item (0xa4).
   */
  public static final int camera = 0x7f0d00a3;

  public static final int cancel_door_layout_item = 0x7f0d00a4;

  public static final int cancel_reason_dialog = 0x7f0d00a5;

  /**
   * 0xa6 (166), one after cancel_reason_dialog at 0xa5 (165). The shorter name is a prefix of this
   * one, so it sorts first.
   */
  public static final int cancel_reason_dialog_layout = 0x7f0d00a6;

  public static final int capture_layout = 0x7f0d00a7;

  public static final int check_credit_bank_layout = 0x7f0d00a8;

  /**
   * 0xa9 (169). It sorts ahead of com_alibc_auth_actiivty (0xaa) because after "com_alib" the
   * letter a precedes c.
   */
  public static final int com_alibaba_bc_layout = 0x7f0d00a9;

  public static final int com_alibc_auth_actiivty = 0x7f0d00aa;

  public static final int com_taobao_nb_sdk_web_view_activity = 0x7f0d00ab;

  public static final int com_taobao_nb_sdk_web_view_title_bar = 0x7f0d00ac;

  public static final int comment_dialog_layout = 0x7f0d00ad;

  public static final int comment_layout_item = 0x7f0d00ae;

  public static final int create_new_lease_order_layout = 0x7f0d00af;

  public static final int create_order_layout = 0x7f0d00b0;

  public static final int create_order_wheel_layout = 0x7f0d00b1;

  public static final int create_product_layout_head = 0x7f0d00b2;

  public static final int create_product_layout_item = 0x7f0d00b3;

  public static final int create_ymzc_order_pop_layout = 0x7f0d00b4;

  public static final int custom_dialog = 0x7f0d00b5;

  public static final int del_comment_layout = 0x7f0d00b6;

  /**
   * Starts the design_ run, 0xb7 (183) to design_text_input_password_icon at 0xc4 (196), 14 ids.
   */
  public static final int design_bottom_navigation_item = 0x7f0d00b7;

  public static final int design_bottom_sheet_dialog = 0x7f0d00b8;

  public static final int design_layout_snackbar = 0x7f0d00b9;

  public static final int design_layout_snackbar_include = 0x7f0d00ba;

  public static final int design_layout_tab_icon = 0x7f0d00bb;

  public static final int design_layout_tab_text = 0x7f0d00bc;

  public static final int design_menu_item_action_area = 0x7f0d00bd;

  public static final int design_navigation_item = 0x7f0d00be;

  public static final int design_navigation_item_header = 0x7f0d00bf;

  public static final int design_navigation_item_separator = 0x7f0d00c0;

  public static final int design_navigation_item_subheader = 0x7f0d00c1;

  public static final int design_navigation_menu = 0x7f0d00c2;

  public static final int design_navigation_menu_item = 0x7f0d00c3;

  public static final int design_text_input_password_icon = 0x7f0d00c4;

  /**
   * Starts the dialog_ run, 0xc5 (197) to dialog_update_layout at 0xdd (221), 25 ids. The run sits
   * right after design_ because e precedes i in the second letter.
   */
  public static final int dialog_add_contact = 0x7f0d00c5;

  public static final int dialog_create_poster_choose_phone = 0x7f0d00c6;

  public static final int dialog_daogou_auth_tip_layout = 0x7f0d00c7;

  public static final int dialog_daogou_rlue_layout = 0x7f0d00c8;

  public static final int dialog_daogou_search_hasgoods_layout = 0x7f0d00c9;

  public static final int dialog_daogou_search_nohasgoods_layout = 0x7f0d00ca;

  public static final int dialog_daogou_up_success_layout = 0x7f0d00cb;

  public static final int dialog_emall_goods_share_layout = 0x7f0d00cc;

  public static final int dialog_invite_friends_share_layout = 0x7f0d00cd;

  public static final int dialog_lease_audit_result_layout = 0x7f0d00ce;

  public static final int dialog_lease_choose_bank_layout = 0x7f0d00cf;

  public static final int dialog_lease_gspe_pop_layout = 0x7f0d00d0;

  public static final int dialog_lzmall_daigou_layout = 0x7f0d00d1;

  public static final int dialog_lzmall_goods_detail_more_coupons_layout = 0x7f0d00d2;

  public static final int dialog_lzmall_goods_service_layout = 0x7f0d00d3;

  public static final int dialog_lzmall_gspe_pop_layout = 0x7f0d00d4;

  public static final int dialog_lzmall_invite_friends_poster_layout = 0x7f0d00d5;

  public static final int dialog_material_circle_choose_pic = 0x7f0d00d6;

  public static final int dialog_material_share_layout = 0x7f0d00d7;

  public static final int dialog_new_comer_layout = 0x7f0d00d8;

  public static final int dialog_rescue_cancel_order_cause_layout = 0x7f0d00d9;

  public static final int dialog_rescue_order_edit_remark_layout = 0x7f0d00da;

  public static final int dialog_rescue_order_log_layout = 0x7f0d00db;

  public static final int dialog_share_friend_savepic_layout = 0x7f0d00dc;

  public static final int dialog_update_layout = 0x7f0d00dd;

  public static final int door_order_layout_item = 0x7f0d00de;

  public static final int door_service_info_layout = 0x7f0d00df;

  public static final int door_service_layout = 0x7f0d00e0;

  public static final int draw_classify_head = 0x7f0d00e1;

  public static final int draw_classify_layout_item = 0x7f0d00e2;

  public static final int empty_near_city_goods_layout = 0x7f0d00e3;

  public static final int empty_search_layout = 0x7f0d00e4;

  public static final int empty_shop_goods_layout = 0x7f0d00e5;

  /**
   * Starts the exo_ run, 0xe6 (230) to exo_track_selection_dialog at 0xef (239), 10 ids.
   */
  public static final int exo_list_divider = 0x7f0d00e6;

  public static final int exo_player_control_view = 0x7f0d00e7;

  public static final int exo_player_view = 0x7f0d00e8;

  public static final int exo_styled_embedded_transport_controls = 0x7f0d00e9;

  public static final int exo_styled_player_control_view = 0x7f0d00ea;

  public static final int exo_styled_player_view = 0x7f0d00eb;

  public static final int exo_styled_settings_list = 0x7f0d00ec;

  public static final int exo_styled_settings_list_item = 0x7f0d00ed;

  public static final int exo_styled_sub_settings_list_item = 0x7f0d00ee;

  public static final int exo_track_selection_dialog = 0x7f0d00ef;

  /**
   * 0xf0 (240). expand sorts after every exo_ name because in the third letter o precedes p.
   */
  public static final int expand_button = 0x7f0d00f0;

  public static final int face_ready_layout = 0x7f0d00f1;

  public static final int face_rec_layout = 0x7f0d00f2;

  public static final int find_password_layout = 0x7f0d00f3;

  /**
   * 0xf4 (244). It sorts under f, far from go_order_fragment_layout at 0x110 (272), even though
   * the rest of the name matches.
   */
  public static final int fix_go_order_fragment_layout = 0x7f0d00f4;

  public static final int fix_home_fragment_layout = 0x7f0d00f5;

  public static final int focus_shop_goods_layout_item = 0x7f0d00f6;

  public static final int focus_shop_layout = 0x7f0d00f7;

  public static final int focus_shop_layout_item = 0x7f0d00f8;

  /**
   * Starts the fragment_ run, 0xf9 (249) to fragment_shop_home_layout at 0x10e (270), 22 ids.
   */
  public static final int fragment_capture = 0x7f0d00f9;

  public static final int fragment_daogou_hot_sell_rank_layout = 0x7f0d00fa;

  public static final int fragment_daogou_my_friend_layout = 0x7f0d00fb;

  public static final int fragment_daogou_order_list_layout = 0x7f0d00fc;

  public static final int fragment_daogou_search_history_layout = 0x7f0d00fd;

  public static final int fragment_daogou_search_result_layout = 0x7f0d00fe;

  public static final int fragment_daogou_share_banner_item_layout = 0x7f0d00ff;

  /**
   * Index 0x100 (256). The count passes one byte but stays inside the 16-bit entry field, so the
   * type byte 0x0d is unchanged. Up to 65536 layouts fit under the 0x7f0d prefix.
   */
  public static final int fragment_daogou_withdraw_detail_layout = 0x7f0d0100;

  public static final int fragment_image_photo_layout = 0x7f0d0101;

  public static final int fragment_lease_order_detail_base_msg_layout = 0x7f0d0102;

  public static final int fragment_lease_order_detail_log_list_layout = 0x7f0d0103;

  public static final int fragment_mall_layout = 0x7f0d0104;

  public static final int fragment_material_circle_academy_layout = 0x7f0d0105;

  public static final int fragment_material_circle_handpick_layout = 0x7f0d0106;

  public static final int fragment_material_circle_layout = 0x7f0d0107;

  public static final int fragment_my_coupon_layout = 0x7f0d0108;

  public static final int fragment_near_city_goods_layout = 0x7f0d0109;

  public static final int fragment_near_city_shop_layout = 0x7f0d010a;

  public static final int fragment_preview_layout = 0x7f0d010b;

  public static final int fragment_qr_code = 0x7f0d010c;

  public static final int fragment_shop_goods_classify_layout = 0x7f0d010d;

  public static final int fragment_shop_home_layout = 0x7f0d010e;

  public static final int go_order_classify_item = 0x7f0d010f;

  /**
   * 0x110 (272). See fix_go_order_fragment_layout at 0xf4: the shared tail does not make the ids
   * related.
   */
  public static final int go_order_fragment_layout = 0x7f0d0110;

  public static final int go_order_item_item = 0x7f0d0111;

  public static final int header_loading_layout = 0x7f0d0112;

  public static final int home_fragment_comm_class_layout = 0x7f0d0113;

  public static final int home_fragment_guide_classify_layout = 0x7f0d0114;

  public static final int home_fragment_layout = 0x7f0d0115;

  public static final int home_fragment_recommend_layout = 0x7f0d0116;

  public static final int home_layout_item = 0x7f0d0117;

  public static final int home_module_item = 0x7f0d0118;

  public static final int image_frame = 0x7f0d0119;

  public static final int image_preview_layout = 0x7f0d011a;

  public static final int include_pickerview_topbar = 0x7f0d011b;

  public static final int include_top_bar = 0x7f0d011c;

  public static final int index_fragment_layout = 0x7f0d011d;

  public static final int index_head_layout = 0x7f0d011e;

  public static final int index_product_layout_item = 0x7f0d011f;

  public static final int index_rent_foot_layout = 0x7f0d0120;

  public static final int index_rent_head_layout = 0x7f0d0121;

  public static final int index_rent_layout = 0x7f0d0122;

  public static final int index_shop_category_layout_item = 0x7f0d0123;

  public static final int index_shop_layout_item = 0x7f0d0124;

  public static final int index_store_layout = 0x7f0d0125;

  public static final int integral_log_layout_item = 0x7f0d0126;

  public static final int ip_dialog_loading = 0x7f0d0127;

  public static final int jpush_popwin_layout = 0x7f0d0128;

  public static final int jpush_webview_layout = 0x7f0d0129;

  /**
   * Starts the layout_ run, the longest in the class: 0x12a (298) to layout_tab_top at 0x1bb
   * (443), 146 ids. Any name added under layout_ shifts every id from that point to the end.
   */
  public static final int layout_add_address_item = 0x7f0d012a;

  /**
   * 0x12b (299). pickerview_options and pickerview_time sit separately at 0x1ec and 0x1ed, because
   * this name sorts under layout_.
   */
  public static final int layout_basepickerview = 0x7f0d012b;

  public static final int layout_class_goods_list_activity = 0x7f0d012c;

  public static final int layout_config_set_item = 0x7f0d012d;

  public static final int layout_create_poster_phone_item = 0x7f0d012e;

  public static final int layout_daogou_balance_detail_item = 0x7f0d012f;

  public static final int layout_daogou_comm_class_item = 0x7f0d0130;

  public static final int layout_daogou_goods_detail_image_item = 0x7f0d0131;

  public static final int layout_daogou_goods_share_photo_item = 0x7f0d0132;

  public static final int layout_daogou_material_circle_academy_article_item = 0x7f0d0133;

  public static final int layout_daogou_material_circle_academy_type_item = 0x7f0d0134;

  public static final int layout_daogou_material_circle_article_group_item = 0x7f0d0135;

  public static final int layout_daogou_material_circle_handpick_goods_comment_item = 0x7f0d0136;

  public static final int layout_daogou_material_circle_handpick_goods_img_item = 0x7f0d0137;

  public static final int layout_daogou_material_circle_handpick_goods_item = 0x7f0d0138;

  public static final int layout_daogou_my_earnings_tem = 0x7f0d0139;

  public static final int layout_daogou_my_friend_item = 0x7f0d013a;

  public static final int layout_daogou_my_platform_earnings_tem = 0x7f0d013b;

  public static final int layout_daogou_order_item = 0x7f0d013c;

  public static final int layout_daogou_privilege_escalation_introduce_item = 0x7f0d013d;

  public static final int layout_daogou_privilege_escalation_level_item = 0x7f0d013e;

  public static final int layout_daogou_share_banner_item = 0x7f0d013f;

  public static final int layout_daogou_withdraw_detail_item = 0x7f0d0140;

  public static final int layout_default_item_skeleton = 0x7f0d0141;

  public static final int layout_emall_main_near_city_shop_item = 0x7f0d0142;

  public static final int layout_empty_active = 0x7f0d0143;

  public static final int layout_empty_card = 0x7f0d0144;

  public static final int layout_empty_cart = 0x7f0d0145;

  public static final int layout_empty_coupons = 0x7f0d0146;

  public static final int layout_empty_lease_mybank = 0x7f0d0147;

  public static final int layout_empty_lzmall_groupon_goods = 0x7f0d0148;

  public static final int layout_empty_lzmall_invite_friends_log = 0x7f0d0149;

  public static final int layout_empty_order = 0x7f0d014a;

  public static final int layout_empty_product_desc = 0x7f0d014b;

  public static final int layout_filter_item = 0x7f0d014c;

  public static final int layout_guess_like_goods_item = 0x7f0d014d;

  public static final int layout_home_activity_item = 0x7f0d014e;

  public static final int layout_home_member_sale = 0x7f0d014f;

  public static final int layout_home_recommend_goods_item = 0x7f0d0150;

  public static final int layout_home_recommend_goods_list_item = 0x7f0d0151;

  public static final int layout_lease_add_photo_item = 0x7f0d0152;

  public static final int layout_lease_apply_exit_money_item = 0x7f0d0153;

  public static final int layout_lease_choose_bank_item = 0x7f0d0154;

  public static final int layout_lease_choose_contact_head_item = 0x7f0d0155;

  public static final int layout_lease_choose_contact_item = 0x7f0d0156;

  public static final int layout_lease_contact_info_item = 0x7f0d0157;

  public static final int layout_lease_contact_role_item = 0x7f0d0158;

  public static final int layout_lease_goods_detail_attr_item = 0x7f0d0159;

  public static final int layout_lease_goods_detail_comment_item = 0x7f0d015a;

  public static final int layout_lease_huabei_installment_item = 0x7f0d015b;

  public static final int layout_lease_index_order_item = 0x7f0d015c;

  public static final int layout_lease_index_product_item = 0x7f0d015d;

  public static final int layout_lease_index_zd_item = 0x7f0d015e;

  public static final int layout_lease_installment_preview_item = 0x7f0d015f;

  public static final int layout_lease_my_bank_list_item = 0x7f0d0160;

  public static final int layout_lease_my_loan_list_item = 0x7f0d0161;

  public static final int layout_lease_my_order_item = 0x7f0d0162;

  public static final int layout_lease_order_log_item = 0x7f0d0163;

  public static final int layout_lease_order_log_photo_item = 0x7f0d0164;

  public static final int layout_lease_order_pay_log_item = 0x7f0d0165;

  public static final int layout_lease_payment_history_item = 0x7f0d0166;

  public static final int layout_lease_renewal_item = 0x7f0d0167;

  public static final int layout_lease_rent_money_pay_type_item = 0x7f0d0168;

  public static final int layout_lease_repayment_schedule_item = 0x7f0d0169;

  public static final int layout_lease_shop_comment_item = 0x7f0d016a;

  public static final int layout_lease_shop_comment_text_item = 0x7f0d016b;

  public static final int layout_lzmall_change_new_topic_goods_item = 0x7f0d016c;

  public static final int layout_lzmall_create_order_goods_head = 0x7f0d016d;

  public static final int layout_lzmall_create_order_goods_item = 0x7f0d016e;

  public static final int layout_lzmall_create_order_tab_item = 0x7f0d016f;

  public static final int layout_lzmall_cycling_zone_goods_item = 0x7f0d0170;

  public static final int layout_lzmall_daily_sign_in_item = 0x7f0d0171;

  public static final int layout_lzmall_daily_sign_in_task_item = 0x7f0d0172;

  public static final int layout_lzmall_extract_goods_site_inventory_item = 0x7f0d0173;

  public static final int layout_lzmall_extract_goods_site_item = 0x7f0d0174;

  public static final int layout_lzmall_fragment_goods_img_item = 0x7f0d0175;

  public static final int layout_lzmall_fragment_goods_item = 0x7f0d0176;

  public static final int layout_lzmall_fragment_goods_user_avatar_item = 0x7f0d0177;

  public static final int layout_lzmall_fragment_stair_goods_item = 0x7f0d0178;

  public static final int layout_lzmall_fragment_stair_item = 0x7f0d0179;

  public static final int layout_lzmall_goods_comment_item = 0x7f0d017a;

  public static final int layout_lzmall_goods_coupon_item = 0x7f0d017b;

  public static final int layout_lzmall_goods_detail_attr_item = 0x7f0d017c;

  public static final int layout_lzmall_goods_more_coupon_item = 0x7f0d017d;

  public static final int layout_lzmall_goods_more_coupon_tag_item = 0x7f0d017e;

  public static final int layout_lzmall_goods_service_item = 0x7f0d017f;

  public static final int layout_lzmall_integral_goods_item = 0x7f0d0180;

  public static final int layout_lzmall_invite_earnings_ranking_item = 0x7f0d0181;

  public static final int layout_lzmall_invite_friend_remit_item = 0x7f0d0182;

  public static final int layout_lzmall_invite_friend_task_item = 0x7f0d0183;

  public static final int layout_lzmall_logistics_info_item = 0x7f0d0184;

  public static final int layout_lzmall_main_banner_item = 0x7f0d0185;

  public static final int layout_lzmall_module_item = 0x7f0d0186;

  public static final int layout_lzmall_my_integral_item = 0x7f0d0187;

  public static final int layout_lzmall_my_order_comment_goods_item = 0x7f0d0188;

  public static final int layout_lzmall_my_order_detail_goods_item = 0x7f0d0189;

  public static final int layout_lzmall_my_order_detail_order_info_layout_item = 0x7f0d018a;

  public static final int layout_lzmall_my_orders_date_item = 0x7f0d018b;

  public static final int layout_lzmall_my_orders_product_item = 0x7f0d018c;

  public static final int layout_lzmall_my_orders_total_item = 0x7f0d018d;

  public static final int layout_lzmall_new_user_goods_item = 0x7f0d018e;

  public static final int layout_lzmall_order_detail_money_list_item = 0x7f0d018f;

  public static final int layout_lzmall_rec_product_item = 0x7f0d0190;

  public static final int layout_lzmall_shopping_topic_goods_item = 0x7f0d0191;

  public static final int layout_lzmall_topic_ad_item = 0x7f0d0192;

  public static final int layout_lzmall_topic_ad_row_img_item = 0x7f0d0193;

  public static final int layout_magic_text = 0x7f0d0194;

  public static final int layout_main_tab_item = 0x7f0d0195;

  public static final int layout_mall_city_goods_item = 0x7f0d0196;

  public static final int layout_material_circle_choose_pic_item = 0x7f0d0197;

  public static final int layout_material_circle_tag_item = 0x7f0d0198;

  public static final int layout_my_coupon_item = 0x7f0d0199;

  public static final int layout_near_city_goods_item = 0x7f0d019a;

  public static final int layout_near_city_shop_item = 0x7f0d019b;

  public static final int layout_no_login = 0x7f0d019c;

  public static final int layout_picker_options = 0x7f0d019d;

  public static final int layout_popup_filter = 0x7f0d019e;

  public static final int layout_privilege_escalation_goods_item = 0x7f0d019f;

  public static final int layout_privilege_escalation_task_item = 0x7f0d01a0;

  public static final int layout_privilege_item = 0x7f0d01a1;

  public static final int layout_rescue_add_photo_item = 0x7f0d01a2;

  public static final int layout_rescue_cause_item = 0x7f0d01a3;

  public static final int layout_rescue_choose_store_item = 0x7f0d01a4;

  public static final int layout_rescue_my_location_info_window = 0x7f0d01a5;

  public static final int layout_rescue_order_detail_goods_item = 0x7f0d01a6;

  public static final int layout_rescue_order_detail_img_item = 0x7f0d01a7;

  public static final int layout_rescue_order_list_item = 0x7f0d01a8;

  public static final int layout_rescue_order_log_item = 0x7f0d01a9;

  public static final int layout_rescue_service_type_item = 0x7f0d01aa;

  public static final int layout_rescue_store_info_window = 0x7f0d01ab;

  public static final int layout_rescue_tech_info_window = 0x7f0d01ac;

  public static final int layout_search_hot_goods_item = 0x7f0d01ad;

  public static final int layout_shimmer = 0x7f0d01ae;

  public static final int layout_shop_classify_goods_item = 0x7f0d01af;

  public static final int layout_shop_classify_item = 0x7f0d01b0;

  public static final int layout_shopping_cart_goods_item = 0x7f0d01b1;

  public static final int layout_shopping_cart_item = 0x7f0d01b2;

  public static final int layout_skeleton_screen = 0x7f0d01b3;

  public static final int layout_skeleton_screen_lzmall_goods_detail = 0x7f0d01b4;

  /**
   * 0x1b5 (437). The six layout_tab_ names that follow come after it in the order bottom, item,
   * left, right, segment, top (b, i, l, r, s, t), taking 0x1b6 through 0x1bb.
   */
  public static final int layout_tab = 0x7f0d01b5;

  public static final int layout_tab_bottom = 0x7f0d01b6;

  public static final int layout_tab_item = 0x7f0d01b7;

  public static final int layout_tab_left = 0x7f0d01b8;

  public static final int layout_tab_right = 0x7f0d01b9;

  public static final int layout_tab_segment = 0x7f0d01ba;

  public static final int layout_tab_top = 0x7f0d01bb;

  public static final int lease_argu_webview_layout = 0x7f0d01bc;

  public static final int lease_type_item = 0x7f0d01bd;

  public static final int list_item_image = 0x7f0d01be;

  public static final int loading_wait_dialog = 0x7f0d01bf;

  public static final int local_privacy_argu_layout = 0x7f0d01c0;

  /**
   * 0x1c1 (449). It sorts after local_privacy_argu_layout (0x1c0) because after "lo" the letter c
   * precedes g.
   */
  public static final int login_layout = 0x7f0d01c1;

  public static final int look_qr_code_layout = 0x7f0d01c2;

  public static final int main_banner_bg_layout = 0x7f0d01c3;

  public static final int mcf_rec_layout = 0x7f0d01c4;

  public static final int mine_fragment_layout = 0x7f0d01c5;

  /**
   * 0x1c6 (454). design_layout_snackbar is 0xb9 (185); the two share a suffix but have unrelated
   * ids and are not interchangeable.
   */
  public static final int mtrl_layout_snackbar = 0x7f0d01c6;

  public static final int mtrl_layout_snackbar_include = 0x7f0d01c7;

  public static final int my_address_layout = 0x7f0d01c8;

  public static final int my_address_layout_item = 0x7f0d01c9;

  public static final int my_cardpackage_layout_item = 0x7f0d01ca;

  public static final int my_integral_head_layout = 0x7f0d01cb;

  public static final int my_integral_layout = 0x7f0d01cc;

  public static final int my_integral_layout_item = 0x7f0d01cd;

  /**
   * 0x1ce (462). my_order_detail_ names sort after my_integral_ because i precedes o after "my_".
   */
  public static final int my_order_detail_goods_item = 0x7f0d01ce;

  public static final int my_order_detail_layout = 0x7f0d01cf;

  public static final int my_order_detail_order_info_layout_item = 0x7f0d01d0;

  public static final int my_order_list_item = 0x7f0d01d1;

  public static final int my_order_refund_layout = 0x7f0d01d2;

  public static final int my_orders_date_item = 0x7f0d01d3;

  public static final int my_orders_layout = 0x7f0d01d4;

  public static final int my_orders_layout_item = 0x7f0d01d5;

  public static final int my_orders_product_item = 0x7f0d01d6;

  public static final int my_orders_total_item = 0x7f0d01d7;

  public static final int no_store_layout = 0x7f0d01d8;

  /**
   * Starts the notification_ run, 0x1d9 (473) to notification_template_part_time at 0x1e7 (487),
   * 15 ids.
   */
  public static final int notification_action = 0x7f0d01d9;

  public static final int notification_action_tombstone = 0x7f0d01da;

  public static final int notification_media_action = 0x7f0d01db;

  public static final int notification_media_cancel_action = 0x7f0d01dc;

  public static final int notification_template_big_media = 0x7f0d01dd;

  public static final int notification_template_big_media_custom = 0x7f0d01de;

  public static final int notification_template_big_media_narrow = 0x7f0d01df;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d01e0;

  public static final int notification_template_custom_big = 0x7f0d01e1;

  public static final int notification_template_icon_group = 0x7f0d01e2;

  public static final int notification_template_lines_media = 0x7f0d01e3;

  public static final int notification_template_media = 0x7f0d01e4;

  public static final int notification_template_media_custom = 0x7f0d01e5;

  public static final int notification_template_part_chronometer = 0x7f0d01e6;

  public static final int notification_template_part_time = 0x7f0d01e7;

  public static final int order_log_layout = 0x7f0d01e8;

  public static final int pay_layout = 0x7f0d01e9;

  public static final int permission_dialog = 0x7f0d01ea;

  public static final int photo_bottom_popupwindow = 0x7f0d01eb;

  public static final int pickerview_options = 0x7f0d01ec;

  public static final int pickerview_time = 0x7f0d01ed;

  public static final int pop_folder = 0x7f0d01ee;

  /**
   * Starts the preference run, 0x1ef (495) to preference_widget_switch_compat at 0x1fe (510), 16
   * ids. The bare preference comes first because it is a prefix of all the others.
   */
  public static final int preference = 0x7f0d01ef;

  public static final int preference_category = 0x7f0d01f0;

  public static final int preference_category_material = 0x7f0d01f1;

  public static final int preference_dialog_edittext = 0x7f0d01f2;

  public static final int preference_dropdown = 0x7f0d01f3;

  public static final int preference_dropdown_material = 0x7f0d01f4;

  public static final int preference_information = 0x7f0d01f5;

  public static final int preference_information_material = 0x7f0d01f6;

  public static final int preference_list_fragment = 0x7f0d01f7;

  public static final int preference_material = 0x7f0d01f8;

  public static final int preference_recyclerview = 0x7f0d01f9;

  public static final int preference_widget_checkbox = 0x7f0d01fa;

  public static final int preference_widget_seekbar = 0x7f0d01fb;

  public static final int preference_widget_seekbar_material = 0x7f0d01fc;

  public static final int preference_widget_switch = 0x7f0d01fd;

  public static final int preference_widget_switch_compat = 0x7f0d01fe;

  /**
   * 0x1ff (511), the last index below 0x200. The next field, product_attr_pop_layout, takes 0x200
   * (512).
   */
  public static final int product_attr_dialog_layout = 0x7f0d01ff;

  public static final int product_attr_pop_layout = 0x7f0d0200;

  public static final int product_attr_tv_item = 0x7f0d0201;

  public static final int product_info_layout = 0x7f0d0202;

  public static final int product_ymzc_attr_pop_layout = 0x7f0d0203;

  public static final int push_notification = 0x7f0d0204;

  public static final int read_argument_layout = 0x7f0d0205;

  public static final int read_argument_layout_item = 0x7f0d0206;

  /**
   * 0x207 (519). recycler_swipe_view_item sorts before recycler_swipe_view_load_more (0x208)
   * because i precedes l.
   */
  public static final int recycler_swipe_view_item = 0x7f0d0207;

  public static final int recycler_swipe_view_load_more = 0x7f0d0208;

  public static final int rent_info_layout = 0x7f0d0209;

  /**
   * 0x20a (522). It follows rent_info_layout (0x209) because e precedes i in the second letter.
   */
  public static final int rigister_layout = 0x7f0d020a;

  public static final int search_history_layout_item = 0x7f0d020b;

  public static final int search_layout = 0x7f0d020c;

  public static final int search_new_layout = 0x7f0d020d;

  public static final int search_product_layout_head = 0x7f0d020e;

  public static final int search_product_layout_item = 0x7f0d020f;

  public static final int search_shop_layout = 0x7f0d0210;

  public static final int search_shop_layout_item = 0x7f0d0211;

  /**
   * The select_dialog_ names take 0x212 (530) to 0x214 (532), in the order item, multichoice,
   * singlechoice.
   */
  public static final int select_dialog_item_material = 0x7f0d0212;

  public static final int select_dialog_multichoice_material = 0x7f0d0213;

  public static final int select_dialog_singlechoice_material = 0x7f0d0214;

  public static final int select_map_layout = 0x7f0d0215;

  public static final int sh_default_progress_layout = 0x7f0d0216;

  public static final int sh_item_photoview = 0x7f0d0217;

  public static final int sh_layout_preview = 0x7f0d0218;

  public static final int shop_addr_layout = 0x7f0d0219;

  public static final int shop_car_fragment_layout = 0x7f0d021a;

  public static final int shop_info_layout_head = 0x7f0d021b;

  public static final int shop_mater_layout = 0x7f0d021c;

  public static final int shop_search_layout = 0x7f0d021d;

  public static final int shopping_car_head_item = 0x7f0d021e;

  public static final int shopping_car_layout = 0x7f0d021f;

  public static final int shopping_car_layout_item = 0x7f0d0220;

  public static final int splash_layout = 0x7f0d0221;

  /**
   * 0x222 (546), with srl_classics_header at 0x223 (547) because f precedes h.
   */
  public static final int srl_classics_footer = 0x7f0d0222;

  public static final int srl_classics_header = 0x7f0d0223;

  public static final int store_fragment_layout = 0x7f0d0224;

  /**
   * 0x225 (549). su sorts after st, so this comes after store_fragment_layout at 0x224.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0d0225;

  public static final int user_info_layout = 0x7f0d0226;

  public static final int user_msg_layout = 0x7f0d0227;

  public static final int utils_toast_view = 0x7f0d0228;

  /**
   * Starts the video_ run, 0x229 (553) to video_volume_dialog at 0x230 (560), 8 ids.
   */
  public static final int video_brightness = 0x7f0d0229;

  public static final int video_layout_ad = 0x7f0d022a;

  public static final int video_layout_custom = 0x7f0d022b;

  public static final int video_layout_normal = 0x7f0d022c;

  public static final int video_layout_sample_ad = 0x7f0d022d;

  public static final int video_layout_standard = 0x7f0d022e;

  public static final int video_progress_dialog = 0x7f0d022f;

  public static final int video_volume_dialog = 0x7f0d0230;

  public static final int view_sticky_header = 0x7f0d0231;

  public static final int warr_card_apply_service_layout = 0x7f0d0232;

  public static final int warr_card_info_layout = 0x7f0d0233;

  public static final int warr_card_layout = 0x7f0d0234;

  public static final int warr_card_layout_item = 0x7f0d0235;

  public static final int warr_card_qrcode_layout_item = 0x7f0d0236;

  public static final int warr_code_layout_item = 0x7f0d0237;

  public static final int warr_model_layout_item = 0x7f0d0238;

  public static final int wxpay_layout = 0x7f0d0239;

  /**
   * Starts the ymzc_ run, 0x23a (570) to ymzc_sot_invoicing_layout at 0x252 (594), 25 ids.
   */
  public static final int ymzc_add_bank_layout = 0x7f0d023a;

  public static final int ymzc_addr_msg_layout = 0x7f0d023b;

  public static final int ymzc_apply_cancel_order_cause_item = 0x7f0d023c;

  public static final int ymzc_apply_cancel_order_layout = 0x7f0d023d;

  public static final int ymzc_apply_end_lease_cause_item = 0x7f0d023e;

  public static final int ymzc_apply_end_lease_layout = 0x7f0d023f;

  public static final int ymzc_bank_list_item = 0x7f0d0240;

  /**
   * 0x241 (577). It comes after ymzc_bank_list_item at 0x240 (576) because after "ymzc_bank_l" the
   * letter i precedes s.
   */
  public static final int ymzc_bank_lsit_layout = 0x7f0d0241;

  public static final int ymzc_bank_pay_layout = 0x7f0d0242;

  public static final int ymzc_delivery_detail_layout = 0x7f0d0243;

  public static final int ymzc_delivery_goods_item = 0x7f0d0244;

  public static final int ymzc_delivery_photo_item = 0x7f0d0245;

  public static final int ymzc_index_layout_head = 0x7f0d0246;

  public static final int ymzc_my_account_layout = 0x7f0d0247;

  /**
   * 0x248 (584). It sorts before ymzc_my_contact_list_layout at 0x249 (585) because after
   * "ymzc_my_contact_l" the letter a precedes i.
   */
  public static final int ymzc_my_contact_layout_item = 0x7f0d0248;

  public static final int ymzc_my_contact_list_layout = 0x7f0d0249;

  public static final int ymzc_my_order_appraise_layout = 0x7f0d024a;

  public static final int ymzc_my_order_detail_layout = 0x7f0d024b;

  public static final int ymzc_my_order_rent_detail_layout = 0x7f0d024c;

  public static final int ymzc_order_list_empty = 0x7f0d024d;

  public static final int ymzc_order_rent_list_item = 0x7f0d024e;

  public static final int ymzc_pay_result_layout = 0x7f0d024f;

  public static final int ymzc_product_info_layout = 0x7f0d0250;

  public static final int ymzc_real_info_layout = 0x7f0d0251;

  public static final int ymzc_sot_invoicing_layout = 0x7f0d0252;

  /**
   * Starts the ymzw_ run, 0x253 (595) to ymzw_renewal_layout_item at 0x267 (615), 21 ids. It
   * follows ymzc_ because c precedes w.
   */
  public static final int ymzw_apply_retreat_order_layout = 0x7f0d0253;

  public static final int ymzw_apply_retreat_order_layout_item = 0x7f0d0254;

  public static final int ymzw_apply_retreat_reason_item = 0x7f0d0255;

  public static final int ymzw_create_ymzc_order_layout = 0x7f0d0256;

  public static final int ymzw_create_ymzc_order_pop_item = 0x7f0d0257;

  public static final int ymzw_credit_certification_layout = 0x7f0d0258;

  public static final int ymzw_exit_rent_layout = 0x7f0d0259;

  public static final int ymzw_index_layout = 0x7f0d025a;

  public static final int ymzw_index_product_item = 0x7f0d025b;

  public static final int ymzw_map_loc_layout = 0x7f0d025c;

  public static final int ymzw_order_info_layout = 0x7f0d025d;

  public static final int ymzw_order_list_head = 0x7f0d025e;

  public static final int ymzw_order_list_item = 0x7f0d025f;

  public static final int ymzw_order_log_item = 0x7f0d0260;

  public static final int ymzw_order_log_photo_item = 0x7f0d0261;

  public static final int ymzw_pay_log_layout_item = 0x7f0d0262;

  public static final int ymzw_product_attr_layout_item = 0x7f0d0263;

  public static final int ymzw_product_info_desc_item = 0x7f0d0264;

  public static final int ymzw_product_info_new_layout = 0x7f0d0265;

  public static final int ymzw_renewal_layout = 0x7f0d0266;

  public static final int ymzw_renewal_layout_item = 0x7f0d0267;

  /**
   * The highest id: 0x7f0d0268 = 2131558400 + 616 = 2131559016, the 617th field. A name sorting
   * after this one would take 0x269 without moving any earlier value.
   */
  public static final int zhima_credit_score_layout = 0x7f0d0268;

  /**
   * Private and empty, so no instance can be made. Every member is static, so an instance would
   * hold nothing.
   */
  private R$layout() {}
}
