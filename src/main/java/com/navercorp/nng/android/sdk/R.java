package com.navercorp.nng.android.sdk;

public final class R {
  private R() {}

  public static final class anim {
    public static int decelerate_cubic=0x7f010018;
    public static int fade_in_custom_dialog=0x7f010019;
    public static int fade_out_custom_dialog=0x7f01001a;
    public static int layout_anim_slide_in_custom_dialog=0x7f01001c;
    public static int slide_in_from_bottom=0x7f01001d;
    public static int slide_in_from_right=0x7f01001e;
    public static int slide_out_to_bottom=0x7f01001f;
    public static int slide_out_to_right=0x7f010020;

    private anim() {}
  }

  public static final class attr {
    public static int aspect=0x7f030037;
    public static int corner_radius=0x7f030095;
    public static int default_background=0x7f0300a6;
    public static int disableAspectRatio=0x7f0300ad;
    public static int horizontalRatio=0x7f0300f7;
    public static int maxAspectHeight=0x7f03016d;
    public static int maxAspectWidth=0x7f03016e;
    public static int verticalRatio=0x7f030240;

    private attr() {}
  }

  public static final class color {
    public static int NNG_BK=0x7f050000;
    public static int NNG_BK_b3=0x7f050001;
    public static int NNG_COMMON_BACKGROUND_1=0x7f050002;
    public static int NNG_COMMON_TEXT_1=0x7f050003;
    public static int NNG_POSITIVE=0x7f050004;
    public static int NNG_TR=0x7f050005;
    public static int NNG_WT=0x7f050006;
    public static int NNG_WT_B3=0x7f050007;
    public static int NNG_WT_f5=0x7f050008;
    public static int NNG_divider=0x7f050009;
    public static int NNG_g_22=0x7f05000a;
    public static int NNG_g_85=0x7f05000b;
    public static int NNG_g_d8=0x7f05000c;
    public static int NNG_g_dd=0x7f05000d;
    public static int NNG_shadow=0x7f05000e;
    public static int TR=0x7f05000f;

    private color() {}
  }

  public static final class dimen {
    public static int fab_margin=0x7f06005c;
    public static int nng_image_radius=0x7f06007c;
    public static int nng_max_dlg_scroll_height=0x7f06007d;
    public static int nng_spacing=0x7f06007e;

    private dimen() {}
  }

  public static final class drawable {
    public static int NNG_TR_DRAWABLE=0x7f070000;
    public static int banner_outline=0x7f070053;
    public static int btn_back=0x7f070055;
    public static int btn_img_delete=0x7f07005a;
    public static int btn_photo=0x7f07005b;
    public static int btn_white=0x7f070060;
    public static int btn_write_default=0x7f070061;
    public static int ico_bottom_sheet_close=0x7f070081;
    public static int ico_bottom_sheet_list=0x7f070082;
    public static int ico_bottom_sheet_list_vt=0x7f070083;
    public static int ico_feed_comment_15=0x7f070084;
    public static int ico_listbox_arrow=0x7f070085;
    public static int ico_outside_close=0x7f070086;
    public static int ico_profile_block=0x7f070087;
    public static int ico_title_arrow=0x7f070088;
    public static int ico_video_h_17=0x7f070089;
    public static int icon_simple_buff=0x7f07008c;
    public static int invalid_name=0x7f07008d;
    public static int list_square_default=0x7f07008e;
    public static int list_square_pressed=0x7f07008f;
    public static int main_load_light=0x7f070091;
    public static int nng_common_edit_cursor=0x7f070094;
    public static int nng_selector_button_bg_color=0x7f070095;
    public static int nng_selector_button_text_color=0x7f070096;
    public static int nng_selector_done_button_text_color=0x7f070097;
    public static int nng_selector_indicator=0x7f070098;
    public static int nng_selector_list_icon=0x7f070099;
    public static int nng_selector_list_thumb_outline=0x7f07009a;
    public static int nng_shape_dialog_bg=0x7f07009b;
    public static int nng_shape_dialog_list_bg=0x7f07009c;
    public static int nng_shape_dot_dd=0x7f07009d;
    public static int nng_shape_img_selected=0x7f07009e;
    public static int nng_shape_number_bg=0x7f07009f;
    public static int nng_shape_outline_1dp=0x7f0700a0;
    public static int nng_shape_radius_20_grey=0x7f0700a1;
    public static int nng_shape_radius_8_g_d8=0x7f0700a2;
    public static int nng_shape_radius_8_width_5_bk=0x7f0700a3;
    public static int nng_shape_radius_8_wt_f5=0x7f0700a4;
    public static int nng_shape_shadow=0x7f0700a5;

    public static int nng_edittext_bg_selec_board=0x7f0700b7;

    private drawable() {}
  }

