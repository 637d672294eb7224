package com.elneza.lovers;

/**
 * Holds the drawable resource IDs of this package as compile-time int constants. Each value packs
 * three fields as 0xPPTTEEEE. PP is the package byte, 0x7f for the app's own resources. TT is the
 * type byte, 0x08 for every drawable here. EEEE is the entry index within that type. The Android
 * resource packager assigns these fields, so editing a number by hand does not change what the
 * packaged resource table holds; regenerate the class instead. Because each field is a static
 * final int with a constant initializer, javac copies its value into every class that reads it. A
 * class compiled against an older set keeps the older numbers until it is recompiled. The
 * constants are plain ints, not a distinct type, so an ID from R$integer or R$interpolator
 * compiles wherever a drawable ID is expected; only the type byte (0x08, 0x0a, 0x0b) tells them
 * apart. An ID says nothing about the image itself. Pass it to a Resources or Context drawable
 * lookup, or to a view setter that takes a resource ID.
 */
public final class R$drawable {
  /**
   * 0x7f080007 splits into package 0x7f, type 0x08 and entry 0x0007. From here the entry rises by
   * exactly one per name, in name order, with no gaps to the end of the class.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;

  public static final int abc_action_bar_item_background_material=0x7f080008;

  public static final int abc_btn_borderless_material=0x7f080009;

  public static final int abc_btn_check_material=0x7f08000a;

  /**
   * The suffixes 000 and 015 belong to the names only. These two IDs are neighbours, 0x7f08000b
   * and 0x7f08000c, because entry numbers count names and ignore any digits inside them.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000c;

  public static final int abc_btn_colored_material=0x7f08000d;

  public static final int abc_btn_default_mtrl_shape=0x7f08000e;

  public static final int abc_btn_radio_material=0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080013;

  public static final int abc_cab_background_internal_bg=0x7f080014;

  public static final int abc_cab_background_top_material=0x7f080015;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080016;

  public static final int abc_control_background_material=0x7f080017;

  public static final int abc_dialog_material_background=0x7f080018;

  public static final int abc_edit_text_material=0x7f080019;

  public static final int abc_ic_ab_back_material=0x7f08001a;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001b;

  public static final int abc_ic_clear_material=0x7f08001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001d;

  public static final int abc_ic_go_search_api_material=0x7f08001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08001f;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080020;

  public static final int abc_ic_menu_overflow_material=0x7f080021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080022;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080023;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080024;

  public static final int abc_ic_search_api_material=0x7f080025;

  public static final int abc_ic_star_black_16dp=0x7f080026;

  public static final int abc_ic_star_black_36dp=0x7f080027;

  public static final int abc_ic_star_black_48dp=0x7f080028;

  public static final int abc_ic_star_half_black_16dp=0x7f080029;

  public static final int abc_ic_star_half_black_36dp=0x7f08002a;

  public static final int abc_ic_star_half_black_48dp=0x7f08002b;

  public static final int abc_ic_voice_search_api_material=0x7f08002c;

  public static final int abc_item_background_holo_dark=0x7f08002d;

  public static final int abc_item_background_holo_light=0x7f08002e;

  public static final int abc_list_divider_material=0x7f08002f;

  public static final int abc_list_divider_mtrl_alpha=0x7f080030;

  public static final int abc_list_focused_holo=0x7f080031;

  public static final int abc_list_longpressed_holo=0x7f080032;

  public static final int abc_list_pressed_holo_dark=0x7f080033;

  public static final int abc_list_pressed_holo_light=0x7f080034;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080035;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080036;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080037;

  public static final int abc_list_selector_disabled_holo_light=0x7f080038;

  public static final int abc_list_selector_holo_dark=0x7f080039;

  public static final int abc_list_selector_holo_light=0x7f08003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003b;

  public static final int abc_popup_background_mtrl_mult=0x7f08003c;

  public static final int abc_ratingbar_indicator_material=0x7f08003d;

  public static final int abc_ratingbar_material=0x7f08003e;

  public static final int abc_ratingbar_small_material=0x7f08003f;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080042;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080043;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080044;

  public static final int abc_seekbar_thumb_material=0x7f080045;

  public static final int abc_seekbar_tick_mark_material=0x7f080046;

  public static final int abc_seekbar_track_material=0x7f080047;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080048;

  public static final int abc_spinner_textfield_background_material=0x7f080049;

  public static final int abc_switch_thumb_material=0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha=0x7f08004b;

  public static final int abc_tab_indicator_material=0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004d;

  public static final int abc_text_cursor_material=0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004f;

  public static final int abc_text_select_handle_left_mtrl_light=0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080051;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080053;

  public static final int abc_text_select_handle_right_mtrl_light=0x7f080054;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080055;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080056;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080057;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080058;

  public static final int abc_textfield_search_material=0x7f080059;

  public static final int abc_vector_test=0x7f08005a;

  public static final int ali_feedback_common_back_btn_bg=0x7f08005b;

  public static final int ali_feedback_common_back_btn_normal=0x7f08005c;

  public static final int ali_feedback_common_back_btn_pressed=0x7f08005d;

  public static final int ali_feedback_commont_title_btn_text=0x7f08005e;

  public static final int ali_feedback_ic_element_noresult=0x7f08005f;

  public static final int ali_feedback_icon_back_white=0x7f080060;

  public static final int ali_feedback_icon_more=0x7f080061;

  public static final int ali_feedback_icon_redpoint=0x7f080062;

  public static final int ali_feedback_popup_bg=0x7f080063;

  public static final int ali_feedback_progress_bar_states=0x7f080064;

  public static final int ali_feedback_pub_btn_white_nor=0x7f080065;

  public static final int an_blue_bg=0x7f080066;

  public static final int an_red_bg=0x7f080067;

  public static final int anniversary=0x7f080068;

  public static final int anniversary_add=0x7f080069;

  public static final int anniversary_redbg=0x7f08006a;

  public static final int arrow_more=0x7f08006b;

  public static final int avd_hide_password=0x7f08006c;

  public static final int avd_show_password=0x7f08006d;

  /**
   * IDs follow name order, so adding or removing any drawable whose name sorts before this one
   * moves this ID. One new name sorting ahead of "back" turns 0x7f08006e into 0x7f08006f. Do not
   * store these numbers in persistent data or compare them across builds. Keep the resource name
   * and look it up when the value must outlive a build.
   */
  public static final int back=0x7f08006e;

