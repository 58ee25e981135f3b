package app.resources;

/**
 * Holds dimension resource ids as int constants. Each decimal value equals the hex value in the
 * comment above it. For example, 0x7f060294 is 0x7f060000 (2131099648) plus 0x294 (660), which
 * gives 2131100308. In an Android resource id the top byte is the package, the next byte is the
 * type, and the low 16 bits are the entry index. Every id here therefore shares the 0x7f06 prefix,
 * and a value outside that prefix would point at a different resource type. Some fields are
 * assigned in the static block at the end of the class rather than where they are declared. Those
 * are not compile-time constants, so other classes read them at run time instead of copying the
 * number in when they are compiled. They also cannot be used as switch case labels or annotation
 * values.
 */
public final class DimenIds {
    // aapt resource value: 0x7f060294
    public static final int abc_action_bar_content_inset_material = 2131100308;

    // aapt resource value: 0x7f060295
    public static final int abc_action_bar_content_inset_with_nav = 2131100309;

    // aapt resource value: 0x7f060296
    public static final int abc_action_bar_default_height_material = 2131100310;

    // aapt resource value: 0x7f060297
    public static final int abc_action_bar_default_padding_end_material = 2131100311;

    // aapt resource value: 0x7f060298
    public static final int abc_action_bar_default_padding_start_material = 2131100312;

    // aapt resource value: 0x7f060299
    public static final int abc_action_bar_elevation_material = 2131100313;

    // aapt resource value: 0x7f06029a
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;

    // aapt resource value: 0x7f06029b
    public static final int abc_action_bar_overflow_padding_end_material = 2131100315;

    // aapt resource value: 0x7f06029c
    public static final int abc_action_bar_overflow_padding_start_material = 2131100316;

    // aapt resource value: 0x7f06029d
    public static final int abc_action_bar_stacked_max_height;

    // aapt resource value: 0x7f06029e
    public static final int abc_action_bar_stacked_tab_max_width;

    // aapt resource value: 0x7f06029f
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;

    // aapt resource value: 0x7f0602a0
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;

    // aapt resource value: 0x7f0602a1
    public static final int abc_action_button_min_height_material = 2131100321;

    // aapt resource value: 0x7f0602a2
    public static final int abc_action_button_min_width_material = 2131100322;

    // aapt resource value: 0x7f0602a3
    public static final int abc_action_button_min_width_overflow_material = 2131100323;

    // aapt resource value: 0x7f0602a4
    public static final int abc_alert_dialog_button_bar_height = 2131100324;

    // aapt resource value: 0x7f0602a5
    public static final int abc_alert_dialog_button_dimen = 2131100325;

    // aapt resource value: 0x7f0602a6
    public static final int abc_button_inset_horizontal_material = 2131100326;

    // aapt resource value: 0x7f0602a7
    public static final int abc_button_inset_vertical_material = 2131100327;

    // aapt resource value: 0x7f0602a8
    public static final int abc_button_padding_horizontal_material = 2131100328;

    // aapt resource value: 0x7f0602a9
    public static final int abc_button_padding_vertical_material = 2131100329;

    // aapt resource value: 0x7f0602aa
    public static final int abc_cascading_menus_min_smallest_width;

    // aapt resource value: 0x7f0602ab
    public static final int abc_config_prefDialogWidth;

    // aapt resource value: 0x7f0602ac
    public static final int abc_control_corner_material = 2131100332;

    // aapt resource value: 0x7f0602ad
    public static final int abc_control_inset_material = 2131100333;

    // aapt resource value: 0x7f0602ae
    public static final int abc_control_padding_material = 2131100334;

    // aapt resource value: 0x7f0602af
    public static final int abc_dialog_corner_radius_material = 2131100335;

    // aapt resource value: 0x7f0602b0
    public static final int abc_dialog_fixed_height_major = 2131100336;

    // aapt resource value: 0x7f0602b1
    public static final int abc_dialog_fixed_height_minor = 2131100337;

