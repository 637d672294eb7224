package com.elneza.lovers;

/**
 * Resource ids of the app's table. color, drawable, integer and interpolator stand as given; the
 * other types hold the ids the code reads. prepare/prepare.sh pins each of them in the table.
 */
public final class R {
/**
 * Resource ids for colours. Each value packs a package byte (0x7f), a type byte (0x06, shared by
 * every field here) and a 16-bit entry index that runs without gaps from 0x0000 to 0x033f. The
 * value is an id to pass to a resource lookup, never an ARGB colour, whatever the field name
 * suggests. These are static final int constants, so the compiler copies them into every class
 * that reads them, and those classes must be rebuilt when an id moves. Because they are
 * compile-time constants, they can also appear as switch case labels.
 */
public static final class color {
  /**
   * Entry indices follow the byte order of the names, so names in upper case sort ahead of all the
   * lower-case ones and take the first indices. The name is only a label; the value is entry 0 of
   * the table, not a colour.
   */
  public static final int FF77A7 = 0x7f060000;
  
  public static final int FF999999 = 0x7f060001;
  
  public static final int FFB8C3CC = 0x7f060002;
  
  /**
   * Names are indexed in sorted order no matter which module they come from, so these entries sit
   * in the same single run of ids as the app's own. Adding or removing any name shifts the index
   * of every later entry. Persisting these ints across builds is therefore unreliable.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
  
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
  
  public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
  
  public static final int abc_btn_colored_text_material = 0x7f060006;
  
  public static final int abc_color_highlight_material = 0x7f060007;
  
  public static final int abc_hint_foreground_material_dark = 0x7f060008;
  
  public static final int abc_hint_foreground_material_light = 0x7f060009;
  
  public static final int abc_input_method_navigation_guard = 0x7f06000a;
  
  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000b;
  
  public static final int abc_primary_text_disable_only_material_light = 0x7f06000c;
  
  public static final int abc_primary_text_material_dark = 0x7f06000d;
  
  public static final int abc_primary_text_material_light = 0x7f06000e;
  
  public static final int abc_search_url_text = 0x7f06000f;
  
  public static final int abc_search_url_text_normal = 0x7f060010;
  
  public static final int abc_search_url_text_pressed = 0x7f060011;
  
  public static final int abc_search_url_text_selected = 0x7f060012;
  
  public static final int abc_secondary_text_material_dark = 0x7f060013;
  
  public static final int abc_secondary_text_material_light = 0x7f060014;
  
  public static final int abc_tint_btn_checkable = 0x7f060015;
  
  public static final int abc_tint_default = 0x7f060016;
  
  public static final int abc_tint_edittext = 0x7f060017;
  
  public static final int abc_tint_seek_thumb = 0x7f060018;
  
  public static final int abc_tint_spinner = 0x7f060019;
  
  public static final int abc_tint_switch_track = 0x7f06001a;
  
  public static final int accent_material_dark = 0x7f06001b;
  
  public static final int accent_material_light = 0x7f06001c;
  
  public static final int achieve_blue = 0x7f06001d;
  
  public static final int action_bar_bg = 0x7f06001e;
  
  public static final int album_item_count_easy_photos = 0x7f06001f;
  
  public static final int album_item_name_easy_photos = 0x7f060020;
  
  public static final int album_items_background_easy_photos = 0x7f060021;
  
  public static final int ali_feedback_black = 0x7f060022;
  
  public static final int ali_feedback_color_white = 0x7f060023;
  
  public static final int ali_feedback_default_title_color = 0x7f060024;
  
  public static final int ali_feedback_grey_btn_default = 0x7f060025;
  
  public static final int ali_feedback_halftransparentwhite = 0x7f060026;
  
  public static final int ali_feedback_normal_title_bg = 0x7f060027;
  
  public static final int ali_feedback_red = 0x7f060028;
  
  public static final int ali_feedback_white = 0x7f060029;
  
  public static final int ali_feedback_wxtribe_title_color = 0x7f06002a;
  
  public static final int alivc_beauty_level_height = 0x7f06002b;
  
  public static final int alivc_beauty_level_normal = 0x7f06002c;
  
  public static final int alivc_bg_download = 0x7f06002d;
  
  public static final int alivc_bg_rate_bar = 0x7f06002e;
  
  public static final int alivc_bg_rate_selected = 0x7f06002f;
  
  public static final int alivc_bg_record_time = 0x7f060030;
  
  public static final int alivc_chooser_bg = 0x7f060031;
  
  public static final int alivc_chooser_indicator_bg = 0x7f060032;
  
  public static final int alivc_chooser_pager_bg = 0x7f060033;
  
  public static final int alivc_color_pusher_colorAccent = 0x7f060034;
  
  public static final int alivc_line_gray = 0x7f060035;
  
  public static final int alivc_line_gray_light = 0x7f060036;
  
  public static final int alivc_line_gray_white = 0x7f060037;
  
  public static final int alivc_svideo_gray = 0x7f060038;
  
  public static final int alivc_svideo_tab_indicator_color = 0x7f060039;
  
  public static final int alivc_svideo_text_gray_light = 0x7f06003a;
  
  public static final int alivc_text_333 = 0x7f06003b;
  
  public static final int alivc_transparent = 0x7f06003c;
  
  public static final int alivc_white = 0x7f06003d;
  
  public static final int alivic_record_effect_bg_color = 0x7f06003e;
  
  public static final int aliyun_animation_filter_color1 = 0x7f06003f;
  
  public static final int aliyun_animation_filter_color2 = 0x7f060040;
  
  public static final int aliyun_animation_filter_color3 = 0x7f060041;
  
  public static final int aliyun_animation_filter_color4 = 0x7f060042;
  
  public static final int aliyun_animation_filter_color5 = 0x7f060043;
  
  public static final int aliyun_balloon_bg_color = 0x7f060044;
  
  public static final int aliyun_black = 0x7f060045;
  
  public static final int aliyun_colorAccent = 0x7f060046;
  
  public static final int aliyun_colorPrimary = 0x7f060047;
  
  public static final int aliyun_colorPrimaryDark = 0x7f060048;
  
  public static final int aliyun_color_bg = 0x7f060049;
  
  public static final int aliyun_color_record_duraton = 0x7f06004a;
  
  public static final int aliyun_color_red = 0x7f06004b;
  
  public static final int aliyun_defalut_mask_bar_color = 0x7f06004c;
  
  public static final int aliyun_defalut_primary_color_alpha30 = 0x7f06004d;
  
  public static final int aliyun_defalut_primary_color_alpha40 = 0x7f06004e;
  
  public static final int aliyun_defalut_primary_color_alpha50 = 0x7f06004f;
  
  public static final int aliyun_defalut_record_primary_color = 0x7f060050;
  
  public static final int aliyun_defalut_record_primary_color_pressed = 0x7f060051;
  
  public static final int aliyun_download_progress = 0x7f060052;
  
  public static final int aliyun_drafts_action_line = 0x7f060053;
  
  public static final int aliyun_editor_overlay_line = 0x7f060054;
  
  public static final int aliyun_editor_overlay_line_trim = 0x7f060055;
  
  public static final int aliyun_editor_person_info_divider = 0x7f060056;
  
  public static final int aliyun_editor_tab_effect_bg = 0x7f060057;
  
  public static final int aliyun_editor_tab_effect_bg_60 = 0x7f060058;
  
  public static final int aliyun_eeditor_header_text = 0x7f060059;
  
  public static final int aliyun_halftransparent = 0x7f06005a;
  
  public static final int aliyun_music_select_actionbar_bg = 0x7f06005b;
  
  public static final int aliyun_powered_text_color = 0x7f06005c;
  
  public static final int aliyun_quit_confirm_normal = 0x7f06005d;
  
  public static final int aliyun_quit_confirm_pressed = 0x7f06005e;
  
  public static final int aliyun_quit_remake_confirm_normal = 0x7f06005f;
  
  public static final int aliyun_quit_remake_confirm_pressed = 0x7f060060;
  
  public static final int aliyun_qupai_transparent = 0x7f060061;
  
  public static final int aliyun_rate_item_select_bg = 0x7f060062;
  
  public static final int aliyun_record_fill_progress = 0x7f060063;
  
  public static final int aliyun_record_slipt_color = 0x7f060064;
  
  public static final int aliyun_red = 0x7f060065;
  
  public static final int aliyun_reocrd_bg = 0x7f060066;
  
  public static final int aliyun_seek_bar_theme = 0x7f060067;
  
  public static final int aliyun_tab_indicator_color = 0x7f060068;
  
  public static final int aliyun_timeline_backgound_color = 0x7f060069;
  
  public static final int aliyun_timeline_background_del_color = 0x7f06006a;
  
  public static final int aliyun_tint_color = 0x7f06006b;
  
  public static final int aliyun_tools_bar_color = 0x7f06006c;
  
  public static final int aliyun_transparent = 0x7f06006d;
  
  public static final int aliyun_trim_seekbar_primary_color = 0x7f06006e;
  
  public static final int aliyun_tutorial_text_color = 0x7f06006f;
  
  public static final int aliyun_video_color_action_bar_bg = 0x7f060070;
  
  public static final int aliyun_video_color_effect_bg_color = 0x7f060071;
  
  public static final int aliyun_video_color_effect_item_bg = 0x7f060072;
  
  public static final int aliyun_white = 0x7f060073;
  
  public static final int aliyun_white_alpha_50 = 0x7f060074;
  
  public static final int all_select_bg = 0x7f060075;
  
  public static final int anniversary_bg = 0x7f060076;
  
  public static final int app_theme = 0x7f060077;
  
  public static final int app_theme_false = 0x7f060078;
  
  public static final int attention_divider_color = 0x7f060079;
  
  public static final int background_floating_material_dark = 0x7f06007a;
  
  public static final int background_floating_material_light = 0x7f06007b;
  
  public static final int background_material_dark = 0x7f06007c;
  
  public static final int background_material_light = 0x7f06007d;
  
  public static final int bind_bg = 0x7f06007e;
  
  public static final int bind_sel = 0x7f06007f;
  
  public static final int black = 0x7f060080;
  
  public static final int black_alpha_50 = 0x7f060081;
  
  public static final int black_record = 0x7f060082;
  
  public static final int black_transparent = 0x7f060083;
  
  public static final int blue = 0x7f060084;
  
  public static final int bright_foreground_disabled_material_dark = 0x7f060085;
  
  public static final int bright_foreground_disabled_material_light = 0x7f060086;
  
  public static final int bright_foreground_inverse_material_dark = 0x7f060087;
  
  public static final int bright_foreground_inverse_material_light = 0x7f060088;
  
  public static final int bright_foreground_material_dark = 0x7f060089;
  
  public static final int bright_foreground_material_light = 0x7f06008a;
  
  public static final int burlywood = 0x7f06008b;
  
  public static final int button_material_dark = 0x7f06008c;
  
  public static final int button_material_light = 0x7f06008d;
  
  public static final int by_date = 0x7f06008e;
  
  public static final int cancel_bg = 0x7f06008f;
  
  public static final int cardview_dark_background = 0x7f060090;
  
  public static final int cardview_light_background = 0x7f060091;
  
  public static final int cardview_shadow_end_color = 0x7f060092;
  
  public static final int cardview_shadow_start_color = 0x7f060093;
  
  public static final int care_color = 0x7f060094;
  
  public static final int care_end = 0x7f060095;
  
  public static final int care_statrt = 0x7f060096;
  
  public static final int cared_color = 0x7f060097;
  
  public static final int circle_color = 0x7f060098;
  
  public static final int click_shadow = 0x7f060099;
  
  public static final int click_shadow1 = 0x7f06009a;
  
  public static final int code_gray = 0x7f06009b;
  
  /**
   * The zero-padded suffixes make string order match numeric order here. That is why color001
   * through color058 occupy 0x9c through 0xd5 in counting order: 58 names, 58 consecutive indices.
   */
  public static final int color001 = 0x7f06009c;
  