  public static final class id {
    public static int aspectX=0x7f080052;
    public static int aspectXY=0x7f080053;
    public static int aspectX_Square=0x7f080054;
    public static int aspectY=0x7f080055;
    public static int aspectY_Square=0x7f080056;
    public static int back_btn=0x7f08005d;
    public static int banner_layout=0x7f08005e;
    public static int border_frame=0x7f080066;
    public static int buttonContainer=0x7f080071;
    public static int buttonDefaultNegative=0x7f080072;
    public static int buttonDefaultNeutral=0x7f080073;
    public static int buttonDefaultPositive=0x7f080074;
    public static int close_btn=0x7f080082;
    public static int common_view_api_error_retry_fl=0x7f080085;
    public static int common_view_api_error_tv=0x7f080086;
    public static int contentView=0x7f08008a;
    public static int content_view=0x7f08008b;
    public static int dlg_popup_root_view=0x7f0800a0;
    public static int dlg_popup_screenshot_detect_write_iv=0x7f0800a1;
    public static int error_layout=0x7f0800b0;
    public static int frag_feed_write_attach_btn=0x7f0800b5;
    public static int frag_feed_write_done_tv=0x7f0800b6;
    public static int frag_feed_write_layout=0x7f0800b7;
    public static int frag_feed_write_rv=0x7f0800b8;
    public static int frag_feed_write_test_container=0x7f0800b9;
    public static int frag_feed_write_title=0x7f0800ba;
    public static int frag_feed_write_title_tv=0x7f0800bb;
    public static int header_button=0x7f0800c5;
    public static int header_title=0x7f0800c6;
    public static int indicator=0x7f0800d5;
    public static int item_feed_write_body_edit_tv=0x7f0800d9;
    public static int item_feed_write_photo_iv=0x7f0800da;
    public static int item_feed_write_selected=0x7f0800db;
    public static int item_feed_write_selected_board_iv=0x7f0800dc;
    public static int item_feed_write_selected_board_tv=0x7f0800dd;
    public static int item_feed_write_title_edit_tv=0x7f0800de;
    public static int left_container=0x7f0800e4;
    public static int message=0x7f0800f0;
    public static int nng_attach_count=0x7f0800fa;
    public static int nng_attach_video=0x7f0800fb;
    public static int nng_buff_count=0x7f0800fc;
    public static int nng_comment_count=0x7f0800fd;
    public static int nng_create_at=0x7f0800fe;
    public static int nng_dlg_item_list=0x7f0800ff;
    public static int nng_image_thumb=0x7f080100;
    public static int nng_item_line_bottom=0x7f080101;
    public static int nng_list_header=0x7f080102;
    public static int nng_nick_name=0x7f080103;
    public static int nng_recycler_view=0x7f080104;
    public static int nng_refresh_layout=0x7f080105;
    public static int nng_swipe_refresh_layout=0x7f080106;
    public static int nng_thumb_outline=0x7f080107;
    public static int nng_title_text=0x7f080108;
    public static int nng_webview=0x7f080109;
    public static int pager_layout=0x7f08011b;
    public static int progress_bar=0x7f080126;
    public static int progress_bg=0x7f080127;
    public static int remove_photo=0x7f08012e;
    public static int right_container=0x7f080133;
    public static int root=0x7f080136;
    public static int root_view=0x7f080137;
    public static int text=0x7f080179;
    public static int text_divider=0x7f08017d;
    public static int titleView=0x7f080181;
    public static int title_close=0x7f080182;
    public static int title_view=0x7f080184;
    public static int value=0x7f080190;
    public static int write_btn=0x7f0801a2;

    public static int feed_write_board_select_text=0x7f0801a3;
    public static int feed_write_content_text=0x7f0801a4;
    public static int feed_write_title_text=0x7f0801a5;
    public static int view_feed_write_board_et=0x7f0801a6;
    public static int view_feed_write_content_et=0x7f0801a7;
    public static int view_feed_write_title_et=0x7f0801a8;

    private id() {}
  }

  public static final class integer {
    public static int nng_progress_duration=0x7f090005;

    private integer() {}
  }

  public static final class layout {
    public static int common_dialog_js_prompt=0x7f0b0020;
    public static int common_dialog_list_layout=0x7f0b0021;
    public static int common_dialog_listitem_bold_layout=0x7f0b0022;
    public static int common_dialog_listitem_divider_layout=0x7f0b0023;
    public static int common_dialog_listitem_layout=0x7f0b0024;
    public static int common_dialog_progress=0x7f0b0025;
    public static int common_dialog_simple_layout=0x7f0b0026;
    public static int common_view_api_error=0x7f0b0027;
    public static int dlg_popup_screenshot_detect=0x7f0b0029;
    public static int item_feed_write_body=0x7f0b002c;
    public static int item_feed_write_not_suppurt=0x7f0b002d;
    public static int item_feed_write_select_board=0x7f0b002e;
    public static int item_feed_write_title=0x7f0b002f;
    public static int item_feed_write_upload_photo=0x7f0b0030;
    public static int nng_frag_feed_list=0x7f0b0033;
    public static int nng_frag_feed_list_block_item=0x7f0b0034;
    public static int nng_frag_feed_list_item=0x7f0b0035;
    public static int nng_frag_feed_write=0x7f0b0036;
    public static int nng_frag_feed_write_test=0x7f0b0037;
    public static int nng_frag_main=0x7f0b0038;
    public static int nng_frag_pager=0x7f0b0039;
    public static int nng_frag_webview=0x7f0b003a;
    public static int nng_popup_frame=0x7f0b003b;
    public static int nng_webview_popup_frame=0x7f0b003c;