    // aapt resource value: 0x7f0602b2
    public static final int abc_dialog_fixed_width_major = 2131100338;

    // aapt resource value: 0x7f0602b3
    public static final int abc_dialog_fixed_width_minor = 2131100339;

    // aapt resource value: 0x7f0602b4
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;

    // aapt resource value: 0x7f0602b5
    public static final int abc_dialog_list_padding_top_no_title = 2131100341;

    // aapt resource value: 0x7f0602b6
    public static final int abc_dialog_min_width_major = 2131100342;

    // aapt resource value: 0x7f0602b7
    public static final int abc_dialog_min_width_minor = 2131100343;

    // aapt resource value: 0x7f0602b8
    public static final int abc_dialog_padding_material = 2131100344;

    // aapt resource value: 0x7f0602b9
    public static final int abc_dialog_padding_top_material = 2131100345;

    // aapt resource value: 0x7f0602ba
    public static final int abc_dialog_title_divider_material = 2131100346;

    // aapt resource value: 0x7f0602bb
    public static final int abc_disabled_alpha_material_dark = 2131100347;

    // aapt resource value: 0x7f0602bc
    public static final int abc_disabled_alpha_material_light = 2131100348;

    // aapt resource value: 0x7f0602bd
    public static final int abc_dropdownitem_icon_width;

    // aapt resource value: 0x7f0602be
    public static final int abc_dropdownitem_text_padding_left;

    // aapt resource value: 0x7f0602bf
    public static final int abc_dropdownitem_text_padding_right = 2131100351;

    // aapt resource value: 0x7f0602c0
    public static final int abc_edit_text_inset_bottom_material = 2131100352;

    // aapt resource value: 0x7f0602c1
    public static final int abc_edit_text_inset_horizontal_material = 2131100353;

    // aapt resource value: 0x7f0602c2
    public static final int abc_edit_text_inset_top_material = 2131100354;

    // aapt resource value: 0x7f0602c3
    public static final int abc_floating_window_z = 2131100355;

    // aapt resource value: 0x7f0602c4
    public static final int abc_list_item_height_large_material = 2131100356;

    // aapt resource value: 0x7f0602c5
    public static final int abc_list_item_height_material = 2131100357;

    // aapt resource value: 0x7f0602c6
    public static final int abc_list_item_height_small_material = 2131100358;

    // aapt resource value: 0x7f0602c7
    public static final int abc_list_item_padding_horizontal_material = 2131100359;

    // aapt resource value: 0x7f0602c8
    public static final int abc_panel_menu_list_width = 2131100360;

    // aapt resource value: 0x7f0602c9
    public static final int abc_progress_bar_height_material = 2131100361;

    // aapt resource value: 0x7f0602ca
    public static final int abc_search_view_preferred_height;

    // aapt resource value: 0x7f0602cb
    public static final int abc_search_view_preferred_width;

    // aapt resource value: 0x7f0602cc
    public static final int abc_seekbar_track_background_height_material = 2131100364;

    // aapt resource value: 0x7f0602cd
    public static final int abc_seekbar_track_progress_height_material = 2131100365;

    // aapt resource value: 0x7f0602ce
    public static final int abc_select_dialog_padding_start_material = 2131100366;

    // aapt resource value: 0x7f0602cf
    public static final int abc_switch_padding = 2131100367;

    // aapt resource value: 0x7f0602d0
    public static final int abc_text_size_body_1_material = 2131100368;

    // aapt resource value: 0x7f0602d1
    public static final int abc_text_size_body_2_material = 2131100369;

    // aapt resource value: 0x7f0602d2
    public static final int abc_text_size_button_material = 2131100370;

    // aapt resource value: 0x7f0602d3
    public static final int abc_text_size_caption_material = 2131100371;

    // aapt resource value: 0x7f0602d4
    public static final int abc_text_size_display_1_material = 2131100372;

