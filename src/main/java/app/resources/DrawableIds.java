package app.resources;

/**
 * Holds drawable resource ids, which share the type prefix 0x7f07. For example, 0x7f070008 is
 * 0x7f070000 (2131165184) plus 8, which gives 2131165192. As in the dimension class, the fields
 * without an initializer are blank finals set in the static block. Code elsewhere reads them when
 * this class is initialized, and they cannot be used where a constant expression is required, such
 * as a case label. The entries are ordered by id, not by group, and there are gaps between ranges
 * such as 0x5c to 0x5f and 0x66 to 0xad.
 */
public final class DrawableIds {
    // aapt resource value: 0x7f070007
    public static final int abc_ab_share_pack_mtrl_alpha;

    // aapt resource value: 0x7f070008
    public static final int abc_action_bar_item_background_material = 2131165192;

    // aapt resource value: 0x7f070009
    public static final int abc_btn_borderless_material;

    // aapt resource value: 0x7f07000a
    public static final int abc_btn_check_material;

    // aapt resource value: 0x7f07000b
    public static final int abc_btn_check_material_anim;

    // aapt resource value: 0x7f07000c
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165196;

    // aapt resource value: 0x7f07000d
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165197;

    // aapt resource value: 0x7f07000e
    public static final int abc_btn_colored_material;

    // aapt resource value: 0x7f07000f
    public static final int abc_btn_default_mtrl_shape;

    // aapt resource value: 0x7f070010
    public static final int abc_btn_radio_material;

    // aapt resource value: 0x7f070011
    public static final int abc_btn_radio_material_anim;

    // aapt resource value: 0x7f070012
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165202;

    // aapt resource value: 0x7f070013
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165203;

    // aapt resource value: 0x7f070014
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165204;

    // aapt resource value: 0x7f070015
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165205;

    // aapt resource value: 0x7f070016
    public static final int abc_cab_background_internal_bg;

    // aapt resource value: 0x7f070017
    public static final int abc_cab_background_top_material;

    // aapt resource value: 0x7f070018
    public static final int abc_cab_background_top_mtrl_alpha;

    // aapt resource value: 0x7f070019
    public static final int abc_control_background_material = 2131165209;

    // aapt resource value: 0x7f07001a
    public static final int abc_dialog_material_background;

    // aapt resource value: 0x7f07001b
    public static final int abc_edit_text_material;

    // aapt resource value: 0x7f07001c
    public static final int abc_ic_ab_back_material = 2131165212;

    // aapt resource value: 0x7f07001d
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165213;

    // aapt resource value: 0x7f07001e
    public static final int abc_ic_clear_material = 2131165214;

    // aapt resource value: 0x7f07001f
    public static final int abc_ic_commit_search_api_mtrl_alpha;

    // aapt resource value: 0x7f070020
    public static final int abc_ic_go_search_api_material = 2131165216;

    // aapt resource value: 0x7f070021
    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    // aapt resource value: 0x7f070022
    public static final int abc_ic_menu_cut_mtrl_alpha;

    // aapt resource value: 0x7f070023
    public static final int abc_ic_menu_overflow_material = 2131165219;

    // aapt resource value: 0x7f070024
    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    // aapt resource value: 0x7f070025
    public static final int abc_ic_menu_selectall_mtrl_alpha;

    // aapt resource value: 0x7f070026
    public static final int abc_ic_menu_share_mtrl_alpha;

    // aapt resource value: 0x7f070027
    public static final int abc_ic_search_api_material = 2131165223;

    // aapt resource value: 0x7f070028
    public static final int abc_ic_star_black_16dp = 2131165224;

    // aapt resource value: 0x7f070029
    public static final int abc_ic_star_black_36dp = 2131165225;

    // aapt resource value: 0x7f07002a
    public static final int abc_ic_star_black_48dp = 2131165226;

    // aapt resource value: 0x7f07002b
    public static final int abc_ic_star_half_black_16dp = 2131165227;

    // aapt resource value: 0x7f07002c
    public static final int abc_ic_star_half_black_36dp = 2131165228;

    // aapt resource value: 0x7f07002d
    public static final int abc_ic_star_half_black_48dp = 2131165229;