  public static final int color002 = 0x7f06009d;
  
  public static final int color003 = 0x7f06009e;
  
  public static final int color004 = 0x7f06009f;
  
  public static final int color005 = 0x7f0600a0;
  
  public static final int color006 = 0x7f0600a1;
  
  public static final int color007 = 0x7f0600a2;
  
  public static final int color008 = 0x7f0600a3;
  
  public static final int color009 = 0x7f0600a4;
  
  public static final int color010 = 0x7f0600a5;
  
  public static final int color011 = 0x7f0600a6;
  
  public static final int color012 = 0x7f0600a7;
  
  public static final int color013 = 0x7f0600a8;
  
  public static final int color014 = 0x7f0600a9;
  
  public static final int color015 = 0x7f0600aa;
  
  public static final int color016 = 0x7f0600ab;
  
  public static final int color017 = 0x7f0600ac;
  
  public static final int color018 = 0x7f0600ad;
  
  public static final int color019 = 0x7f0600ae;
  
  public static final int color020 = 0x7f0600af;
  
  public static final int color021 = 0x7f0600b0;
  
  public static final int color022 = 0x7f0600b1;
  
  public static final int color023 = 0x7f0600b2;
  
  public static final int color024 = 0x7f0600b3;
  
  public static final int color025 = 0x7f0600b4;
  
  public static final int color026 = 0x7f0600b5;
  
  public static final int color027 = 0x7f0600b6;
  
  public static final int color028 = 0x7f0600b7;
  
  public static final int color029 = 0x7f0600b8;
  
  public static final int color030 = 0x7f0600b9;
  
  public static final int color031 = 0x7f0600ba;
  
  public static final int color032 = 0x7f0600bb;
  
  public static final int color033 = 0x7f0600bc;
  
  public static final int color034 = 0x7f0600bd;
  
  public static final int color035 = 0x7f0600be;
  
  public static final int color036 = 0x7f0600bf;
  
  public static final int color037 = 0x7f0600c0;
  
  public static final int color038 = 0x7f0600c1;
  
  public static final int color039 = 0x7f0600c2;
  
  public static final int color040 = 0x7f0600c3;
  
  public static final int color041 = 0x7f0600c4;
  
  public static final int color042 = 0x7f0600c5;
  
  public static final int color043 = 0x7f0600c6;
  
  public static final int color044 = 0x7f0600c7;
  
  public static final int color045 = 0x7f0600c8;
  
  public static final int color046 = 0x7f0600c9;
  
  public static final int color047 = 0x7f0600ca;
  
  public static final int color048 = 0x7f0600cb;
  
  public static final int color049 = 0x7f0600cc;
  
  public static final int color050 = 0x7f0600cd;
  
  public static final int color051 = 0x7f0600ce;
  
  public static final int color052 = 0x7f0600cf;
  
  public static final int color053 = 0x7f0600d0;
  
  public static final int color054 = 0x7f0600d1;
  
  public static final int color055 = 0x7f0600d2;
  
  public static final int color056 = 0x7f0600d3;
  
  public static final int color057 = 0x7f0600d4;
  
  public static final int color058 = 0x7f0600d5;
  
  /**
   * colorAccent comes after color058 because digits sort before letters. It is not grouped with
   * the numbered colours by any rule other than byte order.
   */
  public static final int colorAccent = 0x7f0600d6;
  
  public static final int colorPrimary = 0x7f0600d7;
  
  public static final int colorPrimaryDark = 0x7f0600d8;
  
  /**
   * The order colorPrimary, colorPrimaryDark, colorPrimary_alpha_fifteen holds because 'D' sorts
   * before '_'. A shorter name that is a prefix of a longer one always comes first.
   */
  public static final int colorPrimary_alpha_fifteen = 0x7f0600d9;
  
  public static final int colorPrimary_alpha_five = 0x7f0600da;
  
  public static final int colorPrimary_alpha_ten = 0x7f0600db;
  
  public static final int comment_divider = 0x7f0600dc;
  
  public static final int compose_tip = 0x7f0600dd;
  
  public static final int confirm_note = 0x7f0600de;
  
  public static final int contents_text = 0x7f0600df;
  
  public static final int custom_cover = 0x7f0600e0;
  
  public static final int cut_border = 0x7f0600e1;
  
  public static final int deep_yellow = 0x7f0600e2;
  
  public static final int defalut_primary_color = 0x7f0600e3;
  
  public static final int defalut_primary_color_alpha30 = 0x7f0600e4;
  
  public static final int defaultColor = 0x7f0600e5;
  
  public static final int default_overlay_color = 0x7f0600e6;
  
  public static final int design_bottom_navigation_shadow_color = 0x7f0600e7;
  
  public static final int design_default_color_primary = 0x7f0600e8;
  
  public static final int design_default_color_primary_dark = 0x7f0600e9;
  
  public static final int design_error = 0x7f0600ea;
  
  public static final int design_fab_shadow_end_color = 0x7f0600eb;
  
  public static final int design_fab_shadow_mid_color = 0x7f0600ec;
  
  public static final int design_fab_shadow_start_color = 0x7f0600ed;
  
  public static final int design_fab_stroke_end_inner_color = 0x7f0600ee;
  
  public static final int design_fab_stroke_end_outer_color = 0x7f0600ef;
  
  public static final int design_fab_stroke_top_inner_color = 0x7f0600f0;
  
  public static final int design_fab_stroke_top_outer_color = 0x7f0600f1;
  
  public static final int design_snackbar_background_color = 0x7f0600f2;
  
  public static final int design_tint_password_toggle = 0x7f0600f3;
  
  public static final int detailed_text = 0x7f0600f4;
  
  public static final int dialog_recycle_contentext = 0x7f0600f5;
  
  /**
   * The diary_text suffixes are not padded, so they sort as strings. diary_text1 (0x7f0600f6) plus
   * one is diary_text10 (0x7f0600f7), not diary_text2. Ids for this family cannot be computed from
   * the number in the name.
   */
  public static final int diary_text1 = 0x7f0600f6;
  
  public static final int diary_text10 = 0x7f0600f7;
  
  public static final int diary_text11 = 0x7f0600f8;
  
  public static final int diary_text12 = 0x7f0600f9;
  
  public static final int diary_text13 = 0x7f0600fa;
  
  public static final int diary_text14 = 0x7f0600fb;
  
  public static final int diary_text15 = 0x7f0600fc;
  
  public static final int diary_text16 = 0x7f0600fd;
  
  public static final int diary_text17 = 0x7f0600fe;
  
  public static final int diary_text18 = 0x7f0600ff;
  
  public static final int diary_text19 = 0x7f060100;
  
  /**
   * diary_text2 lands at 0x101, eleven entries after diary_text1, because diary_text10 through
   * diary_text19 sort between them.
   */
  public static final int diary_text2 = 0x7f060101;
  
  public static final int diary_text20 = 0x7f060102;
  
  public static final int diary_text21 = 0x7f060103;
  
  public static final int diary_text22 = 0x7f060104;
  
  public static final int diary_text23 = 0x7f060105;
  
  public static final int diary_text24 = 0x7f060106;
  
  public static final int diary_text25 = 0x7f060107;
  
  public static final int diary_text26 = 0x7f060108;
  
  public static final int diary_text27 = 0x7f060109;
  
  public static final int diary_text28 = 0x7f06010a;
  
  public static final int diary_text29 = 0x7f06010b;
  
  /**
   * diary_text3 at 0x10c follows the same pattern: ten entries for diary_text30 through
   * diary_text39 follow it before diary_text4 at 0x117.
   */
  public static final int diary_text3 = 0x7f06010c;
  
  public static final int diary_text30 = 0x7f06010d;
  
  public static final int diary_text31 = 0x7f06010e;
  
  public static final int diary_text32 = 0x7f06010f;
  
  public static final int diary_text33 = 0x7f060110;
  
  public static final int diary_text34 = 0x7f060111;
  
  public static final int diary_text35 = 0x7f060112;
  
  public static final int diary_text36 = 0x7f060113;
  
  public static final int diary_text37 = 0x7f060114;
  
  public static final int diary_text38 = 0x7f060115;
  
  public static final int diary_text39 = 0x7f060116;
  