    // aapt resource value: 0x7f0602d5
    public static final int abc_text_size_display_2_material = 2131100373;

    // aapt resource value: 0x7f0602d6
    public static final int abc_text_size_display_3_material = 2131100374;

    // aapt resource value: 0x7f0602d7
    public static final int abc_text_size_display_4_material = 2131100375;

    // aapt resource value: 0x7f0602d8
    public static final int abc_text_size_headline_material = 2131100376;

    // aapt resource value: 0x7f0602d9
    public static final int abc_text_size_large_material = 2131100377;

    // aapt resource value: 0x7f0602da
    public static final int abc_text_size_medium_material = 2131100378;

    // aapt resource value: 0x7f0602db
    public static final int abc_text_size_menu_header_material = 2131100379;

    // aapt resource value: 0x7f0602dc
    public static final int abc_text_size_menu_material = 2131100380;

    // aapt resource value: 0x7f0602dd
    public static final int abc_text_size_small_material = 2131100381;

    // aapt resource value: 0x7f0602de
    public static final int abc_text_size_subhead_material = 2131100382;

    // aapt resource value: 0x7f0602df
    public static final int abc_text_size_subtitle_material_toolbar = 2131100383;

    // aapt resource value: 0x7f0602e0
    public static final int abc_text_size_title_material = 2131100384;

    // aapt resource value: 0x7f0602e1
    public static final int abc_text_size_title_material_toolbar = 2131100385;

    // aapt resource value: 0x7f0602fa
    public static final int compat_button_inset_horizontal_material = 2131100410;

    // aapt resource value: 0x7f0602fb
    public static final int compat_button_inset_vertical_material = 2131100411;

    // aapt resource value: 0x7f0602fc
    public static final int compat_button_padding_horizontal_material = 2131100412;

    // aapt resource value: 0x7f0602fd
    public static final int compat_button_padding_vertical_material = 2131100413;

    // aapt resource value: 0x7f0602fe
    public static final int compat_control_corner_material = 2131100414;

    // aapt resource value: 0x7f0602ff
    public static final int compat_notification_large_icon_max_height = 2131100415;

    // aapt resource value: 0x7f060300
    public static final int compat_notification_large_icon_max_width = 2131100416;

    // aapt resource value: 0x7f060330
    public static final int disabled_alpha_material_dark = 2131100464;

    // aapt resource value: 0x7f060331
    public static final int disabled_alpha_material_light = 2131100465;

    // aapt resource value: 0x7f06033a
    public static final int highlight_alpha_material_colored = 2131100474;

    // aapt resource value: 0x7f06033b
    public static final int highlight_alpha_material_dark = 2131100475;

    // aapt resource value: 0x7f06033c
    public static final int highlight_alpha_material_light = 2131100476;

    // aapt resource value: 0x7f06033d
    public static final int hint_alpha_material_dark = 2131100477;

    // aapt resource value: 0x7f06033e
    public static final int hint_alpha_material_light = 2131100478;

    // aapt resource value: 0x7f06033f
    public static final int hint_pressed_alpha_material_dark = 2131100479;

    // aapt resource value: 0x7f060340
    public static final int hint_pressed_alpha_material_light = 2131100480;

    // aapt resource value: 0x7f0603fc
    public static final int notification_action_icon_size = 2131100668;

    // aapt resource value: 0x7f0603fd
    public static final int notification_action_text_size = 2131100669;

    // aapt resource value: 0x7f0603fe
    public static final int notification_big_circle_margin = 2131100670;

    // aapt resource value: 0x7f0603ff
    public static final int notification_content_margin_start = 2131100671;

    // aapt resource value: 0x7f060400
    public static final int notification_large_icon_height = 2131100672;

    // aapt resource value: 0x7f060401
    public static final int notification_large_icon_width = 2131100673;

    // aapt resource value: 0x7f060402
    public static final int notification_main_column_padding_top = 2131100674;

    // aapt resource value: 0x7f060403
    public static final int notification_media_narrow_margin = 2131100675;