    // aapt resource value: 0x7f07002e
    public static final int abc_ic_voice_search_api_material = 2131165230;

    // aapt resource value: 0x7f07002f
    public static final int abc_item_background_holo_dark = 2131165231;

    // aapt resource value: 0x7f070030
    public static final int abc_item_background_holo_light = 2131165232;

    // aapt resource value: 0x7f070031
    public static final int abc_list_divider_material = 2131165233;

    // aapt resource value: 0x7f070032
    public static final int abc_list_divider_mtrl_alpha;

    // aapt resource value: 0x7f070033
    public static final int abc_list_focused_holo = 2131165235;

    // aapt resource value: 0x7f070034
    public static final int abc_list_longpressed_holo = 2131165236;

    // aapt resource value: 0x7f070035
    public static final int abc_list_pressed_holo_dark = 2131165237;

    // aapt resource value: 0x7f070036
    public static final int abc_list_pressed_holo_light = 2131165238;

    // aapt resource value: 0x7f070037
    public static final int abc_list_selector_background_transition_holo_dark = 2131165239;

    // aapt resource value: 0x7f070038
    public static final int abc_list_selector_background_transition_holo_light = 2131165240;

    // aapt resource value: 0x7f070039
    public static final int abc_list_selector_disabled_holo_dark = 2131165241;

    // aapt resource value: 0x7f07003a
    public static final int abc_list_selector_disabled_holo_light = 2131165242;

    // aapt resource value: 0x7f07003b
    public static final int abc_list_selector_holo_dark = 2131165243;

    // aapt resource value: 0x7f07003c
    public static final int abc_list_selector_holo_light = 2131165244;

    // aapt resource value: 0x7f07003d
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    // aapt resource value: 0x7f07003e
    public static final int abc_popup_background_mtrl_mult;

    // aapt resource value: 0x7f07003f
    public static final int abc_ratingbar_indicator_material;

    // aapt resource value: 0x7f070040
    public static final int abc_ratingbar_material;

    // aapt resource value: 0x7f070041
    public static final int abc_ratingbar_small_material;

    // aapt resource value: 0x7f070042
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165250;

    // aapt resource value: 0x7f070043
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165251;

    // aapt resource value: 0x7f070044
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165252;

    // aapt resource value: 0x7f070045
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165253;

    // aapt resource value: 0x7f070046
    public static final int abc_scrubber_track_mtrl_alpha = 2131165254;

    // aapt resource value: 0x7f070047
    public static final int abc_seekbar_thumb_material;

    // aapt resource value: 0x7f070048
    public static final int abc_seekbar_tick_mark_material;

    // aapt resource value: 0x7f070049
    public static final int abc_seekbar_track_material;

    // aapt resource value: 0x7f07004a
    public static final int abc_spinner_mtrl_am_alpha;

    // aapt resource value: 0x7f07004b
    public static final int abc_spinner_textfield_background_material;

    // aapt resource value: 0x7f07004c
    public static final int abc_switch_thumb_material;

    // aapt resource value: 0x7f07004d
    public static final int abc_switch_track_mtrl_alpha;

    // aapt resource value: 0x7f07004e
    public static final int abc_tab_indicator_material;

    // aapt resource value: 0x7f07004f
    public static final int abc_tab_indicator_mtrl_alpha = 2131165263;

    // aapt resource value: 0x7f070050
    public static final int abc_text_cursor_material;

    // aapt resource value: 0x7f070051
    public static final int abc_text_select_handle_left_mtrl_dark;

    // aapt resource value: 0x7f070052
    public static final int abc_text_select_handle_left_mtrl_light;

    // aapt resource value: 0x7f070053
    public static final int abc_text_select_handle_middle_mtrl_dark;

    // aapt resource value: 0x7f070054
    public static final int abc_text_select_handle_middle_mtrl_light;

    // aapt resource value: 0x7f070055
    public static final int abc_text_select_handle_right_mtrl_dark;

    // aapt resource value: 0x7f070056
    public static final int abc_text_select_handle_right_mtrl_light;

    // aapt resource value: 0x7f070057
    public static final int abc_textfield_activated_mtrl_alpha;