  public static final int diary_text4 = 0x7f060117;
  
  public static final int diary_text40 = 0x7f060118;
  
  public static final int diary_text41 = 0x7f060119;
  
  public static final int diary_text42 = 0x7f06011a;
  
  public static final int diary_text43 = 0x7f06011b;
  
  public static final int diary_text44 = 0x7f06011c;
  
  public static final int diary_text45 = 0x7f06011d;
  
  public static final int diary_text46 = 0x7f06011e;
  
  public static final int diary_text47 = 0x7f06011f;
  
  public static final int diary_text48 = 0x7f060120;
  
  public static final int diary_text49 = 0x7f060121;
  
  public static final int diary_text5 = 0x7f060122;
  
  public static final int diary_text50 = 0x7f060123;
  
  public static final int diary_text51 = 0x7f060124;
  
  public static final int diary_text52 = 0x7f060125;
  
  public static final int diary_text53 = 0x7f060126;
  
  public static final int diary_text54 = 0x7f060127;
  
  public static final int diary_text55 = 0x7f060128;
  
  public static final int diary_text56 = 0x7f060129;
  
  public static final int diary_text57 = 0x7f06012a;
  
  public static final int diary_text58 = 0x7f06012b;
  
  public static final int diary_text59 = 0x7f06012c;
  
  public static final int diary_text6 = 0x7f06012d;
  
  public static final int diary_text60 = 0x7f06012e;
  
  public static final int diary_text61 = 0x7f06012f;
  
  public static final int diary_text62 = 0x7f060130;
  
  public static final int diary_text63 = 0x7f060131;
  
  public static final int diary_text64 = 0x7f060132;
  
  public static final int diary_text65 = 0x7f060133;
  
  public static final int diary_text66 = 0x7f060134;
  
  public static final int diary_text67 = 0x7f060135;
  
  public static final int diary_text68 = 0x7f060136;
  
  public static final int diary_text69 = 0x7f060137;
  
  public static final int diary_text7 = 0x7f060138;
  
  public static final int diary_text70 = 0x7f060139;
  
  public static final int diary_text71 = 0x7f06013a;
  
  public static final int diary_text72 = 0x7f06013b;
  
  public static final int diary_text73 = 0x7f06013c;
  
  public static final int diary_text74 = 0x7f06013d;
  
  public static final int diary_text75 = 0x7f06013e;
  
  public static final int diary_text76 = 0x7f06013f;
  
  public static final int diary_text77 = 0x7f060140;
  
  public static final int diary_text78 = 0x7f060141;
  
  public static final int diary_text79 = 0x7f060142;
  
  public static final int diary_text8 = 0x7f060143;
  
  public static final int diary_text80 = 0x7f060144;
  
  public static final int diary_text81 = 0x7f060145;
  
  public static final int diary_text82 = 0x7f060146;
  
  public static final int diary_text83 = 0x7f060147;
  
  public static final int diary_text84 = 0x7f060148;
  
  /**
   * The index runs straight from diary_text84 (0x148) to diary_text86 (0x149). Indices count names
   * that exist, not the numbers inside them, so no id is held for diary_text85.
   */
  public static final int diary_text86 = 0x7f060149;
  
  public static final int diary_text87 = 0x7f06014a;
  
  public static final int diary_text9 = 0x7f06014b;
  
  /**
   * diary_text_bg sorts after every diary_text<number> because '_' is greater than every digit.
   */
  public static final int diary_text_bg = 0x7f06014c;
  
  public static final int diary_text_font_bg = 0x7f06014d;
  
  public static final int dim_foreground_disabled_material_dark = 0x7f06014e;
  
  public static final int dim_foreground_disabled_material_light = 0x7f06014f;
  
  public static final int dim_foreground_material_dark = 0x7f060150;
  
  public static final int dim_foreground_material_light = 0x7f060151;
  
  public static final int divide_color = 0x7f060152;
  
  public static final int divider_1 = 0x7f060153;
  
  public static final int divider_color = 0x7f060154;
  
  public static final int divider_jubao = 0x7f060155;
  
  public static final int download_color = 0x7f060156;
  
  public static final int draft_bg = 0x7f060157;
  
  public static final int draft_bg_pressed = 0x7f060158;
  
  public static final int easy_photos_bar_primary = 0x7f060159;
  
  public static final int easy_photos_bar_primary_dark = 0x7f06015a;
  
  public static final int easy_photos_bar_primary_translation = 0x7f06015b;
  
  public static final int easy_photos_bg_primary = 0x7f06015c;
  
  public static final int easy_photos_fg_accent = 0x7f06015d;
  
  public static final int easy_photos_fg_primary = 0x7f06015e;
  
  public static final int easy_photos_fg_primary_dark = 0x7f06015f;
  
  public static final int easy_photos_status_bar = 0x7f060160;
  
  public static final int edit_video = 0x7f060161;
  
  public static final int edittext_bg = 0x7f060162;
  
  public static final int edittext_solid = 0x7f060163;
  
  public static final int effect_bg_color = 0x7f060164;
  
  public static final int effect_font_bottom_tab_indicator = 0x7f060165;
  
  public static final int empty_background = 0x7f060166;
  
  public static final int encode_view = 0x7f060167;
  
  public static final int error_color_material_dark = 0x7f060168;
  
  public static final int error_color_material_light = 0x7f060169;
  
  /**
   * Same string ordering as diary_text. flu_pen_1 is 0x16a and flu_pen_2 is 0x175, with flu_pen_10
   * through flu_pen_19 in between. Picking the n-th pen by adding n to flu_pen_1 selects the wrong
   * entry for any n past 1.
   */
  public static final int flu_pen_1 = 0x7f06016a;
  
  public static final int flu_pen_10 = 0x7f06016b;
  
  public static final int flu_pen_11 = 0x7f06016c;
  
  public static final int flu_pen_12 = 0x7f06016d;
  
  public static final int flu_pen_13 = 0x7f06016e;
  
  public static final int flu_pen_14 = 0x7f06016f;
  
  public static final int flu_pen_15 = 0x7f060170;
  
  public static final int flu_pen_16 = 0x7f060171;
  
  public static final int flu_pen_17 = 0x7f060172;
  
  public static final int flu_pen_18 = 0x7f060173;
  
  public static final int flu_pen_19 = 0x7f060174;
  
  public static final int flu_pen_2 = 0x7f060175;
  
  public static final int flu_pen_20 = 0x7f060176;
  
  public static final int flu_pen_21 = 0x7f060177;
  
  public static final int flu_pen_22 = 0x7f060178;
  
  public static final int flu_pen_23 = 0x7f060179;
  
  public static final int flu_pen_24 = 0x7f06017a;
  
  public static final int flu_pen_25 = 0x7f06017b;
  
  public static final int flu_pen_26 = 0x7f06017c;
  
  public static final int flu_pen_27 = 0x7f06017d;
  
  public static final int flu_pen_28 = 0x7f06017e;
  
  public static final int flu_pen_29 = 0x7f06017f;
  
  public static final int flu_pen_3 = 0x7f060180;
  
  public static final int flu_pen_30 = 0x7f060181;
  
  public static final int flu_pen_31 = 0x7f060182;
  
  public static final int flu_pen_32 = 0x7f060183;
  
  public static final int flu_pen_4 = 0x7f060184;
  
  public static final int flu_pen_5 = 0x7f060185;
  
  public static final int flu_pen_6 = 0x7f060186;
  
  public static final int flu_pen_7 = 0x7f060187;
  
  public static final int flu_pen_8 = 0x7f060188;
  
  public static final int flu_pen_9 = 0x7f060189;
  
  public static final int font_bg_color = 0x7f06018a;
  
  public static final int font_download_bg = 0x7f06018b;
  
  public static final int foreground_material_dark = 0x7f06018c;
  
  public static final int foreground_material_light = 0x7f06018d;
  
  public static final int front_color = 0x7f06018e;
  
  public static final int g_default_loading_bg = 0x7f06018f;
  
  public static final int gainsboro = 0x7f060190;
  
  public static final int gray = 0x7f060191;
  
  public static final int green = 0x7f060192;
  
  public static final int green_text = 0x7f060193;
  
  public static final int highlighted_text_material_dark = 0x7f060194;
  
  public static final int highlighted_text_material_light = 0x7f060195;
  
  public static final int hint_color = 0x7f060196;
  
  public static final int hint_layout_bg = 0x7f060197;
  
  public static final int home_tab_colorbar = 0x7f060198;
  
  public static final int home_tab_selected = 0x7f060199;
  
  public static final int home_tab_unselected = 0x7f06019a;
  
  public static final int invite_button1 = 0x7f06019b;
  
  public static final int invite_button2 = 0x7f06019c;
  
  public static final int item_des_font_color = 0x7f06019d;
  
  public static final int item_hint_font_color = 0x7f06019e;
  
  public static final int item_title2_font_color = 0x7f06019f;
  
  public static final int item_title_font_color = 0x7f0601a0;
  
  public static final int jinianri_b2 = 0x7f0601a1;
  
  public static final int jinianri_line = 0x7f0601a2;
  
  public static final int join_color = 0x7f0601a3;
  
  public static final int jubao_top_bg = 0x7f0601a4;
  
  public static final int lace_lock_color = 0x7f0601a5;
  
  public static final int like_view_circle_red = 0x7f0601a6;
  
  public static final int like_view_stick_red = 0x7f0601a7;
  
  public static final int line1 = 0x7f0601a8;
  
  public static final int line_color = 0x7f0601a9;
  
  public static final int lixian_bg = 0x7f0601aa;
  
  public static final int locker_transparent = 0x7f0601ab;
  
  public static final int login_bg_color = 0x7f0601ac;
  
  public static final int login_color = 0x7f0601ad;
  
  public static final int login_out_text = 0x7f0601ae;
  
  public static final int login_tab_bg = 0x7f0601af;
  
  public static final int login_text1 = 0x7f0601b0;
  
  public static final int login_text2 = 0x7f0601b1;
  
  public static final int loves1 = 0x7f0601b2;
  
