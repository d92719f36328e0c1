package com.ralvivik.hischool;

/**
 * String ids use type byte 0x07. Unlike the layouts, field order does not follow id order here.
 * The capitalised UM names sort first but hold entries 0x0d to 0x19, while some abc_ strings hold
 * 0x00 to 0x0c. Do not work out an id from a field's position in the list.
 */
public final class R$string {
    /**
     * Worked split: 0x7f07000d is entry 13 of type 0x07. Although this field comes first, it is
     * not entry 0.
     */
    public static final int UMAppUpdate = 0x7f07000d;
    public static final int UMBreak_Network = 0x7f07000e;
    public static final int UMDialog_InstallAPK = 0x7f07000f;
    public static final int UMGprsCondition = 0x7f070010;
    public static final int UMIgnore = 0x7f070011;
    public static final int UMNewVersion = 0x7f070012;
    public static final int UMNotNow = 0x7f070013;
    public static final int UMTargetSize = 0x7f070014;
    public static final int UMToast_IsUpdating = 0x7f070015;
    public static final int UMUpdateContent = 0x7f070016;
    public static final int UMUpdateNow = 0x7f070017;
    public static final int UMUpdateSize = 0x7f070018;
    public static final int UMUpdateTitle = 0x7f070019;
    /**
     * This field holds entry 0 for strings, even though it is listed fourteenth.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    /**
     * Two id runs interleave here. The _format strings jump to 0x1a and 0x1b, while the
     * neighbouring descriptions go back to the low run at 0x01.
     */
    public static final int abc_action_bar_home_description_format = 0x7f07001a;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f07001b;
    public static final int abc_action_bar_up_description = 0x7f070001;
    public static final int abc_action_menu_overflow_description = 0x7f070002;
    public static final int abc_action_mode_done = 0x7f070003;
    public static final int abc_activity_chooser_view_see_all = 0x7f070004;
    public static final int abc_activitychooserview_choose_application = 0x7f070005;
    /**
     * abc_search_hint sits in the high run at 0x1c, between searchview strings from the low run at
     * 0x06 to 0x0a.
     */
    public static final int abc_search_hint = 0x7f07001c;
    public static final int abc_searchview_description_clear = 0x7f070006;
    public static final int abc_searchview_description_query = 0x7f070007;
    public static final int abc_searchview_description_search = 0x7f070008;
    public static final int abc_searchview_description_submit = 0x7f070009;
    public static final int abc_searchview_description_voice = 0x7f07000a;
    public static final int abc_shareactionprovider_share_with = 0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
    public static final int abc_toolbar_collapse_description = 0x7f07001d;
    /**
     * From this field to the end, ids rise by one per field in name order, from 0x1e up to 0x8a.
     */
    public static final int action_settings = 0x7f07001e;
    public static final int app_name = 0x7f07001f;
    public static final int appbar_scrolling_view_behavior = 0x7f070020;
    public static final int chat_btn_file = 0x7f070021;
    public static final int chat_btn_location = 0x7f070022;
    public static final int chat_btn_photo = 0x7f070023;
    public static final int chat_btn_picture = 0x7f070024;
    public static final int chat_btn_video = 0x7f070025;
    public static final int chat_btn_video_call = 0x7f070026;
    public static final int chat_btn_voice_call = 0x7f070027;
    public static final int chat_record_normal = 0x7f070028;
    public static final int chat_record_recording = 0x7f070029;
    public static final int chat_record_want_cancel = 0x7f07002a;
    public static final int default_progressbar = 0x7f07002b;
    public static final int done_button = 0x7f07002c;
    public static final int hello_blank_fragment = 0x7f07002d;
    public static final int hello_world = 0x7f07002e;
    public static final int info_sort_academic = 0x7f07002f;
    public static final int info_sort_association = 0x7f070030;
    public static final int info_sort_competition = 0x7f070031;
    public static final int info_sort_entertainment = 0x7f070032;
    public static final int info_sort_entrepreneurs = 0x7f070033;
    public static final int info_sort_exhibition = 0x7f070034;
    public static final int info_sort_others = 0x7f070035;
    public static final int info_sort_recruit = 0x7f070036;
    public static final int info_sort_show = 0x7f070037;
    public static final int instapager_login_html = 0x7f070038;
    public static final int login_btn = 0x7f070039;
    public static final int login_btn_get_code = 0x7f07003a;
    public static final int login_hint_code = 0x7f07003b;
    public static final int login_hint_phone = 0x7f07003c;
    /**
     * This name also exists in R$menu, where it is 0x7f0f0009, but here it is 0x7f07003d. The type
     * byte is the only thing that tells the two apart. The class a constant is read from decides
     * which resource it names.
     */
    public static final int menu_message_setting = 0x7f07003d;
    public static final int mode_chat = 0x7f07003e;
    public static final int mode_info = 0x7f07003f;
    public static final int mode_me = 0x7f070040;
    public static final int mode_seek = 0x7f070041;
    public static final int network_data_error = 0x7f070042;
    public static final int network_rc_illegal = 0x7f070043;
    public static final int network_request_fail = 0x7f070044;
    public static final int record_hint_release_cancel = 0x7f070045;
    public static final int record_hint_up_cancel = 0x7f070046;
    public static final int register_code_comfirm = 0x7f070047;
    public static final int register_commit = 0x7f070048;
    public static final int seek_sort_boardgame = 0x7f070049;
    public static final int seek_sort_friend = 0x7f07004a;
    public static final int seek_sort_game = 0x7f07004b;
    public static final int seek_sort_learn = 0x7f07004c;
    public static final int seek_sort_meal = 0x7f07004d;
    public static final int seek_sort_movie = 0x7f07004e;
    public static final int seek_sort_others = 0x7f07004f;
    public static final int seek_sort_party = 0x7f070050;
    public static final int seek_sort_sport = 0x7f070051;
    public static final int seek_sort_traffic = 0x7f070052;
    public static final int seek_sort_travel = 0x7f070053;
    public static final int setting = 0x7f070054;
    public static final int share = 0x7f070055;
    public static final int signup_hint_gender = 0x7f070056;
    public static final int signup_hint_nike = 0x7f070057;
    public static final int signup_hint_school = 0x7f070058;
    public static final int skip_button = 0x7f070059;
    public static final int status_bar_notification_info_overflow = 0x7f07005a;
    public static final int tb_munion_tip_download_prefix = 0x7f07005b;
    public static final int title_activity_about = 0x7f07005c;
    public static final int title_activity_app_intro = 0x7f07005d;
    public static final int title_activity_base_map = 0x7f07005e;
    public static final int title_activity_change_school = 0x7f07005f;
    public static final int title_activity_chat = 0x7f070060;
    public static final int title_activity_info_detail = 0x7f070061;
    public static final int title_activity_info_sort = 0x7f070062;
    public static final int title_activity_location = 0x7f070063;
    public static final int title_activity_login = 0x7f070064;
    public static final int title_activity_message_setting = 0x7f070065;
    public static final int title_activity_open = 0x7f070066;
    public static final int title_activity_register = 0x7f070067;
    public static final int title_activity_school = 0x7f070068;
    public static final int title_activity_seek_add = 0x7f070069;
    public static final int title_activity_seek_detail = 0x7f07006a;
    public static final int title_activity_seek_sort = 0x7f07006b;
    public static final int title_activity_select_hometown = 0x7f07006c;
    public static final int title_activity_setting = 0x7f07006d;
    public static final int title_activity_user = 0x7f07006e;
    public static final int title_activity_user_info = 0x7f07006f;
    public static final int title_activity_user_setting = 0x7f070070;
    public static final int umeng_common_action_cancel = 0x7f070071;
    public static final int umeng_common_action_continue = 0x7f070072;
    public static final int umeng_common_action_info_exist = 0x7f070073;
    public static final int umeng_common_action_pause = 0x7f070074;
    public static final int umeng_common_download_failed = 0x7f070075;
    public static final int umeng_common_download_finish = 0x7f070076;
    public static final int umeng_common_download_notification_prefix = 0x7f070077;
    public static final int umeng_common_icon = 0x7f070078;
    public static final int umeng_common_info_interrupt = 0x7f070079;
    public static final int umeng_common_network_break_alert = 0x7f07007a;
    public static final int umeng_common_patch_finish = 0x7f07007b;
    public static final int umeng_common_pause_notification_prefix = 0x7f07007c;
    public static final int umeng_common_silent_download_finish = 0x7f07007d;
    public static final int umeng_common_start_download_notification = 0x7f07007e;
    public static final int umeng_common_start_patch_notification = 0x7f07007f;
    public static final int user_avatar = 0x7f070080;
    public static final int user_birth = 0x7f070081;
    public static final int user_college = 0x7f070082;
    public static final int user_describe = 0x7f070083;
    public static final int user_grade = 0x7f070084;
    public static final int user_hometown = 0x7f070085;
    public static final int user_nike = 0x7f070086;
    public static final int user_school = 0x7f070087;
    public static final int user_sex = 0x7f070088;
    public static final int user_tell = 0x7f070089;
    /**
     * Last entry 0x8a is 138, which closes the range 0x00 to 0x8a with no gaps.
     */
    public static final int user_wechat = 0x7f07008a;
}