    // aapt resource value: 0x7f070058
    public static final int abc_textfield_default_mtrl_alpha;

    // aapt resource value: 0x7f070059
    public static final int abc_textfield_search_activated_mtrl_alpha;

    // aapt resource value: 0x7f07005a
    public static final int abc_textfield_search_default_mtrl_alpha;

    // aapt resource value: 0x7f07005b
    public static final int abc_textfield_search_material;

    // aapt resource value: 0x7f07005c
    public static final int abc_vector_test = 2131165276;

    // aapt resource value: 0x7f07005f
    public static final int btn_checkbox_checked_mtrl = 2131165279;

    // aapt resource value: 0x7f070060
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165280;

    // aapt resource value: 0x7f070061
    public static final int btn_checkbox_unchecked_mtrl = 2131165281;

    // aapt resource value: 0x7f070062
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165282;

    // aapt resource value: 0x7f070063
    public static final int btn_radio_off_mtrl = 2131165283;

    // aapt resource value: 0x7f070064
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165284;

    // aapt resource value: 0x7f070065
    public static final int btn_radio_on_mtrl = 2131165285;

    // aapt resource value: 0x7f070066
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165286;

    // aapt resource value: 0x7f0700ad
    public static final int notification_action_background = 2131165357;

    // aapt resource value: 0x7f0700ae
    public static final int notification_bg = 2131165358;

    // aapt resource value: 0x7f0700af
    public static final int notification_bg_low = 2131165359;

    // aapt resource value: 0x7f0700b0
    public static final int notification_bg_low_normal = 2131165360;

    // aapt resource value: 0x7f0700b1
    public static final int notification_bg_low_pressed = 2131165361;

    // aapt resource value: 0x7f0700b2
    public static final int notification_bg_normal = 2131165362;

    // aapt resource value: 0x7f0700b3
    public static final int notification_bg_normal_pressed = 2131165363;

    // aapt resource value: 0x7f0700b4
    public static final int notification_icon_background = 2131165364;

    // aapt resource value: 0x7f0700b5
    public static final int notification_template_icon_bg = 2131165365;

    // aapt resource value: 0x7f0700b6
    public static final int notification_template_icon_low_bg = 2131165366;

    // aapt resource value: 0x7f0700b7
    public static final int notification_tile_bg = 2131165367;

    // aapt resource value: 0x7f0700b8
    public static final int notify_panel_notification_icon_bg = 2131165368;

    // aapt resource value: 0x7f0700fa
    public static final int tooltip_frame_dark = 2131165434;

    // aapt resource value: 0x7f0700fb
    public static final int tooltip_frame_light = 2131165435;

