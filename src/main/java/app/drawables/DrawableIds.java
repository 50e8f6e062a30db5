/*
 * Gives each drawable name below a fixed int identifier, held in a public static final field that
 * other code reads through the class. Most fields have an inline value, which makes them
 * compile-time constants: that value is copied into any class that reads them. Seven fields are
 * blank finals that the static block at the end assigns, so their values are read at run time, and
 * reading them triggers initialization of the class. Nothing changes after initialization. Every
 * value is distinct, and the values rise in the same order as the field names sort, with gaps
 * between some neighbours.
 */
package app.drawables;

/**
 * The class is final and declares no constructor, so it can't be subclassed but still gets the
 * implicit public no-argument constructor. Every field is static, so an instance would carry no
 * state of its own.
 */
public final class DrawableIds {
    /**
     * Because this initializer is a constant, a class that reads the field stores 2131230727
     * itself, so changing the value here reaches callers only once they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * This is the only pair whose name suffixes run from 00001 to 00012, yet their values are
     * still adjacent: 2131230740 and 2131230741.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The value jumps from 2131230789 on the line above to 2131230792 here, so 2131230790 and
     * 2131230791 belong to no field of this class. A field added into such a gap must keep every
     * value distinct, because two fields sharing a value could not be told apart by value.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another gap: 2131230796 above to 2131230800 here skips three values.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * At 386, the step from 2131230805 to 2131231191 is the largest in the class. Name order still
     * holds across it, since avd_ sorts after abc_.
     */
    public static final int avd_hide_password = 2131231191;
    public static final int avd_show_password = 2131231192;
    public static final int bg_alert_white_shape8 = 2131231193;
    public static final int bg_button_blue_shape20 = 2131231197;
    public static final int bg_button_blueline_shape20 = 2131231198;
    public static final int bg_dialog_album_items_background_easy_photos = 2131231199;
    public static final int bg_dialog_loading_easy_photos = 2131231200;
    public static final int bg_menu_done_easy_photos = 2131231201;
    public static final int bg_second_level_menu_easy_photos = 2131231203;
    public static final int bg_seek_bar_alpha_easy_photos = 2131231204;
    /**
     * Declared without an initializer, so this is a blank final that the static block must assign
     * exactly once. Leaving out that assignment, or adding an initializer here as well, fails to
     * compile. Unlike the inline-valued fields, it is not a compile-time constant, so it can't be
     * a switch case label, and every read goes through the field at run time.
     */
    public static final int bg_select_false_easy_photos;
    public static final int bg_select_false_unable_easy_photos;
    public static final int bg_select_true_easy_photos;
    /**
     * The static block gives the three blank finals above 2131231205, 2131231206 and 2131231207,
     * which fill the space between 2131231204 and this field's 2131231208 and keep the name order
     * intact.
     */
    public static final int bg_selected_frame_easy_photos = 2131231208;
    public static final int bg_selected_frame_puzzle_easy_photos = 2131231209;
    public static final int bg_text_sticker_editor_easy_photos = 2131231210;
    /**
     * Values jump from 2131231210 to 2131231227 here, leaving sixteen unassigned values between
     * the bg_ and btn_ names.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231227;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231228;
    public static final int btn_checkbox_unchecked_mtrl = 2131231229;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231230;
    public static final int btn_radio_off_mtrl = 2131231236;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231237;
    public static final int btn_radio_on_mtrl = 2131231238;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231239;
    public static final int design_fab_background = 2131231655;
    public static final int design_ic_visibility = 2131231656;
    public static final int design_ic_visibility_off = 2131231657;
    public static final int design_password_eye = 2131231658;
    public static final int design_snackbar_background = 2131231659;
    public static final int ic_album_item_choose_easy_photos = 2131231866;
    public static final int ic_album_items_name_easy_photos = 2131231867;
    public static final int ic_arrow_back_easy_photos = 2131231868;
    /**
     * The static block sets this pair to 2131231869 and 2131231872. Those values lie between
     * ic_arrow_back_easy_photos at 2131231868 and ic_black_easy_photos at 2131231876, and they are
     * not adjacent to each other.
     */
    public static final int ic_arrow_down_easy_photos;
    public static final int ic_arrow_up_easy_photos;
    public static final int ic_black_easy_photos = 2131231876;
    public static final int ic_blue_easy_photos = 2131231877;
    public static final int ic_camera_easy_photos = 2131231878;
    public static final int ic_clear_easy_photos = 2131231880;
    public static final int ic_cyan_easy_photos = 2131231882;
    public static final int ic_delete_easyy_photos = 2131231883;
    public static final int ic_edit_easy_photos = 2131231886;
    public static final int ic_gray_easy_photos = 2131231890;
    public static final int ic_green_easy_photos = 2131231891;
    /**
     * The ic_mtrl_ names sort between ic_green_easy_photos and ic_notifications_easy_photos, and
     * their values, 2131232076 to 2131232079, sit between that pair's 2131231891 and 2131232101.
     */
    public static final int ic_mtrl_checked_circle = 2131232076;
    public static final int ic_mtrl_chip_checked_black = 2131232077;
    public static final int ic_mtrl_chip_checked_circle = 2131232078;
    public static final int ic_mtrl_chip_close_circle = 2131232079;
    public static final int ic_notifications_easy_photos = 2131232101;
    public static final int ic_orange_easy_photos = 2131232102;
    public static final int ic_play_easy_photos = 2131232104;
    public static final int ic_purple_easy_photos = 2131232106;
    public static final int ic_puzzle_corner_easy_photos = 2131232107;
    public static final int ic_puzzle_flip_easy_photos = 2131232108;
    public static final int ic_puzzle_mirror_easy_photos = 2131232109;
    public static final int ic_puzzle_padding_easy_photos = 2131232110;
    public static final int ic_puzzle_replace_easy_photos = 2131232111;
    public static final int ic_puzzle_rotate_easy_photos = 2131232112;
    public static final int ic_red_easy_photos = 2131232113;
    /**
     * These blank finals get 2131232116 and 2131232117 from the static block. That keeps them
     * between ic_red_easy_photos (2131232113) and ic_settings_easy_photos (2131232118), because
     * ic_selector sorts before ic_settings.
     */
    public static final int ic_selector_easy_photos;
    public static final int ic_selector_true_easy_photos;
    public static final int ic_settings_easy_photos = 2131232118;
    public static final int ic_white_easy_photos = 2131232133;
    public static final int ic_yelow_easy_photos = 2131232134;
    /**
     * The mtrl_ names start after a jump from 2131232134 to 2131232555, and they run in name order
     * up to 2131232564.
     */
    public static final int mtrl_dialog_background = 2131232555;
    public static final int mtrl_dropdown_arrow = 2131232556;
    public static final int mtrl_ic_arrow_drop_down = 2131232557;
    public static final int mtrl_ic_arrow_drop_up = 2131232558;
    public static final int mtrl_ic_cancel = 2131232559;
    public static final int mtrl_ic_error = 2131232560;
    public static final int mtrl_popupmenu_background = 2131232562;
    public static final int mtrl_popupmenu_background_dark = 2131232563;
    public static final int mtrl_tabs_default_indicator = 2131232564;
    public static final int navigation_empty_icon = 2131232689;
    /**
     * Names sharing the notification_bg prefix sort by the character after it, so
     * notification_bg_low at 2131232707 comes before notification_bg_normal at 2131232710.
     */
    public static final int notification_action_background = 2131232705;
    public static final int notification_bg = 2131232706;
    public static final int notification_bg_low = 2131232707;
    public static final int notification_bg_low_normal = 2131232708;
    public static final int notification_bg_low_pressed = 2131232709;
    public static final int notification_bg_normal = 2131232710;
    public static final int notification_bg_normal_pressed = 2131232711;
    public static final int notification_icon_background = 2131232712;
    public static final int notification_template_icon_bg = 2131232713;
    public static final int notification_template_icon_low_bg = 2131232714;
    public static final int notification_tile_bg = 2131232715;
    public static final int notify_panel_notification_icon_bg = 2131232716;
    public static final int progress_bar_easy_photos = 2131232793;
    public static final int test_custom_background = 2131233020;
    public static final int thumb_seek_bar_alpha_easy_photos = 2131233023;
    public static final int tooltip_frame_dark = 2131233028;
    /**
     * This field holds the largest value in the class, 2131233029, and it also has the last name
     * in sort order.
     */
    public static final int tooltip_frame_light = 2131233029;

    static {
        // Runs once during class initialization and assigns all seven blank finals. The first read
        // of any of these fields from another class triggers that initialization. Reading an
        // inline-constant field does not, because its value was already copied into the reader at
        // compile time.
        bg_select_false_easy_photos = 2131231205;
        bg_select_false_unable_easy_photos = 2131231206;
        bg_select_true_easy_photos = 2131231207;
        // The values here are not in declaration order of the fields above them. Each is placed to
        // fit between its sorted neighbours; for example, 2131231869 sits right after
        // ic_arrow_back_easy_photos at 2131231868.
        ic_arrow_down_easy_photos = 2131231869;
        ic_arrow_up_easy_photos = 2131231872;
        ic_selector_easy_photos = 2131232116;
        ic_selector_true_easy_photos = 2131232117;
    }
}
