package com.talmerel.home;

public final class R {

    public static final class string {

        private string() {}

        public static int v_manager_add_permissions4_title = 2131889305;
        public static int v_manager_add_permissions5_content = 2131889306;
        public static int v_manager_add_permissions5_title = 2131889307;
        public static int v_manager_add_permissions6_content = 2131889308;
        public static int v_manager_add_permissions6_title = 2131889309;
        public static int v_manager_add_permissions7 = 2131889310;
        public static int v_manager_add_permissions8_content = 2131889311;
        public static int v_manager_add_permissions8_title = 2131889312;
        public static int v_mkey_add_alias = 2131889313;
        public static int v_mkey_add_alias_hint = 2131889314;
        public static int v_mkey_add_end_time = 2131889315;
        public static int v_mkey_add_permanent_time = 2131889316;
        public static int v_mkey_add_repeat_or_not = 2131889317;
        public static int v_mkey_add_repetition_period = 2131889318;
        public static int v_mkey_add_start_time = 2131889319;
        public static int v_mkey_create_forever_create = 2131889320;
        public static int v_mkey_create_once_key = 2131889321;
        public static int v_mkey_create_temporary_create = 2131889322;
        public static int v_mkey_info_founder = 2131889323;
        public static int v_mkey_info_founder_time = 2131889324;
        public static int v_mkey_info_received_your_ekey = 2131889325;
        public static int v_mkey_info_share_key = 2131889326;
        public static int v_mkey_my_keys = 2131889327;
        public static int v_newest_alarm_log = 2131889328;
        public static int v_offline_lock_active_active_code = 2131889329;
        public static int v_offline_lock_active_tips = 2131889330;
        public static int v_offline_lock_bind_contact_address = 2131889331;
        public static int v_offline_lock_bind_contact_email = 2131889332;
        public static int v_offline_lock_bind_contact_mobile = 2131889333;
        public static int v_offline_lock_bind_contact_name = 2131889334;
        public static int v_offline_lock_bind_lock_name = 2131889335;
        public static int v_offline_lock_bind_lock_position = 2131889336;
        public static int v_offline_lock_password_generate_copy_password = 2131889337;
        public static int v_offline_lock_password_generate_infinite_times = 2131889338;
        public static int v_offline_lock_password_generate_minutes = 2131889339;
        public static int v_offline_lock_password_generate_one_time = 2131889340;
        public static int v_offline_lock_password_generate_random_password = 2131889341;
        public static int v_offline_lock_password_generate_time_limit = 2131889342;
        public static int v_offline_lock_password_generate_time_long = 2131889343;
        public static int v_offline_lock_password_generate_tips = 2131889344;
        public static int v_offline_lock_set_active_code = 2131889345;
        public static int v_offline_lock_set_lock_id = 2131889346;
        public static int v_offline_lock_set_lock_model = 2131889347;
        public static int v_offline_lock_set_lock_name = 2131889348;
        public static int v_offline_lock_set_lock_position = 2131889349;
        public static int v_offline_lock_set_reg_time = 2131889350;
        public static int v_open_lock_bluetooth = 2131889351;
        public static int v_open_lock_change_lock_name = 2131889352;
        public static int v_open_lock_device = 2131889353;
        public static int v_open_lock_electricity = 2131889354;
        public static int v_open_lock_enter_mkey_name = 2131889355;
        public static int v_open_lock_finded = 2131889356;
        public static int v_open_lock_mkey_cancel_or_not = 2131889357;
        public static int v_open_lock_mkey_second_bluetooth_unlock = 2131889358;
        public static int v_open_lock_searching_for_devices = 2131889359;
        public static int v_open_lock_tips = 2131889360;
        public static int v_open_lock_title = 2131889361;
        public static int v_open_lock_title2 = 2131889362;
        public static int v_open_lock_unlocking = 2131889363;
        public static int v_open_lock_unlocking_success_d = 2131889364;
        public static int v_open_lock_urgent_tips = 2131889365;
        public static int v_ota_device_done = 2131889366;
        public static int v_ota_device_download = 2131889367;
        public static int v_ota_device_hint = 2131889368;
        public static int v_ota_device_new = 2131889369;
        public static int v_ota_device_update_app = 2131889370;
        public static int v_ota_device_update_lock = 2131889371;
        public static int v_owner_detail_is_notice = 2131889372;
        public static int v_owner_detail_name = 2131889373;
        public static int v_owner_detail_name_input_hint = 2131889374;
        public static int v_palm_vein_add_name = 2131889375;
        public static int v_palm_vein_add_name_tag = 2131889376;
        public static int v_palm_vein_add_step = 2131889377;
        public static int v_palm_vein_create_alarm = 2131889378;
        public static int v_palm_vein_create_manage = 2131889379;
        public static int v_palm_vein_create_title = 2131889380;
        public static int v_palm_vein_create_user = 2131889381;
        public static int v_palm_vein_title = 2131889382;
        public static int v_pwd_add_is_notice = 2131889383;
        public static int v_pwd_add_notice_contact = 2131889384;
        public static int v_pwd_add_notice_contact_hint = 2131889385;
        public static int v_pwd_add_notice_mobile = 2131889386;
        public static int v_pwd_add_notice_mobile_hint = 2131889387;
        public static int v_pwd_add_notice_mode = 2131889388;
        public static int v_pwd_add_notice_mode_app = 2131889389;
        public static int v_pwd_add_notice_mode_mobile = 2131889390;
        public static int v_pwd_add_notice_mode_sms = 2131889391;
        public static int v_pwd_add_password = 2131889392;
        public static int v_pwd_add_password_confirm = 2131889393;
        public static int v_pwd_add_password_hint = 2131889394;
        public static int v_pwd_add_room_lock_step = 2131889395;
        public static int v_pwd_add_step = 2131889396;
        public static int v_pwd_alarm_password_d = 2131889397;
        public static int v_pwd_create_alarm_password = 2131889398;
        public static int v_pwd_create_lock_password = 2131889399;
        public static int v_pwd_create_title = 2131889400;
        public static int v_pwd_create_visitor_password = 2131889401;
        public static int v_pwd_lock_password_d = 2131889402;
        public static int v_pwd_random_clear_random_password = 2131889403;
        public static int v_pwd_random_clear_random_password_success = 2131889404;
        public static int v_pwd_random_clear_random_password_tips = 2131889405;
        public static int v_pwd_random_clearing_random_password = 2131889406;
        public static int v_pwd_random_get_random_password_error_tips_content = 2131889407;
        public static int v_pwd_random_get_random_password_error_tips_title = 2131889408;
        public static int v_pwd_random_password = 2131889409;
        public static int v_pwd_random_random_password_tips = 2131889410;
        public static int v_pwd_random_remaining_password_s = 2131889411;
        public static int v_pwd_random_title = 2131889412;
        public static int v_pwd_title = 2131889413;
        public static int v_pwd_visitor_password_d = 2131889414;
        public static int v_register_agreement_registration = 2131889415;
        public static int v_register_hint = 2131889416;
        public static int v_register_register_user = 2131889417;
        public static int v_register_tips = 2131889418;
        public static int v_room_add_enter_room_name = 2131889419;
        public static int v_room_add_recommend_room_name = 2131889420;
        public static int v_room_edit_room_name = 2131889421;
        public static int v_room_manage_title = 2131889422;
        public static int v_room_person_add_home_person = 2131889423;
        public static int v_set_pwd_enter_new_password = 2131889424;
        public static int v_set_pwd_enter_new_password_again = 2131889425;
        public static int v_set_pwd_set_password = 2131889426;
        public static int v_set_pwd_tips = 2131889427;
        public static int v_share_key_begin = 2131889428;
        public static int v_share_key_end = 2131889429;
        public static int v_share_key_share_applet = 2131889430;
        public static int v_share_key_share_friends = 2131889431;
        public static int v_sms_charge_messages = 2131889432;
        public static int v_sms_charge_price = 2131889433;
        public static int v_sms_charge_sms_discount = 2131889434;
        public static int v_sms_charge_sms_discount_hint = 2131889435;
        public static int v_sms_charge_sms_recharge = 2131889436;
        public static int v_sms_charge_sms_recharge_tips = 2131889437;
        public static int v_sms_charge_sms_surplus = 2131889438;
        public static int v_sms_charge_strip = 2131889439;
        public static int v_splash_technology_leading_a_new_life = 2131889440;
        public static int v_spyhole_bind_fail_connection_failed = 2131889441;
        public static int v_spyhole_bind_fail_possible_reasons = 2131889442;
        public static int v_spyhole_bind_fail_tips = 2131889443;
        public static int v_spyhole_bind_wifi_title = 2131889444;
        public static int v_spyhole_binding_send_wifi = 2131889445;
        public static int v_spyhole_binding_verify_wifi = 2131889446;
        public static int v_spyhole_cloud_image_title_image_list = 2131889447;
        public static int v_spyhole_cloud_image_title_spyhole_image = 2131889448;
        public static int v_spyhole_cloud_video_fun = 2131889449;
        public static int v_spyhole_icloud_agree_and_buy = 2131889450;
        public static int v_spyhole_icloud_alarm_video = 2131889451;
        public static int v_spyhole_icloud_alarm_video_tips = 2131889452;
        public static int v_spyhole_icloud_aliyun_agree_tips = 2131889453;
        public static int v_spyhole_icloud_aliyun_tips = 2131889454;
        public static int v_spyhole_icloud_all_buy = 2131889455;
        public static int v_spyhole_icloud_buy_set_meal = 2131889456;
        public static int v_spyhole_icloud_day = 2131889457;
        public static int v_spyhole_icloud_day_d = 2131889458;
        public static int v_spyhole_icloud_days = 2131889459;
        public static int v_spyhole_icloud_exchange = 2131889460;
        public static int v_spyhole_icloud_free_count_d = 2131889461;
        public static int v_spyhole_icloud_icloud = 2131889462;
        public static int v_spyhole_icloud_intelligent_filtering = 2131889463;
        public static int v_spyhole_icloud_intelligent_filtering_tips = 2131889464;
        public static int v_spyhole_icloud_invalid_s = 2131889465;
        public static int v_spyhole_icloud_my_order = 2131889466;
        public static int v_spyhole_icloud_my_set_meal = 2131889467;
        public static int v_spyhole_icloud_pay_name_s_s = 2131889468;
        public static int v_spyhole_icloud_receive_free_set_meal = 2131889469;
        public static int v_spyhole_icloud_recording_mode = 2131889470;
        public static int v_spyhole_icloud_recording_time = 2131889471;
        public static int v_spyhole_icloud_service = 2131889472;
        public static int v_spyhole_icloud_set_meal_time = 2131889473;
        public static int v_spyhole_icloud_speed_playback = 2131889474;
        public static int v_spyhole_icloud_speed_playback_tips = 2131889475;
        public static int v_spyhole_icloud_title = 2131889476;
        public static int v_spyhole_icloud_video_event = 2131889477;
        public static int v_spyhole_icloud_video_event_detail = 2131889478;
        public static int v_spyhole_message_push = 2131889479;
        public static int v_spyhole_my_cloud_save = 2131889480;
        public static int v_spyhole_my_set_meal = 2131889481;
        public static int v_spyhole_order_order_name = 2131889482;
        public static int v_spyhole_order_order_time = 2131889483;
        public static int v_spyhole_realtime_break_off = 2131889484;
        public static int v_spyhole_realtime_monitor = 2131889485;
        public static int v_spyhole_realtime_unlock = 2131889486;
        public static int v_spyhole_setting = 2131889487;
        public static int v_spyhole_setting_spyhole_online_mode = 2131889488;
        public static int v_spyhole_setting_spyhole_remote_wakeup = 2131889489;
        public static int v_spyhole_setting_spyhole_switch = 2131889490;
        public static int v_spyhole_setting_title = 2131889491;
        public static int v_spyhole_title = 2131889492;
        public static int v_spyhole_to_bind = 2131889493;
        public static int v_spyhole_version = 2131889494;
        public static int v_tab_device_mobile_key = 2131889495;
        public static int v_tab_device_my_device = 2131889496;
        public static int v_tab_device_password = 2131889497;
        public static int v_tab_device_temporary = 2131889498;
        public static int v_tab_home_all_device = 2131889499;
        public static int v_tab_home_manage = 2131889500;
        public static int v_tab_home_room_manage = 2131889501;
        public static int v_tab_self_about_title = 2131889502;
        public static int v_tab_self_cancel_account = 2131889503;
        public static int v_tab_self_change_password = 2131889504;
        public static int v_tab_self_clean_cache = 2131889505;
        public static int v_tab_self_edit_wechat = 2131889506;
        public static int v_tab_self_email = 2131889507;
        public static int v_tab_self_language_change = 2131889508;
        public static int v_tab_self_message_push = 2131889509;
        public static int v_tab_self_mobile = 2131889510;
        public static int v_tab_self_my_image = 2131889511;
        public static int v_tab_self_nickname = 2131889512;
        public static int v_tab_self_operation_manual = 2131889513;
        public static int v_tab_self_sms_recharge = 2131889514;
        public static int v_tab_self_third_info_share_list = 2131889515;
        public static int v_tab_self_voice_recharge = 2131889516;
        public static int v_user_add_edit_mobile = 2131889517;
        public static int v_user_add_edit_username = 2131889518;
        public static int v_user_add_email = 2131889519;
        public static int v_user_add_email_hint = 2131889520;
        public static int v_user_add_mobile = 2131889521;
        public static int v_user_add_title = 2131889522;
        public static int v_user_add_username = 2131889523;
        public static int v_user_device_card = 2131889524;
        public static int v_user_device_cloud_video = 2131889525;
        public static int v_user_device_face = 2131889526;
        public static int v_user_device_finger = 2131889527;
        public static int v_user_device_mobile_key = 2131889528;
        public static int v_user_device_palm_vein = 2131889529;
        public static int v_user_device_password = 2131889530;
        public static int v_user_device_record = 2131889531;
        public static int v_user_device_spyhole = 2131889532;
        public static int v_user_device_user_management = 2131889533;
        public static int v_user_sub_admin = 2131889534;
        public static int v_vcode_code_send = 2131889535;
        public static int v_vcode_text = 2131889536;
        public static int v_vcode_tips = 2131889537;
        public static int v_video_notice_demolitions_monitoring = 2131889538;
        public static int v_video_notice_is_push_or_not = 2131889539;
        public static int v_video_notice_message_interval_time = 2131889540;
        public static int v_video_notice_radar_monitoring = 2131889541;
        public static int v_video_notice_title = 2131889542;
        public static int v_voice_charge_device_notice_price_d = 2131889543;
        public static int v_voice_charge_recharge_record = 2131889544;
        public static int v_voice_charge_time = 2131889545;
        public static int v_voice_charge_tips = 2131889546;
        public static int v_voice_charge_used_log = 2131889547;
        public static int v_voice_charge_voice_recharge = 2131889548;
        public static int v_voice_charge_voice_surplus = 2131889549;
        public static int valid_admin_name_not_empty = 2131889550;
        public static int valid_admin_password_not_empty = 2131889551;
        public static int valid_auth_data_not_empty = 2131889552;
        public static int valid_contact_not_empty = 2131889553;
        public static int valid_device_location_not_empty = 2131889554;
        public static int valid_device_name_not_empty = 2131889555;
        public static int valid_enter_correct_phone_number = 2131889556;
        public static int valid_home_name_not_empty = 2131889557;
        public static int valid_imei_not_empty = 2131889558;
        public static int valid_key_alias_not_empty = 2131889559;
        public static int valid_mobile_not_empty = 2131889560;
        public static int valid_name_not_empty = 2131889561;
        public static int valid_password_not_empty = 2131889562;
        public static int valid_room_name_not_empty = 2131889563;
        public static int valid_time_tips = 2131889564;
        public static int valid_user_mobile_not_null = 2131889565;
        public static int valid_vcode_not_null = 2131889566;
        public static int voice_surplus_d = 2131889567;
        public static int voltage_d = 2131889568;
        public static int waiting = 2131889569;
        public static int wechat_pay = 2131889570;
        public static int weekly_friday = 2131889571;
        public static int weekly_monday = 2131889572;
        public static int weekly_saturday = 2131889573;
        public static int weekly_sunday = 2131889574;
        public static int weekly_thursday = 2131889575;
        public static int weekly_tuesday = 2131889576;
        public static int weekly_wednesday = 2131889577;
        public static int xui_count_down_finish = 2131889583;
        public static int year = 2131889584;
    }