  public static final int loves2 = 0x7f0601b3;
  
  public static final int main_tag = 0x7f0601b4;
  
  public static final int main_top_tag = 0x7f0601b5;
  
  public static final int material_blue_grey_800 = 0x7f0601b6;
  
  public static final int material_blue_grey_900 = 0x7f0601b7;
  
  public static final int material_blue_grey_950 = 0x7f0601b8;
  
  public static final int material_deep_teal_200 = 0x7f0601b9;
  
  public static final int material_deep_teal_500 = 0x7f0601ba;
  
  public static final int material_grey_100 = 0x7f0601bb;
  
  public static final int material_grey_300 = 0x7f0601bc;
  
  public static final int material_grey_50 = 0x7f0601bd;
  
  public static final int material_grey_600 = 0x7f0601be;
  
  public static final int material_grey_800 = 0x7f0601bf;
  
  public static final int material_grey_850 = 0x7f0601c0;
  
  public static final int material_grey_900 = 0x7f0601c1;
  
  public static final int menu_text_easy_photos = 0x7f0601c2;
  
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0601c3;
  
  public static final int mtrl_bottom_nav_item_tint = 0x7f0601c4;
  
  public static final int mtrl_btn_bg_color_disabled = 0x7f0601c5;
  
  public static final int mtrl_btn_bg_color_selector = 0x7f0601c6;
  
  public static final int mtrl_btn_ripple_color = 0x7f0601c7;
  
  public static final int mtrl_btn_stroke_color_selector = 0x7f0601c8;
  
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601c9;
  
  public static final int mtrl_btn_text_color_disabled = 0x7f0601ca;
  
  public static final int mtrl_btn_text_color_selector = 0x7f0601cb;
  
  public static final int mtrl_btn_transparent_bg_color = 0x7f0601cc;
  
  public static final int mtrl_chip_background_color = 0x7f0601cd;
  
  public static final int mtrl_chip_close_icon_tint = 0x7f0601ce;
  
  public static final int mtrl_chip_ripple_color = 0x7f0601cf;
  
  public static final int mtrl_chip_text_color = 0x7f0601d0;
  
  public static final int mtrl_fab_ripple_color = 0x7f0601d1;
  
  public static final int mtrl_scrim_color = 0x7f0601d2;
  
  public static final int mtrl_tabs_colored_ripple_color = 0x7f0601d3;
  
  public static final int mtrl_tabs_icon_color_selector = 0x7f0601d4;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601d5;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601d6;
  
  public static final int mtrl_tabs_ripple_color = 0x7f0601d7;
  
  public static final int mtrl_text_btn_text_color_selector = 0x7f0601d8;
  
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601d9;
  
  public static final int mtrl_textinput_disabled_color = 0x7f0601da;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601db;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601dc;
  
  public static final int music_bg = 0x7f0601dd;
  
  public static final int normal_black = 0x7f0601de;
  
  public static final int notification_action_color_filter = 0x7f0601df;
  
  public static final int notification_icon_bg_color = 0x7f0601e0;
  
  public static final int notification_material_background_media_default_color = 0x7f0601e1;
  
  /**
   * paint_brush1 is 0x1e2 and paint_brush2 is 0x1ed. The ten-suffixed names sit between them, so
   * sequential access needs an explicit list of fields, not id arithmetic.
   */
  public static final int paint_brush1 = 0x7f0601e2;
  
  public static final int paint_brush10 = 0x7f0601e3;
  
  public static final int paint_brush11 = 0x7f0601e4;
  
  public static final int paint_brush12 = 0x7f0601e5;
  
  public static final int paint_brush13 = 0x7f0601e6;
  
  public static final int paint_brush14 = 0x7f0601e7;
  
  public static final int paint_brush15 = 0x7f0601e8;
  
  public static final int paint_brush16 = 0x7f0601e9;
  
  public static final int paint_brush17 = 0x7f0601ea;
  
  public static final int paint_brush18 = 0x7f0601eb;
  
  public static final int paint_brush19 = 0x7f0601ec;
  
  public static final int paint_brush2 = 0x7f0601ed;
  
  public static final int paint_brush20 = 0x7f0601ee;
  
  public static final int paint_brush21 = 0x7f0601ef;
  
  public static final int paint_brush22 = 0x7f0601f0;
  
  public static final int paint_brush23 = 0x7f0601f1;
  
  public static final int paint_brush24 = 0x7f0601f2;
  
  public static final int paint_brush25 = 0x7f0601f3;
  
  public static final int paint_brush26 = 0x7f0601f4;
  
  public static final int paint_brush27 = 0x7f0601f5;
  
  public static final int paint_brush28 = 0x7f0601f6;
  
  public static final int paint_brush29 = 0x7f0601f7;
  
  public static final int paint_brush3 = 0x7f0601f8;
  
  public static final int paint_brush30 = 0x7f0601f9;
  
  public static final int paint_brush31 = 0x7f0601fa;
  
  public static final int paint_brush32 = 0x7f0601fb;
  
  public static final int paint_brush4 = 0x7f0601fc;
  
  public static final int paint_brush5 = 0x7f0601fd;
  
  public static final int paint_brush6 = 0x7f0601fe;
  
  public static final int paint_brush7 = 0x7f0601ff;
  
  public static final int paint_brush8 = 0x7f060200;
  
  public static final int paint_brush9 = 0x7f060201;
  
  /**
   * pen1 is 0x202 and pen2 is 0x20d, again split by pen10 through pen19. The 24 pen entries still
   * fill exactly 0x202 through 0x219.
   */
  public static final int pen1 = 0x7f060202;
  
  public static final int pen10 = 0x7f060203;
  
  public static final int pen11 = 0x7f060204;
  
  public static final int pen12 = 0x7f060205;
  
  public static final int pen13 = 0x7f060206;
  
  public static final int pen14 = 0x7f060207;
  
  public static final int pen15 = 0x7f060208;
  
  public static final int pen16 = 0x7f060209;
  
  public static final int pen17 = 0x7f06020a;
  
  public static final int pen18 = 0x7f06020b;
  
  public static final int pen19 = 0x7f06020c;
  
  public static final int pen2 = 0x7f06020d;
  
  public static final int pen20 = 0x7f06020e;
  
  public static final int pen21 = 0x7f06020f;
  
  public static final int pen22 = 0x7f060210;
  
  public static final int pen23 = 0x7f060211;
  
  public static final int pen24 = 0x7f060212;
  
  public static final int pen3 = 0x7f060213;
  
  public static final int pen4 = 0x7f060214;
  
  public static final int pen5 = 0x7f060215;
  
  public static final int pen6 = 0x7f060216;
  
  public static final int pen7 = 0x7f060217;
  
  public static final int pen8 = 0x7f060218;
  
  public static final int pen9 = 0x7f060219;
  
  public static final int pickerview_bgColor_default = 0x7f06021a;
  
  public static final int pickerview_bgColor_overlay = 0x7f06021b;
  
  public static final int pickerview_bg_topbar = 0x7f06021c;
  
  public static final int pickerview_timebtn_nor = 0x7f06021d;
  
  public static final int pickerview_timebtn_pre = 0x7f06021e;
  
  public static final int pickerview_topbar_title = 0x7f06021f;
  
  public static final int pickerview_wheelview_textcolor_center = 0x7f060220;
  
  public static final int pickerview_wheelview_textcolor_divider = 0x7f060221;
  
  public static final int pickerview_wheelview_textcolor_out = 0x7f060222;
  
  public static final int pink = 0x7f060223;
  
  public static final int place_holder1 = 0x7f060224;
  
  public static final int place_holder2 = 0x7f060225;
  
  public static final int place_holder3 = 0x7f060226;
  
  public static final int place_holder4 = 0x7f060227;
  
  public static final int placeholder_color = 0x7f060228;
  
  public static final int possible_result_points = 0x7f060229;
  
  public static final int price_red = 0x7f06022a;
  
  public static final int primary_dark_material_dark = 0x7f06022b;
  
  public static final int primary_dark_material_light = 0x7f06022c;
  
  public static final int primary_material_dark = 0x7f06022d;
  
  public static final int primary_material_light = 0x7f06022e;
  
  public static final int primary_text_default_material_dark = 0x7f06022f;
  
  public static final int primary_text_default_material_light = 0x7f060230;
  
  public static final int primary_text_disabled_material_dark = 0x7f060231;
  
  public static final int primary_text_disabled_material_light = 0x7f060232;
  
  public static final int profit_color = 0x7f060233;
  
  public static final int progress_video = 0x7f060234;
  
  /**
   * pure_bg1 is 0x235 and pure_bg2 is 0x240. All 36 pure_bg entries fill 0x235 through 0x258
   * without a gap, but not in suffix order.
   */
  public static final int pure_bg1 = 0x7f060235;
  
  public static final int pure_bg10 = 0x7f060236;
  
  public static final int pure_bg11 = 0x7f060237;
  
  public static final int pure_bg12 = 0x7f060238;
  
  public static final int pure_bg13 = 0x7f060239;
  
  public static final int pure_bg14 = 0x7f06023a;
  
  public static final int pure_bg15 = 0x7f06023b;
  
  public static final int pure_bg16 = 0x7f06023c;
  
  public static final int pure_bg17 = 0x7f06023d;
  
  public static final int pure_bg18 = 0x7f06023e;
  
  public static final int pure_bg19 = 0x7f06023f;
  
  public static final int pure_bg2 = 0x7f060240;
  
  public static final int pure_bg20 = 0x7f060241;
  
  public static final int pure_bg21 = 0x7f060242;
  
  public static final int pure_bg22 = 0x7f060243;
  
  public static final int pure_bg23 = 0x7f060244;
  
  public static final int pure_bg24 = 0x7f060245;
  
  public static final int pure_bg25 = 0x7f060246;
  
  public static final int pure_bg26 = 0x7f060247;
  
  public static final int pure_bg27 = 0x7f060248;
  
  public static final int pure_bg28 = 0x7f060249;
  
  public static final int pure_bg29 = 0x7f06024a;
  
  public static final int pure_bg3 = 0x7f06024b;
  
