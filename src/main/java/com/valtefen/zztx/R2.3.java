package com.valtefen.zztx;

/**
 * Holds only int constants grouped by nested type; nothing here runs code. Each field is static
 * final and set from a literal, so it is a compile-time constant. javac copies the number into
 * every class that reads it, so a changed value reaches callers only after they are recompiled,
 * and older class files keep the old number. Because they are constants, the fields can also be
 * used as annotation arguments and as switch case labels.
 */
public final class R2 {

  /**
   * Drawable numbers run from 1559 to 1694 with no gaps, one per field: 1694 - 1559 + 1 = 136
   * entries. Fields are listed in name order and each value is one more than the line above.
   * Inserting a name in the middle therefore shifts every later value by one, and any code holding
   * a literal copy of a later number would then refer to a different entry.
   */
  public static final class drawable {
    /**
     * First drawable value. No drawable number in this class falls inside the id range of 3951 to
     * 4263, so a drawable constant and an id constant never compare equal here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 1559;
    public static final int abc_action_bar_item_background_material = 1560;
    public static final int abc_btn_borderless_material = 1561;
    public static final int abc_btn_check_material = 1562;
    public static final int abc_btn_check_material_anim = 1563;
    public static final int abc_btn_check_to_on_mtrl_000 = 1564;
    public static final int abc_btn_check_to_on_mtrl_015 = 1565;
    public static final int abc_btn_colored_material = 1566;
    public static final int abc_btn_default_mtrl_shape = 1567;
    public static final int abc_btn_radio_material = 1568;
    public static final int abc_btn_radio_material_anim = 1569;
    public static final int abc_btn_radio_to_on_mtrl_000 = 1570;
    public static final int abc_btn_radio_to_on_mtrl_015 = 1571;
    public static final int abc_btn_shape = 1572;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 1573;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 1574;
    public static final int abc_cab_background_internal_bg = 1575;
    public static final int abc_cab_background_top_material = 1576;
    public static final int abc_cab_background_top_mtrl_alpha = 1577;
    public static final int abc_control_background_material = 1578;
    public static final int abc_dialog_material_background = 1579;
    public static final int abc_edit_text_material = 1580;
    public static final int abc_ic_ab_back_material = 1581;
    public static final int abc_ic_arrow_drop_right_black_24dp = 1582;
    public static final int abc_ic_clear_material = 1583;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 1584;
    public static final int abc_ic_go_search_api_material = 1585;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 1586;
    public static final int abc_ic_menu_cut_mtrl_alpha = 1587;
    public static final int abc_ic_menu_overflow_material = 1588;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 1589;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 1590;
    public static final int abc_ic_menu_share_mtrl_alpha = 1591;
    public static final int abc_ic_search_api_material = 1592;
    public static final int abc_ic_star_black_16dp = 1593;
    public static final int abc_ic_star_black_36dp = 1594;
    public static final int abc_ic_star_black_48dp = 1595;
    public static final int abc_ic_star_half_black_16dp = 1596;
    public static final int abc_ic_star_half_black_36dp = 1597;
    public static final int abc_ic_star_half_black_48dp = 1598;
    public static final int abc_ic_voice_search_api_material = 1599;
    public static final int abc_item_background_holo_dark = 1600;
    public static final int abc_item_background_holo_light = 1601;
    public static final int abc_list_divider_material = 1602;
    public static final int abc_list_divider_mtrl_alpha = 1603;
    public static final int abc_list_focused_holo = 1604;
    public static final int abc_list_longpressed_holo = 1605;
    public static final int abc_list_pressed_holo_dark = 1606;
    public static final int abc_list_pressed_holo_light = 1607;
    public static final int abc_list_selector_background_transition_holo_dark = 1608;
    public static final int abc_list_selector_background_transition_holo_light = 1609;
    public static final int abc_list_selector_disabled_holo_dark = 1610;
    public static final int abc_list_selector_disabled_holo_light = 1611;
    public static final int abc_list_selector_holo_dark = 1612;
    public static final int abc_list_selector_holo_light = 1613;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 1614;
    public static final int abc_popup_background_mtrl_mult = 1615;
    public static final int abc_ratingbar_indicator_material = 1616;
    public static final int abc_ratingbar_material = 1617;
    public static final int abc_ratingbar_small_material = 1618;
    public static final int abc_scrubber_control_off_mtrl_alpha = 1619;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1620;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1621;
    public static final int abc_scrubber_primary_mtrl_alpha = 1622;
    public static final int abc_scrubber_track_mtrl_alpha = 1623;
    public static final int abc_seekbar_thumb_material = 1624;
    public static final int abc_seekbar_tick_mark_material = 1625;
    public static final int abc_seekbar_track_material = 1626;
    public static final int abc_spinner_mtrl_am_alpha = 1627;
    public static final int abc_spinner_textfield_background_material = 1628;
    public static final int abc_switch_thumb_material = 1629;
    public static final int abc_switch_track_mtrl_alpha = 1630;
    public static final int abc_tab_indicator_material = 1631;
    public static final int abc_tab_indicator_mtrl_alpha = 1632;
    public static final int abc_text_cursor_material = 1633;
    public static final int abc_text_select_handle_left_mtrl_dark = 1634;
    public static final int abc_text_select_handle_left_mtrl_light = 1635;
    public static final int abc_text_select_handle_middle_mtrl_dark = 1636;
    public static final int abc_text_select_handle_middle_mtrl_light = 1637;
    public static final int abc_text_select_handle_right_mtrl_dark = 1638;
    public static final int abc_text_select_handle_right_mtrl_light = 1639;
    public static final int abc_textfield_activated_mtrl_alpha = 1640;
    public static final int abc_textfield_default_mtrl_alpha = 1641;
    public static final int abc_textfield_search_activated_mtrl_alpha = 1642;
    public static final int abc_textfield_search_default_mtrl_alpha = 1643;
    public static final int abc_textfield_search_material = 1644;
    public static final int abc_vector_test = 1645;
    public static final int add_pic_normal = 1646;
    public static final int add_pic_pressed = 1647;
    public static final int add_pic_selector = 1648;
    public static final int appraisal_rating_bar = 1649;
    public static final int auto_stabilise_icon = 1650;
    public static final int auto_stabilise_icon_red = 1651;
    public static final int avd_hide_password = 1652;
    public static final int avd_show_password = 1653;
    public static final int background_toast = 1654;
    public static final int baseline_folder_open_white_48 = 1655;
    public static final int baseline_photo_library_white_48 = 1656;
    public static final int baseline_rotate_left_white_48 = 1657;
    public static final int baseline_rotate_right_white_48 = 1658;
    public static final int baseline_text_fields_red_48 = 1659;
    public static final int baseline_text_fields_white_48 = 1660;
    public static final int bg_add_distribute_item = 1661;
    public static final int bg_border_transparent = 1662;
    public static final int bg_btn_cycle_gray_normal = 1663;
    public static final int bg_btn_cycle_gray_pressed = 1664;
    public static final int bg_btn_cycle_gray_selector = 1665;
    public static final int bg_btn_fine_normal = 1666;
    public static final int bg_btn_fine_press = 1667;
    public static final int bg_btn_solid_white_stroke_ff4c4c = 1668;
    public static final int bg_btn_solid_white_stroke_ff4c4c_normal = 1669;
    public static final int bg_btn_solid_white_stroke_ff4c4c_pressed = 1670;
    public static final int bg_budget_child_item = 1671;
    public static final int bg_button = 1672;
    public static final int bg_button_disable = 1673;
    public static final int bg_button_normal = 1674;
    public static final int bg_button_press = 1675;
    public static final int bg_cb_check_style = 1676;
    public static final int bg_cb_checked = 1677;
    public static final int bg_cb_green_secleter = 1678;
    public static final int bg_cb_normal = 1679;
    public static final int bg_cb_not_selected = 1680;
    public static final int bg_cb_selected_green = 1681;
    public static final int bg_check_in_location_normal = 1682;
    public static final int bg_check_in_location_press = 1683;
    public static final int bg_complain_status_3 = 1684;
    public static final int bg_complain_status_4 = 1685;
    public static final int bg_complain_status_5 = 1686;
    public static final int bg_construction_plan_complete = 1687;
    public static final int bg_construction_plan_complete_normal = 1688;
    public static final int bg_construction_plan_complete_press = 1689;
    public static final int bg_construction_plan_not_start = 1690;
    public static final int bg_construction_plan_not_start_normal = 1691;
    public static final int bg_construction_plan_not_start_press = 1692;
    public static final int bg_construction_plan_start = 1693;
    /**
     * Last drawable value. The next type starts at 3951, so numbers 1695 to 3950 are not used by
     * this class.
     */
    public static final int bg_construction_plan_start_normal = 1694;
  }

