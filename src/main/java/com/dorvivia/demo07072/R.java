package com.dorvivia.demo07072;

public final class R {

    public static final class anim {

        public static final int dialog_bottom_in = 2130771996;

        public static final int dialog_bottom_out = 2130771997;

        private anim() {
        }
    }

    public static final class array {
        public static final int emoji_filter_key = 2130903040;
        public static final int emoji_filter_value = 2130903041;
        public static final int group_join_type = 2130903042;

        private array() {
        }
    }

    public static final class attr {

        public static final int duration_max = 2130968811;

        public static final int iconLeft = 2130968893;

        public static final int iconMargin = 2130968894;

        public static final int iconRight = 2130968896;

        public static final int iconSize = 2130968897;

        public static final int iconSrc = 2130968898;

        public static final int indexBarTextSize = 2130968905;

        private attr() {
        }
    }

    public static final class color {

        public static final int Blue = 2131099648;

        public static final int Green = 2131099649;

        public static final int Orange = 2131099650;

        public static final int Red = 2131099651;

        public static final int Yellow = 2131099652;

        public static final int all_back_tran = 2131099679;

        public static final int bg_negative_btn = 2131099684;

        public static final int bg_positive_btn = 2131099685;

        public static final int black = 2131099686;

        public static final int bright_back_tran = 2131099688;

        public static final int bright_theme_tran = 2131099695;

        public static final int color_3 = 2131099715;

        public static final int color_6 = 2131099716;

        public static final int color_74 = 2131099717;

        public static final int color_9 = 2131099718;

        public static final int color_black = 2131099719;

        public static final int color_blue = 2131099720;

        public static final int color_c = 2131099721;

        public static final int color_f5 = 2131099722;

        public static final int color_fail = 2131099723;

        public static final int color_ing = 2131099724;

        public static final int color_line = 2131099725;

        public static final int color_red = 2131099726;

        public static final int color_success = 2131099727;

        public static final int color_theme = 2131099728;

        public static final int color_white = 2131099729;

        public static final int color_xiao7 = 2131099730;

        public static final int negative_text = 2131099852;

        public static final int positive_text = 2131099855;

        public static final int transparent = 2131099885;

        public static final int trtcvoiceroom_color_msg_1 = 2131099886;

        public static final int trtcvoiceroom_color_msg_2 = 2131099887;

        public static final int trtcvoiceroom_color_msg_3 = 2131099888;

        public static final int trtcvoiceroom_color_msg_4 = 2131099889;

        public static final int trtcvoiceroom_color_msg_5 = 2131099890;

        public static final int trtcvoiceroom_color_msg_6 = 2131099891;

        public static final int trtcvoiceroom_color_msg_7 = 2131099892;

        public static final int white = 2131099893;

        private color() {
        }
    }

    public static final class dimen {

        public static final int fastscroll_default_thickness = 2131165325;

        public static final int fastscroll_margin = 2131165326;

        public static final int fastscroll_minimum_range = 2131165327;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165335;

        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165336;

        public static final int item_touch_helper_swipe_escape_velocity = 2131165337;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int action_audio_selector = 2131230812;

        public static final int action_face_selector = 2131230813;

        public static final int action_more_selector = 2131230814;

        public static final int action_textinput_selector = 2131230815;

        public static final int add_group_member = 2131230816;

        public static final int alert_bg = 2131230817;

        public static final int angle_left = 2131230818;

        public static final int angle_right = 2131230819;

        public static final int anim_loading = 2131230830;

        public static final int anim_loading_view = 2131230831;

        public static final int arrow_right = 2131230844;

        public static final int arrow_right_white = 2131230845;

        public static final int arrow_theme_right = 2131230846;

        public static final int bg_loading_dialog = 2131230851;

        public static final int bottom_action_border = 2131230855;

        public static final int btn_back_select_blue = 2131230860;

        public static final int btn_back_select_bright = 2131230861;

        public static final int btn_back_select_bright_100 = 2131230862;

        public static final int btn_back_select_dart = 2131230863;

        public static final int btn_back_select_other = 2131230864;

        public static final int btn_djq_status = 2131230869;

        public static final int btn_theme_selector = 2131230874;

        public static final int btn_yhq_status_1 = 2131230875;

        public static final int btn_yhq_status_2 = 2131230876;

        public static final int chat_bubble_myself = 2131230877;

        public static final int chat_c2c = 2131230878;

        public static final int chat_group = 2131230879;

        public static final int chat_left_live_group_bg = 2131230880;

        public static final int chat_other_bg = 2131230881;

        public static final int chat_right_live_group_bg = 2131230882;

        public static final int check_box_selected = 2131230883;

        public static final int check_box_unselected = 2131230884;

        public static final int checkbox_selector = 2131230885;

        public static final int conversation_more = 2131230886;

        public static final int cursor_theme = 2131230887;

        public static final int default_head = 2131230890;

        public static final int default_img = 2131230891;

        public static final int del_group_member = 2131230892;

        public static final int editor_border_gray = 2131230900;

        public static final int emoji_default = 2131230901;

        public static final int face_delete = 2131230902;

        public static final int file_icon = 2131230903;

        public static final int float_img = 2131230904;

        public static final int gift_has_ling = 2131230905;

        public static final int gray_btn_bg = 2131230907;

        public static final int group_black_list = 2131230909;

        public static final int group_common_list = 2131230910;

        public static final int group_new_friend = 2131230911;

        public static final int ic_arrow = 2131230916;

        public static final int ic_back = 2131230917;

        public static final int ic_camera = 2131230919;

        public static final int ic_chat_play_icon = 2131230920;

        public static final int ic_disturb = 2131230922;

        public static final int ic_launcher_background = 2131230926;

        public static final int ic_more_camera = 2131230929;

        public static final int ic_more_file = 2131230930;

        public static final int ic_more_picture = 2131230931;

        public static final int ic_more_video = 2131230932;

        public static final int ic_personal_member = 2131230937;

        public static final int ic_photo = 2131230938;

        public static final int ic_volume_1 = 2131230939;

        public static final int ic_volume_2 = 2131230940;

        public static final int ic_volume_3 = 2131230941;

        public static final int ic_volume_4 = 2131230942;

        public static final int ic_volume_5 = 2131230943;

        public static final int ic_volume_6 = 2131230944;

        public static final int ic_volume_7 = 2131230945;

        public static final int ic_volume_8 = 2131230946;

        public static final int ic_volume_dialog_bg = 2131230947;

        public static final int ic_volume_dialog_cancel = 2131230948;

        public static final int ic_volume_dialog_length_short = 2131230949;

        public static final int icon_account_default = 2131230951;

        public static final int icon_angle_top = 2131230952;

        public static final int icon_arrow_left = 2131230953;

        public static final int icon_arrow_right = 2131230954;

        public static final int icon_back_all = 2131230955;

        public static final int icon_buble_vip = 2131230956;

        public static final int icon_cha = 2131230957;

        public static final int icon_cha_hide = 2131230958;

        public static final int icon_djq_1 = 2131230959;

        public static final int icon_djq_2 = 2131230960;

        public static final int icon_djq_3 = 2131230961;

        public static final int icon_erro_input = 2131230962;

        public static final int icon_eye_close = 2131230963;

        public static final int icon_eye_open = 2131230964;

        public static final int icon_gonggao_img = 2131230965;

        public static final int icon_gzh_ewm = 2131230966;

        public static final int icon_hb_show = 2131230967;

        public static final int icon_jiqiren = 2131230968;

        public static final int icon_kefu = 2131230969;

        public static final int icon_logo = 2131230970;

        public static final int icon_logo_1 = 2131230971;

        public static final int icon_no = 2131230972;

        public static final int icon_oval_no = 2131230973;

        public static final int icon_oval_yes = 2131230974;