  public static final int pure_bg30 = 0x7f06024c;
  
  public static final int pure_bg31 = 0x7f06024d;
  
  public static final int pure_bg32 = 0x7f06024e;
  
  public static final int pure_bg33 = 0x7f06024f;
  
  public static final int pure_bg34 = 0x7f060250;
  
  public static final int pure_bg35 = 0x7f060251;
  
  public static final int pure_bg36 = 0x7f060252;
  
  public static final int pure_bg4 = 0x7f060253;
  
  public static final int pure_bg5 = 0x7f060254;
  
  public static final int pure_bg6 = 0x7f060255;
  
  public static final int pure_bg7 = 0x7f060256;
  
  public static final int pure_bg8 = 0x7f060257;
  
  public static final int pure_bg9 = 0x7f060258;
  
  public static final int purple_text = 0x7f060259;
  
  public static final int put_forward = 0x7f06025a;
  
  public static final int putforward_state = 0x7f06025b;
  
  public static final int qupai_album_divider_line = 0x7f06025c;
  
  public static final int qupai_background_trim = 0x7f06025d;
  
  public static final int qupai_balloon_tip_bg_cyan = 0x7f06025e;
  
  public static final int qupai_balloon_tip_bg_yellow = 0x7f06025f;
  
  public static final int qupai_bg_color_list = 0x7f060260;
  
  public static final int qupai_bg_theme_black = 0x7f060261;
  
  public static final int qupai_black_opacity_10pct = 0x7f060262;
  
  public static final int qupai_black_opacity_20pct = 0x7f060263;
  
  public static final int qupai_black_opacity_30pct = 0x7f060264;
  
  public static final int qupai_black_opacity_40pct = 0x7f060265;
  
  public static final int qupai_black_opacity_50pct = 0x7f060266;
  
  public static final int qupai_black_opacity_60pct = 0x7f060267;
  
  public static final int qupai_black_opacity_70pct = 0x7f060268;
  
  public static final int qupai_black_opacity_80pct = 0x7f060269;
  
  public static final int qupai_black_opacity_90pct = 0x7f06026a;
  
  public static final int qupai_color_list_default = 0x7f06026b;
  
  public static final int qupai_color_text_edit_single = 0x7f06026c;
  
  public static final int qupai_default_effect_background_color = 0x7f06026d;
  
  public static final int qupai_dilog_divider_line = 0x7f06026e;
  
  public static final int qupai_edit_background_mask = 0x7f06026f;
  
  public static final int qupai_editor_asset_item_background = 0x7f060270;
  
  public static final int qupai_editor_diy_item_background_default = 0x7f060271;
  
  public static final int qupai_editor_diy_item_background_press = 0x7f060272;
  
  public static final int qupai_effect_chooser_item_text_short = 0x7f060273;
  
  public static final int qupai_effect_chooser_list_item_null_color = 0x7f060274;
  
  public static final int qupai_effect_chooser_list_item_null_img = 0x7f060275;
  
  public static final int qupai_effect_overlay_progress_bg = 0x7f060276;
  
  public static final int qupai_effect_overlay_progress_bg_active = 0x7f060277;
  
  public static final int qupai_gallery_option_bg = 0x7f060278;
  
  /**
   * The hex-looking part of these names is only text in the name. Each field is still an id taken
   * from the shared run, one after its neighbour.
   */
  public static final int qupai_gray_0x19 = 0x7f060279;
  
  public static final int qupai_gray_0x33 = 0x7f06027a;
  
  public static final int qupai_gray_0x44 = 0x7f06027b;
  
  public static final int qupai_gray_0x48 = 0x7f06027c;
  
  public static final int qupai_gray_0x4d = 0x7f06027d;
  
  public static final int qupai_gray_0x80 = 0x7f06027e;
  
  public static final int qupai_gray_0x88 = 0x7f06027f;
  
  public static final int qupai_gray_0x8c = 0x7f060280;
  
  public static final int qupai_gray_0x92 = 0x7f060281;
  
  public static final int qupai_gray_0x99 = 0x7f060282;
  
  public static final int qupai_gray_0xd4 = 0x7f060283;
  
  public static final int qupai_gray_0xe2 = 0x7f060284;
  
  public static final int qupai_gray_0xe5 = 0x7f060285;
  
  public static final int qupai_gray_0xf0 = 0x7f060286;
  
  public static final int qupai_gray_0xf2 = 0x7f060287;
  
  public static final int qupai_import_album_default_color = 0x7f060288;
  
  public static final int qupai_import_album_press_color = 0x7f060289;
  
  public static final int qupai_import_toast_bg = 0x7f06028a;
  
  public static final int qupai_line_gray_75 = 0x7f06028b;
  
  public static final int qupai_line_gray_cc = 0x7f06028c;
  
  public static final int qupai_line_gray_effect = 0x7f06028d;
  
  public static final int qupai_record_delete = 0x7f06028e;
  
  public static final int qupai_recorder_timeline_background = 0x7f06028f;
  
  public static final int qupai_recording_tip_bg_long = 0x7f060290;
  
  public static final int qupai_recording_tip_bg_short = 0x7f060291;
  
  public static final int qupai_recording_tip_text_color_long = 0x7f060292;
  
  public static final int qupai_recording_tip_text_color_short = 0x7f060293;
  
  public static final int qupai_select_status_color = 0x7f060294;
  
  public static final int qupai_select_status_color_red = 0x7f060295;
  
  public static final int qupai_text_dialog_bg = 0x7f060296;
  
  public static final int qupai_text_dialog_green_default = 0x7f060297;
  
  public static final int qupai_text_dialog_green_press = 0x7f060298;
  
  public static final int qupai_text_dialog_nickname = 0x7f060299;
  
  public static final int qupai_text_dialog_vcode = 0x7f06029a;
  
  public static final int qupai_theme_clip_select = 0x7f06029b;
  
  public static final int qupai_theme_default_background_color = 0x7f06029c;
  
  public static final int qupai_theme_default_background_color_transparent_20 = 0x7f06029d;
  
  public static final int qupai_theme_default_background_press_color = 0x7f06029e;
  
  public static final int qupai_theme_default_main_background_color = 0x7f06029f;
  
  public static final int qupai_theme_default_main_background_color_gallery = 0x7f0602a0;
  
  public static final int qupai_theme_default_main_background_color_gallery_header = 0x7f0602a1;
  
  public static final int qupai_theme_default_message_backgroud_color = 0x7f0602a2;
  
  public static final int qupai_theme_default_sub_background_color = 0x7f0602a3;
  
  public static final int qupai_theme_default_sub_background_color_opacity_50pct = 0x7f0602a4;
  
  public static final int qupai_theme_default_text_color = 0x7f0602a5;
  
  public static final int qupai_theme_default_text_press_color = 0x7f0602a6;
  
  public static final int qupai_theme_gray_pressed_color = 0x7f0602a7;
  
  public static final int qupai_theme_red_pressed_color = 0x7f0602a8;
  
  public static final int qupai_timeline_bg = 0x7f0602a9;
  
  public static final int qupai_timer_count_down_bg = 0x7f0602aa;
  
  public static final int qupai_translucent_0x7f = 0x7f0602ab;
  
  public static final int qupai_trim_green_default = 0x7f0602ac;
  
  public static final int qupai_white_opacity_30pct = 0x7f0602ad;
  
  public static final int qupai_white_opacity_40pct = 0x7f0602ae;
  
  public static final int qupai_white_opacity_50pct = 0x7f0602af;
  
  public static final int qupai_white_opacity_60pct = 0x7f0602b0;
  
  public static final int qupai_white_opacity_70pct = 0x7f0602b1;
  
  public static final int react = 0x7f0602b2;
  
  public static final int real_money = 0x7f0602b3;
  
  public static final int record_grendit1 = 0x7f0602b4;
  
  public static final int record_grendit2 = 0x7f0602b5;
  
  public static final int record_red = 0x7f0602b6;
  
  public static final int red = 0x7f0602b7;
  
  public static final int red_text = 0x7f0602b8;
  
  public static final int reply_bg = 0x7f0602b9;
  
  public static final int result_minor_text = 0x7f0602ba;
  
  public static final int result_points = 0x7f0602bb;
  
  public static final int result_text = 0x7f0602bc;
  
  public static final int result_view = 0x7f0602bd;
  
  public static final int ripple_material_dark = 0x7f0602be;
  
  public static final int ripple_material_light = 0x7f0602bf;
  
  public static final int save_bg = 0x7f0602c0;
  
  public static final int scanLineColor = 0x7f0602c1;
  
  public static final int second_page_textcolor = 0x7f0602c2;
  
  public static final int second_page_textcolor2 = 0x7f0602c3;
  
  public static final int second_page_textcolor3 = 0x7f0602c4;
  
  public static final int second_page_textcolor4 = 0x7f0602c5;
  
  public static final int second_page_textcolor5 = 0x7f0602c6;
  
  public static final int second_page_textcolor6 = 0x7f0602c7;
  
  public static final int second_page_textcolor7 = 0x7f0602c8;
  
  public static final int second_page_textcolor8 = 0x7f0602c9;
  
  public static final int secondary_text_default_material_dark = 0x7f0602ca;
  
  public static final int secondary_text_default_material_light = 0x7f0602cb;
  
  public static final int secondary_text_disabled_material_dark = 0x7f0602cc;
  
  public static final int secondary_text_disabled_material_light = 0x7f0602cd;
  
  public static final int sex_man = 0x7f0602ce;
  
  public static final int sex_woman = 0x7f0602cf;
  
  public static final int shadow = 0x7f0602d0;
  
  public static final int shadow1 = 0x7f0602d1;
  
  public static final int shadow_color_anniversary = 0x7f0602d2;
  
  public static final int shadow_color_love_letter = 0x7f0602d3;
  
  public static final int shadow_color_wish_list = 0x7f0602d4;
  
  public static final int shallow_orange = 0x7f0602d5;
  
  public static final int shop_red = 0x7f0602d6;
  
  public static final int shop_red_selected = 0x7f0602d7;
  
  public static final int status_bar_color = 0x7f0602d8;
  