  public static final int back_gray=0x7f08006f;

  public static final int back_pressed=0x7f080070;

  public static final int bg_add=0x7f080071;

  public static final int bg_circle=0x7f080072;

  public static final int bg_delete=0x7f080073;

  public static final int bg_dialog_album_items_background_easy_photos=0x7f080074;

  /**
   * The hex digits are part of the resource name, not the value. This constant is the ID
   * 0x7f080075, not a colour. Passed where an ARGB colour int is expected, it would be drawn as
   * the colour 0x7f080075 instead of loading the drawable.
   */
  public static final int bg_ff77af=0x7f080075;

  public static final int bg_fff2f8=0x7f080076;

  public static final int bg_menu_done_easy_photos=0x7f080077;

  public static final int bg_second_level_menu_easy_photos=0x7f080078;

  public static final int bg_seek_bar_alpha_easy_photos=0x7f080079;

  public static final int bg_select_false_easy_photos=0x7f08007a;

  public static final int bg_select_false_unable_easy_photos=0x7f08007b;

  public static final int bg_select_true_easy_photos=0x7f08007c;

  public static final int bg_selected_frame_easy_photos=0x7f08007d;

  public static final int bg_selected_frame_puzzle_easy_photos=0x7f08007e;

  public static final int bg_text_sticker_editor_easy_photos=0x7f08007f;

  public static final int bg_white=0x7f080080;

  public static final int bg_wish_card=0x7f080081;

  public static final int bg_wish_complete=0x7f080082;

  public static final int bg_wish_un_complete=0x7f080083;

  public static final int bind_bg=0x7f080084;

  public static final int bind_button_sel=0x7f080085;

  public static final int bind_button_unsel=0x7f080086;

  public static final int blueblurbg=0x7f080087;

  public static final int book_down_arrow=0x7f080088;

  public static final int book_up_arrow=0x7f080089;

  public static final int brvah_sample_footer_loading=0x7f08008a;

  public static final int brvah_sample_footer_loading_progress=0x7f08008b;

  public static final int char_send_bg=0x7f08008c;

  public static final int chat=0x7f08008d;

  public static final int chat_my=0x7f08008e;

  public static final int chat_other=0x7f08008f;

  public static final int chat_send_layoutbg=0x7f080090;

  public static final int chatbg=0x7f080091;

  public static final int circle_head=0x7f080092;

  public static final int cursor=0x7f080093;

  public static final int cursor2=0x7f080094;

  public static final int default_home_bg=0x7f080095;

  public static final int default_mood1=0x7f080096;

  public static final int default_mood2=0x7f080097;

  public static final int design_bottom_navigation_item_background=0x7f080098;

  public static final int design_fab_background=0x7f080099;