  /**
   * Id numbers run from 3951 to 4263 with no gaps: 4263 - 3951 + 1 = 313 entries. The ordering
   * rule matches drawable: names in sorted order, values rising by one per line.
   */
  public static final class id {
    /**
     * Values within one nested type are all distinct. If two fields ever shared a number, using
     * both as case labels in one switch would fail to compile as a duplicate label, and a lookup
     * by number could no longer tell them apart.
     */
    public static final int tv_money_red = 3951;
    public static final int tv_must_complete = 3952;
    public static final int tv_name = 3953;
    public static final int tv_need_date = 3954;
    public static final int tv_new_standard_num = 3955;
    public static final int tv_new_upgrade_price = 3956;
    public static final int tv_next = 3957;
    public static final int tv_next_check_date = 3958;
    public static final int tv_next_construct_state = 3959;
    public static final int tv_next_day_state = 3960;
    public static final int tv_next_description = 3961;
    public static final int tv_next_discript = 3962;
    public static final int tv_next_stop_reason = 3963;
    public static final int tv_no_date = 3964;
    public static final int tv_no_qualified_content = 3965;
    public static final int tv_not_answered_count = 3966;
    public static final int tv_not_pic = 3967;
    public static final int tv_not_qualified_count = 3968;
    public static final int tv_not_rectfication_addr = 3969;
    public static final int tv_not_rectfication_date = 3970;
    public static final int tv_not_rectfication_info = 3971;
    public static final int tv_not_rectfication_name = 3972;
    public static final int tv_not_rectfication_respons_person = 3973;
    public static final int tv_number = 3974;
    public static final int tv_old_title = 3975;
    public static final int tv_operate_record = 3976;
    public static final int tv_operate_record_date = 3977;
    public static final int tv_operate_record_detail = 3978;
    public static final int tv_operate_record_state = 3979;
    public static final int tv_order = 3980;
    public static final int tv_order_count = 3981;
    public static final int tv_order_number = 3982;
    public static final int tv_order_place_state = 3983;
    public static final int tv_order_place_state_date = 3984;
    public static final int tv_original_standard_num = 3985;
    public static final int tv_original_upgrade_price = 3986;
    public static final int tv_paid_amount = 3987;
    public static final int tv_patrol_content_item = 3988;
    public static final int tv_patrol_modify = 3989;
    public static final int tv_patrol_name = 3990;
    public static final int tv_patrol_type = 3991;
    public static final int tv_payable_amount = 3992;
    public static final int tv_penalty_amount = 3993;
    public static final int tv_penalty_date = 3994;
    public static final int tv_penalty_reason = 3995;
    public static final int tv_penalty_type = 3996;
    public static final int tv_period_re_setting_date = 3997;
    public static final int tv_period_toast = 3998;
    public static final int tv_person = 3999;
    public static final int tv_phone = 4000;
    public static final int tv_photo = 4001;
    public static final int tv_photo_count = 4002;
    public static final int tv_photo_data = 4003;
    public static final int tv_photo_pmi = 4004;
    public static final int tv_photo_time = 4005;
    public static final int tv_pic_container = 4006;
    public static final int tv_pic_cout = 4007;
    public static final int tv_pic_label = 4008;
    public static final int tv_picture_count = 4009;
    public static final int tv_plan_complete_date = 4010;
    public static final int tv_plan_date = 4011;
    public static final int tv_plan_measure_date = 4012;
    public static final int tv_plan_sign_date = 4013;
    public static final int tv_plan_start_date = 4014;
    public static final int tv_playback_time = 4015;
    public static final int tv_popup_delete = 4016;
    public static final int tv_popup_edit = 4017;
    public static final int tv_pos = 4018;
    public static final int tv_position = 4019;
    public static final int tv_pre = 4020;
    public static final int tv_price_1 = 4021;
    public static final int tv_price_2 = 4022;
    public static final int tv_price_change = 4023;
    public static final int tv_privacy = 4024;
    public static final int tv_process_lable = 4025;
    public static final int tv_process_photo = 4026;
    public static final int tv_process_title = 4027;
    public static final int tv_progress = 4028;
    public static final int tv_proj_count = 4029;
    public static final int tv_punch_address = 4030;
    public static final int tv_punch_location = 4031;
    public static final int tv_punch_remark = 4032;
    public static final int tv_punch_state = 4033;
    public static final int tv_punch_time = 4034;
    public static final int tv_punch_type = 4035;
    public static final int tv_purchase_cycle = 4036;
    public static final int tv_qualified = 4037;
    public static final int tv_qualified_count = 4038;
    public static final int tv_quantity = 4039;
    public static final int tv_rating_bar_value = 4040;
    public static final int tv_real_complete_date = 4041;
    public static final int tv_real_completion_date = 4042;
    public static final int tv_real_start_date = 4043;
    public static final int tv_reason = 4044;
    public static final int tv_receivable_amount = 4045;
    public static final int tv_received_amount = 4046;
    public static final int tv_recode_count = 4047;
    public static final int tv_recode_status = 4048;
    public static final int tv_record_address = 4049;
    public static final int tv_record_date = 4050;
    public static final int tv_record_name = 4051;
    public static final int tv_record_second = 4052;
    public static final int tv_record_type = 4053;
    public static final int tv_rectfication_addr = 4054;
    public static final int tv_rectfication_date = 4055;
    public static final int tv_rectfication_explain = 4056;
    public static final int tv_rectfication_name = 4057;
    public static final int tv_rectfication_people = 4058;
    public static final int tv_rectfication_state = 4059;
    public static final int tv_rectification_date = 4060;
    public static final int tv_rectification_people = 4061;
    public static final int tv_reduce_money = 4062;
    public static final int tv_refuse_date = 4063;
    public static final int tv_reject_date = 4064;
    public static final int tv_reject_people = 4065;
    public static final int tv_reject_pic = 4066;
    public static final int tv_reject_pic_title = 4067;
    public static final int tv_reject_reason = 4068;
    public static final int tv_reject_status = 4069;
    public static final int tv_relate_customer = 4070;
    public static final int tv_relevance_customer = 4071;
    public static final int tv_remark = 4072;
    public static final int tv_remark_label = 4073;
    public static final int tv_remind_people = 4074;
    public static final int tv_reminding = 4075;
    public static final int tv_reply = 4076;
    public static final int tv_reply_content = 4077;
    public static final int tv_reply_date = 4078;
    public static final int tv_reply_username = 4079;
    public static final int tv_report = 4080;
    public static final int tv_response_message = 4081;
    public static final int tv_response_people = 4082;
    public static final int tv_responsible = 4083;
    public static final int tv_responsible_people = 4084;
    public static final int tv_result = 4085;
    public static final int tv_right_content = 4086;
    public static final int tv_room_measure_date = 4087;
    public static final int tv_room_measure_label = 4088;
    public static final int tv_room_measure_title = 4089;
    public static final int tv_room_type = 4090;
    public static final int tv_sale_unit = 4091;
    public static final int tv_saleable_area = 4092;
    public static final int tv_sales_manager = 4093;
    public static final int tv_scene_date = 4094;
    public static final int tv_screen = 4095;
    public static final int tv_sea_class = 4096;
    public static final int tv_sea_class_item = 4097;
    public static final int tv_sea_class_name = 4098;
    public static final int tv_search = 4099;
    public static final int tv_select_door = 4100;
    public static final int tv_select_door_title = 4101;
    public static final int tv_select_person = 4102;
    public static final int tv_select_pics = 4103;
    public static final int tv_select_sea = 4104;
    public static final int tv_select_statement = 4105;
    public static final int tv_selected_remind_people = 4106;
    public static final int tv_service_info = 4107;
    public static final int tv_settle_amount = 4108;
    public static final int tv_show = 4109;
    public static final int tv_skip_holiday = 4110;
    public static final int tv_source_provider = 4111;
    public static final int tv_special_item = 4112;
    public static final int tv_specification = 4113;
    public static final int tv_sponsor = 4114;
    public static final int tv_standard_count_after = 4115;
    public static final int tv_standard_count_before = 4116;
    public static final int tv_start_date = 4117;
    public static final int tv_start_date_label = 4118;
    public static final int tv_start_extension_date = 4119;
    public static final int tv_start_extension_day = 4120;
    public static final int tv_start_photo = 4121;
    public static final int tv_state = 4122;
    /**
     * The order follows character codes, so a digit sorts before an underscore: tv_state,
     * tv_state2 and tv_state_header get 4122, 4123 and 4124.
     */
    public static final int tv_state2 = 4123;
    public static final int tv_state_header = 4124;
    public static final int tv_status = 4125;
    public static final int tv_stop_reason = 4126;
    public static final int tv_story = 4127;
    public static final int tv_style = 4128;
    public static final int tv_success_info = 4129;
    public static final int tv_summary = 4130;
    public static final int tv_supervision = 4131;
    public static final int tv_supervisor = 4132;
    public static final int tv_supply_name = 4133;
    public static final int tv_take_photo = 4134;
    public static final int tv_target_person = 4135;
    public static final int tv_time = 4136;
    public static final int tv_title = 4137;
    public static final int tv_title_item = 4138;
    public static final int tv_title_pmi = 4139;
    public static final int tv_toast = 4140;
    public static final int tv_today_state = 4141;
    public static final int tv_type = 4142;
    public static final int tv_type_content = 4143;
    public static final int tv_type_label = 4144;
    public static final int tv_type_name = 4145;
    public static final int tv_unit = 4146;
    public static final int tv_univalence_af = 4147;
    public static final int tv_univalence_before = 4148;
    public static final int tv_unpaid_amount = 4149;
    public static final int tv_unreceived_amount = 4150;
    public static final int tv_upgrade_price_af = 4151;
    public static final int tv_upgrade_price_before = 4152;
    public static final int tv_username = 4153;
    public static final int tv_version = 4154;
    public static final int tv_visit_first_date = 4155;
    public static final int tv_visit_first_label = 4156;
    public static final int tv_wait_rectification_item = 4157;
    public static final int tv_watch_full_phone_bumber = 4158;
    public static final int tv_watch_measure = 4159;
    public static final int tv_work_day = 4160;
    public static final int tv_work_state = 4161;
    public static final int tv_worker_complete_photo = 4162;
    public static final int tv_worker_info = 4163;
    public static final int tv_worker_principal = 4164;
    public static final int tv_worker_start_photo = 4165;
    public static final int tv_worker_type = 4166;
    public static final int tv_workers = 4167;
    public static final int tv_workers_count = 4168;
    public static final int tv_write_people = 4169;
    public static final int umeng_back = 4170;
    public static final int umeng_del = 4171;
    public static final int umeng_image_edge = 4172;
    public static final int umeng_share_btn = 4173;
    public static final int umeng_share_icon = 4174;
    public static final int umeng_socialize_follow = 4175;
    public static final int umeng_socialize_follow_check = 4176;
    public static final int umeng_socialize_share_bottom_area = 4177;
    public static final int umeng_socialize_share_edittext = 4178;
    public static final int umeng_socialize_share_titlebar = 4179;
    public static final int umeng_socialize_share_word_num = 4180;
    public static final int umeng_socialize_titlebar = 4181;
    public static final int umeng_title = 4182;
    public static final int umeng_web_title = 4183;
    public static final int unchecked = 4184;
    public static final int uniform = 4185;
    public static final int unlabeled = 4186;
    public static final int up = 4187;
    /**
     * Mixed-case names sort by the same character order. up comes before useLogo because 'p'
     * precedes 's', giving 4187 and then 4188.
     */
    public static final int useLogo = 4188;
    public static final int v_action_bar = 4189;
    public static final int v_background = 4190;
    public static final int v_bottom_tool = 4191;
    public static final int v_content = 4192;
    public static final int v_fast_indexer = 4193;
    public static final int v_line = 4194;
    public static final int v_loading = 4195;
    public static final int v_main_loading = 4196;
    public static final int v_right_bar = 4197;
    public static final int v_send = 4198;
    public static final int v_sort = 4199;
    public static final int v_time_bar = 4200;
    public static final int v_time_bar_layout = 4201;
    public static final int v_time_bar_scroll = 4202;
    public static final int v_top_line = 4203;
    public static final int vertical = 4204;
    public static final int video_play_v_bar = 4205;
    public static final int video_preview = 4206;
    public static final int view = 4207;
    /**
     * The same rule applies here: view (4207), then view1 to view6 (4208 to 4213), then view_1
     * (4214), because '6' comes before '_'.
     */
    public static final int view1 = 4208;
    public static final int view2 = 4209;
    public static final int view3 = 4210;
    public static final int view4 = 4211;
    public static final int view5 = 4212;
    public static final int view6 = 4213;
    public static final int view_1 = 4214;
    public static final int view_2 = 4215;
    public static final int view_3 = 4216;
    public static final int view_4 = 4217;
    public static final int view_5 = 4218;
    public static final int view_above_add_pic = 4219;
    public static final int view_above_complete_photo = 4220;
    public static final int view_above_complete_remark = 4221;
    public static final int view_above_execute_work = 4222;
    public static final int view_above_js_upgrade_price = 4223;
    public static final int view_above_list = 4224;
    public static final int view_above_pic_preview = 4225;
    public static final int view_above_real_complete = 4226;
    public static final int view_above_real_start = 4227;
    public static final int view_above_remark = 4228;
    public static final int view_above_start_photo = 4229;
    public static final int view_complete_photo = 4230;
    public static final int view_date = 4231;
    public static final int view_envent = 4232;
    public static final int view_line_above_photo = 4233;
    public static final int view_line_above_remark = 4234;
    public static final int view_line_final = 4235;
    public static final int view_line_normal = 4236;
    public static final int view_margin_left_0 = 4237;
    public static final int view_margin_left_20 = 4238;
    public static final int view_offset_helper = 4239;
    public static final int view_pager = 4240;
    public static final int view_select_person = 4241;
    public static final int view_start_photo = 4242;
    public static final int view_to_detail = 4243;
    public static final int view_under_list = 4244;
    public static final int view_under_wokers = 4245;
    public static final int view_worker_complete_photo = 4246;
    public static final int view_worker_start_photo = 4247;
    public static final int viewfinder_view = 4248;
    public static final int visible = 4249;
    public static final int vs_attendance = 4250;
    public static final int vs_completed = 4251;
    public static final int vs_outside = 4252;
    public static final int vs_search = 4253;
    public static final int vs_video_play_land_bar = 4254;
    public static final int vs_video_play_port_bar = 4255;
    public static final int warningView = 4256;
    public static final int webView = 4257;
    public static final int widget_launch_open_camera = 4258;
    public static final int widget_take_photo = 4259;
    public static final int withText = 4260;
    public static final int wrap = 4261;
    public static final int wrap_content = 4262;
    public static final int yanshou = 4263;
  }
}
