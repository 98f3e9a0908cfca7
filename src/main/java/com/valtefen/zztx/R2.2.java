package com.valtefen.zztx;

// Resource identifier constants, grouped by resource type in nested static classes.
public final class R2 {

    /**
     * Each field is a compile-time constant, so the Java compiler copies its value into every
     * class that reads it. A class compiled against an older value keeps that old number until it
     * is recompiled as well. Because they are constants, these fields can also serve as switch
     * case labels and annotation arguments, where a non-final static field could not.
     */
    public static final class integer {
        /**
         * These fields hold resource identifiers, not the integer values themselves. For instance,
         * 4266 for activity_anim_duration is a key used to look the duration up, not a duration of
         * 4266 milliseconds. The same applies to cancel_button_image_alpha (4269) and
         * design_snackbar_text_max_lines (4271). The group runs without gaps from 4264 to 4279,
         * sixteen entries in name order. Mixed case follows character codes here too:
         * abc_config_activityDefaultDur (4264) precedes abc_config_activityShortDur (4265) because
         * 'D' sorts below 'S'.
         */
        public static final int abc_config_activityDefaultDur = 4264;
        public static final int abc_config_activityShortDur = 4265;
        public static final int activity_anim_duration = 4266;
        public static final int app_bar_elevation_anim_duration = 4267;
        public static final int bottom_sheet_slide_duration = 4268;
        public static final int cancel_button_image_alpha = 4269;
        public static final int config_tooltipAnimTime = 4270;
        public static final int design_snackbar_text_max_lines = 4271;
        public static final int design_tab_indicator_anim_duration_ms = 4272;
        public static final int hide_password_duration = 4273;
        public static final int mtrl_btn_anim_delay_ms = 4274;
        public static final int mtrl_btn_anim_duration_ms = 4275;
        public static final int mtrl_chip_anim_duration = 4276;
        public static final int mtrl_tab_indicator_anim_duration_ms = 4277;
        public static final int show_password_duration = 4278;
        public static final int status_bar_notification_info_maxnum = 4279;
    }
    /**
     * View identifiers run without gaps from 2614 (ALT) to 2932 (et_penalty_amount), which is 319
     * values with no repeats. Keep every value unique within this class. Two equal values used as
     * case labels in one switch statement fail to compile, and the two names could no longer be
     * told apart at run time. Inserting a name while keeping the run consecutive moves every later
     * value up by one. Any class that inlined the old numbers must then be recompiled too.
     */
    public static final class id {
        /**
         * Values follow character-code order of the names, with capitals before lowercase.
         * FUNCTION (2616) precedes Full (2617) because 'U' sorts below 'u'. StartScanButton (2626)
         * follows SYM because 'Y' sorts below 't'. The lowercase run then starts with
         * abc_base_layout at 2627.
         */
        public static final int ALT = 2614;
        public static final int CTRL = 2615;
        public static final int FUNCTION = 2616;
        public static final int Full = 2617;
        public static final int Half = 2618;
        public static final int META = 2619;
        public static final int NO_DEBUG = 2620;
        public static final int SHIFT = 2621;
        public static final int SHOW_ALL = 2622;
        public static final int SHOW_PATH = 2623;
        public static final int SHOW_PROGRESS = 2624;
        public static final int SYM = 2625;
        public static final int StartScanButton = 2626;
        public static final int abc_base_layout = 2627;
        public static final int accelerate = 2628;
        public static final int accessibility_action_clickable_span = 2629;
        public static final int accessibility_custom_action_0 = 2630;
        public static final int accessibility_custom_action_1 = 2631;
        /**
         * Names sort as strings, not by their numeric suffix, so _10 through _19 sit between _1
         * and _2. The identifier for action N therefore cannot be computed as action_0 plus N. For
         * example, accessibility_custom_action_2 is 2642, not 2632, and 2632 belongs to
         * accessibility_custom_action_10. Look each one up by its own name.
         */
        public static final int accessibility_custom_action_10 = 2632;
        public static final int accessibility_custom_action_11 = 2633;
        public static final int accessibility_custom_action_12 = 2634;
        public static final int accessibility_custom_action_13 = 2635;
        public static final int accessibility_custom_action_14 = 2636;
        public static final int accessibility_custom_action_15 = 2637;
        public static final int accessibility_custom_action_16 = 2638;
        public static final int accessibility_custom_action_17 = 2639;
        public static final int accessibility_custom_action_18 = 2640;
        public static final int accessibility_custom_action_19 = 2641;
        public static final int accessibility_custom_action_2 = 2642;
        public static final int accessibility_custom_action_20 = 2643;
        public static final int accessibility_custom_action_21 = 2644;
        public static final int accessibility_custom_action_22 = 2645;
        public static final int accessibility_custom_action_23 = 2646;
        public static final int accessibility_custom_action_24 = 2647;
        public static final int accessibility_custom_action_25 = 2648;
        public static final int accessibility_custom_action_26 = 2649;
        public static final int accessibility_custom_action_27 = 2650;
        public static final int accessibility_custom_action_28 = 2651;
        public static final int accessibility_custom_action_29 = 2652;
        public static final int accessibility_custom_action_3 = 2653;
        public static final int accessibility_custom_action_30 = 2654;
        public static final int accessibility_custom_action_31 = 2655;
        public static final int accessibility_custom_action_4 = 2656;
        public static final int accessibility_custom_action_5 = 2657;
        public static final int accessibility_custom_action_6 = 2658;
        public static final int accessibility_custom_action_7 = 2659;
        public static final int accessibility_custom_action_8 = 2660;
        public static final int accessibility_custom_action_9 = 2661;
        /**
         * A digit sorts below the underscore, so action0 takes 2662, just ahead of action_bar at
         * 2663.
         */
        public static final int action0 = 2662;
        public static final int action_bar = 2663;
        public static final int action_bar_activity_content = 2664;
        public static final int action_bar_container = 2665;
        public static final int action_bar_root = 2666;
        public static final int action_bar_spinner = 2667;
        public static final int action_bar_subtitle = 2668;
        public static final int action_bar_title = 2669;
        public static final int action_container = 2670;
        public static final int action_context_bar = 2671;
        public static final int action_divider = 2672;
        public static final int action_image = 2673;
        public static final int action_menu_divider = 2674;
        public static final int action_menu_presenter = 2675;
        public static final int action_mode_bar = 2676;
        public static final int action_mode_bar_stub = 2677;
        public static final int action_mode_close_button = 2678;
        public static final int action_settings = 2679;
        public static final int action_text = 2680;
        public static final int actions = 2681;
        public static final int activity_chooser_view_content = 2682;
        public static final int add = 2683;
        public static final int alertTitle = 2684;
        public static final int alignBounds = 2685;
        public static final int alignMargins = 2686;
        public static final int aligned = 2687;
        public static final int all = 2688;
        public static final int always = 2689;
        public static final int animateToEnd = 2690;
        public static final int animateToStart = 2691;
        public static final int asConfigured = 2692;
        public static final int async = 2693;
        public static final int auto = 2694;
        public static final int autoComplete = 2695;
        public static final int autoCompleteToEnd = 2696;
        public static final int autoCompleteToStart = 2697;
        public static final int barrier = 2698;
        public static final int base_layout = 2699;
        public static final int base_view_pager = 2700;
        public static final int baseline = 2701;
        public static final int bd_map_view = 2702;
        public static final int beginOnFirstDraw = 2703;
        public static final int beginning = 2704;
        public static final int bill_count = 2705;
        public static final int blocking = 2706;
        public static final int bmapView = 2707;
        public static final int bottom = 2708;
        public static final int bounce = 2709;
        public static final int btnRead = 2710;
        public static final int btn_add = 2711;
        public static final int btn_add_pic = 2712;
        public static final int btn_add_picture = 2713;
        public static final int btn_add_sea_customer = 2714;
        public static final int btn_add_unqualified_item = 2715;
        public static final int btn_adjust_record = 2716;
        public static final int btn_all_confirm = 2717;
        public static final int btn_arrival_date = 2718;
        public static final int btn_audit = 2719;
        public static final int btn_back = 2720;
        public static final int btn_camera = 2721;
        public static final int btn_cancel = 2722;
        public static final int btn_ceil = 2723;
        public static final int btn_check = 2724;
        public static final int btn_check_updates = 2725;
        public static final int btn_close = 2726;
        /**
         * btn_comfirm (2727) and btn_confirm (2729) are separate identifiers with different
         * values. The same holds for btn_del (2736) and btn_delete (2738), and for btn_pic (2771)
         * and btn_picture (2772). Each name resolves only to its own number, so the spellings are
         * not interchangeable.
         */
        public static final int btn_comfirm = 2727;
        public static final int btn_complain_deal = 2728;
        public static final int btn_confirm = 2729;
        public static final int btn_content = 2730;
        public static final int btn_customer_detail = 2731;
        public static final int btn_deal_again = 2732;
        public static final int btn_decoration_area = 2733;
        public static final int btn_decoration_city = 2734;
        public static final int btn_decoration_estate = 2735;
        public static final int btn_del = 2736;
        public static final int btn_delay = 2737;
        public static final int btn_delete = 2738;
        public static final int btn_deliver_notify = 2739;
        public static final int btn_dis = 2740;
        public static final int btn_distribution = 2741;
        public static final int btn_do = 2742;
        public static final int btn_download = 2743;
        public static final int btn_edit = 2744;
        public static final int btn_edit_ok = 2745;
        public static final int btn_extension = 2746;
        public static final int btn_fine = 2747;
        public static final int btn_finish = 2748;
        public static final int btn_full_screen = 2749;
        public static final int btn_gallery = 2750;
        public static final int btn_history_fine = 2751;
        public static final int btn_image = 2752;
        public static final int btn_intent_bill = 2753;
        public static final int btn_intent_customer = 2754;
        public static final int btn_location = 2755;
        public static final int btn_login = 2756;
        public static final int btn_logout = 2757;
        public static final int btn_material_apply = 2758;
        public static final int btn_measure_order = 2759;
        public static final int btn_message = 2760;
        public static final int btn_modify = 2761;
        public static final int btn_more = 2762;
        public static final int btn_navigation = 2763;
        public static final int btn_not_pass = 2764;
        public static final int btn_ok = 2765;
        public static final int btn_one_key_confirm = 2766;
        public static final int btn_order_detail = 2767;
        public static final int btn_part_confirm = 2768;
        public static final int btn_pass = 2769;
        public static final int btn_password = 2770;
        public static final int btn_pic = 2771;
        public static final int btn_picture = 2772;
        public static final int btn_picture_preview = 2773;
        public static final int btn_plan_template = 2774;
        public static final int btn_playback = 2775;
        public static final int btn_privacy = 2776;
        public static final int btn_public_sea = 2777;
        public static final int btn_punch_in = 2778;
        public static final int btn_punch_out = 2779;
        public static final int btn_punch_outside = 2780;
        public static final int btn_quality = 2781;
        public static final int btn_receive = 2782;
        public static final int btn_record = 2783;
        public static final int btn_refuse = 2784;
        public static final int btn_refuse_check = 2785;
        public static final int btn_reject = 2786;
        public static final int btn_remove = 2787;
        public static final int btn_reply = 2788;
        public static final int btn_reset_all = 2789;
        public static final int btn_save = 2790;
        public static final int btn_sea_customer_edit = 2791;
        public static final int btn_search = 2792;
        public static final int btn_search_close = 2793;
        public static final int btn_send = 2794;
        public static final int btn_send_back_to_sea = 2795;
        public static final int btn_send_to_customer = 2796;
        public static final int btn_set_status = 2797;
        public static final int btn_shop = 2798;
        public static final int btn_snapshot = 2799;
        public static final int btn_source_provide_verify = 2800;
        public static final int btn_start = 2801;
        public static final int btn_story = 2802;
        public static final int btn_sub = 2803;
        public static final int btn_submit = 2804;
        public static final int btn_subtract = 2805;
        public static final int btn_talk = 2806;
        public static final int btn_trun_bill = 2807;
        public static final int btn_trun_intent = 2808;
        public static final int btn_turn_entrust = 2809;
        public static final int btn_turn_saleman = 2810;
        public static final int btn_turn_work = 2811;
        public static final int btn_upload = 2812;
        public static final int btn_verify = 2813;
        public static final int btn_video_pause = 2814;
        public static final int btn_video_play = 2815;
        public static final int btn_video_replay = 2816;
        public static final int btn_xunjian = 2817;
        public static final int buttonPanel = 2818;
        public static final int cache_measures = 2819;
        public static final int cancel_action = 2820;
        public static final int capture_layout = 2821;
        public static final int cb_filter_zero = 2822;
        public static final int cb_manage = 2823;
        public static final int cb_material_group = 2824;
        public static final int cb_privacy = 2825;
        public static final int cb_sea_customer_item = 2826;
        public static final int cb_select_all = 2827;
        public static final int cbtn_item = 2828;
        public static final int cbtn_material = 2829;
        public static final int cbtn_picture = 2830;
        public static final int cbtn_user_name = 2831;
        public static final int center = 2832;
        public static final int centerCrop = 2833;
        public static final int centerInside = 2834;
        public static final int center_horizontal = 2835;
        public static final int center_vertical = 2836;
        public static final int chain = 2837;
        public static final int chains = 2838;
        public static final int check_detail = 2839;
        public static final int checkbox = 2840;
        public static final int checked = 2841;
        public static final int chronometer = 2842;
        public static final int cl_layout_container = 2843;
        public static final int clip_horizontal = 2844;
        public static final int clip_vertical = 2845;
        public static final int collapseActionView = 2846;
        public static final int confusingView = 2847;
        public static final int container = 2848;
        public static final int content = 2849;
        public static final int contentPanel = 2850;
        public static final int content_view = 2851;
        public static final int coordinator = 2852;
        public static final int cos = 2853;
        public static final int currentRemote = 2854;
        public static final int custom = 2855;
        public static final int customPanel = 2856;
        public static final int dataBinding = 2857;
        public static final int datePicker = 2858;
        public static final int decelerate = 2859;
        public static final int decelerateAndComplete = 2860;
        public static final int decode = 2861;
        public static final int decode_failed = 2862;
        public static final int decode_succeeded = 2863;
        public static final int decor_content_parent = 2864;
        public static final int defaultView = 2865;
        public static final int defaultViewLayout = 2866;
        public static final int default_activity_button = 2867;
        public static final int deltaRelative = 2868;
        public static final int dependency_ordering = 2869;
        public static final int design_bottom_sheet = 2870;
        public static final int design_menu_item_action_area = 2871;
        public static final int design_menu_item_action_area_stub = 2872;
        public static final int design_menu_item_text = 2873;
        public static final int design_navigation_view = 2874;
        public static final int design_picture_group_view = 2875;
        public static final int device_address = 2876;
        public static final int device_name = 2877;
        public static final int dialog_button = 2878;
        public static final int dimensions = 2879;
        public static final int direct = 2880;
        public static final int disableHome = 2881;
        public static final int disablePostScroll = 2882;
        public static final int disableScroll = 2883;
        public static final int dispatch_user_group_view = 2884;
        public static final int dragDown = 2885;
        public static final int dragEnd = 2886;
        public static final int dragLeft = 2887;
        public static final int dragRight = 2888;
        public static final int dragStart = 2889;
        public static final int dragUp = 2890;
        public static final int easeIn = 2891;
        public static final int easeInOut = 2892;
        public static final int easeOut = 2893;
        public static final int edit_query = 2894;
        public static final int empty_refresh_view = 2895;
        public static final int empty_view = 2896;
        public static final int end = 2897;
        public static final int end_padder = 2898;
        public static final int enterAlways = 2899;
        public static final int enterAlwaysCollapsed = 2900;
        public static final int errorView = 2901;
        public static final int errorViewLayout = 2902;
        public static final int et_again_pwd = 2903;
        public static final int et_apply_buy_number = 2904;
        public static final int et_confirm_number = 2905;
        public static final int et_content = 2906;
        public static final int et_covered_area = 2907;
        public static final int et_current_apply_number = 2908;
        public static final int et_customer_name = 2909;
        public static final int et_datetime = 2910;
        public static final int et_decoration_address = 2911;
        public static final int et_decoration_area = 2912;
        public static final int et_decoration_city = 2913;
        public static final int et_decoration_demand = 2914;
        public static final int et_decoration_estate = 2915;
        public static final int et_decoration_floor = 2916;
        public static final int et_description = 2917;
        public static final int et_descritpion_content = 2918;
        public static final int et_extension_day = 2919;
        public static final int et_feedback_content = 2920;
        public static final int et_fine_reason = 2921;
        public static final int et_house_area = 2922;
        public static final int et_input = 2923;
        public static final int et_login_name = 2924;
        public static final int et_message = 2925;
        public static final int et_mobile_tel = 2926;
        public static final int et_new_pwd = 2927;
        public static final int et_new_title = 2928;
        public static final int et_number = 2929;
        public static final int et_old_pwd = 2930;
        public static final int et_password = 2931;
        public static final int et_penalty_amount = 2932;
    }