    static {
        // Each blank final must get exactly one assignment in this block, or the class will not
        // compile. 0x7f070007 is 2131165184 + 7, which gives 2131165191. That is the lowest id in
        // this class.
        abc_ab_share_pack_mtrl_alpha = 2131165191;
        // 0x7f070009 gives 2131165193. Entry 8 is a compile-time constant declared above, so it is
        // not assigned here.
        abc_btn_borderless_material = 2131165193;
        // 0x7f07000a gives 2131165194.
        abc_btn_check_material = 2131165194;
        // 0x7f07000b gives 2131165195. Entries 0xc and 0xd are constants declared above, so the
        // next assignment skips to 0xe.
        abc_btn_check_material_anim = 2131165195;
        // 0x7f07000e gives 2131165198.
        abc_btn_colored_material = 2131165198;
        // 0x7f07000f gives 2131165199.
        abc_btn_default_mtrl_shape = 2131165199;
        // 0x7f070010 gives 2131165200, which is the base plus 16.
        abc_btn_radio_material = 2131165200;
        // 0x7f070011 gives 2131165201. Entries 0x12 to 0x15 are declared with initializers and are
        // skipped here.
        abc_btn_radio_material_anim = 2131165201;
        // 0x7f070016 gives 2131165206, which is the base plus 22.
        abc_cab_background_internal_bg = 2131165206;
        // 0x7f070017 gives 2131165207.
        abc_cab_background_top_material = 2131165207;
        // 0x7f070018 gives 2131165208.
        abc_cab_background_top_mtrl_alpha = 2131165208;
        // 0x7f07001a gives 2131165210. Entry 0x19 is a constant declared above.
        abc_dialog_material_background = 2131165210;
        // 0x7f07001b gives 2131165211.
        abc_edit_text_material = 2131165211;
        // 0x7f07001f gives 2131165215, which is the base plus 31.
        abc_ic_commit_search_api_mtrl_alpha = 2131165215;
        // 0x7f070021 gives 2131165217.
        abc_ic_menu_copy_mtrl_am_alpha = 2131165217;
        // 0x7f070022 gives 2131165218.
        abc_ic_menu_cut_mtrl_alpha = 2131165218;
        // 0x7f070024 gives 2131165220.
        abc_ic_menu_paste_mtrl_am_alpha = 2131165220;
        // 0x7f070025 gives 2131165221.
        abc_ic_menu_selectall_mtrl_alpha = 2131165221;
        // 0x7f070026 gives 2131165222.
        abc_ic_menu_share_mtrl_alpha = 2131165222;
        // 0x7f070032 gives 2131165234, which is the base plus 50.
        abc_list_divider_mtrl_alpha = 2131165234;
        // 0x7f07003d gives 2131165245, which is the base plus 61.
        abc_menu_hardkey_panel_mtrl_mult = 2131165245;
        // 0x7f07003e gives 2131165246.
        abc_popup_background_mtrl_mult = 2131165246;
        // 0x7f07003f gives 2131165247.
        abc_ratingbar_indicator_material = 2131165247;
        // 0x7f070040 gives 2131165248, which is the base plus 64.
        abc_ratingbar_material = 2131165248;
        // 0x7f070041 gives 2131165249.
        abc_ratingbar_small_material = 2131165249;
        // 0x7f070047 gives 2131165255, which is the base plus 71.
        abc_seekbar_thumb_material = 2131165255;
        // 0x7f070048 gives 2131165256.
        abc_seekbar_tick_mark_material = 2131165256;
        // 0x7f070049 gives 2131165257.
        abc_seekbar_track_material = 2131165257;
        // 0x7f07004a gives 2131165258.
        abc_spinner_mtrl_am_alpha = 2131165258;
        // 0x7f07004b gives 2131165259.
        abc_spinner_textfield_background_material = 2131165259;
        // 0x7f07004c gives 2131165260.
        abc_switch_thumb_material = 2131165260;
        // 0x7f07004d gives 2131165261.
        abc_switch_track_mtrl_alpha = 2131165261;
        // 0x7f07004e gives 2131165262. Entry 0x4f is a constant declared above.
        abc_tab_indicator_material = 2131165262;
        // 0x7f070050 gives 2131165264, which is the base plus 80.
        abc_text_cursor_material = 2131165264;
        // 0x7f070051 gives 2131165265. This line starts a run of six consecutive handle entries.
        abc_text_select_handle_left_mtrl_dark = 2131165265;
        // 0x7f070052 gives 2131165266.
        abc_text_select_handle_left_mtrl_light = 2131165266;
        // 0x7f070053 gives 2131165267.
        abc_text_select_handle_middle_mtrl_dark = 2131165267;
        // 0x7f070054 gives 2131165268.
        abc_text_select_handle_middle_mtrl_light = 2131165268;
        // 0x7f070055 gives 2131165269.
        abc_text_select_handle_right_mtrl_dark = 2131165269;
        // 0x7f070056 gives 2131165270.
        abc_text_select_handle_right_mtrl_light = 2131165270;
        // 0x7f070057 gives 2131165271.
        abc_textfield_activated_mtrl_alpha = 2131165271;
        // 0x7f070058 gives 2131165272.
        abc_textfield_default_mtrl_alpha = 2131165272;
        // 0x7f070059 gives 2131165273.
        abc_textfield_search_activated_mtrl_alpha = 2131165273;
        // 0x7f07005a gives 2131165274.
        abc_textfield_search_default_mtrl_alpha = 2131165274;
        // 0x7f07005b gives 2131165275, which is the base plus 91. This is the last blank final,
        // and after it every field in the class has been assigned.
        abc_textfield_search_material = 2131165275;
    }
}
