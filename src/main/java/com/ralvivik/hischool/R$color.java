package com.ralvivik.hischool;

/**
 * Holds the integer IDs of the app's color resources. Each ID packs three fields: the top byte is
 * the package (0x7f), the next byte is the resource type, and the low 16 bits are the entry index.
 * Every field here carries type 0x0d, so an ID from this class belongs only in color lookups. The
 * numbers must match the resource table shipped with the app; a value changed here alone makes a
 * lookup reach a different entry or none.
 */
public final class R$color {
    /**
     * Worked example: 0x7f0d007c splits into package 0x7f, type 0x0d and entry 0x007c, which is
     * index 124 in the color table.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d007c;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d007d;
    /**
     * Indices do not follow the alphabetical order of the names. This name sorts below the two
     * above it yet holds entry 0, while entries 0x7c to 0x86 form a separate run spread through
     * the list. Never derive one ID from another by offset or by name order.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d007e;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d007f;
    public static final int abc_primary_text_material_dark = 0x7f0d0080;
    public static final int abc_primary_text_material_light = 0x7f0d0081;
    public static final int abc_search_url_text = 0x7f0d0082;
    public static final int abc_search_url_text_normal = 0x7f0d0001;
    public static final int abc_search_url_text_pressed = 0x7f0d0002;
    public static final int abc_search_url_text_selected = 0x7f0d0003;
    public static final int abc_secondary_text_material_dark = 0x7f0d0083;
    public static final int abc_secondary_text_material_light = 0x7f0d0084;
    public static final int accent_blue = 0x7f0d0004;
    public static final int accent_blue_grey = 0x7f0d0005;
    public static final int accent_brown = 0x7f0d0006;
    public static final int accent_cyan_500 = 0x7f0d0007;
    public static final int accent_deep_purple = 0x7f0d0008;
    public static final int accent_green = 0x7f0d0009;
    public static final int accent_material_dark = 0x7f0d000a;
    public static final int accent_material_light = 0x7f0d000b;
    public static final int accent_orange_500 = 0x7f0d000c;
    public static final int accent_pink = 0x7f0d000d;
    public static final int accent_red = 0x7f0d000e;
    public static final int background_floating_material_dark = 0x7f0d000f;
    public static final int background_floating_material_light = 0x7f0d0010;
    public static final int background_material_dark = 0x7f0d0011;
    public static final int background_material_light = 0x7f0d0012;
    public static final int blue = 0x7f0d0013;
    public static final int blue_grey = 0x7f0d0014;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d0015;
    public static final int bright_foreground_disabled_material_light = 0x7f0d0016;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0017;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0018;
    public static final int bright_foreground_material_dark = 0x7f0d0019;
    public static final int bright_foreground_material_light = 0x7f0d001a;
    public static final int brown = 0x7f0d001b;
    public static final int btn_press_color = 0x7f0d001c;
    public static final int btn_unpress_color = 0x7f0d001d;
    public static final int button_material_dark = 0x7f0d001e;
    public static final int button_material_light = 0x7f0d001f;
    public static final int cardview_dark_background = 0x7f0d0020;
    public static final int cardview_light_background = 0x7f0d0021;
    public static final int cardview_shadow_end_color = 0x7f0d0022;
    public static final int cardview_shadow_start_color = 0x7f0d0023;
    /**
     * These are static final int fields set to constants, so Java copies each number into every
     * class that reads it and accepts it as a switch case label. A changed value needs those
     * classes recompiled too, or they keep the old number.
     */
    public static final int colorAccent = 0x7f0d0024;
    public static final int colorCardBackground = 0x7f0d0025;
    public static final int colorDivider = 0x7f0d0026;
    public static final int colorPrimary = 0x7f0d0027;
    public static final int colorPrimaryDark = 0x7f0d0028;
    public static final int colorSemiTransparent = 0x7f0d0029;
    public static final int colorWindowBackground = 0x7f0d002a;
    public static final int contentBackground = 0x7f0d002b;
    public static final int cyan_500 = 0x7f0d002c;
    public static final int cyan_700 = 0x7f0d002d;
    public static final int dark_blue = 0x7f0d002e;
    public static final int dark_blue_grey = 0x7f0d002f;
    public static final int dark_brown = 0x7f0d0030;
    public static final int dark_deep_purple = 0x7f0d0031;
    public static final int dark_green = 0x7f0d0032;
    public static final int dark_grey = 0x7f0d0033;
    public static final int dark_pink = 0x7f0d0034;
    public static final int dark_red = 0x7f0d0035;
    public static final int deep_orange_500 = 0x7f0d0036;
    public static final int deep_orange_700 = 0x7f0d0037;
    public static final int deep_purple = 0x7f0d0038;
    public static final int dialog_bg = 0x7f0d0039;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d003a;
    public static final int dim_foreground_disabled_material_light = 0x7f0d003b;
    public static final int dim_foreground_material_dark = 0x7f0d003c;
    public static final int dim_foreground_material_light = 0x7f0d003d;
    public static final int divider_color = 0x7f0d003e;
    public static final int error_color = 0x7f0d003f;
    public static final int fab_stroke_end_inner_color = 0x7f0d0040;
    public static final int fab_stroke_end_outer_color = 0x7f0d0041;
    public static final int fab_stroke_top_inner_color = 0x7f0d0042;
    public static final int fab_stroke_top_outer_color = 0x7f0d0043;
    public static final int green = 0x7f0d0044;
    public static final int grey = 0x7f0d0045;
    public static final int grey_1 = 0x7f0d0046;
    public static final int highlighted_text_material_dark = 0x7f0d0047;
    public static final int highlighted_text_material_light = 0x7f0d0048;
    public static final int hint_foreground_material_dark = 0x7f0d0049;
    public static final int hint_foreground_material_light = 0x7f0d004a;
    public static final int light_grey = 0x7f0d004b;
    public static final int light_grey_1 = 0x7f0d004c;
    public static final int link_text_material_dark = 0x7f0d004d;
    public static final int link_text_material_light = 0x7f0d004e;
    public static final int material_blue_grey_800 = 0x7f0d004f;
    public static final int material_blue_grey_900 = 0x7f0d0050;
    public static final int material_blue_grey_950 = 0x7f0d0051;
    public static final int material_deep_teal_200 = 0x7f0d0052;
    public static final int material_deep_teal_500 = 0x7f0d0053;
    public static final int msg_color = 0x7f0d0054;
    public static final int orange_500 = 0x7f0d0055;
    public static final int orange_700 = 0x7f0d0056;
    public static final int pink = 0x7f0d0057;
    public static final int pop_bg = 0x7f0d0058;
    public static final int primary_dark_material_dark = 0x7f0d0059;
    public static final int primary_dark_material_light = 0x7f0d005a;
    public static final int primary_material_dark = 0x7f0d005b;
    public static final int primary_material_light = 0x7f0d005c;
    public static final int primary_text_default_material_dark = 0x7f0d005d;
    public static final int primary_text_default_material_light = 0x7f0d005e;
    public static final int primary_text_disabled_material_dark = 0x7f0d005f;
    public static final int primary_text_disabled_material_light = 0x7f0d0060;
    public static final int progress_color = 0x7f0d0061;
    public static final int red = 0x7f0d0062;
    public static final int ripple_material_dark = 0x7f0d0063;
    public static final int ripple_material_light = 0x7f0d0064;
    public static final int secondary_text_default_material_dark = 0x7f0d0065;
    public static final int secondary_text_default_material_light = 0x7f0d0066;
    public static final int secondary_text_disabled_material_dark = 0x7f0d0067;
    public static final int secondary_text_disabled_material_light = 0x7f0d0068;
    public static final int shadow_end_color = 0x7f0d0069;
    public static final int shadow_mid_color = 0x7f0d006a;
    public static final int shadow_start_color = 0x7f0d006b;
    public static final int snackbar_background_color = 0x7f0d006c;
    public static final int swipe_color1 = 0x7f0d006d;
    public static final int swipe_color2 = 0x7f0d006e;
    public static final int swipe_color3 = 0x7f0d006f;
    public static final int swipe_color4 = 0x7f0d0070;
    public static final int switch_thumb_disabled_material_dark = 0x7f0d0071;
    public static final int switch_thumb_disabled_material_light = 0x7f0d0072;
    /**
     * The two thumb_material entries take 0x85 and 0x86 while their neighbours take 0x71 to 0x74,
     * another sign that name order and index order differ.
     */
    public static final int switch_thumb_material_dark = 0x7f0d0085;
    /**
     * 0x86 (134) is the highest index here, so the color table spans entries 0 through 134, 135 in
     * all, with no gaps.
     */
    public static final int switch_thumb_material_light = 0x7f0d0086;
    public static final int switch_thumb_normal_material_dark = 0x7f0d0073;
    public static final int switch_thumb_normal_material_light = 0x7f0d0074;
    public static final int tb_munion_item_force = 0x7f0d0075;
    public static final int text_color = 0x7f0d0076;
    public static final int text_color_primary = 0x7f0d0077;
    public static final int text_normal = 0x7f0d0078;
    public static final int text_second_color_primary = 0x7f0d0079;
    public static final int text_selected = 0x7f0d007a;
    public static final int white = 0x7f0d007b;
}