        public static final int icon_pay_djq = 2131230975;

        public static final int icon_pay_ptb = 2131230976;

        public static final int icon_pay_wx = 2131230977;

        public static final int icon_pay_yl = 2131230978;

        public static final int icon_pay_zfb = 2131230979;

        public static final int icon_question = 2131230981;

        public static final int icon_red_arrow_right = 2131230982;

        public static final int icon_red_back = 2131230983;

        public static final int icon_red_delete = 2131230984;

        public static final int icon_red_money_role = 2131230985;

        public static final int icon_red_open = 2131230986;

        public static final int icon_red_record_top = 2131230987;

        public static final int icon_return_cha = 2131230988;

        public static final int icon_room_per = 2131230990;

        public static final int icon_sanjiao_down = 2131230991;

        public static final int icon_select_shake = 2131230992;

        public static final int icon_shake_hide = 2131230993;

        public static final int icon_success_input = 2131230995;

        public static final int icon_theme_return = 2131230996;

        public static final int icon_trtc_lock_0 = 2131230997;

        public static final int icon_trtc_lock_1 = 2131230998;

        public static final int icon_vip_back = 2131230999;

        public static final int icon_vip_type = 2131231000;

        public static final int icon_voice_add = 2131231001;

        public static final int icon_voice_exit = 2131231002;

        public static final int icon_voice_search = 2131231003;

        public static final int icon_yes = 2131231004;

        public static final int icon_yhq_no = 2131231005;

        public static final int icon_yhq_select = 2131231006;

        public static final int icon_yhq_yes = 2131231007;

        public static final int icon_yueka_head = 2131231008;

        public static final int imgv_search = 2131231034;

        public static final int indicator_point_nomal = 2131231035;

        public static final int indicator_point_select = 2131231036;

        public static final int input_chat_back = 2131231037;

        public static final int kefu_arrow_right = 2131231038;

        public static final int kefu_qq = 2131231039;

        public static final int kefu_qq_group = 2131231040;

        public static final int kefu_wx = 2131231041;

        public static final int knief_down = 2131231042;

        public static final int main_chat = 2131231091;

        public static final int main_coin = 2131231092;

        public static final int main_gift = 2131231093;

        public static final int main_user = 2131231094;

        public static final int main_yuyin = 2131231095;

        public static final int message_send_border = 2131231097;

        public static final int message_send_fail = 2131231098;

        public static final int mine_account = 2131231099;

        public static final int mine_bind_phone = 2131231100;

        public static final int mine_game = 2131231101;

        public static final int mine_gonggao = 2131231102;

        public static final int mine_money = 2131231103;

        public static final int mine_openapp = 2131231104;

        public static final int mine_psd = 2131231105;

        public static final int mine_ptb = 2131231106;

        public static final int mine_realname = 2131231107;

        public static final int mine_unbind_phone = 2131231108;

        public static final int mine_user = 2131231109;

        public static final int msg_editor_border = 2131231110;

        public static final int my_cursor = 2131231120;

        public static final int notice_cha = 2131231127;

        public static final int play_voice_message = 2131231140;

        public static final int popu_dialog_bg = 2131231141;

        public static final int process_bg = 2131231142;

        public static final int progress_drawable = 2131231143;

        public static final int progressbar_back = 2131231144;

        public static final int recording_volume = 2131231146;

        public static final int selector_face_text = 2131231150;

        public static final int shap_0_80_left = 2131231151;

        public static final int shap_0_80_left_bottom = 2131231152;

        public static final int shap_0_80_right = 2131231153;

        public static final int shap_0_80_right_bottom = 2131231154;

        public static final int shap_0_left = 2131231155;

        public static final int shap_0_left_top = 2131231156;

        public static final int shap_0_right = 2131231157;

        public static final int shap_0_right_top = 2131231158;

        public static final int shap_0_top_16 = 2131231159;

        public static final int shap_all_dialog = 2131231160;

        public static final int shap_arrow_down = 2131231161;

        public static final int shap_b3_100 = 2131231162;

        public static final int shap_b3_16 = 2131231163;

        public static final int shap_b3_8 = 2131231164;

        public static final int shap_back_role_flag_red = 2131231165;

        public static final int shap_back_role_flag_yellow = 2131231166;

        public static final int shap_birght_no_100 = 2131231167;

        public static final int shap_birght_no_8 = 2131231168;

        public static final int shap_blue_8 = 2131231169;

        public static final int shap_blue_8_1 = 2131231170;

        public static final int shap_btn_back_4 = 2131231171;

        public static final int shap_d5d5d5_100 = 2131231172;

        public static final int shap_djq_btn_1 = 2131231173;

        public static final int shap_djq_btn_2 = 2131231174;

        public static final int shap_djq_left_1 = 2131231175;

        public static final int shap_djq_right_1 = 2131231176;

        public static final int shap_f5_8 = 2131231177;

        public static final int shap_gradient_1 = 2131231179;

        public static final int shap_hongbao = 2131231180;

        public static final int shap_hongbao_bottom = 2131231181;

        public static final int shap_hongbao_top = 2131231182;

        public static final int shap_leftbubble_white_8 = 2131231183;

        public static final int shap_mine_1 = 2131231184;

        public static final int shap_mine_2 = 2131231185;

        public static final int shap_mine_3 = 2131231186;

        public static final int shap_mine_4 = 2131231187;

        public static final int shap_mine_5 = 2131231188;

        public static final int shap_mine_6 = 2131231189;

        public static final int shap_mine_7 = 2131231190;

        public static final int shap_no_4 = 2131231191;

        public static final int shap_other_8 = 2131231192;

        public static final int shap_out_theme = 2131231193;

        public static final int shap_out_trans_theme = 2131231194;

        public static final int shap_oval_c = 2131231195;

        public static final int shap_oval_cha = 2131231196;

        public static final int shap_oval_grey = 2131231197;

        public static final int shap_oval_loading_1 = 2131231198;

        public static final int shap_oval_loading_2 = 2131231199;

        public static final int shap_oval_loading_3 = 2131231200;

        public static final int shap_oval_loading_4 = 2131231201;

        public static final int shap_oval_loading_5 = 2131231202;

        public static final int shap_oval_seat = 2131231203;

        public static final int shap_oval_theme = 2131231204;

        public static final int shap_oval_white = 2131231205;

        public static final int shap_red_100 = 2131231206;

        public static final int shap_rightbubble_theme_8 = 2131231207;

        public static final int shap_theme_100 = 2131231208;

        public static final int shap_theme_4 = 2131231209;

        public static final int shap_theme_8 = 2131231210;

        public static final int shap_trance_100 = 2131231211;

        public static final int shap_tuijian_4 = 2131231212;

        public static final int shap_unselect_8 = 2131231213;

        public static final int shap_white_10 = 2131231214;

        public static final int shap_white_8 = 2131231215;

        public static final int shap_white_left_100 = 2131231216;

        public static final int shap_white_stroke_4 = 2131231217;

        public static final int shap_yellow_no_100 = 2131231219;

        public static final int shap_yhq_btn_1 = 2131231220;

        public static final int shap_yhq_btn_2 = 2131231221;

        public static final int shap_yhq_btn_3 = 2131231222;

        public static final int shap_yhq_btn_4 = 2131231223;

        public static final int shap_yhq_left_1 = 2131231224;

        public static final int shap_yhq_left_2 = 2131231225;

        public static final int shap_yhq_right_1 = 2131231226;

        public static final int shap_yhq_right_2 = 2131231227;

        public static final int shap_yzm_et_bg = 2131231228;

        public static final int shap_yzm_et_select_bg = 2131231229;

        public static final int shape_dialog = 2131231230;

        public static final int shape_search = 2131231231;

        public static final int shape_side_bar_bg = 2131231232;

        public static final int shiming_1 = 2131231234;

