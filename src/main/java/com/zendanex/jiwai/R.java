package com.zendanex.jiwai;

public final class R {
    public static final class anim {
        public static final int base_slide_right_in=0x7f040000;
        public static final int base_slide_right_out=0x7f040001;
        public static final int base_stay_orig=0x7f040002;
        public static final int popup_enter=0x7f040003;
        public static final int popup_exit=0x7f040004;
        public static final int umeng_fb_slide_in_from_left=0x7f040005;
        public static final int umeng_fb_slide_in_from_right=0x7f040006;
        public static final int umeng_fb_slide_out_from_left=0x7f040007;
        public static final int umeng_fb_slide_out_from_right=0x7f040008;
    }
    public static final class attr {
    }
    public static final class color {
        /**
         * 设置不可用的字体颜色
         */
        public static final int enabled_text_color=0x7f050001;
        public static final int edittext_color=0x7f050004;
        public static final int fontsize_text_color=0x7f050003;
        public static final int listview_text_color=0x7f050002;
        public static final int title_text_color=0x7f050000;
        /**
         * Default color of button in normal state.
         */
        public static final int umeng_fb_color_btn_normal=0x7f050006;
        public static final int umeng_fb_color_btn_pressed=0x7f050005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int button_bg_selector=0x7f020000;
        public static final int button_enabled=0x7f020001;
        public static final int button_normal=0x7f020002;
        public static final int button_press=0x7f020003;
        public static final int camera_dark_bg=0x7f020004;
        public static final int camrea=0x7f020005;
        public static final int camrea_bg=0x7f020006;
        public static final int cancel_normal=0x7f020007;
        public static final int cancel_press=0x7f020008;
        public static final int cancel_selector=0x7f020009;
        public static final int categry_gridview_selector_bg=0x7f02000a;
        public static final int color_line=0x7f02000b;
        public static final int dialog_bg=0x7f02000c;
        public static final int dialog_button_buttom_press=0x7f02000d;
        public static final int dialog_button_buttom_selector=0x7f02000e;
        public static final int dialog_button_center_press=0x7f02000f;
        public static final int dialog_button_center_selector=0x7f020010;
        public static final int dialog_button_top_press=0x7f020011;
        public static final int dialog_button_top_selector=0x7f020012;
        public static final int dialog_line=0x7f020013;
        public static final int edit_bg=0x7f020014;
        public static final int edit_contact_bg=0x7f020015;
        public static final int fontcolor_normal_bg=0x7f020016;
        public static final int fontcolor_select_bg=0x7f020017;
        public static final int fontcolor_selector=0x7f020018;
        public static final int fontsize_normal_bg=0x7f020019;
        public static final int fontsize_select_bg=0x7f02001a;
        public static final int fontsize_selector=0x7f02001b;
        public static final int fonttype_normal_bg=0x7f02001c;
        public static final int fonttype_select_bg=0x7f02001d;
        public static final int fonttype_selector=0x7f02001e;
        public static final int hksnzt01=0x7f02001f;
        public static final int horizontallistview_bg=0x7f020020;
        public static final int horizontallistview_item_bg=0x7f020021;
        public static final int hysgzt01=0x7f020022;
        public static final int hytjtj01=0x7f020023;
        public static final int hyxkj01=0x7f020024;
        public static final int icon=0x7f020025;
        public static final int jfwwt01=0x7f020026;
        public static final int listview_bg_selector=0x7f020027;
        public static final int listview_selector_bg=0x7f020028;
        public static final int llt01=0x7f020029;
        public static final int main_bg=0x7f02002a;
        public static final int mnyytj01=0x7f02002b;
        public static final int other_normal=0x7f02002c;
        public static final int other_press=0x7f02002d;
        public static final int other_selector=0x7f02002e;
        public static final int qq_normal=0x7f02002f;
        public static final int qq_press=0x7f020030;
        public static final int qq_selector=0x7f020031;
        public static final int qzone_normal=0x7f020032;
        public static final int qzone_press=0x7f020033;
        public static final int qzone_selector=0x7f020034;
        public static final int remind_listview_bg=0x7f020035;
        public static final int select=0x7f020036;
        public static final int sina_normal=0x7f020037;
        public static final int sina_press=0x7f020038;
        public static final int sina_selector=0x7f020039;
        public static final int snzy01=0x7f02003a;
        public static final int splash=0x7f02003b;
        public static final int text_bg=0x7f02003c;
        public static final int title_back_normal=0x7f02003d;
        public static final int title_back_press=0x7f02003e;
        public static final int title_back_selector=0x7f02003f;
        public static final int title_bar_bg=0x7f020040;
        public static final int title_bg=0x7f020041;
        public static final int title_forward_normal=0x7f020042;
        public static final int title_forward_press=0x7f020043;
        public static final int title_forward_selector=0x7f020044;
        public static final int title_ok_normal=0x7f020045;
        public static final int title_ok_press=0x7f020046;
        public static final int title_ok_selector=0x7f020047;
        /**
         * Green gradient for notification banner
         */
        public static final int umeng_common_gradient_green=0x7f020048;
        /**
         * Orange gradient for notification banner
         */
        public static final int umeng_common_gradient_orange=0x7f020049;
        /**
         * Red gradient for notification banner
         */
        public static final int umeng_common_gradient_red=0x7f02004a;
        public static final int umeng_fb_arrow_right=0x7f02004b;
        public static final int umeng_fb_back_normal=0x7f02004c;
        public static final int umeng_fb_back_selected=0x7f02004d;
        public static final int umeng_fb_back_selector=0x7f02004e;
        public static final int umeng_fb_bar_bg=0x7f02004f;
        public static final int umeng_fb_btn_bg_selector=0x7f020050;
        /**
         * background under conversation list
         */
        public static final int umeng_fb_conversation_bg=0x7f020051;
        /**
         * background green gradient
         */
        public static final int umeng_fb_gradient_green=0x7f020052;
        /**
         * Orange gradient for location feedback
         */
        public static final int umeng_fb_gradient_orange=0x7f020053;
        /**
         * background gray frame
         */
        public static final int umeng_fb_gray_frame=0x7f020054;
        public static final int umeng_fb_list_item=0x7f020055;
        public static final int umeng_fb_list_item_pressed=0x7f020056;
        public static final int umeng_fb_list_item_selector=0x7f020057;
        public static final int umeng_fb_logo=0x7f020058;
        public static final int umeng_fb_point_new=0x7f020059;
        public static final int umeng_fb_point_normal=0x7f02005a;
        /**
         * conversation item background, left of the dialog
         */
        public static final int umeng_fb_reply_left_bg=0x7f02005b;
        /**
         * conversation item background, right of the dialog
         */
        public static final int umeng_fb_reply_right_bg=0x7f02005c;
        public static final int umeng_fb_see_list_normal=0x7f02005d;
        public static final int umeng_fb_see_list_pressed=0x7f02005e;
        public static final int umeng_fb_see_list_selector=0x7f02005f;
        public static final int umeng_fb_statusbar_icon=0x7f020060;
        public static final int umeng_fb_submit_selector=0x7f020061;
        public static final int umeng_fb_tick_normal=0x7f020062;
        public static final int umeng_fb_tick_selected=0x7f020063;
        public static final int umeng_fb_tick_selector=0x7f020064;
        public static final int umeng_fb_top_banner=0x7f020065;
        public static final int umeng_fb_user_bubble=0x7f020066;
        public static final int umeng_fb_write_normal=0x7f020067;
        public static final int umeng_fb_write_pressed=0x7f020068;
        public static final int umeng_fb_write_selector=0x7f020069;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02006a;
        public static final int umeng_update_btn_check_off_holo_light=0x7f02006b;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02006c;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f02006d;
        public static final int umeng_update_btn_check_on_holo_light=0x7f02006e;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02006f;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020070;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020071;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020072;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020073;
        public static final int umeng_update_button_check_selector=0x7f020074;
        public static final int umeng_update_button_close_bg_selector=0x7f020075;
        public static final int umeng_update_button_ok_bg_focused=0x7f020076;
        public static final int umeng_update_button_ok_bg_normal=0x7f020077;
        public static final int umeng_update_button_ok_bg_selector=0x7f020078;
        public static final int umeng_update_button_ok_bg_tap=0x7f020079;
        public static final int umeng_update_close_bg_normal=0x7f02007a;
        public static final int umeng_update_close_bg_tap=0x7f02007b;
        public static final int umeng_update_dialog_bg=0x7f02007c;
        public static final int umeng_update_title_bg=0x7f02007d;
        public static final int umeng_update_wifi_disable=0x7f02007e;
        public static final int wchat_normal=0x7f02007f;
        public static final int wchat_press=0x7f020080;
        public static final int weixin_selector=0x7f020081;
        public static final int weixingroup_normal=0x7f020082;
        public static final int weixingroup_press=0x7f020083;
        public static final int weixingroup_selector=0x7f020084;
        public static final int xbtn01=0x7f020085;
        public static final int xmzt01=0x7f020086;
    }
    public static final class id {
        public static final int buttom_fontcolor_horizontallistview=0x7f09000e;
        public static final int buttom_fontsize_horizontallistview=0x7f09000d;
        public static final int buttom_fonttype_horizontallistview=0x7f09000f;
        public static final int cancel_imagebutton=0x7f09001d;
        public static final int category_gridview=0x7f090001;
        public static final int category_imageview=0x7f090014;
        public static final int dialog_buttom1=0x7f09001e;
        public static final int dialog_buttom2=0x7f09001f;
        public static final int dialog_buttom3=0x7f090020;
        public static final int divider=0x7f09001c;
        public static final int edittext=0x7f090002;
        public static final int feedback_contact_edittext=0x7f090006;
        public static final int feedback_content_edittext=0x7f090005;
        public static final int fontcolor_button=0x7f090009;
        public static final int fontsize_button=0x7f090008;
        public static final int fonttype_button=0x7f09000a;
        public static final int image_relativelayout=0x7f09000b;
        public static final int item_imagview=0x7f090011;
        public static final int item_select_iamgview=0x7f090013;
        public static final int item_textview=0x7f090012;
        public static final int listview_linearlayout=0x7f09000c;
        public static final int makecard_buttom_linearlayout=0x7f090007;
        public static final int other_imagebutton=0x7f09001b;
        public static final int pop_layout=0x7f090015;
        public static final int qq_imagebutton=0x7f090019;
        public static final int qzone_imagebutton=0x7f090016;
        public static final int recomend_listview=0x7f090004;
        public static final int recomend_text=0x7f090003;
        public static final int recomend_textview=0x7f090021;
        public static final int sina_imagebutton=0x7f090018;
        public static final int template_gridview=0x7f090010;
        public static final int template_imageview=0x7f090022;
        public static final int title_layout=0x7f090000;
        public static final int title_left_button=0x7f090024;
        public static final int title_left_imageview=0x7f090025;
        public static final int title_left_linearlayout=0x7f090023;
        public static final int title_right_imageview=0x7f090027;
        public static final int title_right_linearlayout=0x7f090026;
        public static final int title_textview=0x7f090028;
        public static final int umeng_common_icon_view=0x7f090029;
        public static final int umeng_common_notification=0x7f09002d;
        public static final int umeng_common_notification_controller=0x7f09002a;
        public static final int umeng_common_progress_bar=0x7f090030;
        public static final int umeng_common_progress_text=0x7f09002f;
        public static final int umeng_common_rich_notification_cancel=0x7f09002c;
        public static final int umeng_common_rich_notification_continue=0x7f09002b;
        public static final int umeng_common_title=0x7f09002e;
        public static final int umeng_fb_back=0x7f090032;
        public static final int umeng_fb_contact_header=0x7f090031;
        public static final int umeng_fb_contact_info=0x7f090034;
        public static final int umeng_fb_contact_update_at=0x7f090035;
        public static final int umeng_fb_conversation_contact_entry=0x7f090037;
        public static final int umeng_fb_conversation_header=0x7f090036;
        public static final int umeng_fb_conversation_list_wrapper=0x7f090038;
        public static final int umeng_fb_conversation_umeng_logo=0x7f09003d;
        public static final int umeng_fb_list_reply_header=0x7f09003e;
        public static final int umeng_fb_reply_content=0x7f09003c;
        public static final int umeng_fb_reply_content_wrapper=0x7f09003a;
        public static final int umeng_fb_reply_date=0x7f09003f;
        public static final int umeng_fb_reply_list=0x7f090039;
        public static final int umeng_fb_save=0x7f090033;
        public static final int umeng_fb_send=0x7f09003b;
        public static final int umeng_update_content=0x7f090042;
        public static final int umeng_update_id_cancel=0x7f090045;
        public static final int umeng_update_id_check=0x7f090043;
        public static final int umeng_update_id_close=0x7f090041;
        public static final int umeng_update_id_ignore=0x7f090046;
        public static final int umeng_update_id_ok=0x7f090044;
        public static final int umeng_update_wifi_indicator=0x7f090040;
        public static final int weixin_imagebutton=0x7f09001a;
        public static final int weixingroup_imagebutton=0x7f090017;
    }
    public static final class layout {
        public static final int activity_category=0x7f030000;
        public static final int activity_edittext=0x7f030001;
        public static final int activity_feedback=0x7f030002;
        public static final int activity_makecard=0x7f030003;
        public static final int activity_splash=0x7f030004;
        public static final int activity_temeplate=0x7f030005;
        public static final int buttom_item_layout=0x7f030006;
        public static final int category_item=0x7f030007;
        public static final int forward_popwindow_layout=0x7f030008;
        public static final int image_dialog_layout=0x7f030009;
        public static final int recomend_item=0x7f03000a;
        public static final int template_item=0x7f03000b;
        public static final int umeng_common_download_notification=0x7f03000d;
        public static final int umeng_fb_activity_contact=0x7f03000e;
        public static final int umeng_fb_activity_conversation=0x7f03000f;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f030012;
        public static final int umeng_update_dialog=0x7f030013;
        public static final int umeng_fb_list_item=0x7f030011;
        public static final int umeng_fb_list_header=0x7f030010;
        public static final int title=0x7f03000c;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f07003e;
        public static final int UMBreak_Network=0x7f070036;
        public static final int UMDialog_InstallAPK=0x7f070042;
        public static final int UMGprsCondition=0x7f07003c;
        public static final int UMIgnore=0x7f070040;
        public static final int UMNewVersion=0x7f070038;
        public static final int UMNotNow=0x7f07003f;
        public static final int UMTargetSize=0x7f07003b;
        public static final int UMToast_IsUpdating=0x7f070041;
        public static final int UMUpdateCheck=0x7f070043;
        public static final int UMUpdateContent=0x7f070039;
        public static final int UMUpdateNow=0x7f07003d;
        public static final int UMUpdateSize=0x7f07003a;
        public static final int UMUpdateTitle=0x7f070037;
        /**
         * The title of the application.
         */
        public static final int app_name=0x7f070000;
        public static final int camera=0x7f070007;
        public static final int cancel=0x7f070009;
        public static final int category_left_button_text=0x7f070001;
        public static final int change_image=0x7f07000d;
        public static final int complete_text=0x7f070003;
        public static final int delete=0x7f07000c;
        public static final int edittext_title_text=0x7f07001a;
        /**
         * 微信分享 发送取消
         */
        public static final int errcode_cancel=0x7f070012;
        public static final int errcode_deny=0x7f070013;
        public static final int errcode_success=0x7f070011;
        public static final int errcode_unknown=0x7f070014;
        public static final int exit_remind_text=0x7f070004;
        public static final int feedback_contact_hint_text=0x7f070017;
        public static final int feedback_content_hint_text=0x7f070016;
        public static final int feedback_remind_empty_text=0x7f070019;
        public static final int feedback_sendsuccess_text=0x7f070018;
        public static final int feedback_title_text=0x7f070015;
        public static final int image_toobig=0x7f07000e;
        public static final int local_file=0x7f070008;
        public static final int makecard_title_text=0x7f07000f;
        public static final int no_app_installed=0x7f070005;
        public static final int no_camera=0x7f07000b;
        public static final int no_sdcard=0x7f07000a;
        public static final int not_network=0x7f070010;
        /**
         * QQ版本过低
         */
        public static final int qq_version_islow=0x7f070006;
        public static final int recomend_text=0x7f070002;
        public static final int umeng_common_action_cancel=0x7f07001f;
        public static final int umeng_common_action_continue=0x7f07001e;
        public static final int umeng_common_action_info_exist=0x7f07001b;
        public static final int umeng_common_action_pause=0x7f07001d;
        public static final int umeng_common_download_failed=0x7f070024;
        public static final int umeng_common_download_finish=0x7f070025;
        public static final int umeng_common_download_notification_prefix=0x7f070020;
        public static final int umeng_common_icon=0x7f070027;
        public static final int umeng_common_info_interrupt=0x7f07001c;
        public static final int umeng_common_network_break_alert=0x7f070023;
        public static final int umeng_common_patch_finish=0x7f070026;
        public static final int umeng_common_start_download_notification=0x7f070021;
        public static final int umeng_common_start_patch_notification=0x7f070022;
        public static final int umeng_fb_back=0x7f07002a;
        public static final int umeng_fb_contact_info=0x7f07002d;
        public static final int umeng_fb_contact_info_hint=0x7f070028;
        public static final int umeng_fb_contact_title=0x7f07002c;
        public static final int umeng_fb_contact_update_at=0x7f070029;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f070035;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f070034;
        public static final int umeng_fb_notification_ticker_text=0x7f070033;
        public static final int umeng_fb_powered_by=0x7f070032;
        public static final int umeng_fb_reply_content_default=0x7f070030;
        public static final int umeng_fb_reply_content_hint=0x7f07002e;
        public static final int umeng_fb_reply_date_default=0x7f070031;
        public static final int umeng_fb_send=0x7f07002f;
        public static final int umeng_fb_title=0x7f07002b;
    }
    public static final class style {
        public static final int AnimationActivity=0x7f080002;
        /**
         * Base application theme.
         */
        public static final int AppBaseTheme=0x7f080000;
        /**
         * Application theme.
         */
        public static final int AppTheme=0x7f080001;
        public static final int DialogTheme=0x7f080005;
        public static final int PopupAnimation=0x7f080004;
        public static final int ThemeActivity=0x7f080003;
        public static final int Theme_Transparent=0x7f080006;
    }
}
