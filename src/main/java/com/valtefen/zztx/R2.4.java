package com.valtefen.zztx;

/**
 * Holds int constants grouped by resource kind, one nested class per kind. Each field is a static
 * final int set from a literal, so it is a compile-time constant. Java copies such values into
 * every class that uses them, and they can appear in annotations and switch case labels. After
 * changing a number here, recompile every class that uses it, or those classes keep the old value.
 */
public final class R2 {

    /**
     * Numbered 1 through 44 with no gaps, in the same order as the names. A new name inserted in
     * that order needs either renumbering the entries after it or a number outside 1..44. Any new
     * number must not collide with another group's.
     */
    public static final class anim {

        public static final int abc_fade_in = 1;

        public static final int abc_fade_out = 2;

        public static final int abc_grow_fade_in_from_bottom = 3;

        public static final int abc_popup_enter = 4;

        public static final int abc_popup_exit = 5;

        public static final int abc_shrink_fade_out_from_bottom = 6;

        public static final int abc_slide_in_bottom = 7;

        public static final int abc_slide_in_top = 8;

        public static final int abc_slide_out_bottom = 9;

        public static final int abc_slide_out_top = 10;

        public static final int abc_tooltip_enter = 11;

        public static final int abc_tooltip_exit = 12;

        public static final int anim_activity_close_in = 13;

        public static final int anim_activity_close_out = 14;

        public static final int anim_activity_open_in = 15;

        public static final int anim_activity_open_out = 16;

        public static final int anim_scale_in = 17;

        public static final int anim_scale_out = 18;

        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 19;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 20;

        public static final int btn_checkbox_to_checked_icon_null_animation = 21;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 22;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 23;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 24;

        public static final int btn_radio_to_off_mtrl_dot_group_animation = 25;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 26;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 27;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 28;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 29;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 30;

        public static final int cycle_interpolator = 31;

        public static final int design_bottom_sheet_slide_in = 32;

        public static final int design_bottom_sheet_slide_out = 33;

        public static final int design_snackbar_in = 34;

        public static final int design_snackbar_out = 35;

        public static final int in_righttoleft = 36;

        public static final int out_lefttoright = 37;

        public static final int photo_selector_album_in = 38;

        public static final int photo_selector_album_out = 39;

        public static final int push_left_in = 40;

        public static final int push_left_out = 41;

        public static final int push_right_in = 42;

        public static final int push_right_out = 43;

        /**
         * Last anim value. The array group starts at 45, so no number appears in both groups.
         */
        public static final int shake_error = 44;
    }

    /**
     * Continues straight on from anim, using 45 through 161: 117 constants in all (161 - 45 + 1).
     * Most names come in _entries/_values pairs. A value's number is usually its entries number
     * plus one, but not always, so never derive one from the other by arithmetic.
     */
    public static final class array {

        public static final int chat_type = 45;

        public static final int country_codes = 46;

        public static final int customer_type = 47;

        public static final int email = 48;

        public static final int flash_entries = 49;

        public static final int flash_icons = 50;

        public static final int flash_values = 51;

        public static final int focus_mode_entries = 52;

        public static final int focus_mode_icons = 53;

        public static final int focus_mode_values = 54;

        public static final int preference_angle_highlight_color_entries = 55;

        public static final int preference_angle_highlight_color_values = 56;

        public static final int preference_audio_control_entries = 57;

        public static final int preference_audio_control_values = 58;

        public static final int preference_audio_noise_control_sensitivity_entries = 59;

        public static final int preference_audio_noise_control_sensitivity_values = 60;

        public static final int preference_burst_interval_entries = 61;

        public static final int preference_burst_interval_values = 62;

        public static final int preference_burst_mode_entries = 63;

        public static final int preference_burst_mode_values = 64;

        public static final int preference_crop_guide_entries = 65;

        public static final int preference_crop_guide_values = 66;

        public static final int preference_expo_bracketing_n_images_entries = 67;

        public static final int preference_expo_bracketing_n_images_values = 68;

        public static final int preference_expo_bracketing_stops_entries = 69;

        public static final int preference_expo_bracketing_stops_values = 70;