  public static final int design_ic_visibility=0x7f08009a;

  public static final int design_ic_visibility_off=0x7f08009b;

  public static final int design_password_eye=0x7f08009c;

  public static final int design_snackbar_background=0x7f08009d;

  public static final int detailed_bg_bluetag=0x7f08009e;

  public static final int detailed_blue_bg=0x7f08009f;

  public static final int detailed_blue_line=0x7f0800a0;

  public static final int detailed_red_bg=0x7f0800a1;

  public static final int detailed_red_line=0x7f0800a2;

  public static final int detailed_red_tagbg=0x7f0800a3;

  public static final int dialog_loading=0x7f0800a4;

  public static final int edit_pen=0x7f0800a5;

  public static final int emoticon1=0x7f0800a6;

  public static final int emoticon2=0x7f0800a7;

  public static final int empty=0x7f0800a8;

  public static final int error_network=0x7f0800a9;

  public static final int fab=0x7f0800aa;

  public static final int fabselected=0x7f0800ab;

  public static final int feedback=0x7f0800ac;

  public static final int female=0x7f0800ad;

  public static final int girl=0x7f0800ae;

  public static final int girlselected=0x7f0800af;

  public static final int home_selected=0x7f0800b0;

  public static final int home_unselected=0x7f0800b1;

  public static final int ic_album_item_choose_easy_photos=0x7f0800b2;

  public static final int ic_album_items_name_easy_photos=0x7f0800b3;

  public static final int ic_arrow_back_easy_photos=0x7f0800b4;

  public static final int ic_arrow_down_easy_photos=0x7f0800b5;

  public static final int ic_arrow_up_easy_photos=0x7f0800b6;

  public static final int ic_back=0x7f0800b7;

  public static final int ic_black_easy_photos=0x7f0800b8;

  public static final int ic_blue_easy_photos=0x7f0800b9;

  public static final int ic_camera_easy_photos=0x7f0800ba;

  public static final int ic_chat=0x7f0800bb;

  public static final int ic_clear_easy_photos=0x7f0800bc;

  public static final int ic_close=0x7f0800bd;

  public static final int ic_cyan_easy_photos=0x7f0800be;

  public static final int ic_del=0x7f0800bf;

  public static final int ic_del_bg=0x7f0800c0;

  public static final int ic_del_sel=0x7f0800c1;

  public static final int ic_delete_easyy_photos=0x7f0800c2;

  public static final int ic_edit=0x7f0800c3;

  public static final int ic_edit_bg=0x7f0800c4;

  public static final int ic_edit_easy_photos=0x7f0800c5;

  public static final int ic_edit_sel=0x7f0800c6;

  public static final int ic_gray_easy_photos=0x7f0800c7;

  public static final int ic_green_easy_photos=0x7f0800c8;

  public static final int ic_home=0x7f0800c9;

  public static final int ic_home_sel=0x7f0800ca;

  public static final int ic_launcher_background=0x7f0800cb;

  public static final int ic_launcher_foreground=0x7f0800cc;

  public static final int ic_mine=0x7f0800cd;

  public static final int ic_mine_sel=0x7f0800ce;

  public static final int ic_mtrl_chip_checked_black=0x7f0800cf;

  public static final int ic_mtrl_chip_checked_circle=0x7f0800d0;

  public static final int ic_mtrl_chip_close_circle=0x7f0800d1;

  public static final int ic_notifications_easy_photos=0x7f0800d2;

  public static final int ic_open=0x7f0800d3;

  public static final int ic_orange_easy_photos=0x7f0800d4;

  public static final int ic_photo=0x7f0800d5;

  public static final int ic_play_easy_photos=0x7f0800d6;

  public static final int ic_purple_easy_photos=0x7f0800d7;

  public static final int ic_puzzle_corner_easy_photos=0x7f0800d8;

  public static final int ic_puzzle_flip_easy_photos=0x7f0800d9;

  public static final int ic_puzzle_mirror_easy_photos=0x7f0800da;

  public static final int ic_puzzle_padding_easy_photos=0x7f0800db;

  public static final int ic_puzzle_replace_easy_photos=0x7f0800dc;

  public static final int ic_puzzle_rotate_easy_photos=0x7f0800dd;

  public static final int ic_red_easy_photos=0x7f0800de;

  public static final int ic_selector_easy_photos=0x7f0800df;

  public static final int ic_selector_true_easy_photos=0x7f0800e0;

  public static final int ic_settings_easy_photos=0x7f0800e1;

  public static final int ic_white_easy_photos=0x7f0800e2;