        public static final int shiming_2 = 2131231235;

        public static final int shiming_3 = 2131231236;

        public static final int switch_account = 2131231365;

        public static final int switch_off = 2131231366;

        public static final int switch_on = 2131231367;

        public static final int switch_thumb = 2131231368;

        public static final int switch_thumb_blue = 2131231369;

        public static final int switch_thumb_gray = 2131231370;

        public static final int switch_track = 2131231371;

        public static final int switch_track_blue = 2131231372;

        public static final int switch_track_gray = 2131231373;

        public static final int text_border = 2131231375;

        public static final int theme_dui = 2131231376;

        public static final int title_bar_back = 2131231377;

        public static final int trans_bg = 2131231380;

        public static final int trtc_arrow_right = 2131231382;

        public static final int trtc_room_chat = 2131231383;

        public static final int trtc_seat_add = 2131231384;

        public static final int trtc_seat_lock = 2131231385;

        public static final int trtc_voice_setting = 2131231386;

        public static final int trtcvoiceroom_bg_msg_item = 2131231387;

        public static final int trtcvoiceroom_bg_select_item = 2131231388;

        public static final int trtcvoiceroom_bg_talk = 2131231389;

        public static final int trtcvoiceroom_button_mic = 2131231390;

        public static final int trtcvoiceroom_ic_lock = 2131231391;

        public static final int trtcvoiceroom_ic_seat_mute = 2131231392;

        public static final int trtcvoiceroom_seekbar_progress_drawable = 2131231393;

        public static final int trtcvoiceroom_seekbar_progress_thumb = 2131231394;

        public static final int trtcvoiceroom_switch = 2131231395;

        public static final int vciv_paste_bg = 2131231396;

        public static final int view_original_image_border = 2131231397;

        public static final int voice_btn_selector = 2131231398;

        public static final int voice_cixing = 2131231399;

        public static final int voice_cixing_1 = 2131231400;

        public static final int voice_dafangzi = 2131231401;

        public static final int voice_dafangzi_1 = 2131231402;

        public static final int voice_dashu = 2131231403;

        public static final int voice_dashu_1 = 2131231404;

        public static final int voice_dianliu = 2131231405;

        public static final int voice_dianliu_1 = 2131231406;

        public static final int voice_dicheng = 2131231407;

        public static final int voice_dicheng_1 = 2131231408;

        public static final int voice_feizhai = 2131231409;

        public static final int voice_feizhai_1 = 2131231410;

        public static final int voice_ganmao = 2131231411;

        public static final int voice_ganmao_1 = 2131231412;

        public static final int voice_hongliang = 2131231413;

        public static final int voice_hongliang_1 = 2131231414;

        public static final int voice_jinshu = 2131231415;

        public static final int voice_jinshu_1 = 2131231416;

        public static final int voice_jixie = 2131231417;

        public static final int voice_jixie_1 = 2131231418;

        public static final int voice_konglin = 2131231419;

        public static final int voice_konglin_1 = 2131231420;

        public static final int voice_ktv = 2131231421;

        public static final int voice_ktv_1 = 2131231422;

        public static final int voice_kunshou = 2131231423;

        public static final int voice_kunshou_1 = 2131231424;

        public static final int voice_luoli = 2131231425;

        public static final int voice_luoli_1 = 2131231426;

        public static final int voice_msg_playing_1 = 2131231427;

        public static final int voice_msg_playing_2 = 2131231428;

        public static final int voice_msg_playing_3 = 2131231429;

        public static final int voice_none = 2131231430;

        public static final int voice_none_1 = 2131231431;

        public static final int voice_off = 2131231432;

        public static final int voice_on = 2131231433;

        public static final int voice_sound_off = 2131231434;

        public static final int voice_sound_on = 2131231435;

        public static final int voice_xiaofangzi = 2131231436;

        public static final int voice_xiaofangzi_1 = 2131231437;

        public static final int voice_xionghaizi = 2131231438;

        public static final int voice_xionghaizi_1 = 2131231439;

        public static final int xiaohao_select = 2131231442;

        private drawable() {
        }
    }

    public static final class id {

        public static final int account_des = 2131296490;

        public static final int account_edit = 2131296491;

        public static final int account_login_txt = 2131296492;

        public static final int account_name = 2131296493;

        public static final int account_txt = 2131296494;

        public static final int acount_edit = 2131296495;

        public static final int acount_txt = 2131296496;

        public static final int action_type = 2131296514;

        public static final int add_account = 2131296518;

        public static final int add_edit = 2131296519;

        public static final int add_group_member = 2131296520;

        public static final int add_img = 2131296521;

        public static final int add_wording = 2131296522;

        public static final int all_cons = 2131296525;

        public static final int all_lin = 2131296526;

        public static final int all_rel = 2131296527;

        public static final int anchor_talk_img = 2131296529;

        public static final int arrow = 2131296530;

        public static final int arrow_fram = 2131296531;

        public static final int arrow_img = 2131296532;

        public static final int audient_part = 2131296534;

        public static final int audio_content_ll = 2131296535;

        public static final int audio_play_iv = 2131296536;

        public static final int audio_time_tv = 2131296537;

        public static final int audio_unread = 2131296538;

        public static final int auto_account = 2131296540;

        public static final int avatar = 2131296541;

        public static final int back_img = 2131296542;

        public static final int back_view_search = 2131296543;

        public static final int blackList = 2131296545;

        public static final int bless_txt = 2131296546;

        public static final int bottom = 2131296548;

        public static final int bottomLine = 2131296549;

        public static final int bottom_daohang = 2131296550;

        public static final int bottom_lin = 2131296551;

        public static final int btn = 2131296552;

        public static final int btnChat = 2131296553;

        public static final int btnDel = 2131296554;

        public static final int btnSwitch = 2131296555;

        public static final int btn_agree = 2131296556;

        public static final int btn_invite_anchor = 2131296557;

        public static final int btn_lin = 2131296558;

        public static final int btn_ling = 2131296559;

        public static final int btn_msg_agree = 2131296560;

        public static final int btn_msg_ok = 2131296561;

        public static final int btn_neg = 2131296562;

        public static final int btn_pos = 2131296563;

        public static final int cancel = 2131296565;

        public static final int cancel_action = 2131296566;

        public static final int cancle = 2131296568;

        public static final int cancle_btn = 2131296569;

        public static final int cancle_default = 2131296570;

        public static final int cancle_txt = 2131296571;

        public static final int capture_layout = 2131296572;

        public static final int card_txt = 2131296573;

        public static final int center_img = 2131296576;

        public static final int cha_1 = 2131296578;

        public static final int cha_2 = 2131296579;

        public static final int cha_fram = 2131296580;

        public static final int cha_txt = 2131296581;

        public static final int change_acount = 2131296582;

        public static final int chart_face_gv = 2131296583;

        public static final int chat_at_lin = 2131296584;

        public static final int chat_at_text_view = 2131296585;

        public static final int chat_fram = 2131296586;

        public static final int chat_fram_por = 2131296587;

        public static final int chat_group_apply_layout = 2131296588;

        public static final int chat_img = 2131296589;

        public static final int chat_input_layout = 2131296590;

        public static final int chat_layout = 2131296591;

        public static final int chat_lin = 2131296592;

        public static final int chat_message_input = 2131296593;

        public static final int chat_message_layout = 2131296594;

        public static final int chat_notice_layout = 2131296595;

        public static final int chat_time_tv = 2131296596;

        public static final int chat_tips_tv = 2131296597;

        public static final int chat_title_bar = 2131296598;

        public static final int chat_to_top = 2131296599;

        public static final int chat_to_top_switch = 2131296600;

        public static final int chat_view = 2131296601;

        public static final int chat_voice_input = 2131296602;

        public static final int cl_pk_select = 2131296608;

        public static final int close_img = 2131296612;

