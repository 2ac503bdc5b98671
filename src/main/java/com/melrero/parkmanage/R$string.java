package com.melrero.parkmanage;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then
 * entry index. Every string here shares the base 2131689472 (0x7F0F0000), so the entry index is
 * the value minus that base. Entries are numbered by sorting the resource names, not by the order
 * of the fields below. Resources.getString with a value that is not in the packaged resource table
 * throws Resources.NotFoundException, so a value must never be edited by hand. Because these are
 * compile-time constants, Java copies the values into every class that reads them. Any class built
 * against an older copy keeps the old numbers.
 */
public final class R$string {
    public static final int app_name = 2131689500;
    public static final int subscription_content = 2131689726;
    public static final int car_license = 2131689528;
    public static final int car_pool = 2131689531;
    public static final int charging_rules = 2131689537;
    public static final int car_pool_record_detail = 2131689532;
    public static final int car_out_1 = 2131689529;
    public static final int confirm = 2131689543;
    public static final int is_allow_allowed_parking_num = 2131689579;
    public static final int common_area = 2131689542;
    public static final int each_time = 2131689547;
    public static final int in_channel = 2131689577;
    public static final int bonded_park = 2131689513;
    /**
     * The numeric suffixes sort as text, so car_entrance_10 to car_entrance_12 take 2131689517 to
     * 2131689519. car_entrance_2 comes after them at 2131689520. Never compute a sibling's ID as
     * car_entrance_1 plus an offset.
     */
    public static final int car_entrance_1 = 2131689516;
    public static final int large_car_entry = 2131689585;
    public static final int car_entrance_2 = 2131689520;
    public static final int car_entrance_3 = 2131689521;
    public static final int car_entrance_4 = 2131689522;
    public static final int car_entrance_5 = 2131689523;
    public static final int car_entrance_6 = 2131689524;
    public static final int car_entrance_7 = 2131689525;
    public static final int car_entrance_8 = 2131689526;
    public static final int car_entrance_9 = 2131689527;
    public static final int car_entrance_10 = 2131689517;
    public static final int car_entrance_11 = 2131689518;
    public static final int car_entrance_12 = 2131689519;
    public static final int pool_license_plate_change_authority = 2131689669;
    public static final int car_out_2 = 2131689530;
    public static final int data_scan = 2131689544;
    /**
     * forget_pwd_1 is 2131689560 and forget_pwd_10 follows at 2131689561, so forget_pwd_2 lands at
     * 2131689562. The suffix number does not give the position.
     */
    public static final int forget_pwd_1 = 2131689560;
    public static final int finish = 2131689556;
    public static final int forget_pwd_2 = 2131689562;
    public static final int forget_pwd_3 = 2131689563;
    public static final int forget_pwd_4 = 2131689564;
    public static final int forget_pwd_5 = 2131689565;
    public static final int forget_pwd_6 = 2131689566;
    public static final int forget_pwd_7 = 2131689567;
    public static final int forget_pwd_8 = 2131689568;
    public static final int forget_pwd_9 = 2131689569;
    public static final int forget_pwd_10 = 2131689561;
    public static final int gate_model = 2131689571;
    public static final int gate_no = 2131689572;
    public static final int gate_close = 2131689570;
    public static final int gate_open = 2131689573;
    public static final int last_online_time = 2131689586;
    public static final int no_record_exit = 2131689659;
    public static final int in_channel_name = 2131689578;
    public static final int out = 2131689660;
    public static final int out_channel = 2131689661;
    public static final int login_1 = 2131689588;
    public static final int login_2 = 2131689589;
    public static final int login_3 = 2131689590;
    public static final int login_4 = 2131689591;
    public static final int login_5 = 2131689592;
    /**
     * main_1 is 2131689593 and main_10 to main_17 fill 2131689594 to 2131689601. main_2 starts at
     * 2131689602. Adding a main_18 would shift every main_2 to main_9 ID up by one.
     */
    public static final int main_1 = 2131689593;
    public static final int main_2 = 2131689602;
    public static final int main_3 = 2131689603;
    public static final int main_4 = 2131689604;
    public static final int main_5 = 2131689605;
    public static final int main_6 = 2131689606;
    public static final int main_7 = 2131689607;
    public static final int main_8 = 2131689608;
    public static final int main_9 = 2131689609;
    public static final int main_10 = 2131689594;
    public static final int main_11 = 2131689595;
    public static final int main_12 = 2131689596;
    public static final int main_13 = 2131689597;
    public static final int main_14 = 2131689598;
    public static final int main_15 = 2131689599;
    public static final int main_16 = 2131689600;
    public static final int main_17 = 2131689601;
    /**
     * _0 sorts before every letter, so it holds entry 0. Its value, 2131689472, is the base of
     * this table.
     */
    public static final int _0 = 2131689472;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131689655;
    public static final int pwk_now_is_normal = 2131689683;
    public static final int modify = 2131689610;
    /**
     * month_card_1 is 2131689611, then month_card_10 and month_card_11 at 2131689612 and
     * 2131689613. month_card_2 follows at 2131689614, so the IDs are in name order, not number
     * order.
     */
    public static final int month_card_1 = 2131689611;
    public static final int month_card_2 = 2131689614;
    public static final int month_card_3 = 2131689615;
    public static final int month_card_4 = 2131689616;
    public static final int month_card_5 = 2131689617;
    public static final int month_card_6 = 2131689618;
    public static final int month_card_7 = 2131689619;
    public static final int month_card_8 = 2131689620;
    public static final int month_card_9 = 2131689621;
    public static final int month_card_10 = 2131689612;
    public static final int month_card_11 = 2131689613;
    public static final int no_more = 2131689658;
    public static final int park_name = 2131689662;
    public static final int parking_num = 2131689663;
    /**
     * The pre_pay entries stop at 9, so 2131689670 to 2131689678 run in suffix order with no gap.
     */
    public static final int pre_pay_1 = 2131689670;
    public static final int pre_pay_2 = 2131689671;
    public static final int pre_pay_3 = 2131689672;
    public static final int pre_pay_4 = 2131689673;
    public static final int pre_pay_5 = 2131689674;
    public static final int pre_pay_6 = 2131689675;
    public static final int pre_pay_7 = 2131689676;
    public static final int pre_pay_8 = 2131689677;
    public static final int pre_pay_9 = 2131689678;
    public static final int pwk_change_to_energy = 2131689679;
    public static final int pwk_change_to_energy_disallow = 2131689680;
    public static final int pwk_change_to_normal = 2131689681;
    public static final int pwk_now_is_energy = 2131689682;
    /**
     * record_detail_1 is 2131689685 and record_detail_10 to record_detail_19 take 2131689686 to
     * 2131689695. record_detail_2 is therefore 2131689696, eleven entries later.
     */
    public static final int record_detail_1 = 2131689685;
    public static final int record_detail_2 = 2131689696;
    public static final int record_detail_3 = 2131689697;
    public static final int record_detail_4 = 2131689698;
    public static final int record_detail_5 = 2131689699;
    public static final int record_detail_6 = 2131689700;
    public static final int record_detail_7 = 2131689701;
    public static final int record_detail_8 = 2131689702;
    public static final int record_detail_9 = 2131689703;
    public static final int record_detail_10 = 2131689686;
    public static final int record_detail_11 = 2131689687;
    public static final int record_detail_12 = 2131689688;
    public static final int record_detail_13 = 2131689689;
    public static final int record_detail_14 = 2131689690;
    public static final int record_detail_15 = 2131689691;
    public static final int record_detail_16 = 2131689692;
    public static final int record_detail_17 = 2131689693;
    public static final int record_detail_18 = 2131689694;
    public static final int record_detail_19 = 2131689695;
    public static final int setting = 2131689713;
    public static final int remark = 2131689704;
    public static final int restricted_access = 2131689705;
    public static final int room_no = 2131689706;
    public static final int search_tip = 2131689710;
    public static final int code_verify = 2131689541;
    public static final int path_password_eye = 2131689665;
    public static final int select_station = 2131689712;
    public static final int password_toggle_content_description = 2131689664;
    /**
     * setting itself is 2131689713, and setting_1 to setting_6 follow it directly. Sorting puts
     * the bare name ahead of its suffixed forms.
     */
    public static final int setting_1 = 2131689714;
    public static final int setting_2 = 2131689715;
    public static final int setting_3 = 2131689716;
    public static final int setting_4 = 2131689717;
    public static final int setting_5 = 2131689718;
    public static final int setting_6 = 2131689719;
    public static final int character_counter_overflowed_content_description = 2131689535;
    public static final int start_scan = 2131689723;
    public static final int switch_station = 2131689729;
    public static final int text_split = 2131689731;
    public static final int tip_tak_in_photo = 2131689737;
    public static final int tip_pls_select = 2131689732;
    public static final int tip_select_in_channel = 2131689733;
    public static final int tip_select_out_channel = 2131689734;
    public static final int tip_station = 2131689736;
    public static final int tip_tak_out_photo = 2131689738;
    public static final int type_name = 2131689739;
    public static final int tip_select_park = 2131689735;
    public static final int unit_price = 2131689740;
    public static final int see_image = 2131689711;
    /**
     * The abc_ names fill the run from 2131689473 to 2131689499 just after _0, ahead of app_name
     * at 2131689500. They share one ID space with the app's own strings, so adding any name that
     * sorts earlier renumbers everything after it.
     */
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    public static final int abc_menu_alt_shortcut_label = 2131689481;
    public static final int abc_menu_ctrl_shortcut_label = 2131689482;
    public static final int abc_menu_delete_shortcut_label = 2131689483;
    public static final int abc_menu_enter_shortcut_label = 2131689484;
    public static final int abc_menu_function_shortcut_label = 2131689485;
    public static final int abc_menu_meta_shortcut_label = 2131689486;
    public static final int abc_menu_shift_shortcut_label = 2131689487;
    public static final int abc_menu_space_shortcut_label = 2131689488;
    public static final int abc_menu_sym_shortcut_label = 2131689489;
    public static final int abc_prepend_shortcut_label = 2131689490;
    public static final int abc_search_hint = 2131689491;
    public static final int abc_searchview_description_clear = 2131689492;
    public static final int abc_searchview_description_query = 2131689493;
    public static final int abc_searchview_description_search = 2131689494;
    public static final int abc_searchview_description_submit = 2131689495;
    public static final int abc_searchview_description_voice = 2131689496;
    public static final int abc_shareactionprovider_share_with = 2131689497;
    public static final int abc_shareactionprovider_share_with_application = 2131689498;
    public static final int abc_toolbar_collapse_description = 2131689499;
    public static final int appbar_scrolling_view_behavior = 2131689501;
    /**
     * Names are used as they stand, including appupdate_cancle_update and appupdate_soft_updata. A
     * rename moves the entry to a new sorted position and changes its ID.
     */
    public static final int appupdate_cancel = 2131689502;
    public static final int appupdate_cancle_update = 2131689503;
    public static final int appupdate_confirm = 2131689504;
    public static final int appupdate_confirm_update = 2131689505;
    public static final int appupdate_error = 2131689506;
    public static final int appupdate_new_version = 2131689507;
    public static final int appupdate_no_write_permission = 2131689508;
    public static final int appupdate_open_permission = 2131689509;
    public static final int appupdate_soft_updata = 2131689510;
    public static final int appupdate_tip = 2131689511;
    public static final int appupdate_update_content = 2131689512;
    public static final int bottom_sheet_behavior = 2131689514;
    public static final int cancel = 2131689515;
    public static final int channel_name = 2131689533;
    public static final int character_counter_content_description = 2131689534;
    public static final int character_counter_pattern = 2131689536;
    public static final int chip_text = 2131689538;
    public static final int clear_text_end_icon_content_description = 2131689539;
    public static final int click_refresh = 2131689540;
    public static final int driver_name = 2131689545;
    public static final int driver_phone = 2131689546;
    public static final int effective_date = 2131689548;
    public static final int encoding = 2131689549;
    public static final int error_icon_content_description = 2131689550;
    public static final int exit_channel_name = 2131689551;
    public static final int expiry_date = 2131689552;
    public static final int exposed_dropdown_menu_content_description = 2131689553;
    public static final int fab_transformation_scrim_behavior = 2131689554;
    public static final int fab_transformation_sheet_behavior = 2131689555;
    public static final int fixed_car = 2131689557;
    public static final int fixed_car_record_detail = 2131689558;
    public static final int fixed_car_type = 2131689559;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689574;
    public static final int hint_search = 2131689575;
    public static final int icon_content_description = 2131689576;
    public static final int item_view_role_description = 2131689580;
    public static final int jg_channel_name_p_default = 2131689581;
    public static final int jg_channel_name_p_high = 2131689582;
    public static final int jg_channel_name_p_low = 2131689583;
    public static final int jg_channel_name_p_min = 2131689584;
    public static final int loading = 2131689587;
    public static final int mtrl_badge_numberless_content_description = 2131689622;
    public static final int mtrl_chip_close_icon_content_description = 2131689623;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131689624;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131689625;
    public static final int mtrl_picker_a11y_next_month = 2131689626;
    public static final int mtrl_picker_a11y_prev_month = 2131689627;
    public static final int mtrl_picker_announce_current_selection = 2131689628;
    public static final int mtrl_picker_cancel = 2131689629;
    public static final int mtrl_picker_confirm = 2131689630;
    public static final int mtrl_picker_date_header_selected = 2131689631;
    public static final int mtrl_picker_date_header_title = 2131689632;
    public static final int mtrl_picker_date_header_unselected = 2131689633;
    public static final int mtrl_picker_day_of_week_column_header = 2131689634;
    public static final int mtrl_picker_invalid_format = 2131689635;
    public static final int mtrl_picker_invalid_format_example = 2131689636;
    public static final int mtrl_picker_invalid_format_use = 2131689637;
    public static final int mtrl_picker_invalid_range = 2131689638;
    public static final int mtrl_picker_navigate_to_year_description = 2131689639;
    public static final int mtrl_picker_out_of_range = 2131689640;
    public static final int mtrl_picker_range_header_only_end_selected = 2131689641;
    public static final int mtrl_picker_range_header_only_start_selected = 2131689642;
    public static final int mtrl_picker_range_header_selected = 2131689643;
    public static final int mtrl_picker_range_header_title = 2131689644;
    public static final int mtrl_picker_range_header_unselected = 2131689645;
    public static final int mtrl_picker_save = 2131689646;
    public static final int mtrl_picker_text_input_date_hint = 2131689647;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689648;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131689649;
    public static final int mtrl_picker_text_input_day_abbr = 2131689650;
    public static final int mtrl_picker_text_input_month_abbr = 2131689651;
    public static final int mtrl_picker_text_input_year_abbr = 2131689652;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689653;
    public static final int mtrl_picker_toggle_to_day_selection = 2131689654;
    public static final int mtrl_picker_toggle_to_year_selection = 2131689656;
    public static final int mtrl_slider_range_content_description = 2131689657;
    public static final int path_password_eye_mask_strike_through = 2131689666;
    public static final int path_password_eye_mask_visible = 2131689667;
    public static final int path_password_strike_through = 2131689668;
    public static final int receiver_message_notification = 2131689684;
    public static final int save = 2131689707;
    public static final int search = 2131689708;
    public static final int search_menu_title = 2131689709;
    public static final int should_receive_amount = 2131689720;
    public static final int showImage = 2131689721;
    public static final int simplified_chinese = 2131689722;
    public static final int status_bar_notification_info_overflow = 2131689724;
    public static final int stop_scan = 2131689725;
    public static final int subscription_notification = 2131689727;
    public static final int subscription_notification_setting = 2131689728;
    public static final int system_setting = 2131689730;
    public static final int vibrator_notification = 2131689741;
    /**
     * voice_notification is the last entry: 2131689742 minus the base 2131689472 gives index 270.
     * The table therefore spans indices 0 to 270.
     */
    public static final int voice_notification = 2131689742;
}