  public static final int ic_yelow_easy_photos=0x7f0800e3;

  public static final int input_invite=0x7f0800e4;

  public static final int invite_bg=0x7f0800e5;

  public static final int invite_bg2=0x7f0800e6;

  public static final int invite_bg3=0x7f0800e7;

  public static final int invite_button2=0x7f0800e8;

  public static final int invite_button2_selected=0x7f0800e9;

  public static final int invite_button_bg1=0x7f0800ea;

  public static final int invite_button_bg2=0x7f0800eb;

  public static final int invite_cancel=0x7f0800ec;

  public static final int invite_code_bg=0x7f0800ed;

  public static final int invite_ok=0x7f0800ee;

  public static final int invitecode=0x7f0800ef;

  public static final int jinianri_day_bg=0x7f0800f0;

  public static final int jinianri_dialog_b1=0x7f0800f1;

  public static final int jinianri_dialog_b2=0x7f0800f2;

  public static final int jinianri_dialog_input=0x7f0800f3;

  public static final int jinianri_item_line=0x7f0800f4;

  public static final int jinianri_item_line2=0x7f0800f5;

  public static final int jinianri_popupwindow=0x7f0800f6;

  public static final int lastlogin=0x7f0800f7;

  public static final int left_back=0x7f0800f8;

  public static final int left_back_bg=0x7f0800f9;

  public static final int left_noback=0x7f0800fa;

  /**
   * Ordering is by character code. "left_back", "left_back_bg" and "left_noback" therefore come
   * before "leftback2", because '_' (0x5F) sorts ahead of 'b' (0x62). The same rule puts
   * "leftback_white" right after this one at 0x7f0800fc, because '2' (0x32) sorts ahead of '_'.
   */
  public static final int leftback2=0x7f0800fb;

  public static final int leftback_white=0x7f0800fc;

  public static final int leftback_white_bg=0x7f0800fd;

  public static final int leftback_white_sel=0x7f0800fe;

  public static final int loading=0x7f0800ff;

  public static final int login_bg=0x7f080100;

  public static final int login_button1=0x7f080101;

  public static final int login_button2=0x7f080102;

  public static final int login_button2_sel=0x7f080103;

  /**
   * A name that is a prefix of another sorts first. "login_button2_sel" (0x7f080103) therefore
   * precedes this one (0x7f080104), and the two stay distinct resources despite the shared prefix.
   */
  public static final int login_button2_selected=0x7f080104;

  public static final int login_logo=0x7f080105;

  public static final int login_out_bg=0x7f080106;

  public static final int login_out_sel=0x7f080107;

  public static final int login_out_unsel=0x7f080108;

  public static final int logingroup=0x7f080109;

  public static final int love_letter=0x7f08010a;

  public static final int love_selected=0x7f08010b;

  public static final int love_unselected=0x7f08010c;

  public static final int main_tab_1_selector=0x7f08010d;

  public static final int main_tab_2_selector=0x7f08010e;

  public static final int main_tab_3_selector=0x7f08010f;

  public static final int male=0x7f080110;

  public static final int man=0x7f080111;

  public static final int manselected=0x7f080112;

  public static final int message_num_bg=0x7f080113;

  public static final int modify_nickname_bg=0x7f080114;

  public static final int modify_nickname_save_bg=0x7f080115;

  public static final int mood1=0x7f080116;

  public static final int mood2=0x7f080117;

  public static final int moodbg=0x7f080118;

  public static final int moodtriangle=0x7f080119;

  public static final int moontriangle=0x7f08011a;

  public static final int mtrl_snackbar_background=0x7f08011b;

  public static final int mtrl_tabs_default_indicator=0x7f08011c;

  public static final int my_center_selected=0x7f08011d;

  public static final int my_center_unselected=0x7f08011e;

  public static final int navigation_bg=0x7f08011f;

  public static final int navigation_empty_icon=0x7f080120;

  public static final int notification_action_background=0x7f080121;

  public static final int notification_bg=0x7f080122;

  public static final int notification_bg_low=0x7f080123;

  public static final int notification_bg_low_normal=0x7f080124;

  public static final int notification_bg_low_pressed=0x7f080125;

  public static final int notification_bg_normal=0x7f080126;

  public static final int notification_bg_normal_pressed=0x7f080127;

  public static final int notification_icon_background=0x7f080128;

  public static final int notification_template_icon_bg=0x7f080129;

  public static final int notification_template_icon_low_bg=0x7f08012a;

  public static final int notification_tile_bg=0x7f08012b;

  public static final int notify_panel_notification_icon_bg=0x7f08012c;

