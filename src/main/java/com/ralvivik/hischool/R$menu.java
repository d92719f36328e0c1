package com.ralvivik.hischool;

/**
 * Menu ids use type byte 0x0f with package 0x7f. Entries 0x0000 to 0x0014 give 21 menus, one per
 * field in name order. As with the layouts, the values are copied into the code that reads them.
 */
public final class R$menu {
    public static final int menu_about = 0x7f0f0000;
    public static final int menu_app_intro = 0x7f0f0001;
    public static final int menu_base_map = 0x7f0f0002;
    public static final int menu_change_school = 0x7f0f0003;
    public static final int menu_info_detail = 0x7f0f0004;
    public static final int menu_info_sort = 0x7f0f0005;
    public static final int menu_location = 0x7f0f0006;
    public static final int menu_main = 0x7f0f0007;
    public static final int menu_message_chat = 0x7f0f0008;
    public static final int menu_message_setting = 0x7f0f0009;
    public static final int menu_open = 0x7f0f000a;
    public static final int menu_register = 0x7f0f000b;
    public static final int menu_school = 0x7f0f000c;
    public static final int menu_seek_add = 0x7f0f000d;
    public static final int menu_seek_detail = 0x7f0f000e;
    public static final int menu_seek_sort = 0x7f0f000f;
    public static final int menu_select_hometown = 0x7f0f0010;
    public static final int menu_setting = 0x7f0f0011;
    public static final int menu_user = 0x7f0f0012;
    public static final int menu_user_info = 0x7f0f0013;
    /**
     * A menu id can share its last digits with other resource types. For example, 0x7f0f0014 and
     * 0x7f040014 differ only in the type byte.
     */
    public static final int menu_user_me = 0x7f0f0014;
}