        public static final int close_seat = 2131296613;

        public static final int coin_fram = 2131296614;

        public static final int coin_fram_por = 2131296615;

        public static final int confirm_area = 2131296617;

        public static final int confrim_btn = 2131296619;

        public static final int cons_out = 2131296620;

        public static final int contact_check_box = 2131296621;

        public static final int contact_indexBar = 2131296622;

        public static final int contact_loading_bar = 2131296623;

        public static final int contact_member_list = 2131296624;

        public static final int contact_tvSideBarHint = 2131296625;

        public static final int contain_child = 2131296626;

        public static final int container = 2131296627;

        public static final int content = 2131296628;

        public static final int contentText = 2131296630;

        public static final int content_image_iv = 2131296631;

        public static final int content_list_rg = 2131296632;

        public static final int content_time = 2131296633;

        public static final int content_txt = 2131296634;

        public static final int conversation_at_msg = 2131296635;

        public static final int conversation_icon = 2131296636;

        public static final int conversation_last_msg = 2131296637;

        public static final int conversation_list = 2131296638;

        public static final int conversation_time = 2131296639;

        public static final int conversation_title = 2131296640;

        public static final int conversation_unread = 2131296641;

        public static final int conversation_user_icon_view = 2131296642;

        public static final int danwei = 2131296647;

        public static final int daoju_name = 2131296648;

        public static final int default_img = 2131296652;

        public static final int default_txt = 2131296653;

        public static final int delete = 2131296654;

        public static final int delete_button = 2131296655;

        public static final int des = 2131296656;

        public static final int des_red_txt = 2131296657;

        public static final int des_txt = 2131296658;

        public static final int dialog_cancel_btn = 2131296665;

        public static final int dialog_content = 2131296666;

        public static final int dialog_editor = 2131296667;

        public static final int dialog_fram = 2131296668;

        public static final int dialog_sure_btn = 2131296669;

        public static final int dialog_title = 2131296670;

        public static final int djq_rel = 2131296672;

        public static final int djq_select_img = 2131296673;

        public static final int djq_txt = 2131296674;

        public static final int djq_yue = 2131296675;

        public static final int down_num = 2131296676;

        public static final int down_rel = 2131296677;

        public static final int down_txt = 2131296678;

        public static final int draweeView = 2131296679;

        public static final int edit_content_et = 2131296681;

        public static final int edit_title_bar = 2131296683;

        public static final int empty_txt = 2131296684;

        public static final int empty_view = 2131296685;

        public static final int erfan_img = 2131296689;

        public static final int erro_img = 2131296690;

        public static final int erro_txt = 2131296691;

        public static final int et_input_message = 2131296692;

        public static final int ewm_img = 2131296693;

        public static final int ex_header = 2131296694;

        public static final int exit_fram = 2131296696;

        public static final int exit_out_fram = 2131296697;

        public static final int extpand_lin = 2131296700;

        public static final int extpand_txt = 2131296701;

        public static final int face_btn = 2131296702;

        public static final int face_first_set = 2131296703;

        public static final int face_group_tab_icon = 2131296704;

        public static final int face_image = 2131296705;

        public static final int face_indicator = 2131296706;

        public static final int face_viewPager = 2131296707;

        public static final int face_view_group = 2131296708;

        public static final int father_fram = 2131296710;

        public static final int fh = 2131296711;

        public static final int file_icon_iv = 2131296712;

        public static final int file_name_tv = 2131296713;

        public static final int file_size_tv = 2131296714;

        public static final int file_status_tv = 2131296715;

        public static final int find_psd = 2131296721;

        public static final int forward_arrow = 2131296725;

        public static final int forward_button = 2131296726;

        public static final int forward_contact_select_list = 2131296727;

        public static final int forward_contact_select_list_layout = 2131296728;

        public static final int forward_conversation_layout = 2131296729;

        public static final int forward_label = 2131296730;

        public static final int forward_layout = 2131296731;

        public static final int forward_merge = 2131296732;

        public static final int forward_msg_layout = 2131296733;

        public static final int forward_one_by_one = 2131296734;

        public static final int forward_select_layout = 2131296735;

        public static final int forward_select_list = 2131296736;

        public static final int forward_select_list_layout = 2131296737;

        public static final int forward_title = 2131296738;

        public static final int fouce_view = 2131296739;

        public static final int fragment_container = 2131296740;

        public static final int fram_all = 2131296741;

        public static final int fram_btn = 2131296742;

        public static final int fram_default = 2131296743;

        public static final int friend_profile = 2131296744;

        public static final int friend_titlebar = 2131296745;

        public static final int fuhao = 2131296746;

        public static final int game_name = 2131296747;

        public static final int gg_content = 2131296748;

        public static final int gg_title = 2131296749;

        public static final int gift_fram = 2131296752;

        public static final int gift_fram_por = 2131296753;

        public static final int gift_img = 2131296754;

        public static final int gift_obj_lin = 2131296755;

        public static final int gift_obj_txt = 2131296756;

        public static final int gift_txt = 2131296757;

        public static final int glide_custom_view_target_tag = 2131296758;

        public static final int group_account = 2131296759;

        public static final int group_all_members = 2131296760;

        public static final int group_apply_accept = 2131296761;

        public static final int group_apply_manager_layout = 2131296762;

        public static final int group_apply_member_icon = 2131296763;

        public static final int group_apply_member_name = 2131296764;

        public static final int group_apply_members = 2131296765;

        public static final int group_apply_reason = 2131296766;

        public static final int group_apply_refuse = 2131296767;

        public static final int group_apply_title_bar = 2131296768;

        public static final int group_create_member_list = 2131296769;

        public static final int group_create_title_bar = 2131296770;

        public static final int group_del_members = 2131296771;

        public static final int group_dissolve_button = 2131296772;

        public static final int group_icon = 2131296774;

        public static final int group_info_layout = 2131296775;

        public static final int group_info_title_bar = 2131296776;

        public static final int group_invite_member_list = 2131296777;

        public static final int group_invite_title_bar = 2131296778;

        public static final int group_manager_base = 2131296779;

        public static final int group_member_bar = 2131296780;

        public static final int group_member_del_check = 2131296781;

        public static final int group_member_del_layout = 2131296782;

        public static final int group_member_grid_layout = 2131296783;

        public static final int group_member_icon = 2131296784;

        public static final int group_member_invite_layout = 2131296785;

        public static final int group_member_name = 2131296786;

        public static final int group_member_title_bar = 2131296787;

        public static final int group_members = 2131296788;

        public static final int group_name = 2131296789;

        public static final int group_notice = 2131296790;

        public static final int group_type_bar = 2131296791;

        public static final int group_type_join = 2131296792;

        public static final int hb_img = 2131296793;

        public static final int hb_type = 2131296794;

        public static final int head_fram = 2131296795;

        public static final int head_img = 2131296796;

        public static final int icon_2_img = 2131296801;

        public static final int id = 2131296803;

        public static final int id_room = 2131296804;

        public static final int imageView = 2131296807;

        public static final int image_photo = 2131296813;

        public static final int image_switch = 2131296814;

        public static final int img = 2131296815;

        public static final int img_1_1 = 2131296816;

        public static final int img_1_2 = 2131296817;

        public static final int img_2_1 = 2131296818;

        public static final int img_2_2 = 2131296819;

        public static final int img_3_1 = 2131296820;

        public static final int img_3_2 = 2131296821;

        public static final int img_back = 2131296822;

        public static final int img_cha = 2131296823;

        public static final int img_djq = 2131296824;

        public static final int img_head = 2131296825;

        public static final int img_line = 2131296826;

        public static final int img_open = 2131296827;

        public static final int img_ptb = 2131296828;

        public static final int img_wx = 2131296829;

        public static final int img_yl = 2131296830;