    public static int nng_view_feed_write_board=0x7f0b003d;
    public static int nng_view_feed_write_contents=0x7f0b003e;
    public static int nng_view_feed_write_title=0x7f0b003f;

    private layout() {}
  }

  public static final class string {
    public static int api_error_auth_message=0x7f0e0022;
    public static int api_error_default_message=0x7f0e0023;
    public static int api_error_delete_message=0x7f0e0024;
    public static int api_error_unknown_message=0x7f0e0025;
    public static int common_dialog_cancel=0x7f0e002e;
    public static int common_dialog_confirm=0x7f0e002f;
    public static int common_dialog_later=0x7f0e0030;
    public static int common_dialog_no=0x7f0e0031;
    public static int common_dialog_ok=0x7f0e0032;
    public static int common_dialog_settings=0x7f0e0033;
    public static int common_js_dialog_before_unload=0x7f0e0049;
    public static int common_js_dialog_before_unload_negative_button=0x7f0e004a;
    public static int common_js_dialog_before_unload_positive_button=0x7f0e004b;
    public static int common_js_dialog_before_unload_title=0x7f0e004c;
    public static int common_js_title=0x7f0e004d;
    public static int common_js_title_default=0x7f0e004e;
    public static int common_msg_error_upload_file_failed=0x7f0e004f;
    public static int common_msg_no_app_for_uri=0x7f0e0050;
    public static int common_msg_wrong_uri_scheme_format=0x7f0e0051;
    public static int common_permission_grant_success=0x7f0e0053;
    public static int common_permission_webview_deny_camera=0x7f0e0054;
    public static int common_permission_webview_deny_mic=0x7f0e0055;
    public static int common_permission_webview_deny_storage=0x7f0e0056;
    public static int common_permission_webview_grant_camera=0x7f0e0057;
    public static int common_permission_webview_grant_mic=0x7f0e0058;
    public static int common_permission_webview_grant_storage=0x7f0e0059;
    public static int feed_write_done=0x7f0e0061;
    public static int feed_write_item_body_hint=0x7f0e0062;
    public static int feed_write_item_select_board_desc=0x7f0e0063;
    public static int feed_write_item_title_hint=0x7f0e0064;
    public static int feed_write_title=0x7f0e0065;
    public static int navergame_lounge_cancel=0x7f0e006f;
    public static int navergame_lounge_confirm=0x7f0e0070;
    public static int navergame_lounge_join=0x7f0e0071;
    public static int retry=0x7f0e0086;

    public static int feed_write_input_contents=0x7f0e0087;
    public static int feed_write_input_title=0x7f0e0088;
    public static int feed_write_select_board=0x7f0e0089;
    public static int nng_feed_write_board_title=0x7f0e008a;
    public static int nng_feed_write_content_title=0x7f0e008b;
    public static int nng_feed_write_title_title=0x7f0e008c;

    private string() {}
  }

  public static final class style {
    public static int CustomDialog_Animation=0x7f0f00a2;
    public static int DialogStyle=0x7f0f00a3;
    public static int LoginStyle=0x7f0f00a4;
    public static int SelectorDialog_Animation=0x7f0f00c0;
    public static int Theme_NNG_Android=0x7f0f0112;
    public static int Theme_NNG_Android_Translucent=0x7f0f0113;

    private style() {}
  }

  public static final class xml {
    public static int file_provider_config=0x7f110001;

    private xml() {}
  }

  public static final class styleable {
    public static int[] AspectRatio={ 0x7f030037, 0x7f0300ad, 0x7f0300f7, 0x7f03016d, 0x7f03016e, 0x7f030240 };
    public static int AspectRatio_aspect=0;
    public static int AspectRatio_disableAspectRatio=1;
    public static int AspectRatio_horizontalRatio=2;
    public static int AspectRatio_maxAspectHeight=3;
    public static int AspectRatio_maxAspectWidth=4;
    public static int AspectRatio_verticalRatio=5;
    public static int[] RoundRect={ 0x7f030095, 0x7f0300a6 };
    public static int RoundRect_corner_radius=0;
    public static int RoundRect_default_background=1;

    private styleable() {}
  }
}