  public static final int status_text = 0x7f0602d9;
  
  public static final int sticker_item_bg = 0x7f0602da;
  
  public static final int storke1 = 0x7f0602db;
  
  public static final int switch_thumb_disabled_material_dark = 0x7f0602dc;
  
  public static final int switch_thumb_disabled_material_light = 0x7f0602dd;
  
  public static final int switch_thumb_material_dark = 0x7f0602de;
  
  public static final int switch_thumb_material_light = 0x7f0602df;
  
  public static final int switch_thumb_normal_material_dark = 0x7f0602e0;
  
  public static final int switch_thumb_normal_material_light = 0x7f0602e1;
  
  public static final int tab_bg_color = 0x7f0602e2;
  
  public static final int tab_indicator_color = 0x7f0602e3;
  
  public static final int tab_main_selector = 0x7f0602e4;
  
  public static final int text_bg1 = 0x7f0602e5;
  
  public static final int text_color1 = 0x7f0602e6;
  
  /**
   * text_color_array1 (0x2e7) is followed by text_color_array10 through 19, then text_color_array2
   * at 0x2f2. There are 27 entries from 0x2e7 to 0x301.
   */
  public static final int text_color_array1 = 0x7f0602e7;
  
  public static final int text_color_array10 = 0x7f0602e8;
  
  public static final int text_color_array11 = 0x7f0602e9;
  
  public static final int text_color_array12 = 0x7f0602ea;
  
  public static final int text_color_array13 = 0x7f0602eb;
  
  public static final int text_color_array14 = 0x7f0602ec;
  
  public static final int text_color_array15 = 0x7f0602ed;
  
  public static final int text_color_array16 = 0x7f0602ee;
  
  public static final int text_color_array17 = 0x7f0602ef;
  
  public static final int text_color_array18 = 0x7f0602f0;
  
  public static final int text_color_array19 = 0x7f0602f1;
  
  public static final int text_color_array2 = 0x7f0602f2;
  
  public static final int text_color_array20 = 0x7f0602f3;
  
  public static final int text_color_array21 = 0x7f0602f4;
  
  public static final int text_color_array22 = 0x7f0602f5;
  
  public static final int text_color_array23 = 0x7f0602f6;
  
  public static final int text_color_array24 = 0x7f0602f7;
  
  public static final int text_color_array25 = 0x7f0602f8;
  
  public static final int text_color_array26 = 0x7f0602f9;
  
  public static final int text_color_array27 = 0x7f0602fa;
  
  public static final int text_color_array3 = 0x7f0602fb;
  
  public static final int text_color_array4 = 0x7f0602fc;
  
  public static final int text_color_array5 = 0x7f0602fd;
  
  public static final int text_color_array6 = 0x7f0602fe;
  
  public static final int text_color_array7 = 0x7f0602ff;
  
  public static final int text_color_array8 = 0x7f060300;
  
  public static final int text_color_array9 = 0x7f060301;
  
  public static final int text_colors1 = 0x7f060302;
  
  public static final int text_cursor = 0x7f060303;
  
  public static final int text_login = 0x7f060304;
  
  /**
   * text_shadow with no suffix sorts before text_shadow1, because a name that is a prefix of
   * another comes first. The run is text_shadow, text_shadow1, text_shadow10..13, then
   * text_shadow2..9.
   */
  public static final int text_shadow = 0x7f060305;
  
  public static final int text_shadow1 = 0x7f060306;
  
  public static final int text_shadow10 = 0x7f060307;
  
  public static final int text_shadow11 = 0x7f060308;
  
  public static final int text_shadow12 = 0x7f060309;
  
  public static final int text_shadow13 = 0x7f06030a;
  
  public static final int text_shadow2 = 0x7f06030b;
  
  public static final int text_shadow3 = 0x7f06030c;
  
  public static final int text_shadow4 = 0x7f06030d;
  
  public static final int text_shadow5 = 0x7f06030e;
  
  public static final int text_shadow6 = 0x7f06030f;
  
  public static final int text_shadow7 = 0x7f060310;
  
  public static final int text_shadow8 = 0x7f060311;
  
  public static final int text_shadow9 = 0x7f060312;
  
  public static final int text_sticker_black_easy_photos = 0x7f060313;
  
  public static final int text_sticker_blue_easy_photos = 0x7f060314;
  
  public static final int text_sticker_cyan_easy_photos = 0x7f060315;
  
  public static final int text_sticker_editor_fragment_bar_easy_photos = 0x7f060316;
  
  public static final int text_sticker_editor_fragment_bg_easy_photos = 0x7f060317;
  
  public static final int text_sticker_gray_easy_photos = 0x7f060318;
  
  public static final int text_sticker_green_easy_photos = 0x7f060319;
  
  public static final int text_sticker_orange_easy_photos = 0x7f06031a;
  
  public static final int text_sticker_purple_easy_photos = 0x7f06031b;
  
  public static final int text_sticker_red_easy_photos = 0x7f06031c;
  
  public static final int text_sticker_white_easy_photos = 0x7f06031d;
  
  public static final int text_sticker_yellow_easy_photos = 0x7f06031e;
  
  public static final int text_stroke_ext_1 = 0x7f06031f;
  
  public static final int text_stroke_ext_2 = 0x7f060320;
  
  public static final int textout = 0x7f060321;
  
  public static final int third_white = 0x7f060322;
  
  public static final int timeline_bar_active_overlay = 0x7f060323;
  
  public static final int timeline_bar_fix_overlay = 0x7f060324;
  
  public static final int title_bg_color1 = 0x7f060325;
  
  public static final int title_color = 0x7f060326;
  
  public static final int toolbar_gray1 = 0x7f060327;
  
  public static final int tooltip_background_dark = 0x7f060328;
  
  public static final int tooltip_background_light = 0x7f060329;
  
  /**
   * transparent precedes transparent_easy_photos by the same prefix rule. These are two distinct
   * entries with consecutive ids, not aliases of one another.
   */
  public static final int transparent = 0x7f06032a;
  
  public static final int transparent_easy_photos = 0x7f06032b;
  
  public static final int tuceng_color = 0x7f06032c;
  
  public static final int unbind_text1 = 0x7f06032d;
  
  public static final int upload_bg = 0x7f06032e;
  
  public static final int user_center_bg_transparent = 0x7f06032f;
  
  public static final int user_center_like_window_selected = 0x7f060330;
  
  public static final int user_center_list_text = 0x7f060331;
  
  public static final int view_background = 0x7f060332;
  
  public static final int view_divider_color = 0x7f060333;
  
  public static final int view_line_color = 0x7f060334;
  
  public static final int viewfinder_mask = 0x7f060335;
  
  public static final int webview_secondary_color = 0x7f060336;
  
  public static final int white = 0x7f060337;
  
  public static final int white_1 = 0x7f060338;
  
  public static final int white_alpha_10 = 0x7f060339;
  
  public static final int white_alpha_30 = 0x7f06033a;
  
  public static final int white_alpha_40 = 0x7f06033b;
  
  public static final int white_easy_photos = 0x7f06033c;
  
  public static final int white_shallow = 0x7f06033d;
  
  public static final int yellow = 0x7f06033e;
  
  /**
   * Last entry: index 0x033f is 831, so the table holds 832 colour ids. The low 16 bits of any
   * field here (id & 0xFFFF) give its position in this sorted list.
   */
  public static final int yellow_text = 0x7f06033f;
  
  /**
   * Added after the given entries: names the code reads that the given list lacks.
   */
  public static final int color333333 = 0x7f060340;
  
  public static final int colorF9 = 0x7f060341;
  
  public static final int colorwhite = 0x7f060342;
  
  public static final int layout_bg = 0x7f060343;
  
  public static final int line_grey = 0x7f060344;
  
  public static final int timepicker_default_text_color = 0x7f060345;
  
  public static final int tricklebottom = 0x7f060346;
  
  public static final int welcome_bg_color = 0x7f060347;
}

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
public static final class drawable {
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

  
  /**
   * Added after the given entries: names the code reads that the given list lacks.
   */
  public static final int bg_anniver_share = 0x7f08017d;
  
  public static final int boy_head = 0x7f08017e;
  
  public static final int boy_head_s = 0x7f08017f;
  
  public static final int grey_frame_bg = 0x7f080180;
  
  public static final int icon_boy = 0x7f080181;
  
  public static final int icon_girl = 0x7f080182;
  
  public static final int men_bg = 0x7f080183;
  
  public static final int men_bg_s = 0x7f080184;
  
  public static final int part_userinfo_bg = 0x7f080185;
  
  public static final int pinkbg_r45 = 0x7f080186;
  
  public static final int round_bg = 0x7f080187;
  
  public static final int select_complete_bg = 0x7f080188;
  
  public static final int stat_notify_error = 0x7f080189;
  
  public static final int unselect_complete_bg = 0x7f08018a;
}

/**
 * Integer resource IDs, type byte 0x0a, entries 0 through 0x10, 17 names in all. Each constant is
 * the ID, not the number; read the stored value with Resources.getInteger.
 */
public static final class integer {
  public static final int abc_config_activityDefaultDur=0x7f0a0000;

  public static final int abc_config_activityShortDur=0x7f0a0001;

  public static final int animation_default_duration=0x7f0a0002;

  public static final int app_bar_elevation_anim_duration=0x7f0a0003;

  public static final int bottom_sheet_slide_duration=0x7f0a0004;

  public static final int cancel_button_image_alpha=0x7f0a0005;

  public static final int config_tooltipAnimTime=0x7f0a0006;

  public static final int design_snackbar_text_max_lines=0x7f0a0007;

  public static final int design_tab_indicator_anim_duration_ms=0x7f0a0008;

  public static final int hide_password_duration=0x7f0a0009;

  public static final int mtrl_btn_anim_delay_ms=0x7f0a000a;

  public static final int mtrl_btn_anim_duration_ms=0x7f0a000b;

  public static final int mtrl_chip_anim_duration=0x7f0a000c;

  public static final int mtrl_tab_indicator_anim_duration_ms=0x7f0a000d;