        public static final int img_zfb = 2131296831;

        public static final int input_extra_area = 2131296833;

        public static final int is_read_tv = 2131296834;

        public static final int item_left = 2131296836;

        public static final int item_touch_helper_previous_elevation = 2131296837;

        public static final int ivAvatar = 2131296838;

        public static final int iv_anchor_mute = 2131296839;

        public static final int iv_arrow = 2131296840;

        public static final int iv_avatar = 2131296841;

        public static final int iv_close_seat = 2131296842;

        public static final int iv_loading = 2131296843;

        public static final int iv_mute = 2131296844;

        public static final int iv_talk_border = 2131296845;

        public static final int jcameraview = 2131296846;

        public static final int jinyan_notice_txt = 2131296847;

        public static final int jinyan_time = 2131296848;

        public static final int join_time = 2131296849;

        public static final int join_txt = 2131296850;

        public static final int join_type_bar = 2131296851;

        public static final int kefu_land_fram = 2131296852;

        public static final int kefu_lin = 2131296853;

        public static final int kefu_por_fram = 2131296854;

        public static final int left_flag = 2131296859;

        public static final int left_flag_fram = 2131296860;

        public static final int left_lin = 2131296861;

        public static final int left_user_icon_view = 2131296862;

        public static final int left_user_name_tv = 2131296863;

        public static final int left_vip_img = 2131296864;

        public static final int lin_1 = 2131296865;

        public static final int lin_2 = 2131296866;

        public static final int lin_all = 2131296867;

        public static final int lin_bottom = 2131296868;

        public static final int lin_in = 2131296869;

        public static final int lin_info = 2131296870;

        public static final int lin_kefu_vertical = 2131296871;

        public static final int lin_login = 2131296872;

        public static final int lin_logining = 2131296873;

        public static final int lin_new_msg = 2131296874;

        public static final int line = 2131296875;

        public static final int line_1 = 2131296878;

        public static final int line_2 = 2131296879;

        public static final int line_4 = 2131296880;

        public static final int line_ver_1 = 2131296881;

        public static final int line_view = 2131296882;

        public static final int ling_img = 2131296883;

        public static final int ll_alert = 2131296886;

        public static final int ll_background = 2131296887;

        public static final int login_float = 2131296888;

        public static final int login_out_txt = 2131296889;

        public static final int mac_img = 2131296890;

        public static final int message_sending_pb = 2131296893;

        public static final int message_status_iv = 2131296894;

        public static final int messsage_content_layout = 2131296895;

        public static final int mine_img = 2131296897;

        public static final int mine_lin = 2131296898;

        public static final int mine_txt = 2131296899;

        public static final int money = 2131296901;

        public static final int money_edit = 2131296902;

        public static final int money_lin = 2131296903;

        public static final int money_txt = 2131296904;

        public static final int more_btn = 2131296911;

        public static final int more_groups = 2131296912;

        public static final int more_img = 2131296913;

        public static final int msg_body_tv = 2131296914;

        public static final int msg_content_fl = 2131296915;

        public static final int msg_content_ll = 2131296916;

        public static final int msg_content_out = 2131296917;

        public static final int msg_forward_content = 2131296918;

        public static final int msg_forward_title = 2131296919;

        public static final int msg_rev_opt = 2131296920;

        public static final int msg_rev_option = 2131296921;

        public static final int msg_total_unread = 2131296922;

        public static final int msg_total_unread_1 = 2131296923;

        public static final int mute_img = 2131296945;

        public static final int name = 2131296946;

        public static final int name_room = 2131296947;

        public static final int name_txt = 2131296948;

        public static final int need_money_txt = 2131296950;

        public static final int new_psd = 2131296952;

        public static final int new_psd_again = 2131296953;

        public static final int no_content = 2131296955;

        public static final int not_disturb = 2131296958;

        public static final int notice = 2131296959;

        public static final int notice_content = 2131296960;

        public static final int notice_content_extra = 2131296961;

        public static final int notice_lin = 2131296962;

        public static final int notice_txt = 2131296963;

        public static final int now_login_txt = 2131296967;

        public static final int num_remain_txt = 2131296968;

        public static final int num_txt = 2131296969;

        public static final int oaid_edit = 2131296970;

        public static final int oaid_txt = 2131296971;

        public static final int out_fram = 2131296974;

        public static final int oval_img = 2131296976;

        public static final int ower_red = 2131296977;

        public static final int page_title = 2131296978;

        public static final int page_title_layout = 2131296979;

        public static final int page_title_left_group = 2131296980;

        public static final int page_title_left_icon = 2131296981;

        public static final int page_title_left_text = 2131296982;

        public static final int page_title_right_group = 2131296983;

        public static final int page_title_right_icon = 2131296984;

        public static final int page_title_right_text = 2131296985;

        public static final int part_left = 2131296989;

        public static final int part_right = 2131296990;

        public static final int pay_txt = 2131296992;

        public static final int pb_progress = 2131296993;

        public static final int phone_des = 2131296995;

        public static final int phone_edit = 2131296996;

        public static final int phone_txt = 2131296997;

        public static final int photo_view = 2131296998;

        public static final int photo_view_back = 2131296999;

        public static final int pro_voice_1 = 2131297001;

        public static final int profile_icon = 2131297002;

        public static final int profile_icon_group = 2131297003;

        public static final int progress = 2131297004;

        public static final int progress_download = 2131297006;

        public static final int psd_edit = 2131297008;

        public static final int psd_edit_2 = 2131297009;

        public static final int ptb_detail = 2131297010;

        public static final int ptb_name = 2131297011;

        public static final int ptb_rel = 2131297012;

        public static final int ptb_select_img = 2131297013;

        public static final int ptb_txt = 2131297014;

        public static final int ptb_yue = 2131297015;

        public static final int qq_group_rel = 2131297016;

        public static final int qq_rel = 2131297017;

        public static final int quick_login_but = 2131297018;

        public static final int random_btn = 2131297020;

        public static final int random_edit = 2131297021;

        public static final int random_login_txt = 2131297022;

        public static final int recording_icon = 2131297023;

        public static final int recording_tips = 2131297024;

        public static final int recycle = 2131297025;

        public static final int recycle_in_voice = 2131297026;

        public static final int recycle_info = 2131297027;

        public static final int recycle_lin = 2131297028;

        public static final int recyclerview = 2131297029;

        public static final int recycleview = 2131297030;

        public static final int red_container = 2131297031;

        public static final int refresh = 2131297032;

        public static final int refreshLayout = 2131297033;

        public static final int register_txt = 2131297034;

        public static final int rel_1 = 2131297035;

        public static final int rel_all = 2131297036;

        public static final int rel_item = 2131297037;

        public static final int remain_txt = 2131297038;

        public static final int remark = 2131297039;

        public static final int remove_group_member = 2131297040;

        public static final int result_img = 2131297041;

        public static final int return_img = 2131297042;

        public static final int rightArrow = 2131297044;

        public static final int right_flag = 2131297045;

        public static final int right_flag_fram = 2131297046;

        public static final int right_group_layout = 2131297047;

        public static final int right_img = 2131297049;

        public static final int right_lin = 2131297050;

        public static final int right_txt = 2131297052;

        public static final int right_txt_1 = 2131297053;

        public static final int right_txt_2 = 2131297054;

        public static final int right_user_icon_view = 2131297055;

        public static final int right_user_name_tv = 2131297056;

        public static final int right_vip_img = 2131297057;

        public static final int ripple = 2131297058;

        public static final int rl_inputdlg_view = 2131297059;

        public static final int rl_outside_view = 2131297060;

        public static final int round1 = 2131297061;

        public static final int round2 = 2131297062;

        public static final int rv_audience = 2131297064;

        public static final int rv_pusher_list = 2131297065;

        public static final int say_text = 2131297068;