    public static final class style {

        private style() {}

        public static int Theme_Bthome = 2131952315;
        public static int Theme_Bthome_Launcher = 2131952316;
        public static int MarginStartAndEnd40 = 2131951977;
        public static int BtbutlerCheckBox = 2131951920;
        public static int BtbutlerFormEditView = 2131951921;
        public static int BtbutlerFormSwitchButton = 2131951922;
        public static int BtbutlerFormTextView = 2131951923;
        public static int BtbutlerMainMenuText = 2131951924;
        public static int BtbutlerOrangeButton = 2131951925;
        public static int BtbutlerSimpleButton = 2131951926;
        public static int BtbutlerWhiteButton = 2131951927;
        public static int CalendarCell_CalendarDate = 2131951931;
        public static int CalendarCell_SubTitle = 2131951933;
        public static int CircleProgressView = 2131951939;
        public static int CityPickerTab = 2131951940;
        public static int card_view_shadow_style = 2131952905;
        public static int city_picker_tab = 2131952906;
        public static int progressbarCircle = 2131952909;
        public static int welcome = 2131952920;
    }

    public static final class styleable {

        private styleable() {}

        public static int[] BadgeView = {
            2130968709, 2130968725, 2130970262, 2130970676, 2130970694
        };

        public static int BadgeView_backgroundColor = 0;
        public static int BadgeView_badgeText = 1;
        public static int BadgeView_shadow = 2;
        public static int BadgeView_textColor = 3;
        public static int BadgeView_textSize = 4;