  public static final int photos_columns_easy_photos=0x7f0a000e;

  public static final int show_password_duration=0x7f0a000f;

  public static final int status_bar_notification_info_maxnum=0x7f0a0010;

}

/**
 * Interpolator resource IDs, type byte 0x0b, entries 0 through 3; load them with
 * AnimationUtils.loadInterpolator.
 */
public static final class interpolator {
  public static final int mtrl_fast_out_linear_in=0x7f0b0000;

  public static final int mtrl_fast_out_slow_in=0x7f0b0001;

  public static final int mtrl_linear=0x7f0b0002;

  public static final int mtrl_linear_out_slow_in=0x7f0b0003;

}

  public static final class id {
    public static final int add = 0x7f090000;
    public static final int addOption = 0x7f090001;
    public static final int agreement = 0x7f090002;
    public static final int anniv_text = 0x7f090003;
    public static final int anniversary_dialog_cancel = 0x7f090004;
    public static final int anniversary_dialog_daylayout = 0x7f090005;
    public static final int anniversary_dialog_edittext = 0x7f090006;
    public static final int anniversary_dialog_gongli = 0x7f090007;
    public static final int anniversary_dialog_nongli = 0x7f090008;
    public static final int anniversary_dialog_ok = 0x7f090009;
    public static final int app_bar = 0x7f09000a;
    public static final int arrow = 0x7f09000b;
    public static final int arrow_line = 0x7f09000c;
    public static final int back = 0x7f09000d;
    public static final int bg = 0x7f09000e;
    public static final int bind_tv = 0x7f09000f;
    public static final int birthday = 0x7f090010;
    public static final int birthday_container = 0x7f090011;
    public static final int bt_delete = 0x7f090012;
    public static final int bt_edit = 0x7f090013;
    public static final int btn_add = 0x7f090014;
    public static final int btn_back = 0x7f090015;
    public static final int calendartype_bg = 0x7f090016;
    public static final int calendartype_layout = 0x7f090017;
    public static final int camera = 0x7f090018;
    public static final int camera_button = 0x7f090019;
    public static final int cancel_button = 0x7f09001a;
    public static final int chat_list = 0x7f09001b;
    public static final int chat_refresh = 0x7f09001c;
    public static final int chatroot = 0x7f09001d;
    public static final int civ_user = 0x7f09001e;
    public static final int close_button = 0x7f09001f;
    public static final int confirm_button = 0x7f090020;
    public static final int content = 0x7f090021;
    public static final int content_container = 0x7f090022;
    public static final int date_text = 0x7f090023;
    public static final int day_num = 0x7f090024;
    public static final int day_text = 0x7f090025;
    public static final int day_type_layout = 0x7f090026;
    public static final int delete = 0x7f090027;
    public static final int detail_day = 0x7f090028;
    public static final int detail_daynum = 0x7f090029;
    public static final int detail_num = 0x7f09002a;
    public static final int detail_tag = 0x7f09002b;
    public static final int detail_title = 0x7f09002c;
    public static final int dialog_title_tv = 0x7f09002d;
    public static final int divide_line = 0x7f09002e;
    public static final int empty_layout = 0x7f09002f;
    public static final int end = 0x7f090030;
    public static final int ev_letter_envalop = 0x7f090031;
    public static final int feekback = 0x7f090032;
    public static final int fl_tag_layout = 0x7f090033;
    public static final int frontview = 0x7f090034;
    public static final int girl_bg = 0x7f090035;
    public static final int head_day_num = 0x7f090036;
    public static final int head_num_of_day = 0x7f090037;
    public static final int head_tag_count = 0x7f090038;
    public static final int head_title = 0x7f090039;
    public static final int home_bg = 0x7f09003a;
    public static final int id_imb_anniversary_detaile_back = 0x7f09003b;
    public static final int im_detail_code = 0x7f09003c;
    public static final int img = 0x7f09003d;
    public static final int img_avatar = 0x7f09003e;
    public static final int img_bg_close = 0x7f09003f;
    public static final int img_deta_line = 0x7f090040;
    public static final int img_detail = 0x7f090041;
    public static final int img_my_avatar = 0x7f090042;
    public static final int img_other_avatar = 0x7f090043;
    public static final int img_right_one = 0x7f090044;
    public static final int index_tv = 0x7f090045;
    public static final int indicator_view = 0x7f090046;
    public static final int invite_dialog_cancel = 0x7f090047;
    public static final int invite_dialog_edittext = 0x7f090048;
    public static final int invite_dialog_ok = 0x7f090049;
    public static final int iv_add = 0x7f09004a;
    public static final int iv_add_bg = 0x7f09004b;
    public static final int iv_back = 0x7f09004c;
    public static final int iv_bg = 0x7f09004d;
    public static final int iv_bg_img = 0x7f09004e;
    public static final int iv_cancel = 0x7f09004f;
    public static final int iv_check_img = 0x7f090050;
    public static final int iv_item_bg_img = 0x7f090051;
    public static final int iv_letter_mind = 0x7f090052;
    public static final int iv_mind_image = 0x7f090053;
    public static final int iv_right_one = 0x7f090054;
    public static final int iv_right_two = 0x7f090055;
    public static final int iv_sex_img = 0x7f090056;
    public static final int iv_shortcut = 0x7f090057;
    public static final int iv_state = 0x7f090058;
    public static final int iv_triangle_bg = 0x7f090059;
    public static final int iv_ysn = 0x7f09005a;
    public static final int layout = 0x7f09005b;
    public static final int cancel = 0x7f09005c;
    public static final int leftback_title = 0x7f09005d;
    public static final int line03 = 0x7f09005e;
    public static final int ll_moodlist = 0x7f09005f;
    public static final int ll_scan_layout = 0x7f090060;
    public static final int ll_screen = 0x7f090061;
    public static final int login_phone = 0x7f090062;
    public static final int login_qq = 0x7f090063;
    public static final int login_userinfo_birthday = 0x7f090064;
    public static final int login_userinfo_header = 0x7f090065;
    public static final int login_userinfo_next = 0x7f090066;
    public static final int unbind_check = 0x7f090067;
    public static final int login_userinfo_username = 0x7f090068;
    public static final int login_weixin = 0x7f090069;
    public static final int love_days = 0x7f09006a;
    public static final int confirm = 0x7f09006b;
    public static final int lover_emoticon = 0x7f09006c;
    public static final int lover_head = 0x7f09006d;
    public static final int lunar_button = 0x7f09006e;
    public static final int mAccountlist = 0x7f09006f;
    public static final int mAnniversaryAdd = 0x7f090070;
    public static final int mAnniversaryList = 0x7f090071;
    public static final int mEmptyLayout = 0x7f090072;
    public static final int mRefreshLayout = 0x7f090073;
    public static final int m_show_type = 0x7f090074;
    public static final int man_bg = 0x7f090075;
    public static final int message_layout = 0x7f090076;
    public static final int mood = 0x7f090077;
    public static final int mood_bg = 0x7f090078;
    public static final int my_emoticon = 0x7f090079;
    public static final int my_head = 0x7f09007a;
    public static final int my_name = 0x7f09007b;
    public static final int name_tv = 0x7f09007c;
    public static final int nickname = 0x7f09007d;
    public static final int no_data_layout = 0x7f09007e;
    public static final int num = 0x7f09007f;
    public static final int occurOption = 0x7f090080;
    public static final int phone_state = 0x7f090081;
    public static final int phone_state_img = 0x7f090082;
    public static final int picker_container = 0x7f090083;
    public static final int pickerview_layout = 0x7f090084;
    public static final int privacypolicy = 0x7f090085;
    public static final int qq_state = 0x7f090086;
    public static final int qq_state_img = 0x7f090087;
    public static final int qrcode = 0x7f090088;
    public static final int rate = 0x7f090089;
    public static final int recyclerView = 0x7f09008a;
    public static final int recycler_view = 0x7f09008b;
    public static final int release_bt = 0x7f09008c;
    public static final int remove = 0x7f09008d;
    public static final int right_one = 0x7f09008e;
    public static final int right_one_layout = 0x7f09008f;
    public static final int right_two = 0x7f090090;
    public static final int rightsort_sort = 0x7f090091;
    public static final int content_et = 0x7f090092;
    public static final int receiver_et = 0x7f090093;
    public static final int sender_et = 0x7f090094;
    public static final int rl_icon_layout = 0x7f090095;
    public static final int rl_root = 0x7f090096;
    public static final int rl_tag = 0x7f090097;
    public static final int root = 0x7f090098;
    public static final int root_bg = 0x7f090099;
    public static final int root_layout = 0x7f09009a;
    public static final int root_ly = 0x7f09009b;
    public static final int root_view = 0x7f09009c;
    public static final int rv_bglist = 0x7f09009d;
    public static final int select_headimg = 0x7f09009e;
    public static final int send = 0x7f09009f;
    public static final int setting = 0x7f0900a0;
    public static final int sex = 0x7f0900a1;
    public static final int sex_container = 0x7f0900a2;
    public static final int share = 0x7f0900a3;
    public static final int smart_layout = 0x7f0900a4;
    public static final int solar_button = 0x7f0900a5;
    public static final int start = 0x7f0900a6;
    public static final int startdate = 0x7f0900a7;
    public static final int tab_indicator = 0x7f0900a8;
    public static final int tab_lunar = 0x7f0900a9;
    public static final int tab_solar = 0x7f0900aa;
    public static final int tag_count = 0x7f0900ab;
    public static final int text = 0x7f0900ac;
    public static final int title = 0x7f0900ad;
    public static final int title_tv = 0x7f0900ae;
    public static final int tvTitle = 0x7f0900af;
    public static final int tv_addtime = 0x7f0900b0;
    public static final int tv_before = 0x7f0900b1;
    public static final int tv_complete = 0x7f0900b2;
    public static final int tv_content = 0x7f0900b3;
    public static final int tv_create_time = 0x7f0900b4;
    public static final int tv_day = 0x7f0900b5;
    public static final int tv_finish = 0x7f0900b6;
    public static final int tv_letter_content = 0x7f0900b7;
    public static final int tv_letter_name = 0x7f0900b8;
    public static final int tv_letter_time = 0x7f0900b9;
    public static final int tv_list_score = 0x7f0900ba;
    public static final int tv_month = 0x7f0900bb;
    public static final int tv_new_score = 0x7f0900bc;
    public static final int tv_next = 0x7f0900bd;
    public static final int tv_no_data = 0x7f0900be;
    public static final int tv_num = 0x7f0900bf;
    public static final int tv_receiver = 0x7f0900c0;
    public static final int tv_sender = 0x7f0900c1;
    public static final int tv_tips = 0x7f0900c2;
    public static final int tv_unit = 0x7f0900c3;
    public static final int tv_write_letter = 0x7f0900c4;
    public static final int txt_all = 0x7f0900c5;
    public static final int txt_complete = 0x7f0900c6;
    public static final int txt_delete = 0x7f0900c7;
    public static final int txt_edit = 0x7f0900c8;
    public static final int txt_uncomplete = 0x7f0900c9;
    public static final int upload_button = 0x7f0900ca;
    public static final int user_avatar = 0x7f0900cb;
    public static final int user_avatar_container = 0x7f0900cc;
    public static final int user_nickname_container = 0x7f0900cd;
    public static final int viewPager = 0x7f0900ce;
    public static final int view_divider_one = 0x7f0900cf;
    public static final int view_dot = 0x7f0900d0;
    public static final int btn_cancel = 0x7f0900d1;
    public static final int view_head = 0x7f0900d2;
    public static final int view_mind_bg = 0x7f0900d3;
    public static final int view_mind_bg_selected = 0x7f0900d4;
    public static final int mind_img = 0x7f0900d5;
    public static final int view_no_data = 0x7f0900d6;
    public static final int weixin_state = 0x7f0900d7;
    public static final int weixin_state_img = 0x7f0900d8;
    public static final int wish_add_et = 0x7f0900d9;
    public static final int wish_complete_img = 0x7f0900da;
    public static final int wish_complete_tv = 0x7f0900db;
    public static final int wish_delete_btn = 0x7f0900dc;
    public static final int wish_img = 0x7f0900dd;
    public static final int wish_layout = 0x7f0900de;
    public static final int wish_my_avatar_img = 0x7f0900df;
    public static final int wish_time_tv = 0x7f0900e0;
    public static final int wish_title_tv = 0x7f0900e1;
    public static final int loading_text = 0x7f09012f;
    public static final int loading_img = 0x7f090130;
    public static final int nickname_et = 0x7f090161;
    public static final int privacy_policy = 0x7f090180;
    public static final int letter_bg_recycler = 0x7f09018d;
    public static final int mind_recycler = 0x7f09018f;
    public static final int save = 0x7f090196;
    public static final int bg_list = 0x7f090199;
    public static final int root_rl = 0x7f0901aa;
    public static final int share_layout = 0x7f0901bd;
    public static final int statusbar = 0x7f0901fe;
    public static final int title_item = 0x7f090220;
    public static final int privacy_cancel = 0x7f090236;
    public static final int privacy_confirm = 0x7f090238;
    public static final int privacy_message = 0x7f090239;
    public static final int tv_letter_num = 0x7f090249;
    public static final int btn_bg = 0x7f09024a;
    public static final int btn_ok = 0x7f09024b;
    public static final int tv_next_step = 0x7f090255;
    public static final int receiver_tv = 0x7f09025e;
    public static final int mind_send = 0x7f090262;
    public static final int send_tv = 0x7f090263;
    public static final int tv_title = 0x7f090269;
    public static final int tv_together_num = 0x7f09026a;
    public static final int tv_wish_num = 0x7f09026d;
    public static final int unbind = 0x7f090281;
    public static final int user_agreement = 0x7f090289;
    public static final int invite_code = 0x7f090440;
    public static final int invite_refresh = 0x7f090441;
    public static final int invite_input = 0x7f090442;
    public static final int home_container = 0x7f090480;
    public static final int tab_home = 0x7f090481;
    public static final int tab_chat = 0x7f090482;
    public static final int tab_user = 0x7f090483;
    public static final int phone_num_et = 0x7f090400;
    public static final int verify_code_et = 0x7f090401;
    public static final int get_code_btn = 0x7f090402;
    public static final int phone_login_btn = 0x7f090403;
    public static final int account_manager_item = 0x7f0905c0;
    public static final int lovers_unbind_item = 0x7f0905c1;
    public static final int logout_item = 0x7f0905c2;
    public static final int share_image = 0x7f0904c0;
    public static final int share_root = 0x7f0904c1;
  }

