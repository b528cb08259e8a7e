package com.talmerel.home;

public final class R {

    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int combination_touch = 2130903042;

        public static int face_anti_turning = 2130903046;

        public static int led_control = 2130903049;

        public static int lock_base_set_timing_lock_array = 2130903050;

        public static int timing_lock_array = 2130903051;

        public static int wander_capture_interval_array = 2130903052;

        public static int weekly_day = 2130903053;
    }

    public static final class attr {
        private attr() {
        }

        public static int backgroundColor = 2130968709;

        public static int badgeText = 2130968725;

        public static int civ_is_circle = 2130968872;

        public static int civ_is_tint = 2130968873;

        public static int civ_normal_color = 2130968874;

        public static int civ_normal_src = 2130968875;

        public static int civ_pressed_color = 2130968876;

        public static int civ_pressed_src = 2130968877;

        public static int cpv_animate_type = 2130969013;

        public static int cpv_circle_broken = 2130969014;

        public static int cpv_end_color = 2130969015;

        public static int cpv_end_progress = 2130969016;

        public static int cpv_isFilled = 2130969017;

        public static int cpv_isGraduated = 2130969018;

        public static int cpv_isTracked = 2130969019;

        public static int cpv_progress_duration = 2130969020;

        public static int cpv_progress_textColor = 2130969021;

        public static int cpv_progress_textSize = 2130969022;

        public static int cpv_progress_textVisibility = 2130969023;

        public static int cpv_progress_width = 2130969024;

        public static int cpv_scaleZone_corner_radius = 2130969025;

        public static int cpv_scaleZone_length = 2130969026;

        public static int cpv_scaleZone_padding = 2130969027;

        public static int cpv_scaleZone_width = 2130969028;

        public static int cpv_start_color = 2130969029;

        public static int cpv_start_progress = 2130969030;

        public static int cpv_track_color = 2130969031;

        public static int cpv_track_width = 2130969032;

        public static int indicator_bottom_line_color = 2130969289;

        public static int indicator_bottom_line_height = 2130969290;

        public static int indicator_height = 2130969291;

        public static int indicator_line_color = 2130969292;

        public static int indicator_line_height = 2130969293;

        public static int indicator_line_res = 2130969294;

        public static int indicator_line_show = 2130969295;

        public static int indicator_line_width = 2130969296;

        public static int indicator_normal_color = 2130969297;

        public static int indicator_select_textSize = 2130969298;

        public static int indicator_selected_color = 2130969299;

        public static int indicator_textSize = 2130969300;

        public static int indicator_vertical_line_color = 2130969301;

        public static int indicator_vertical_line_h = 2130969302;

        public static int indicator_vertical_line_w = 2130969303;

        public static int mode = 2130969637;

        public static int shadow = 2130970262;

        public static int textColor = 2130970676;

        public static int textSize = 2130970694;

    }

    public static final class color {
        private color() {
        }

        public static int background = 2131099712;

        public static int black = 2131099718;

        public static int black_10 = 2131099719;

        public static int blue_1A3E91F7 = 2131099720;

        public static int blue_1C3E91F7 = 2131099721;

        public static int blue_3E91F7 = 2131099722;

        public static int blue_E9F3FF = 2131099723;

        public static int calendar_highlighted_day_bg = 2131099744;

        public static int calendar_selected_day_bg = 2131099748;

        public static int calendar_selected_range_bg = 2131099749;

        public static int check_box_selected_orange = 2131099762;

        public static int color_24CDA0 = 2131099763;

        public static int color_29B7A1 = 2131099764;

        public static int color_4dffffff = 2131099766;

        public static int color_51B339 = 2131099767;

        public static int color_B3C5DB = 2131099768;

        public static int color_B93492F3 = 2131099769;

        public static int color_E0E0E0 = 2131099770;

        public static int color_EAA828 = 2131099771;

        public static int color_EEF5FC = 2131099772;

        public static int color_F09F00 = 2131099773;

        public static int color_F37B1D = 2131099774;

        public static int color_FFEBD8 = 2131099775;

        public static int color_FFFFAB2D = 2131099776;

        public static int color_FFFFB99A = 2131099777;

        public static int content = 2131099797;

        public static int danger = 2131099798;

        public static int dateTimeRangePickerStateToday = 2131099805;

        public static int divider = 2131099849;

        public static int fifth_black = 2131099856;

        public static int first_black = 2131099857;

        public static int fourth_black = 2131099860;

        public static int fun_danger = 2131099861;

        public static int fun_normal = 2131099862;

        public static int fun_success = 2131099863;

        public static int gray_979797 = 2131099864;

        public static int gray_B7B7B7 = 2131099865;

        public static int gray_E8E8E8 = 2131099866;

        public static int green_1DBBB4 = 2131099867;

        public static int green_26BA3A = 2131099868;

        public static int green_39B54A = 2131099869;

        public static int green_58D936 = 2131099870;

        public static int grey_333333 = 2131099871;

        public static int grey_40000000 = 2131099872;

        public static int grey_80000000 = 2131099873;

        public static int grey_838383 = 2131099874;

        public static int grey_A8A8A8 = 2131099875;

        public static int grey_F2F2F2 = 2131099876;

        public static int grey_d8d8d8 = 2131099877;

        public static int grey_e5e5e5 = 2131099878;

        public static int hint = 2131099881;

        public static int hint_9A9A9A = 2131099882;

        public static int main = 2131100320;

        public static int main_10 = 2131100321;

        public static int main_25 = 2131100322;

        public static int main_45 = 2131100323;

        public static int main_65 = 2131100324;

        public static int main_85 = 2131100325;

        public static int obscure_white = 2131100550;

        public static int red_FF3F3F = 2131100604;

        public static int red_FF5931 = 2131100605;

        public static int red_FF5E38 = 2131100606;

        public static int red_FF6038 = 2131100607;

        public static int red_FF6A00 = 2131100608;

        public static int red_FF7C00 = 2131100609;

        public static int second_black = 2131100620;

        public static int selector_city_picker = 2131100626;

        public static int selector_color_camera_record = 2131100627;

        public static int success = 2131100628;

        public static int tab_tint = 2131100635;

        public static int third_black = 2131100637;

        public static int transparent = 2131100640;

        public static int warn = 2131100646;

        public static int white = 2131100647;

        public static int white_b3ffffff = 2131100648;

        public static int yellow_FAAD14 = 2131100654;

        public static int yellow_FFE58F = 2131100655;

        public static int yellow_FFFBE6 = 2131100656;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int background_camera_control = 2131230879;

        public static int background_lock_add_way = 2131230880;

        public static int background_mkey_bg = 2131230881;

        public static int background_mkey_once_bg = 2131230882;

        public static int background_mkey_temporary_bg = 2131230883;

        public static int background_news_tips = 2131230884;

        public static int background_one_time = 2131230885;

        public static int background_white = 2131230886;

        public static int bg_button_disable = 2131230887;

        public static int bg_code_edit_text = 2131230888;

        public static int bg_common = 2131230889;

        public static int bg_dialog = 2131230890;

        public static int bg_dialog_family_add_input = 2131230891;

        public static int bg_dialog_message_exigency_select = 2131230892;

        public static int bg_edit = 2131230893;

        public static int bg_fff4f6f9_16_16_16_16 = 2131230894;

        public static int bg_free_set_meal = 2131230895;

        public static int bg_gas_add_add_contact = 2131230896;

        public static int bg_gas_add_tips = 2131230897;

        public static int bg_gray_100_100_100_100 = 2131230898;

        public static int bg_item_lock_add_ble_signal = 2131230899;

        public static int bg_lifecycle_selected_item = 2131230900;

        public static int bg_lifecycle_unselected_item = 2131230901;

        public static int bg_lock_add_qrcode_code = 2131230902;

        public static int bg_lock_bind_room_item = 2131230903;

        public static int bg_lock_bind_room_item_selected = 2131230904;

        public static int bg_lock_bind_success = 2131230905;

        public static int bg_lock_detail_user = 2131230906;

        public static int bg_lock_mkey_invalid = 2131230907;

        public static int bg_login_one_click = 2131230908;

        public static int bg_message_center_room_select = 2131230909;

        public static int bg_message_center_status_confirm = 2131230910;

        public static int bg_message_center_status_unconfirmed = 2131230911;

        public static int bg_message_list_selected = 2131230912;

        public static int bg_message_list_unselected = 2131230913;

        public static int bg_mkey_share_user = 2131230914;

        public static int bg_mobile_login_input = 2131230915;

        public static int bg_mobile_register_input = 2131230916;

        public static int bg_new = 2131230917;

        public static int bg_offline_lock_password_generate_tips = 2131230918;

        public static int bg_password_code = 2131230919;

        public static int bg_register_area = 2131230920;

        public static int bg_room_add_input = 2131230921;

        public static int bg_room_manage_add = 2131230922;

        public static int bg_set_meal_selected_item = 2131230923;

        public static int bg_set_meal_unselected_item = 2131230924;

        public static int bg_sms_price_selected = 2131230925;

        public static int bg_sms_price_unselect = 2131230926;

        public static int bg_sms_tips = 2131230927;

        public static int bg_splash = 2131230928;

        public static int bg_spyhole_icloud_event = 2131230929;

        public static int bg_stroke_fff4f6f9_16_16_16_16 = 2131230930;

        public static int bg_swipe_right = 2131230931;

        public static int bg_swipe_room = 2131230932;

        public static int bg_tab_home_item_name = 2131230933;

        public static int bg_time_scale = 2131230934;

        public static int bg_white_0_16_16_16 = 2131230935;

        public static int bg_white_100_100_100_100 = 2131230936;

        public static int bg_white_16_16_0_0 = 2131230937;

        public static int bg_white_16_16_16_16 = 2131230938;

        public static int bg_white_8_8_8_8 = 2131230939;

        public static int btn_check_anim = 2131230947;

        public static int btn_check_checked = 2131230948;

        public static int btn_check_checked_in_an = 2131230949;

        public static int btn_check_checked_to_unchecked_animation = 2131230950;

        public static int btn_check_unchecked = 2131230951;

        public static int btn_check_unchecked_in_an = 2131230952;

        public static int btn_check_unchecked_to_checked_animation = 2131230953;

        public static int btn_orange = 2131230958;

        public static int btn_round_check_checked = 2131230963;

        public static int btn_round_check_unchecked = 2131230964;

        public static int device_status_danger_point = 2131231002;

        public static int device_status_offline_point = 2131231003;

        public static int device_status_online_point = 2131231004;

        public static int flashlight_off = 2131231023;

        public static int flashlight_on = 2131231024;

        public static int ic_baseline_cloud_download_24 = 2131231029;

        public static int ic_baseline_location_on_24 = 2131231030;

        public static int ic_bg_password = 2131231031;

        public static int ic_bg_room_add_edit = 2131231032;

        public static int ic_check = 2131231039;

        public static int ic_cloud_video_button = 2131231043;

        public static int ic_count_point_red = 2131231044;

        public static int ic_launcher_background = 2131231047;

        public static int ic_launcher_foreground = 2131231048;

        public static int ic_lock_add_ble_scan = 2131231052;

        public static int ic_lock_bind_error = 2131231053;

        public static int ic_open_lock_error = 2131231062;

        public static int ic_ota_device_download = 2131231063;

        public static int ic_share_arrow = 2131231065;

        public static int ic_tab_find = 2131231068;

        public static int ic_tab_home = 2131231069;

        public static int ic_tab_home_spyhole_status = 2131231070;

        public static int ic_tab_shop = 2131231071;

        public static int ic_tab_user = 2131231072;

        public static int isb_thumb = 2131231079;

        public static int lock_animation = 2131231086;

        public static int lock_wake_up = 2131231087;

        public static int mytel_app_launcher = 2131231146;

        public static int pb_lock_active = 2131231171;

        public static int point_lock_add_ble = 2131231172;

        public static int push = 2131231173;

        public static int push_small = 2131231175;

        public static int scan_animation = 2131231211;

        public static int scankit_scan_light = 2131231230;

        public static int scankit_scan_tail = 2131231231;

        public static int selected_camera_record = 2131231232;

        public static int selected_camera_record_right = 2131231233;

        public static int shape_camera_record = 2131231238;

        public static int shape_camera_record_selected = 2131231239;

        public static int shape_camera_record_selected_right = 2131231240;

        public static int shape_camera_record_wrap = 2131231241;

        public static int text_underline = 2131231258;

        public static int text_underline_3e = 2131231259;

        public static int text_underline_red = 2131231260;

        public static int text_underline_yellow = 2131231261;

        public static int yw_1222_china_production = 2131231272;
    }

    public static final class id {

        public static int AccelerateDecelerateInterpolator = 2131296257;

        public static int AccelerateInterpolator = 2131296258;

        public static int DecelerateInterpolator = 2131296262;

        public static int LinearInterpolator = 2131296271;

        public static int OvershootInterpolator = 2131296278;

        public static int amount = 2131296414;

        public static int area_tv = 2131296422;

        public static int auth_btn = 2131296425;

        public static int auth_notice_layout = 2131296427;

        public static int bottom_navigation = 2131296470;

        public static int bt_confirm_submit = 2131296476;

        public static int bt_edit_user_phon = 2131296477;

        public static int bt_get_code = 2131296478;

        public static int bt_lock_stup = 2131296479;

        public static int bt_lock_stup_two = 2131296480;

        public static int bt_login = 2131296481;

        public static int bt_send_sms = 2131296482;

        public static int bt_vode_next_step = 2131296483;

        public static int btn_account_auth = 2131296485;

        public static int btn_add_point = 2131296486;

        public static int btn_add_room = 2131296487;

        public static int btn_agree = 2131296488;

        public static int btn_app_share = 2131296489;

        public static int btn_bottom_save = 2131296490;

        public static int btn_break_off = 2131296491;

        public static int btn_buy = 2131296492;

        public static int btn_call = 2131296493;

        public static int btn_camera_delete = 2131296494;

        public static int btn_camera_restart = 2131296495;

        public static int btn_cancel = 2131296496;

        public static int btn_confirm = 2131296497;

        public static int btn_confirm_and_save = 2131296498;

        public static int btn_copy = 2131296499;

        public static int btn_copy_password = 2131296500;

        public static int btn_delete = 2131296501;

        public static int btn_delete_device = 2131296502;

        public static int btn_delete_family = 2131296503;

        public static int btn_disagree = 2131296504;

        public static int btn_dismiss = 2131296505;

        public static int btn_exchange = 2131296506;

        public static int btn_flash = 2131296507;

        public static int btn_format_card = 2131296508;

        public static int btn_generate = 2131296509;

        public static int btn_generate_password = 2131296510;

        public static int btn_get_code = 2131296511;

        public static int btn_login = 2131296512;

        public static int btn_logout = 2131296513;

        public static int btn_manage_point = 2131296514;

        public static int btn_mobile_login = 2131296515;

        public static int btn_next = 2131296516;

        public static int btn_next_step = 2131296517;

        public static int btn_one_key_login = 2131296518;

        public static int btn_pay = 2131296519;

        public static int btn_quality = 2131296520;

        public static int btn_quality_0 = 2131296521;

        public static int btn_quality_1 = 2131296522;

        public static int btn_quality_2 = 2131296523;

        public static int btn_random_pwd_regenerate = 2131296524;

        public static int btn_random_pwd_view = 2131296525;

        public static int btn_regenerate = 2131296526;

        public static int btn_register = 2131296527;

        public static int btn_reset = 2131296528;

        public static int btn_retry = 2131296529;

        public static int btn_save = 2131296530;

        public static int btn_scan_qrcode = 2131296531;

        public static int btn_share = 2131296533;

        public static int btn_skip = 2131296534;

        public static int btn_start_add = 2131296535;

        public static int btn_start_scan = 2131296536;

        public static int btn_stop_scan = 2131296537;

        public static int btn_time = 2131296538;

        public static int btn_unlock = 2131296539;

        public static int btn_update_now = 2131296540;

        public static int btn_upload = 2131296541;

        public static int btn_use = 2131296542;

        public static int btn_verify = 2131296543;

        public static int btn_view_password = 2131296544;

        public static int btn_voice0 = 2131296545;

        public static int btn_voice1 = 2131296546;

        public static int btn_voice2 = 2131296547;

        public static int btn_voice3 = 2131296548;

        public static int btn_wechat_share = 2131296549;

        public static int btn_wx_share = 2131296550;

        public static int button = 2131296555;

        public static int calendar_view = 2131296559;

        public static int camera_bt = 2131296561;

        public static int cb_agreement = 2131296567;

        public static int cb_app = 2131296568;

        public static int cb_disposable_pwd = 2131296569;

        public static int cb_infinite_pwd = 2131296570;

        public static int cb_limited = 2131296571;

        public static int cb_mobile = 2131296572;

        public static int cb_monthly = 2131296573;

        public static int cb_selected = 2131296574;

        public static int cb_sms = 2131296575;

        public static int cb_status = 2131296576;

        public static int cb_unlimited = 2131296577;

        public static int cb_weekly = 2131296578;

        public static int cfv_sd_card_storage_remain_capacity = 2131296584;

        public static int cfv_sd_card_storage_status = 2131296585;

        public static int cfv_sd_card_storage_total_capacity = 2131296586;

        public static int checkbox = 2131296592;

        public static int checked = 2131296593;

        public static int choose_tab = 2131296596;

        public static int circle_progress = 2131296601;

        public static int city_tv = 2131296603;

        public static int cl = 2131296604;

        public static int cl_camera_add = 2131296605;

        public static int cl_camera_control = 2131296606;

        public static int cl_container = 2131296607;

        public static int cl_device = 2131296608;

        public static int cl_end_time = 2131296609;

        public static int cl_get_mode = 2131296610;

        public static int cl_info = 2131296611;

        public static int cl_lock_info = 2131296612;

        public static int cl_pass_status = 2131296613;

        public static int cl_start_time = 2131296614;

        public static int cl_sync_auth = 2131296615;

        public static int cl_sync_battery = 2131296616;

        public static int cl_sync_info = 2131296617;

        public static int cl_sync_time = 2131296618;

        public static int cl_top = 2131296619;

        public static int content = 2131296636;

        public static int device_empty = 2131296678;

        public static int dv_wake_up = 2131296713;

        public static int dwl_select_time = 2131296714;

        public static int email_login = 2131296725;

        public static int empty = 2131296727;

        public static int empty_layout = 2131296728;

        public static int empty_room = 2131296729;

        public static int empty_view = 2131296730;

        public static int et_account = 2131296742;

        public static int et_auth_name = 2131296743;

        public static int et_auth_pwd = 2131296744;

        public static int et_auth_user = 2131296745;

        public static int et_card_name = 2131296746;

        public static int et_code = 2131296747;

        public static int et_confirm_password = 2131296748;

        public static int et_contact_mobile = 2131296749;

        public static int et_contact_name = 2131296750;

        public static int et_email = 2131296751;

        public static int et_face_name = 2131296752;

        public static int et_family_name = 2131296753;

        public static int et_finger_name = 2131296754;

        public static int et_input = 2131296755;

        public static int et_mkey_name = 2131296756;

        public static int et_mobile = 2131296757;

        public static int et_name = 2131296758;

        public static int et_new_password = 2131296759;

        public static int et_number = 2131296760;

        public static int et_password = 2131296761;

        public static int et_password_confirm = 2131296762;

        public static int et_people_info = 2131296763;

        public static int et_phone = 2131296764;

        public static int et_random_password = 2131296765;

        public static int et_remark = 2131296766;

        public static int et_room_name = 2131296767;

        public static int et_username = 2131296768;

        public static int et_vcode = 2131296769;

        public static int et_wifi_name = 2131296770;

        public static int et_wifi_password = 2131296771;

        public static int fev_contact = 2131296777;

        public static int fev_mobile = 2131296778;

        public static int fev_name = 2131296779;

        public static int fev_standby_contact = 2131296780;

        public static int fev_standby_mobile = 2131296781;

        public static int fl_family_member = 2131296797;

        public static int fl_invalid = 2131296798;

        public static int fl_lock_auth_info = 2131296799;

        public static int fl_progress = 2131296800;

        public static int fl_room_list = 2131296801;

        public static int fl_scan = 2131296802;

        public static int fl_suggestion_room_name = 2131296803;

        public static int fl_system = 2131296804;

        public static int fl_unlock = 2131296805;

        public static int fl_unused = 2131296806;

        public static int fl_urgent = 2131296807;

        public static int fl_used = 2131296808;

        public static int fl_user = 2131296809;

        public static int form_activation_code = 2131296816;

        public static int form_active_code = 2131296817;

        public static int form_alarm = 2131296818;

        public static int form_alarm_receive = 2131296819;

        public static int form_alarm_status = 2131296820;

        public static int form_alarm_time = 2131296821;

        public static int form_anti_lock = 2131296822;

        public static int form_anti_lock_tips = 2131296823;

        public static int form_anti_prying_alarm = 2131296824;

        public static int form_battery = 2131296825;

        public static int form_camera_alarm_push = 2131296826;

        public static int form_camera_alarm_push_interval = 2131296827;

        public static int form_camera_alarm_switch = 2131296828;

        public static int form_camera_antiflicker_value = 2131296829;

        public static int form_camera_baby_crying_detect = 2131296830;

        public static int form_camera_calibration = 2131296831;

    }

}