        public static int[] CircleProgressView = {
            2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
            2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026,
            2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032
        };

        public static int CircleProgressView_cpv_animate_type = 0;
        public static int CircleProgressView_cpv_circle_broken = 1;
        public static int CircleProgressView_cpv_end_color = 2;
        public static int CircleProgressView_cpv_end_progress = 3;
        public static int CircleProgressView_cpv_isFilled = 4;
        public static int CircleProgressView_cpv_isGraduated = 5;
        public static int CircleProgressView_cpv_isTracked = 6;
        public static int CircleProgressView_cpv_progress_duration = 7;
        public static int CircleProgressView_cpv_progress_textColor = 8;
        public static int CircleProgressView_cpv_progress_textSize = 9;
        public static int CircleProgressView_cpv_progress_textVisibility = 10;
        public static int CircleProgressView_cpv_progress_width = 11;
        public static int CircleProgressView_cpv_scaleZone_corner_radius = 12;
        public static int CircleProgressView_cpv_scaleZone_length = 13;
        public static int CircleProgressView_cpv_scaleZone_padding = 14;
        public static int CircleProgressView_cpv_scaleZone_width = 15;
        public static int CircleProgressView_cpv_start_color = 16;
        public static int CircleProgressView_cpv_start_progress = 17;
        public static int CircleProgressView_cpv_track_color = 18;
        public static int CircleProgressView_cpv_track_width = 19;