    /**
     * Layout identifiers run from 4640 to 4786, which is 147 consecutive values. This range does
     * not overlap the id range 2614–2932 or the integer range 4264–4279. Among these classes, any
     * given number therefore belongs to exactly one name. Adding a value in any group must keep it
     * outside the other two ranges.
     */
    public static final class layout {
        public static final int list_main_header = 4640;
        public static final int list_main_item = 4641;
        public static final int list_main_my_message_item = 4642;
        public static final int list_main_work_report_item = 4643;
        public static final int list_material_apply_bill_detail_item = 4644;
        public static final int list_material_apply_bills_item = 4645;
        public static final int list_material_apply_header = 4646;
        public static final int list_material_apply_item = 4647;
        public static final int list_material_categary_item = 4648;
        public static final int list_material_child_item = 4649;
        public static final int list_material_child_item_copy = 4650;
        public static final int list_material_confirm_customer_item = 4651;
        public static final int list_material_group_item = 4652;
        public static final int list_material_order_detail_item = 4653;
        public static final int list_material_order_item = 4654;
        /**
         * A name that extends another sorts directly after it. list_material_order_item1 takes
         * 4655, one past list_material_order_item at 4654. In the same way,
         * list_material_child_item_copy (4650) follows list_material_child_item (4649), and
         * list_work_type_item_not_apply (4714) follows list_work_type_item (4713).
         */
        public static final int list_material_order_item1 = 4655;
        public static final int list_material_sort_item = 4656;
        public static final int list_material_special_child_item = 4657;
        public static final int list_material_special_group_item = 4658;
        public static final int list_material_supply_chat_log = 4659;
        public static final int list_material_supply_chat_log_empty_line = 4660;
        public static final int list_material_supply_chat_log_reply = 4661;
        public static final int list_matertial_record_item = 4662;
        public static final int list_multiply_check_item = 4663;
        public static final int list_my_customer_item = 4664;
        public static final int list_my_message_item = 4665;
        public static final int list_my_penalty_new_item = 4666;
        public static final int list_not_rectfication_item = 4667;
        public static final int list_operate_record_item = 4668;
        public static final int list_outside_punch_item = 4669;
        public static final int list_patrol_choice_people_item = 4670;
        public static final int list_patrol_content_item = 4671;
        public static final int list_patrol_item = 4672;
        public static final int list_patrol_modify_item = 4673;
        public static final int list_patrol_question_item = 4674;
        public static final int list_patrol_record_local_item = 4675;
        public static final int list_patrol_record_remote_item = 4676;
        public static final int list_patrol_type_item = 4677;
        public static final int list_payment_bill_info_item = 4678;
        public static final int list_penalty_item = 4679;
        public static final int list_photo_selector_item = 4680;
        public static final int list_plan_detail_completed_header = 4681;
        public static final int list_plan_detail_extension_first_item = 4682;
        public static final int list_plan_detail_finance_first_item = 4683;
        public static final int list_plan_detail_finish_header = 4684;
        public static final int list_plan_detail_first_item = 4685;
        public static final int list_plan_detail_header = 4686;
        public static final int list_plan_detail_header_date = 4687;
        public static final int list_plan_detail_material_first_item = 4688;
        public static final int list_plan_detail_normal_item = 4689;
        public static final int list_plan_detail_picture_item = 4690;
        public static final int list_plan_detail_start_header = 4691;
        public static final int list_plan_edit_item = 4692;
        public static final int list_plan_execute_customer_item = 4693;
        public static final int list_plan_template_item = 4694;
        public static final int list_project_dispatch_item = 4695;
        public static final int list_receipt_bill_info_item = 4696;
        public static final int list_receipt_bill_item = 4697;
        public static final int list_receipt_bill_item_item = 4698;
        public static final int list_rectfication_item = 4699;
        public static final int list_remind_people_child_item = 4700;
        public static final int list_remind_people_group_item = 4701;
        public static final int list_renderings_customer_item = 4702;
        public static final int list_sea_customer_distribute_item = 4703;
        public static final int list_sea_customer_tools = 4704;
        public static final int list_select_customer_init_data_item = 4705;
        public static final int list_select_fine_person_init_data_item = 4706;
        public static final int list_selected_customer = 4707;
        public static final int list_single_choice_list_data_item = 4708;
        public static final int list_unupload_picture_item = 4709;
        public static final int list_upload_picture_item = 4710;
        public static final int list_work_post_user_item = 4711;
        public static final int list_work_report_item = 4712;
        public static final int list_work_type_item = 4713;
        public static final int list_work_type_item_not_apply = 4714;
        public static final int list_worker_apply_customer_item = 4715;
        public static final int list_worker_apply_customer_item_pi = 4716;
        public static final int list_worker_dis_detail_item = 4717;
        public static final int list_worker_item = 4718;
        /**
         * An underscore sorts below 'i', so every list_ name comes before listitem_device, which
         * therefore takes 4719, right after list_worker_item at 4718.
         */
        public static final int listitem_device = 4719;
        public static final int material_apply_tab_indicator = 4720;
        public static final int mtrl_layout_snackbar = 4721;
        public static final int mtrl_layout_snackbar_include = 4722;
        /**
         * Names with the notification_ prefix occupy 4723 through 4737. Within the
         * notification_template_ names, big_media (4727) precedes big_media_custom (4728), because
         * a shorter name sorts before any name that extends it.
         */
        public static final int notification_action = 4723;
        public static final int notification_action_tombstone = 4724;
        public static final int notification_media_action = 4725;
        public static final int notification_media_cancel_action = 4726;
        public static final int notification_template_big_media = 4727;
        public static final int notification_template_big_media_custom = 4728;
        public static final int notification_template_big_media_narrow = 4729;
        public static final int notification_template_big_media_narrow_custom = 4730;
        public static final int notification_template_custom_big = 4731;
        public static final int notification_template_icon_group = 4732;
        public static final int notification_template_lines_media = 4733;
        public static final int notification_template_media = 4734;
        public static final int notification_template_media_custom = 4735;
        public static final int notification_template_part_chronometer = 4736;
        public static final int notification_template_part_time = 4737;
        public static final int plan_bg_popupwindow = 4738;
        public static final int popup_head_pic_oprate = 4739;
        public static final int popup_window_gallery = 4740;
        public static final int popupwindow_more = 4741;
        public static final int search_view = 4742;
        public static final int select_dialog_item_material = 4743;
        public static final int select_dialog_multichoice_material = 4744;
        public static final int select_dialog_singlechoice_material = 4745;
        public static final int simple_list_item_single_choice = 4746;
        /**
         * All names sharing the sobot_ prefix sit together from 4747 to 4772, ordered by what
         * follows the prefix. sobot_activity_post_msg therefore comes first and
         * sobot_xlistview_header last.
         */
        public static final int sobot_activity_post_msg = 4747;
        public static final int sobot_activity_skill_group = 4748;
        public static final int sobot_activity_webview = 4749;
        public static final int sobot_chat_activity = 4750;
        public static final int sobot_custom_push_evaluate = 4751;
        public static final int sobot_dialog = 4752;
        public static final int sobot_gridview_item = 4753;
        public static final int sobot_layout_chat_bottom = 4754;
        public static final int sobot_layout_chat_loading = 4755;
        public static final int sobot_layout_net_error = 4756;
        public static final int sobot_layout_titlebar = 4757;
        public static final int sobot_list_item_consulting_content_info = 4758;
        public static final int sobot_list_item_robot_text = 4759;
        public static final int sobot_list_item_robot_voice = 4760;
        public static final int sobot_list_item_skill = 4761;
        public static final int sobot_list_item_wo_image = 4762;
        public static final int sobot_list_item_wo_text = 4763;
        public static final int sobot_list_item_wo_voice = 4764;
        public static final int sobot_other_dialog = 4765;
        public static final int sobot_photo_activity = 4766;
        public static final int sobot_resend_message_dialog = 4767;
        public static final int sobot_thank_dialog_layout = 4768;
        public static final int sobot_title_activity = 4769;
        public static final int sobot_upload_layout = 4770;
        public static final int sobot_xlistview_footer = 4771;
        public static final int sobot_xlistview_header = 4772;
        public static final int socialize_share_menu_item = 4773;
        public static final int success_toast_layout = 4774;
        public static final int support_simple_spinner_dropdown_item = 4775;
        public static final int tab_customer_chat_item = 4776;
        public static final int tab_project_dispatch = 4777;
        public static final int tab_upload_picture = 4778;
        public static final int toast_layout = 4779;
        public static final int umeng_socialize_oauth_dialog = 4780;
        /**
         * The same ordering gives umeng_socialize_oauth_dialog 4780 and umeng_socialize_share
         * 4781, since 'o' sorts below 's'. The layouts that sort after them follow on at 4782
         * through 4786.
         */
        public static final int umeng_socialize_share = 4781;
        public static final int warning_toast_layout = 4782;
        public static final int widget_layout = 4783;
        public static final int widget_layout_take_photo = 4784;
        public static final int x_recycler_view_item = 4785;
        public static final int x_recycler_view_load_more = 4786;
    }
}
