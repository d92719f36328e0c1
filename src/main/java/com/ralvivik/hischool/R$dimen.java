package com.ralvivik.hischool;

/**
 * Holds the integer IDs of the dimension resources. They use the same layout as the color IDs:
 * package byte 0x7f, type byte 0x08, then a 16-bit entry index. Because the type byte differs, the
 * same low 16 bits in the color and dimension classes name unrelated resources. An ID from this
 * class belongs only in dimension lookups.
 */
public final class R$dimen {
    /**
     * Worked example: 0x7f08000c splits into package 0x7f, type 0x08 and entry 0x000c, which is
     * index 12 in the dimension table.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08000c;
    public static final int abc_action_bar_default_height_material = 0x7f080001;
    public static final int abc_action_bar_default_padding_material = 0x7f080002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08001b;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f08000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f08001c;
    public static final int abc_action_bar_progress_bar_size = 0x7f080003;
    public static final int abc_action_bar_stacked_max_height = 0x7f08001d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f08001e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08001f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080020;
    public static final int abc_action_button_min_height_material = 0x7f080021;
    public static final int abc_action_button_min_width_material = 0x7f080022;
    public static final int abc_action_button_min_width_overflow_material = 0x7f080023;
    /**
     * Entry 0 belongs to this name even though it sits well down the alphabetical list. Indices
     * come from the resource table, so nearby names may hold distant entries.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f080024;
    public static final int abc_button_inset_vertical_material = 0x7f080025;
    public static final int abc_button_padding_horizontal_material = 0x7f080026;
    public static final int abc_button_padding_vertical_material = 0x7f080027;
    public static final int abc_config_prefDialogWidth = 0x7f080006;
    public static final int abc_control_corner_material = 0x7f080028;
    public static final int abc_control_inset_material = 0x7f080029;
    public static final int abc_control_padding_material = 0x7f08002a;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f08002b;
    public static final int abc_dialog_min_width_major = 0x7f08002c;
    public static final int abc_dialog_min_width_minor = 0x7f08002d;
    public static final int abc_dialog_padding_material = 0x7f08002e;
    public static final int abc_dialog_padding_top_material = 0x7f08002f;
    public static final int abc_disabled_alpha_material_dark = 0x7f080030;
    public static final int abc_disabled_alpha_material_light = 0x7f080031;
    public static final int abc_dropdownitem_icon_width = 0x7f080032;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080033;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080034;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080035;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080036;
    public static final int abc_edit_text_inset_top_material = 0x7f080037;
    public static final int abc_floating_window_z = 0x7f080038;
    public static final int abc_list_item_padding_horizontal_material = 0x7f080039;
    public static final int abc_panel_menu_list_width = 0x7f08003a;
    public static final int abc_search_view_preferred_width = 0x7f08003b;
    public static final int abc_search_view_text_min_width = 0x7f080007;
    public static final int abc_switch_padding = 0x7f080016;
    public static final int abc_text_size_body_1_material = 0x7f08003c;
    public static final int abc_text_size_body_2_material = 0x7f08003d;
    public static final int abc_text_size_button_material = 0x7f08003e;
    public static final int abc_text_size_caption_material = 0x7f08003f;
    public static final int abc_text_size_display_1_material = 0x7f080040;
    public static final int abc_text_size_display_2_material = 0x7f080041;
    public static final int abc_text_size_display_3_material = 0x7f080042;
    public static final int abc_text_size_display_4_material = 0x7f080043;
    public static final int abc_text_size_headline_material = 0x7f080044;
    public static final int abc_text_size_large_material = 0x7f080045;
    public static final int abc_text_size_medium_material = 0x7f080046;
    public static final int abc_text_size_menu_material = 0x7f080047;
    public static final int abc_text_size_small_material = 0x7f080048;
    public static final int abc_text_size_subhead_material = 0x7f080049;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080004;
    public static final int abc_text_size_title_material = 0x7f08004a;
    public static final int abc_text_size_title_material_toolbar = 0x7f080005;
    /**
     * Names that sit side by side can hold far-apart indices: this one is entry 0x1a (26) and the
     * next is 0x4b (75). Code that steps from one field to the next by adding 1 would land on an
     * unrelated dimension.
     */
    public static final int activity_horizontal_margin = 0x7f08001a;
    public static final int activity_vertical_margin = 0x7f08004b;
    public static final int app_bar_height = 0x7f08004c;
    public static final int app_tab_height = 0x7f08004d;
    public static final int appbar_elevation = 0x7f08004e;
    public static final int avatar_comment = 0x7f08004f;
    public static final int avatar_info_like = 0x7f080050;
    public static final int avatar_large = 0x7f080051;
    public static final int avatar_small = 0x7f080052;
    public static final int cardview_compat_inset_shadow = 0x7f080053;
    public static final int cardview_default_elevation = 0x7f080054;
    public static final int cardview_default_radius = 0x7f080055;
    public static final int dialog_fixed_height_major = 0x7f080008;
    public static final int dialog_fixed_height_minor = 0x7f080009;
    public static final int dialog_fixed_width_major = 0x7f08000a;
    public static final int dialog_fixed_width_minor = 0x7f08000b;
    public static final int disabled_alpha_material_dark = 0x7f080056;
    public static final int disabled_alpha_material_light = 0x7f080057;
    public static final int divider_height = 0x7f080058;
    public static final int drawable_margin = 0x7f080059;
    public static final int expanded_toolbar_title_margin_start = 0x7f08005a;
    public static final int fab_border_width = 0x7f08005b;
    public static final int fab_content_size = 0x7f08005c;
    public static final int fab_elevation = 0x7f08005d;
    public static final int fab_size_mini = 0x7f08005e;
    public static final int fab_size_normal = 0x7f08005f;
    public static final int fab_translation_z_pressed = 0x7f080060;
    public static final int info_detail_app_bar_height = 0x7f080061;
    public static final int info_detail_block_margin = 0x7f080062;
    public static final int info_item_height = 0x7f080063;
    public static final int info_item_padding = 0x7f080064;
    public static final int item_divider_height = 0x7f080065;
    public static final int item_height = 0x7f080066;
    public static final int item_margin = 0x7f080067;
    public static final int item_padding = 0x7f080068;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080069;
    /**
     * Like every field in this class, this is a compile-time constant. Java inlines it into each
     * class that reads it, so a changed number only takes effect once those readers are
     * recompiled.
     */
    public static final int main_fab_margin = 0x7f080018;
    public static final int message_list_item_height = 0x7f08006a;
    public static final int navigation_elevation = 0x7f08006b;
    public static final int navigation_icon_padding = 0x7f08006c;
    public static final int navigation_icon_size = 0x7f08006d;
    public static final int navigation_max_width = 0x7f08006e;
    public static final int navigation_padding_bottom = 0x7f08006f;
    public static final int navigation_padding_top_default = 0x7f080019;
    public static final int navigation_separator_vertical_padding = 0x7f080070;
    public static final int notification_large_icon_height = 0x7f080071;
    public static final int notification_large_icon_width = 0x7f080072;
    public static final int notification_subtext_size = 0x7f080073;
    public static final int seek_list_drawable_padding = 0x7f080074;
    public static final int snackbar_action_inline_max_width = 0x7f08000f;
    public static final int snackbar_background_corner_radius = 0x7f080010;
    public static final int snackbar_elevation = 0x7f080075;
    public static final int snackbar_extra_spacing_horizontal = 0x7f080011;
    public static final int snackbar_max_width = 0x7f080012;
    public static final int snackbar_min_width = 0x7f080013;
    public static final int snackbar_padding_horizontal = 0x7f080076;
    public static final int snackbar_padding_vertical = 0x7f080077;
    public static final int snackbar_padding_vertical_2lines = 0x7f080014;
    public static final int snackbar_text_size = 0x7f080078;
    public static final int sort_margin = 0x7f080079;
    public static final int status_bar_margin = 0x7f080017;
    public static final int tab_bottom = 0x7f08007a;
    public static final int tab_bottom_item_bg = 0x7f08007b;
    public static final int tab_max_width = 0x7f08007c;
    public static final int tab_min_width = 0x7f080015;
    public static final int user_app_bar_height = 0x7f08007d;
    /**
     * 0x7e (126) is the highest index here, so the dimension table spans entries 0 through 126,
     * 127 in all.
     */
    public static final int user_modify_item_height = 0x7f08007e;
}