        public static final int scro_1 = 2131297071;

        public static final int scro_2 = 2131297072;

        public static final int scroll = 2131297073;

        public static final int search_button = 2131297080;

        public static final int search_edit = 2131297082;

        public static final int search_img = 2131297085;

        public static final int search_title = 2131297089;

        public static final int select_checkbox = 2131297091;

        public static final int select_img = 2131297093;

        public static final int select_lin_land = 2131297094;

        public static final int select_lin_por = 2131297095;

        public static final int select_no = 2131297096;

        public static final int select_yes = 2131297097;

        public static final int selectable_contact_item = 2131297098;

        public static final int self_nickname_bar = 2131297100;

        public static final int send_btn = 2131297101;

        public static final int status_img = 2131297119;

        public static final int status_txt = 2131297120;

        public static final int step_lin = 2131297121;

        public static final int sure = 2131297125;

        public static final int sure_btn = 2131297126;

        public static final int sure_rel = 2131297127;

        public static final int sure_txt = 2131297128;

        public static final int switch_lin = 2131297129;

        public static final int switch_txt = 2131297130;

        public static final int text = 2131297142;

        public static final int textView = 2131297149;

        public static final int text_download = 2131297153;

        public static final int time = 2131297159;

        public static final int time_txt = 2131297160;

        public static final int title = 2131297161;

        public static final int title_2 = 2131297163;

        public static final int title_txt = 2131297165;

        public static final int tj_des = 2131297166;

        public static final int top_return = 2131297169;

        public static final int top_txt = 2131297170;

        public static final int top_view = 2131297171;

        public static final int tuijian_txt = 2131297178;

        public static final int tv = 2131297179;

        public static final int tvCity = 2131297180;

        public static final int tv_close_seat = 2131297181;

        public static final int tv_msg_content = 2131297182;

        public static final int tv_name = 2131297183;

        public static final int tv_title = 2131297184;

        public static final int tv_user_name = 2131297185;

        public static final int tv_user_status = 2131297186;

        public static final int txt = 2131297187;

        public static final int txt_1 = 2131297188;

        public static final int txt_1_1 = 2131297189;

        public static final int txt_1_2 = 2131297190;

        public static final int txt_2 = 2131297191;

        public static final int txt_2_1 = 2131297192;

        public static final int txt_2_2 = 2131297193;

        public static final int txt_3 = 2131297194;

        public static final int txt_3_1 = 2131297195;

        public static final int txt_3_2 = 2131297196;

        public static final int txt_4 = 2131297197;

        public static final int txt_5 = 2131297198;

        public static final int txt_6 = 2131297199;

        public static final int txt_7 = 2131297200;

        public static final int txt_8 = 2131297201;

        public static final int txt_9 = 2131297202;

        public static final int txt_des_1 = 2131297203;

        public static final int txt_ef = 2131297204;

        public static final int txt_ewm = 2131297205;

        public static final int txt_id_card = 2131297206;

        public static final int txt_no = 2131297207;

        public static final int txt_nouse = 2131297208;

        public static final int txt_part_1 = 2131297209;

        public static final int txt_part_2 = 2131297210;

        public static final int txt_part_cancle = 2131297211;

        public static final int txt_real_name = 2131297212;

        public static final int txt_status = 2131297213;

        public static final int txt_yes = 2131297214;

        public static final int txt_zg = 2131297215;

        public static final int type_txt = 2131297216;

        public static final int up_role = 2131297221;

        public static final int update_content = 2131297222;

        public static final int update_status = 2131297223;

        public static final int update_version = 2131297224;

        public static final int use_for_txt = 2131297226;

        public static final int user_fram = 2131297227;

        public static final int user_fram_por = 2131297228;

        public static final int userid = 2131297229;

        public static final int version_auto = 2131297230;

        public static final int version_txt = 2131297231;

        public static final int video_duration_tv = 2131297232;

        public static final int video_play_btn = 2131297233;

        public static final int video_play_view = 2131297234;

        public static final int video_preview = 2131297235;

        public static final int video_view_back = 2131297236;

        public static final int viewPager = 2131297237;

        public static final int view_1 = 2131297238;

        public static final int view_2 = 2131297239;

        public static final int view_3 = 2131297240;

        public static final int view_4 = 2131297241;

        public static final int view_5 = 2131297242;

        public static final int view_line = 2131297243;

        public static final int view_original_btn = 2131297245;

        public static final int view_pager = 2131297246;

        public static final int view_title = 2131297247;

        public static final int viewpager = 2131297248;

        public static final int vip_img = 2131297249;

        public static final int voice_fram = 2131297251;

        public static final int voice_fram_por = 2131297252;

        public static final int voice_img = 2131297253;

        public static final int voice_input_switch = 2131297254;

        public static final int voice_recording_view = 2131297255;

        public static final int voice_view = 2131297256;

        public static final int webview = 2131297257;

        public static final int wx_rel = 2131297260;

        public static final int wx_select_img = 2131297261;

        public static final int wx_txt = 2131297262;

        public static final int xiaohao = 2131297263;

        public static final int xieyi_txt = 2131297264;

        public static final int xq_txt = 2131297265;

        public static final int yanjing_img = 2131297266;

        public static final int yhq_no = 2131297267;

        public static final int yhq_rel = 2131297268;

        public static final int yhq_txt = 2131297269;

        public static final int yhq_yes = 2131297270;

        public static final int yl_rel = 2131297271;

        public static final int yl_select_img = 2131297272;

        public static final int yl_txt = 2131297273;

        public static final int yq_fram = 2131297274;

        public static final int yzm_view = 2131297275;

        public static final int zfb_rel = 2131297276;

        public static final int zfb_select_img = 2131297277;

        public static final int zfb_txt = 2131297278;

        public static final int zhuanzhang = 2131297279;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_camera = 2131492892;

        public static final int activity_float = 2131492893;

        public static final int activity_main = 2131492894;

        public static final int activity_photo_view = 2131492895;

        public static final int activity_red_ling = 2131492896;

        public static final int activity_red_record = 2131492897;

        public static final int activity_the_demo_first = 2131492898;

        public static final int activity_transparent = 2131492899;

        public static final int activity_video_view = 2131492900;

        public static final int activity_wx_h5_pay = 2131492901;

        public static final int chat_input_camera_view = 2131492902;

        public static final int chat_input_layout = 2131492903;

        public static final int chat_input_layout_actoin = 2131492904;

        public static final int chat_inputmore_fragment = 2131492905;

        public static final int chat_inputmore_layout = 2131492906;

        public static final int chat_layout = 2131492907;

        public static final int chat_notice_layout = 2131492908;

        public static final int contact_friend_profile_layout = 2131492909;

        public static final int contact_list = 2131492910;

        public static final int contact_selecable_adapter_item = 2131492911;

        public static final int conversation_adapter = 2131492912;

        public static final int conversation_custom_adapter = 2131492913;

        public static final int conversation_forward_label_adapter = 2131492914;

        public static final int conversation_forward_select_adapter = 2131492915;

        public static final int conversation_search_adapter = 2131492916;

        public static final int dialog_default_login = 2131492933;

        public static final int dialog_float_hide = 2131492934;

        public static final int dialog_input_xiaohao = 2131492935;

        public static final int dialog_normal = 2131492936;

        public static final int dialog_quick_login = 2131492937;

        public static final int dialog_shiming_zc = 2131492938;

        public static final int dialog_system_loading = 2131492939;

        public static final int face_group_icon = 2131492942;

        public static final int forward_activity = 2131492943;

        public static final int forward_contact_selector_item = 2131492944;

        public static final int forward_conversation_selector_item = 2131492945;

        public static final int forward_dialog_layout = 2131492946;

        public static final int forward_fragment = 2131492947;

        public static final int forward_layout = 2131492948;

