package com.ralvivik.hischool;

/**
 * Each constant is a layout resource id laid out as 0xPPTTEEEE: a package byte, a type byte and a
 * 16-bit entry index. All ids here share package 0x7f and type 0x04, so only the low 16 bits
 * differ between layouts.
 */
public final class R$layout {
    /**
     * Worked split: 0x7f040000 is package 0x7f, type 0x04, entry 0x0000, so this is the first
     * layout entry.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    /**
     * The entry count carries on from the abc_ block with no gap: abc_simple_dropdown_hint is 0x18
     * and this one is 0x19.
     */
    public static final int activity_about = 0x7f040019;
    public static final int activity_change_school = 0x7f04001a;
    public static final int activity_choose_hometown = 0x7f04001b;
    public static final int activity_choose_school = 0x7f04001c;
    public static final int activity_info_detail = 0x7f04001d;
    public static final int activity_info_sort = 0x7f04001e;
    public static final int activity_location = 0x7f04001f;
    public static final int activity_login = 0x7f040020;
    public static final int activity_main = 0x7f040021;
    public static final int activity_message_chat = 0x7f040022;
    public static final int activity_message_setting = 0x7f040023;
    public static final int activity_open = 0x7f040024;
    public static final int activity_seek_add = 0x7f040025;
    public static final int activity_seek_detail = 0x7f040026;
    public static final int activity_seek_sort = 0x7f040027;
    public static final int activity_setting = 0x7f040028;
    public static final int activity_signup = 0x7f040029;
    public static final int activity_user_info = 0x7f04002a;
    public static final int activity_user_setting = 0x7f04002b;
    public static final int default_indicator = 0x7f04002c;
    public static final int design_navigation_item = 0x7f04002d;
    public static final int design_navigation_item_header = 0x7f04002e;
    public static final int design_navigation_item_separator = 0x7f04002f;
    public static final int design_navigation_item_subheader = 0x7f040030;
    public static final int design_navigation_menu = 0x7f040031;
    public static final int fragment_app_intro1 = 0x7f040032;
    public static final int fragment_app_intro2 = 0x7f040033;
    public static final int fragment_app_intro3 = 0x7f040034;
    public static final int fragment_choose_academy = 0x7f040035;
    public static final int fragment_choose_city = 0x7f040036;
    public static final int fragment_choose_province = 0x7f040037;
    public static final int fragment_choose_school = 0x7f040038;
    public static final int fragment_info = 0x7f040039;
    public static final int fragment_info_comment = 0x7f04003a;
    public static final int fragment_info_detail = 0x7f04003b;
    public static final int fragment_info_list = 0x7f04003c;
    public static final int fragment_info_sort = 0x7f04003d;
    public static final int fragment_intro = 0x7f04003e;
    public static final int fragment_login = 0x7f04003f;
    public static final int fragment_msg = 0x7f040040;
    public static final int fragment_msg_chat = 0x7f040041;
    public static final int fragment_msg_list = 0x7f040042;
    public static final int fragment_seek = 0x7f040043;
    public static final int fragment_seek_add_car = 0x7f040044;
    public static final int fragment_seek_add_common = 0x7f040045;
    public static final int fragment_seek_list = 0x7f040046;
    public static final int fragment_seek_sort = 0x7f040047;
    public static final int fragment_signup_v2 = 0x7f040048;
    public static final int fragment_status_list = 0x7f040049;
    public static final int fragment_user_me = 0x7f04004a;
    public static final int getui_notification = 0x7f04004b;
    public static final int include_comment = 0x7f04004c;
    public static final int include_me_content = 0x7f04004d;
    public static final int include_message_chat = 0x7f04004e;
    public static final int include_progress = 0x7f04004f;
    public static final int include_seek_detail_content = 0x7f040050;
    public static final int include_tab_bottom = 0x7f040051;
    public static final int include_toolbar = 0x7f040052;
    public static final int include_user_info_content = 0x7f040053;
    /**
     * Names do not need to say what kind of view they hold. Only the type byte 0x04 marks this as
     * a layout id.
     */
    public static final int increment_popup_dialog = 0x7f040054;
    public static final int indicator_layout = 0x7f040055;
    public static final int intro_layout = 0x7f040056;
    public static final int intro_layout2 = 0x7f040057;
    public static final int item_chat_receive_img = 0x7f040058;
    public static final int item_chat_receive_text = 0x7f040059;
    public static final int item_chat_receive_voice = 0x7f04005a;
    public static final int item_chat_send_img = 0x7f04005b;
    public static final int item_chat_send_text = 0x7f04005c;
    public static final int item_chat_send_voice = 0x7f04005d;
    public static final int item_info_detail_comment = 0x7f04005e;
    public static final int item_info_detail_interest = 0x7f04005f;
    public static final int item_info_list = 0x7f040060;
    public static final int item_message_list = 0x7f040061;
    public static final int item_sample_list = 0x7f040062;
    public static final int item_seek_detail_comment = 0x7f040063;
    public static final int item_seek_list = 0x7f040064;
    public static final int item_status_list = 0x7f040065;
    public static final int layout_snackbar = 0x7f040066;
    public static final int layout_snackbar_include = 0x7f040067;
    public static final int notification_inc = 0x7f040068;
    public static final int notification_media_action = 0x7f040069;
    public static final int notification_media_cancel_action = 0x7f04006a;
    public static final int notification_template_big_media = 0x7f04006b;
    public static final int notification_template_big_media_narrow = 0x7f04006c;
    public static final int notification_template_lines = 0x7f04006d;
    public static final int notification_template_media = 0x7f04006e;
    public static final int notification_template_part_chronometer = 0x7f04006f;
    public static final int notification_template_part_time = 0x7f040070;
    public static final int progress_indicator = 0x7f040071;
    public static final int render_type_default = 0x7f040072;
    public static final int render_type_text = 0x7f040073;
    public static final int select_dialog_item_material = 0x7f040074;
    public static final int select_dialog_multichoice_material = 0x7f040075;
    public static final int select_dialog_singlechoice_material = 0x7f040076;
    public static final int slider_layout = 0x7f040077;
    public static final int support_simple_spinner_dropdown_item = 0x7f040078;
    public static final int tb_munion_aditem = 0x7f040079;
    public static final int tb_munion_adview = 0x7f04007a;
    public static final int umeng_common_download_notification = 0x7f04007b;
    public static final int umeng_update_dialog = 0x7f04007c;
    public static final int view_dialog_content = 0x7f04007d;
    public static final int view_dialog_content_subject = 0x7f04007e;
    public static final int view_emoji_grid_view = 0x7f04007f;
    public static final int view_seek_add_v2 = 0x7f040080;
    public static final int view_seek_sex_choose = 0x7f040081;
    public static final int widget_emoji_gridview = 0x7f040082;
    public static final int widget_emoji_panel = 0x7f040083;
    /**
     * Last entry 0x0084 is 132, so entries 0 through 132 give 133 layouts. Every one of them must
     * keep type byte 0x04.
     */
    public static final int widget_row_expression = 0x7f040084;
}