        public static final int preference_fast_burst_n_images_entries = 71;

        public static final int preference_fast_burst_n_images_values = 72;

        public static final int preference_focus_assist_entries = 73;

        public static final int preference_focus_assist_values = 74;

        public static final int preference_focus_bracketing_n_images_entries = 75;

        public static final int preference_focus_bracketing_n_images_values = 76;

        public static final int preference_focus_peaking_entries = 77;

        public static final int preference_focus_peaking_values = 78;

        public static final int preference_front_camera_mirror_entries = 79;

        public static final int preference_front_camera_mirror_values = 80;

        public static final int preference_ghost_image_entries = 81;

        /**
         * Sits between preference_ghost_image_entries (81) and preference_ghost_image_values (83).
         * That pair is two apart, not one.
         */
        public static final int preference_ghost_image_entries_preandroid5 = 82;

        public static final int preference_ghost_image_values = 83;

        /**
         * Pairs with preference_ghost_image_entries_preandroid5 at 82. These two are also two
         * apart, with the plain _values constant at 83 between them.
         */
        public static final int preference_ghost_image_values_preandroid5 = 84;

        public static final int preference_grid_entries = 85;

        public static final int preference_grid_values = 86;

        public static final int preference_hdr_contrast_enhancement_entries = 87;

        public static final int preference_hdr_contrast_enhancement_values = 88;

        public static final int preference_histogram_entries = 89;

        public static final int preference_histogram_values = 90;

        public static final int preference_image_format_entries = 91;

        public static final int preference_image_format_values = 92;

        public static final int preference_immersive_mode_entries = 93;

        public static final int preference_immersive_mode_values = 94;

        public static final int preference_lock_orientation_entries = 95;

        public static final int preference_lock_orientation_values = 96;

        public static final int preference_nr_mode_entries = 97;

        public static final int preference_nr_mode_values = 98;

        public static final int preference_nr_save_entries = 99;

        public static final int preference_nr_save_values = 100;

        public static final int preference_preview_size_entries = 101;

        public static final int preference_preview_size_values = 102;

        public static final int preference_raw_entries = 103;

        /**
         * Same interleaving as the ghost image group: preference_raw_entries is 103 and
         * preference_raw_values is 105. The _preandroid7 pair is 104 and 106.
         */
        public static final int preference_raw_entries_preandroid7 = 104;

        public static final int preference_raw_values = 105;

        public static final int preference_raw_values_preandroid7 = 106;

        public static final int preference_record_audio_channels_entries = 107;

        public static final int preference_record_audio_channels_values = 108;

        public static final int preference_record_audio_src_entries = 109;

        /**
         * preference_record_audio_src_entries is 109 and its _values is 111. This constant takes
         * 110 and pairs with 112.
         */
        public static final int preference_record_audio_src_entries_preandroid7 = 110;

        public static final int preference_record_audio_src_values = 111;

        public static final int preference_record_audio_src_values_preandroid7 = 112;

        public static final int preference_remote_type_entries = 113;

        public static final int preference_remote_type_values = 114;

        public static final int preference_rotate_preview_entries = 115;

        public static final int preference_rotate_preview_values = 116;

        public static final int preference_save_zulu_time_entries = 117;

        public static final int preference_save_zulu_time_values = 118;

        public static final int preference_stamp_dateformat_entries = 119;

        public static final int preference_stamp_dateformat_values = 120;

        /**
         * Pairs with preference_stamp_values at 132, eleven away rather than one. The other
         * preference_stamp_ names sort between them, so their numbers fall between them too.
         */
        public static final int preference_stamp_entries = 121;

        public static final int preference_stamp_fontsize_entries = 122;

        public static final int preference_stamp_fontsize_values = 123;

        public static final int preference_stamp_geo_address_entries = 124;

        public static final int preference_stamp_geo_address_values = 125;

        public static final int preference_stamp_gpsformat_entries = 126;

        public static final int preference_stamp_gpsformat_values = 127;

        public static final int preference_stamp_style_entries = 128;

        public static final int preference_stamp_style_values = 129;