        public static int[] ClickImageView = {
            2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877
        };

        public static int ClickImageView_civ_is_circle = 0;
        public static int ClickImageView_civ_is_tint = 1;
        public static int ClickImageView_civ_normal_color = 2;
        public static int ClickImageView_civ_normal_src = 3;
        public static int ClickImageView_civ_pressed_color = 4;
        public static int ClickImageView_civ_pressed_src = 5;

        public static int[] EasyIndicator = {
            2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303
        };

        public static int EasyIndicator_indicator_bottom_line_color = 0;
        public static int EasyIndicator_indicator_bottom_line_height = 1;
        public static int EasyIndicator_indicator_height = 2;
        public static int EasyIndicator_indicator_line_color = 3;
        public static int EasyIndicator_indicator_line_height = 4;
        public static int EasyIndicator_indicator_line_res = 5;
        public static int EasyIndicator_indicator_line_show = 6;
        public static int EasyIndicator_indicator_line_width = 7;
        public static int EasyIndicator_indicator_normal_color = 8;
        public static int EasyIndicator_indicator_select_textSize = 9;
        public static int EasyIndicator_indicator_selected_color = 10;
        public static int EasyIndicator_indicator_textSize = 11;
        public static int EasyIndicator_indicator_vertical_line_color = 12;
        public static int EasyIndicator_indicator_vertical_line_h = 13;
        public static int EasyIndicator_indicator_vertical_line_w = 14;

        public static int[] LoginModeView = {
            2130969637
        };

        public static int LoginModeView_mode = 0;
    }

    public static final class xml {

        private xml() {}

        public static int file_paths = 2132082691;
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
    }
}