        public static final int forward_msg_holder = 2131492949;

        public static final int forward_select_group_contact = 2131492950;

        public static final int fragment_account_login = 2131492951;

        public static final int fragment_change_phone = 2131492952;

        public static final int fragment_change_psd = 2131492953;

        public static final int fragment_chat = 2131492954;

        public static final int fragment_danjinquan = 2131492955;

        public static final int fragment_face = 2131492956;

        public static final int fragment_findpsd_1 = 2131492957;

        public static final int fragment_findpsd_2 = 2131492958;

        public static final int fragment_first = 2131492959;

        public static final int fragment_fuli = 2131492960;

        public static final int fragment_gift = 2131492961;

        public static final int fragment_gift_detail = 2131492962;

        public static final int fragment_gift_item = 2131492963;

        public static final int fragment_gonggao = 2131492964;

        public static final int fragment_group_at_select = 2131492965;

        public static final int fragment_item_notice = 2131492966;

        public static final int fragment_kefu = 2131492967;

        public static final int fragment_mine = 2131492968;

        public static final int fragment_more_game = 2131492969;

        public static final int fragment_normal_register = 2131492970;

        public static final int fragment_notice = 2131492971;

        public static final int fragment_notice_detail = 2131492972;

        public static final int fragment_notice_list = 2131492973;

        public static final int fragment_pay = 2131492974;

        public static final int fragment_phone_bind = 2131492975;

        public static final int fragment_random_login = 2131492976;

        public static final int fragment_real_name = 2131492977;

        public static final int fragment_realname_status = 2131492978;

        public static final int fragment_register = 2131492979;

        public static final int fragment_the_web = 2131492980;

        public static final int fragment_update = 2131492981;

        public static final int fragment_user_detail = 2131492982;

        public static final int fragment_voice_room = 2131492983;

        public static final int fragment_voice_room_add = 2131492984;

        public static final int fragment_voice_rooms = 2131492985;

        public static final int fragment_wx_pay_result = 2131492986;

        public static final int fragment_xiaohao_manager = 2131492987;

        public static final int fragment_xiaohao_select = 2131492988;

        public static final int fragment_yhq = 2131492989;

        public static final int fragment_yhq_ling = 2131492990;

        public static final int fragment_yhq_part = 2131492991;

        public static final int fragment_yhq_question = 2131492992;

        public static final int fragment_yuyin_per = 2131492993;

        public static final int group_apply_manager_activity = 2131492994;

        public static final int group_apply_manager_layout = 2131492995;

        public static final int group_apply_member_activity = 2131492996;

        public static final int group_fragment_del_members = 2131492997;

        public static final int group_fragment_invite_members = 2131492998;

        public static final int group_fragment_members = 2131492999;

        public static final int group_info_activity = 2131493000;

        public static final int group_info_fragment = 2131493001;

        public static final int group_info_layout = 2131493002;

        public static final int group_member_adpater = 2131493003;

        public static final int group_member_apply_adpater = 2131493004;

        public static final int group_member_del_adpater = 2131493005;

        public static final int group_member_del_layout = 2131493006;

        public static final int group_member_invite_layout = 2131493007;

        public static final int group_member_layout = 2131493008;

        public static final int group_member_pop_menu = 2131493009;

        public static final int item_apply = 2131493010;

        public static final int item_biansheng = 2131493011;

        public static final int item_chat_join = 2131493012;

        public static final int item_daijinquan = 2131493013;

        public static final int item_face = 2131493014;

        public static final int item_gift = 2131493015;

        public static final int item_gonggao_show = 2131493016;

        public static final int item_join_group = 2131493017;

        public static final int item_login_record = 2131493018;

        public static final int item_mine = 2131493019;

        public static final int item_more_game = 2131493020;

        public static final int item_notice = 2131493021;

        public static final int item_notice_list = 2131493022;

        public static final int item_red_list = 2131493023;

        public static final int item_red_top = 2131493024;

        public static final int item_room_voice = 2131493025;

        public static final int item_xiaohao = 2131493026;

        public static final int item_xiaohao_1 = 2131493027;

        public static final int item_yhq = 2131493028;

        public static final int item_yhq_ling = 2131493029;

        public static final int layout_dialog = 2131493030;

        public static final int layout_empty = 2131493031;

        public static final int layout_ensure_dialog = 2131493032;

        public static final int layout_face_grid = 2131493033;

        public static final int layout_float_img = 2131493034;

        public static final int layout_hongbao_show = 2131493035;

        public static final int layout_kefu_land = 2131493036;

        public static final int layout_kefu_por = 2131493037;

        public static final int layout_loading = 2131493038;

        public static final int layout_login = 2131493039;

        public static final int layout_login_top = 2131493040;

        public static final int layout_my_hide = 2131493041;

        public static final int layout_pay_way = 2131493042;

        public static final int layout_share_trade = 2131493043;

        public static final int layout_top = 2131493044;

        public static final int line_controller_view = 2131493045;

        public static final int loading_progress_bar = 2131493051;

        public static final int message_adapter_content_audio = 2131493052;

        public static final int message_adapter_content_file = 2131493053;

        public static final int message_adapter_content_image = 2131493054;

        public static final int message_adapter_content_text = 2131493055;

        public static final int message_adapter_content_tips = 2131493056;

        public static final int message_adapter_item_content = 2131493057;

        public static final int message_adapter_item_empty = 2131493058;

        public static final int pop_more_acount = 2131493094;

        public static final int profile_icon_view = 2131493095;

        public static final int selection_activity = 2131493099;

        public static final int title_bar_layout = 2131493136;

        public static final int trtc_anchor_perm = 2131493137;

        public static final int trtc_apply_fragment = 2131493138;

        public static final int trtc_audience_apply = 2131493139;

        public static final int trtc_audience_operate = 2131493140;

        public static final int trtc_setting_fragment = 2131493141;

        public static final int trtcvoiceroom_dialog_input_text = 2131493142;

        public static final int trtcvoiceroom_item_audience = 2131493143;

        public static final int trtcvoiceroom_item_msg = 2131493144;

        public static final int trtcvoiceroom_item_seat_layout = 2131493145;

        public static final int trtcvoiceroom_item_select = 2131493146;

        public static final int trtcvoiceroom_view_select = 2131493147;

        public static final int view_bezier = 2131493148;

        public static final int view_dialog = 2131493149;

        public static final int view_sinaheader = 2131493150;

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int loading = 2131558400;

        public static final int refresh_head_arrow = 2131558401;

        public static final int refresh_loading01 = 2131558402;

        public static final int refresh_loading02 = 2131558403;

        public static final int refresh_loading03 = 2131558404;

        public static final int refresh_loading04 = 2131558405;

        public static final int refresh_loading05 = 2131558406;

        public static final int refresh_loading06 = 2131558407;

        public static final int refresh_loading07 = 2131558408;

        public static final int refresh_loading08 = 2131558409;

        public static final int refresh_loading09 = 2131558410;

        public static final int refresh_loading10 = 2131558411;

        public static final int refresh_loading11 = 2131558412;

        public static final int refresh_loading12 = 2131558413;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int aini = 2131689501;

        public static final int aiqing = 2131689502;

        public static final int aixin = 2131689503;

        public static final int aoman = 2131689505;

        public static final int app_name = 2131689506;

        public static final int audio_extra = 2131689508;

        public static final int auto_judge = 2131689509;

        public static final int baiyan = 2131689510;

        public static final int bangbangtang = 2131689511;

        public static final int banned = 2131689512;

        public static final int baobao = 2131689513;

        public static final int baojin = 2131689514;

        public static final int baoquan = 2131689515;

        public static final int be_group_manager = 2131689516;

        public static final int bianbian = 2131689517;

        public static final int bianpao = 2131689518;

        public static final int bishi = 2131689519;

        public static final int bizui = 2131689520;