        public static final int preference_stamp_timeformat_entries = 130;

        public static final int preference_stamp_timeformat_values = 131;

        /**
         * Matches preference_stamp_entries at 121. Any code that pairs entries with values by
         * adjacent numbers would take 122 (preference_stamp_fontsize_entries) for this one.
         */
        public static final int preference_stamp_values = 132;

        public static final int preference_timer_entries = 133;

        public static final int preference_timer_values = 134;

        public static final int preference_touch_capture_entries = 135;

        public static final int preference_touch_capture_values = 136;

        public static final int preference_ui_placement_entries = 137;

        public static final int preference_ui_placement_values = 138;

        public static final int preference_units_distance_entries = 139;

        public static final int preference_units_distance_values = 140;

        public static final int preference_video_bitrate_entries = 141;

        public static final int preference_video_bitrate_values = 142;

        public static final int preference_video_log_entries = 143;

        public static final int preference_video_log_values = 144;

        public static final int preference_video_max_duration_entries = 145;

        public static final int preference_video_max_duration_values = 146;

        public static final int preference_video_max_filesize_entries = 147;

        public static final int preference_video_max_filesize_values = 148;

        public static final int preference_video_output_format_entries = 149;

        public static final int preference_video_output_format_values = 150;

        public static final int preference_video_restart_entries = 151;

        public static final int preference_video_restart_values = 152;

        public static final int preference_video_subtitle_entries = 153;

        public static final int preference_video_subtitle_values = 154;

        public static final int preference_volume_keys_entries = 155;

        public static final int preference_volume_keys_values = 156;

        public static final int preference_zebra_stripes_entries = 157;

        public static final int preference_zebra_stripes_values = 158;

        /**
         * These two names use "preferences_" and "_options" instead of the "preference_" and
         * "_entries" pattern around them. A search for "_entries" will not find this pair (159 and
         * 160).
         */
        public static final int preferences_front_light_options = 159;

        public static final int preferences_front_light_values = 160;

        /**
         * Last array value. Nothing in this class uses 162 through 803.
         */
        public static final int spn_material = 161;
    }

    /**
     * Starts at 804, not at 162 after the array group. Runs through 920 with no gaps: 117
     * constants (920 - 804 + 1), all above every anim and array value. The names run
     * alphabetically from tabIndicatorAnimationDuration, and the numbers rise in the same order.
     */
    public static final class attr {

        public static final int tabIndicatorAnimationDuration = 804;

        public static final int tabIndicatorColor = 805;

        public static final int tabIndicatorFullWidth = 806;

        public static final int tabIndicatorGravity = 807;

        public static final int tabIndicatorHeight = 808;

        public static final int tabInlineLabel = 809;

        public static final int tabMaxWidth = 810;

        public static final int tabMinWidth = 811;

        public static final int tabMode = 812;

        public static final int tabPadding = 813;

        public static final int tabPaddingBottom = 814;

        public static final int tabPaddingEnd = 815;

        public static final int tabPaddingStart = 816;

        public static final int tabPaddingTop = 817;

        public static final int tabRippleColor = 818;

        public static final int tabSelectedTextColor = 819;

        public static final int tabStyle = 820;

        public static final int tabTextAppearance = 821;

        public static final int tabTextColor = 822;

        public static final int tabUnboundedRipple = 823;

        public static final int targetId = 824;

        public static final int telltales_tailColor = 825;

        public static final int telltales_tailScale = 826;

        public static final int telltales_velocityMode = 827;

        public static final int textAllCaps = 828;

        public static final int textAppearanceBody1 = 829;

        public static final int textAppearanceBody2 = 830;

        public static final int textAppearanceButton = 831;

        public static final int textAppearanceCaption = 832;

        public static final int textAppearanceHeadline1 = 833;

        public static final int textAppearanceHeadline2 = 834;

        public static final int textAppearanceHeadline3 = 835;

        public static final int textAppearanceHeadline4 = 836;

        public static final int textAppearanceHeadline5 = 837;

        public static final int textAppearanceHeadline6 = 838;

        public static final int textAppearanceLargePopupMenu = 839;