  public static final class layout {
    public static final int activity_account_manager = 0x7f0c0000;
    public static final int activity_anniversary = 0x7f0c0001;
    public static final int activity_chat = 0x7f0c0002;
    public static final int activity_login = 0x7f0c0003;
    public static final int activity_login_user_info = 0x7f0c0004;
    public static final int activity_love_letter_detail = 0x7f0c0005;
    public static final int activity_love_letter_list = 0x7f0c0006;
    public static final int activity_love_letter_write = 0x7f0c0007;
    public static final int activity_user_info = 0x7f0c0008;
    public static final int activity_webview = 0x7f0c0009;
    public static final int activity_welcome = 0x7f0c000a;
    public static final int activity_wish_detail = 0x7f0c000b;
    public static final int activity_wish_list = 0x7f0c000c;
    public static final int customwidget_aninvressary_sort_menu = 0x7f0c000d;
    public static final int dialog_add_wish = 0x7f0c000e;
    public static final int dialog_time_picker = 0x7f0c000f;
    public static final int fragment_chat = 0x7f0c0010;
    public static final int fragment_home = 0x7f0c0011;
    public static final int fragment_user_center = 0x7f0c0012;
    public static final int item_home_mood = 0x7f0c0013;
    public static final int item_letter_bg = 0x7f0c0014;
    public static final int item_love_letter_not_read = 0x7f0c0015;
    public static final int item_love_letter_read = 0x7f0c0016;
    public static final int item_mind = 0x7f0c0017;
    public static final int layout_anniversary_list = 0x7f0c0018;
    public static final int pickerview_custom_lunar = 0x7f0c0019;
    public static final int pop_layout = 0x7f0c001a;
    public static final int pop_wish_list = 0x7f0c001b;
    public static final int wish_list_item = 0x7f0c001c;
    public static final int wish_list_item_recycler = 0x7f0c001d;
    public static final int activity_anniversary_detailed = 0x7f0c001e;
    public static final int activity_mind = 0x7f0c002b;
    public static final int activity_modify_nickname = 0x7f0c002c;
    public static final int activity_lovers_unbind = 0x7f0c0033;
    public static final int dialog_add_anniversary = 0x7f0c004b;
    public static final int dialog_background_select = 0x7f0c004d;
    public static final int dialog_confirm = 0x7f0c004f;
    public static final int dialog_invite = 0x7f0c0050;
    public static final int dialog_loading = 0x7f0c0051;
    public static final int dialog_privacy = 0x7f0c0053;
    public static final int item_account_manager = 0x7f0c005b;
    public static final int item_anniversary_head = 0x7f0c005d;
    public static final int item_anniversary = 0x7f0c005e;
    public static final int item_anniversary_content = 0x7f0c005f;
    public static final int item_anniversary_menu = 0x7f0c0060;
    public static final int item_chat_mine = 0x7f0c0062;
    public static final int item_chat_other = 0x7f0c0063;
    public static final int item_home_shortcut = 0x7f0c0066;
    public static final int item_home_bg = 0x7f0c0067;
    public static final int pickerview_custom_anniversary = 0x7f0c008b;
    public static final int activity_share = 0x7f0c0130;
    public static final int activity_invite = 0x7f0c0110;
    public static final int activity_home = 0x7f0c0120;
    public static final int activity_phone_login = 0x7f0c0100;
    public static final int activity_setting = 0x7f0c0170;
  }

  public static final class mipmap {
    public static final int anniversary_sort = 0x7f0d0000;
    public static final int ic_card_pink = 0x7f0d0001;
    public static final int ic_list_pink = 0x7f0d0002;
    public static final int selector_collet_like = 0x7f0d0003;
    public static final int selector_collet_unlike = 0x7f0d0004;
    public static final int wish_list_mode = 0x7f0d0020;
    public static final int chat_sending = 0x7f0d0024;
    public static final int chat_send_fail = 0x7f0d0025;
  }

  public static final class string {
    public static final int app_market_not_exists = 0x7f0f0000;
    public static final int cancel = 0x7f0f0001;
    public static final int love_letter = 0x7f0f0002;
    public static final int resend = 0x7f0f0003;
    public static final int send_failed = 0x7f0f0004;
    public static final int setting_account_manager = 0x7f0f0005;
    public static final int setting_anniversary = 0x7f0f0006;
    public static final int unknown = 0x7f0f0007;
    public static final int account_bind = 0x7f0f0028;
    public static final int account_change = 0x7f0f0029;
    public static final int account_unbind = 0x7f0f002a;
    public static final int chat_day = 0x7f0f004d;
    public static final int chat_month = 0x7f0f006d;
    public static final int home_anniversary = 0x7f0f00a9;
    public static final int home_love_letter = 0x7f0f00aa;
    public static final int home_wish_list = 0x7f0f00ab;
    public static final int unbind_success = 0x7f0f00cd;
    public static final int unbind_title = 0x7f0f00ce;
    public static final int home_anniversary_unit = 0x7f0f00cf;
    public static final int home_love_letter_unit = 0x7f0f00d0;
    public static final int home_wish_list_unit = 0x7f0f00d1;
    public static final int chat_year = 0x7f0f00db;
  }

  public static final class style {
    public static final int bottomDialogAnim = 0x7f100000;
    public static final int bottom_pop_anim_style = 0x7f100001;
    public static final int dialog_bottom_anim = 0x7f1000c6;
    public static final int dialog_anim = 0x7f1000d8;
    public static final int ConfirmDialogStyle = 0x7f100207;
    public static final int LoadingDialogStyle = 0x7f10020b;
  }
}