    // aapt resource value: 0x7f060404
    public static final int notification_right_icon_size = 2131100676;

    // aapt resource value: 0x7f060405
    public static final int notification_right_side_padding_top = 2131100677;

    // aapt resource value: 0x7f060406
    public static final int notification_small_icon_background_padding = 2131100678;

    // aapt resource value: 0x7f060407
    public static final int notification_small_icon_size_as_large = 2131100679;

    // aapt resource value: 0x7f060408
    public static final int notification_subtext_size = 2131100680;

    // aapt resource value: 0x7f060409
    public static final int notification_top_pad = 2131100681;

    // aapt resource value: 0x7f06040a
    public static final int notification_top_pad_large_text = 2131100682;

    // aapt resource value: 0x7f060410
    public static final int tooltip_corner_radius = 2131100688;

    // aapt resource value: 0x7f060411
    public static final int tooltip_horizontal_padding = 2131100689;

    // aapt resource value: 0x7f060412
    public static final int tooltip_margin = 2131100690;

    // aapt resource value: 0x7f060413
    public static final int tooltip_precise_anchor_extra_offset;

    // aapt resource value: 0x7f060414
    public static final int tooltip_precise_anchor_threshold;

    // aapt resource value: 0x7f060415
    public static final int tooltip_vertical_padding = 2131100693;

    // aapt resource value: 0x7f060416
    public static final int tooltip_y_offset_non_touch;

    // aapt resource value: 0x7f060417
    public static final int tooltip_y_offset_touch;

    static {
        // A blank final must be assigned exactly once, and this static block is where that
        // happens. Removing an assignment here stops the class from compiling. Adding an
        // initializer to the declaration as well as keeping this line is also a compile error.
        // 0x7f06029d is 2131099648 + 669, which gives 2131100317.
        abc_action_bar_stacked_max_height = 2131100317;
        // 0x7f06029e is 2131099648 + 670, which gives 2131100318. That is one more than the line
        // above because the entries are consecutive.
        abc_action_bar_stacked_tab_max_width = 2131100318;
        // 0x7f0602aa is 2131099648 + 682, which gives 2131100330. Ids 0x2a6 to 0x2a9 are declared
        // with initializers above, so they are constants and do not appear in this block.
        abc_cascading_menus_min_smallest_width = 2131100330;
        // 0x7f0602ab gives 2131100331. Like every id assigned here, it is read when the class is
        // initialized, not copied into the classes that use it.
        abc_config_prefDialogWidth = 2131100331;
        // 0x7f0602bd gives 2131100349. The offset is 0x2bd, which is 701, added to the 0x7f06
        // base.
        abc_dropdownitem_icon_width = 2131100349;
        // 0x7f0602be gives 2131100350. It is adjacent to the line above, and that adjacency must
        // hold in both the hex comment and the decimal value.
        abc_dropdownitem_text_padding_left = 2131100350;
        // 0x7f0602ca gives 2131100362, which is the 0x7f06 base plus 714.
        abc_search_view_preferred_height = 2131100362;
        // 0x7f0602cb gives 2131100363. If this number and the hex comment disagree, the decimal
        // value is what the code uses.
        abc_search_view_preferred_width = 2131100363;
        // 0x7f060413 gives 2131100691, which is the base plus 1043. This is one of the tooltip
        // entries near the end of the dimension range.
        tooltip_precise_anchor_extra_offset = 2131100691;
        // 0x7f060414 gives 2131100692. It follows on from the line above.
        tooltip_precise_anchor_threshold = 2131100692;
        // 0x7f060416 gives 2131100694. The entry 0x415 between this one and the line above is
        // declared with an initializer, so it is absent from this block.
        tooltip_y_offset_non_touch = 2131100694;
        // 0x7f060417 gives 2131100695. This is the highest id in the class, and this is the last
        // assignment needed before the class is initialized.
        tooltip_y_offset_touch = 2131100695;
    }
}