        public static final int textAppearanceListItem = 840;

        public static final int textAppearanceListItemSecondary = 841;

        public static final int textAppearanceListItemSmall = 842;

        public static final int textAppearanceOverline = 843;

        public static final int textAppearancePopupMenuHeader = 844;

        public static final int textAppearanceSearchResultSubtitle = 845;

        public static final int textAppearanceSearchResultTitle = 846;

        public static final int textAppearanceSmallPopupMenu = 847;

        public static final int textAppearanceSubtitle1 = 848;

        public static final int textAppearanceSubtitle2 = 849;

        public static final int textColorAlertDialogListItem = 850;

        public static final int textColorSearchUrl = 851;

        public static final int textEndPadding = 852;

        public static final int textInputStyle = 853;

        public static final int textLocale = 854;

        public static final int textStartPadding = 855;

        /**
         * The field is named theme inside class attr, so elsewhere it reads as attr.theme. Qualify
         * it when another theme name is in scope.
         */
        public static final int theme = 856;

        public static final int thickness = 857;

        public static final int thumbTextPadding = 858;

        public static final int thumbTint = 859;

        public static final int thumbTintMode = 860;

        public static final int tickMark = 861;

        public static final int tickMarkTint = 862;

        public static final int tickMarkTintMode = 863;

        public static final int tint = 864;

        public static final int tintMode = 865;

        /**
         * Also qualify attr.title. A bare title in a class that imports this constant statically
         * can clash with a local field or parameter of the same name.
         */
        public static final int title = 866;

        public static final int titleEnabled = 867;

        public static final int titleMargin = 868;

        public static final int titleMarginBottom = 869;

        public static final int titleMarginEnd = 870;

        public static final int titleMarginStart = 871;

        public static final int titleMarginTop = 872;

        public static final int titleMargins = 873;

        public static final int titleText = 874;

        public static final int titleTextAppearance = 875;

        public static final int titleTextColor = 876;

        public static final int titleTextSize = 877;

        public static final int titleTextStyle = 878;

        public static final int toolbarId = 879;

        public static final int toolbarNavigationButtonStyle = 880;

        public static final int toolbarStyle = 881;

        public static final int tooltipForegroundColor = 882;

        public static final int tooltipFrameBackground = 883;

        public static final int tooltipText = 884;

        public static final int touchAnchorId = 885;

        public static final int touchAnchorSide = 886;

        public static final int touchRegionId = 887;

        /**
         * track (888) and trackTint (889) are separate constants, and so are trackTint and
         * trackTintMode (890). Renaming any one of them changes no number.
         */
        public static final int track = 888;

        public static final int trackTint = 889;

        public static final int trackTintMode = 890;

        public static final int transitionDisable = 891;

        public static final int transitionEasing = 892;

        public static final int transitionFlags = 893;

        public static final int transitionPathRotate = 894;

        public static final int triggerId = 895;

        public static final int triggerReceiver = 896;

        public static final int triggerSlack = 897;

        public static final int ttcIndex = 898;

        public static final int useCompatPadding = 899;

        public static final int useDefaultMargins = 900;

        public static final int viewAspectRatio = 901;

        public static final int viewInflaterClass = 902;

        public static final int visibilityMode = 903;

        public static final int voiceIcon = 904;

        public static final int warmth = 905;

        public static final int waveDecay = 906;

        public static final int waveOffset = 907;

        public static final int wavePeriod = 908;

        public static final int waveShape = 909;

        public static final int waveVariesBy = 910;

        public static final int windowActionBar = 911;

        public static final int windowActionBarOverlay = 912;

        public static final int windowActionModeOverlay = 913;

        public static final int windowFixedHeightMajor = 914;

        public static final int windowFixedHeightMinor = 915;

        public static final int windowFixedWidthMajor = 916;

        public static final int windowFixedWidthMinor = 917;

        public static final int windowMinWidthMajor = 918;

        public static final int windowMinWidthMinor = 919;

        /**
         * Last attr value and the largest number in this class. A new constant above it stays
         * clear of every existing value.
         */
        public static final int windowNoTitle = 920;
    }
}