  public static final int phone=0x7f08012d;

  public static final int photoicon=0x7f08012e;

  public static final int popup_huodong_bg=0x7f08012f;

  public static final int praise=0x7f080130;

  public static final int qq=0x7f080131;

  public static final int qq_bg=0x7f080132;

  public static final int qq_sel=0x7f080133;

  public static final int qq_unsel=0x7f080134;

  public static final int qqzone=0x7f080135;

  public static final int qqzone_bg=0x7f080136;

  public static final int qqzone_sel=0x7f080137;

  public static final int redblurbg=0x7f080138;

  public static final int redcircle=0x7f080139;

  public static final int refresh=0x7f08013a;

  public static final int round_13_gray2_bg=0x7f08013b;

  public static final int round_13_leftbottom_bg=0x7f08013c;

  public static final int round_13_leftbottom_bg_pressed=0x7f08013d;

  public static final int round_13_rightbottom_bg=0x7f08013e;

  public static final int round_13_rightbottom_bg_pressed=0x7f08013f;

  public static final int round_5_pink_bg=0x7f080140;

  public static final int round_loading_bg=0x7f080141;

  public static final int scan_light=0x7f080142;

  public static final int sel_list_item_bg=0x7f080143;

  public static final int selector_back=0x7f080144;

  public static final int selector_left=0x7f080145;

  public static final int selector_pickerview_btn=0x7f080146;

  public static final int selector_right=0x7f080147;

  public static final int send=0x7f080148;

  public static final int sendclick=0x7f080149;

  public static final int setting=0x7f08014a;

  public static final int shape_wish_un_complete=0x7f08014b;

  public static final int shape_wish_un_complete_selected=0x7f08014c;

  public static final int share=0x7f08014d;

  public static final int share_layout_bg=0x7f08014e;

  public static final int show_love=0x7f08014f;

  public static final int thumb_seek_bar_alpha_easy_photos=0x7f080150;

  public static final int tooltip_frame_dark=0x7f080151;

  public static final int tooltip_frame_light=0x7f080152;

  public static final int umeng_socialize_back_icon=0x7f080153;

  public static final int umeng_socialize_btn_bg=0x7f080154;

  public static final int umeng_socialize_copy=0x7f080155;

  public static final int umeng_socialize_copyurl=0x7f080156;

  public static final int umeng_socialize_delete=0x7f080157;

  public static final int umeng_socialize_edit_bg=0x7f080158;

  public static final int umeng_socialize_fav=0x7f080159;

  public static final int umeng_socialize_menu_default=0x7f08015a;

  public static final int umeng_socialize_more=0x7f08015b;

  public static final int umeng_socialize_qq=0x7f08015c;

  public static final int umeng_socialize_qzone=0x7f08015d;

  public static final int umeng_socialize_share_music=0x7f08015e;

  public static final int umeng_socialize_share_video=0x7f08015f;

  public static final int umeng_socialize_share_web=0x7f080160;

  public static final int umeng_socialize_wechat=0x7f080161;

  public static final int umeng_socialize_wxcircle=0x7f080162;

  public static final int unbind=0x7f080163;

  public static final int unbind_bg=0x7f080164;

  public static final int unbind_bottom_bg=0x7f080165;

  public static final int unbind_bt=0x7f080166;

  public static final int unbind_bt_bg=0x7f080167;

  public static final int unbind_btsel=0x7f080168;

  public static final int unbind_btunclick=0x7f080169;

  public static final int unbind_button=0x7f08016a;

  public static final int unbind_checkbox=0x7f08016b;

  public static final int unbind_sel=0x7f08016c;

  public static final int unbindbg=0x7f08016d;

  public static final int user_center_bg=0x7f08016e;

  public static final int userinfo_circle_bg=0x7f08016f;

  public static final int userinfo_circle_bg2=0x7f080170;

  public static final int userinfo_next_bg=0x7f080171;

  public static final int weixin=0x7f080172;

  public static final int weixin_bg=0x7f080173;

  public static final int weixin_sel=0x7f080174;

  public static final int weixin_unsel=0x7f080175;

  public static final int weixinzone_bg=0x7f080176;

  public static final int weizone=0x7f080177;

  public static final int weizone_sel=0x7f080178;

  public static final int wel_bg=0x7f080179;

  public static final int wel_logo=0x7f08017a;

  public static final int white_mask_bg=0x7f08017b;

  /**
   * This is the last entry, index 0x17c (380). With the first at index 7, the class holds 380 - 7
   * + 1 = 374 drawable IDs, one per field.
   */
  public static final int wish_list=0x7f08017c;

}