        public static final int cahan = 2131689533;

        public static final int caidai = 2131689534;

        public static final int caidao = 2131689535;

        public static final int caiqiu = 2131689536;

        public static final int cancle_banned = 2131689537;

        public static final int cancle_group_manager = 2131689538;

        public static final int chajin = 2131689539;

        public static final int chaopiao = 2131689540;

        public static final int chexiang = 2131689545;

        public static final int ciya = 2131689547;

        public static final int copy_action = 2131689549;

        public static final int create_group = 2131689550;

        public static final int custom_emoji = 2131689551;

        public static final int custom_msg = 2131689552;

        public static final int dabing = 2131689553;

        public static final int dahaqian = 2131689554;

        public static final int daku = 2131689555;

        public static final int dangao = 2131689556;

        public static final int dao = 2131689557;

        public static final int delete_action = 2131689558;

        public static final int dengpao = 2131689559;

        public static final int deyi = 2131689560;

        public static final int diaoxie = 2131689561;

        public static final int duoyun = 2131689568;

        public static final int etc = 2131689570;

        public static final int fadai = 2131689574;

        public static final int fadou = 2131689575;

        public static final int feiji = 2131689576;

        public static final int feiwen = 2131689577;

        public static final int fendou = 2131689578;

        public static final int fengche = 2131689579;

        public static final int file = 2131689580;

        public static final int file_extra = 2131689581;

        public static final int forbid_join = 2131689582;

        public static final int forward_button = 2131689583;

        public static final int forward_extra = 2131689584;

        public static final int ganga = 2131689585;

        public static final int get_info_erro = 2131689586;

        public static final int gouyin = 2131689587;

        public static final int group_apply_tips = 2131689588;

        public static final int guzhang = 2131689589;

        public static final int haixiu = 2131689590;

        public static final int hanxiao = 2131689591;

        public static final int hongdenglong = 2131689593;

        public static final int hongshuangxi = 2131689594;

        public static final int huaixiao = 2131689595;

        public static final int huishou = 2131689596;

        public static final int huitou = 2131689597;

        public static final int invite_joined_group = 2131689599;

        public static final int jidong = 2131689600;

        public static final int jie = 2131689601;

        public static final int jiewu = 2131689602;

        public static final int jingkong = 2131689603;

        public static final int jingya = 2131689604;

        public static final int join_group = 2131689605;

        public static final int kafei = 2131689606;

        public static final int keai = 2131689607;

        public static final int kelian = 2131689608;

        public static final int ketou = 2131689609;

        public static final int kick_group_tip = 2131689610;

        public static final int koubi = 2131689611;

        public static final int ku = 2131689612;

        public static final int kuaikule = 2131689613;

        public static final int kulou = 2131689614;

        public static final int kun = 2131689615;

        public static final int kun2 = 2131689616;

        public static final int lanqiu = 2131689617;

        public static final int lazhu = 2131689618;

        public static final int lenghan = 2131689619;

        public static final int lipindai = 2131689620;

        public static final int liuhan = 2131689621;

        public static final int liulei = 2131689622;

        public static final int liwu = 2131689623;

        public static final int loading = 2131689624;

        public static final int maikefeng = 2131689629;

        public static final int majiang = 2131689630;

        public static final int manager_judge = 2131689631;

        public static final int maomi = 2131689632;

        public static final int meigui = 2131689633;

        public static final int memeda = 2131689634;

        public static final int miantiao = 2131689635;

        public static final int mifan = 2131689636;

        public static final int modify_group_avatar = 2131689637;

        public static final int modify_group_name_is = 2131689638;

        public static final int modify_notice = 2131689639;

        public static final int move_owner = 2131689640;

        public static final int naiping = 2131689675;

        public static final int nanguo = 2131689676;

        public static final int naozhong = 2131689677;

        public static final int no_emoji = 2131689678;

        public static final int nu = 2131689680;

        public static final int ok_emoji = 2131689681;

        public static final int ouhuo = 2131689682;

        public static final int photo = 2131689688;

        public static final int piaochong = 2131689689;

        public static final int pic = 2131689690;

        public static final int picture_extra = 2131689691;

        public static final int piezui = 2131689692;

        public static final int pijiu = 2131689693;

        public static final int pingpang = 2131689694;

        public static final int piqiu = 2131689695;

        public static final int qiang = 2131689697;

        public static final int qiaoda = 2131689698;

        public static final int qingwa = 2131689699;

        public static final int qiudale = 2131689700;

        public static final int quantou = 2131689701;

        public static final int quit_group = 2131689702;

        public static final int resend_action = 2131689707;

        public static final int revoke_action = 2131689708;

        public static final int revoke_tips = 2131689709;

        public static final int revoke_tips_other = 2131689710;

        public static final int revoke_tips_you = 2131689711;

        public static final int ruo = 2131689712;

        public static final int se = 2131689713;

        public static final int shafa = 2131689722;

        public static final int shandian = 2131689723;

        public static final int shengli = 2131689724;

        public static final int shiai = 2131689725;

        public static final int shouqiang = 2131689726;

        public static final int suan = 2131689728;

        public static final int taiyang = 2131689729;

        public static final int tiaopi = 2131689730;

        public static final int tiaosheng = 2131689731;

        public static final int tiaotiao = 2131689732;

        public static final int titlebar_mutiselect = 2131689735;

        public static final int touxiao = 2131689736;

        public static final int tu = 2131689737;

        public static final int ui_at_all = 2131689738;

        public static final int ui_at_all_me = 2131689739;

        public static final int ui_at_me = 2131689740;

        public static final int video = 2131689741;

        public static final int video_extra = 2131689742;

        public static final int weiqu = 2131689743;

        public static final int weixiao = 2131689744;

        public static final int woshou = 2131689745;

        public static final int xia = 2131689746;

        public static final int xiangjiao = 2131689747;

        public static final int xiangqi = 2131689748;

        public static final int xianwen = 2131689749;

        public static final int xiayu = 2131689750;

        public static final int xigua = 2131689751;

        public static final int xinfeng = 2131689752;

        public static final int xinsuile = 2131689753;

        public static final int xiongmao = 2131689754;

        public static final int xu = 2131689755;

        public static final int yinxian = 2131689756;

        public static final int yiwen = 2131689757;

        public static final int youchetou = 2131689758;

        public static final int youhengheng = 2131689759;

        public static final int youtaiji = 2131689760;

        public static final int yueliang = 2131689761;

        public static final int yun = 2131689762;

        public static final int yusan = 2131689763;

        public static final int zaijian = 2131689764;

        public static final int zhadan = 2131689765;

        public static final int zhemo = 2131689766;

        public static final int zhijin = 2131689767;

        public static final int zhouma = 2131689768;

        public static final int zhukuang = 2131689769;

        public static final int zhutou = 2131689770;

        public static final int zuanjie = 2131689771;

        public static final int zuanquan = 2131689772;

        public static final int zuochetou = 2131689773;

        public static final int zuohengheng = 2131689774;

        public static final int zuotaiji = 2131689775;

        private string() {
        }
    }

    public static final class style {

        public static final int AppTheme = 2131755016;

        public static final int DialogBottomAnim = 2131755229;

        public static final int MyDialogActivityTheme = 2131755244;

        public static final int MyTheme = 2131755245;

        public static final int MyTranslucentTheme = 2131755246;

        public static final int TRTCVoiceRoomInputDialog = 2131755299;

        public static final int TUIKit_Theme_Transparent = 2131755300;

        public static final int UPPay = 2131755514;

        public static final int dialog = 2131755693;

        public static final int dialog2 = 2131755694;

        private style() {
        }
    }

    public static final class xml {

        public static final int file_paths = 2131886080;

        public static final int network = 2131886081;

        private xml() {
        }
    }

    private R() {
    }
}
