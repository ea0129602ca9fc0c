package com.example.turntable;

public final class R {
    private R() {
    }

    public static final class animator {
        public static final int animator_scale = 2130837504;

        private animator() {
        }
    }

    public static final class anim {
        public static final int new_vip_enter_top = 2130968640;

        private anim() {
        }
    }

    public static final class array {
        public static final int modle_list = 2130903041;
        public static final int names = 2130903042;
        public static final int theme_list = 2130903045;
        public static final int turntable_list = 2130903046;

        private array() {
        }
    }

    public static final class attr {
        public static final int alphabetPadding = 2130772018;
        public static final int alphabetTextColor = 2130772019;
        public static final int alphabetTextSize = 2130772020;
        public static final int indexBarColorNormal = 2130772438;
        public static final int indexBarColorPressed = 2130772439;
        public static final int indexBarRound = 2130772440;
        public static final int indexBarSides = 2130772441;
        public static final int names = 2130772657;
        public static final int pannum = 2130772690;
        public static final int withinIndexBar = 2130773091;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099719;
        public static final int black_B0 = 2131099720;
        public static final int colorAccent = 2131099734;
        public static final int colorAccent_60 = 2131099735;
        public static final int colorAccent_B0 = 2131099736;
        public static final int colorAccent__ = 2131099737;
        public static final int colorPrimary = 2131099738;
        public static final int colorPrimaryDark = 2131099739;
        public static final int colorPrimaryDark_60 = 2131099740;
        public static final int colorPrimaryDark_B0 = 2131099741;
        public static final int colorPrimary_60 = 2131099742;
        public static final int colorPrimary_B0 = 2131099743;
        public static final int purple_200 = 2131099940;
        public static final int purple_500 = 2131099941;
        public static final int purple_700 = 2131099942;
        public static final int red_A0 = 2131099945;
        public static final int teal_200 = 2131099961;
        public static final int teal_700 = 2131099962;
        public static final int theme02 = 2131099980;
        public static final int theme03 = 2131099981;
        public static final int transfer = 2131099985;
        public static final int unselected_color = 2131099997;
        public static final int white = 2131100000;

        private color() {
        }
    }

    public static final class drawable {
        public static final int add = 2131230832;
        public static final int all_people = 2131230834;
        public static final int all_price = 2131230835;
        public static final int app_icon = 2131230836;
        public static final int bac = 2131230839;
        public static final int back = 2131230840;
        public static final int bianhua01 = 2131230856;
        public static final int bianhua02 = 2131230857;
        public static final int bianhua03 = 2131230858;
        public static final int bianhua04 = 2131230859;
        public static final int bianhua05 = 2131230860;
        public static final int bianhua06 = 2131230861;
        public static final int bianhua07 = 2131230862;
        public static final int border01 = 2131230864;
        public static final int border01_ld = 2131230865;
        public static final int border01_rd = 2131230866;
        public static final int border02 = 2131230867;
        public static final int border03 = 2131230868;
        public static final int border04 = 2131230869;
        public static final int border05 = 2131230870;
        public static final int ceshi = 2131230879;
        public static final int choose01 = 2131230880;
        public static final int dash_line01 = 2131230910;
        public static final int dash_line02 = 2131230911;
        public static final int dd = 2131230912;
        public static final int delete = 2131230913;
        public static final int delete02 = 2131230914;
        public static final int delete2 = 2131230915;
        public static final int e_copay = 2131230921;
        public static final int e_set = 2131230922;
        public static final int e_truntable = 2131230924;
        public static final int edit = 2131230925;
        public static final int edit02 = 2131230926;
        public static final int ic_launcher_background = 2131230952;
        public static final int ic_launcher_foreground = 2131230953;
        public static final int list = 2131230974;
        public static final int reward = 2131231017;
        public static final int save = 2131231020;
        public static final int save02 = 2131231021;
        public static final int set_feedback = 2131231022;
        public static final int set_go = 2131231023;
        public static final int set_proli = 2131231024;
        public static final int set_server = 2131231025;
        public static final int set_set = 2131231026;
        public static final int set_update = 2131231027;
        public static final int share = 2131231029;
        public static final int share_white = 2131231030;
        public static final int solid_line01 = 2131231032;
        public static final int solid_line02 = 2131231033;
        public static final int swip = 2131231034;
        public static final int theme01 = 2131231036;
        public static final int theme02 = 2131231037;
        public static final int theme03 = 2131231038;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Set_img1 = 2131296277;
        public static final int Set_img2 = 2131296278;
        public static final int Set_t1 = 2131296279;
        public static final int copay_add = 2131296455;
        public static final int copay_bill_bills = 2131296456;
        public static final int copay_bill_lin01 = 2131296457;
        public static final int copay_bill_new = 2131296458;
        public static final int copay_bill_people = 2131296459;
        public static final int copay_bill_price = 2131296460;
        public static final int copay_bill_share = 2131296461;
        public static final int copay_bill_titlebar = 2131296462;
        public static final int copay_clean = 2131296463;
        public static final int copay_dialog01_e1 = 2131296464;
        public static final int copay_dialog01_e2 = 2131296465;
        public static final int copay_dialog01_e3 = 2131296466;
        public static final int copay_dialog01_img1 = 2131296467;
        public static final int copay_dialog02_t1 = 2131296468;
        public static final int copay_dialog02_t2 = 2131296469;
        public static final int copay_dialog02_t3 = 2131296470;
        public static final int copay_dialog02_t4 = 2131296471;
        public static final int copay_dialog02_t5 = 2131296472;
        public static final int copay_dialog03_b1 = 2131296473;
        public static final int copay_dialog03_b2 = 2131296474;
        public static final int copay_dialog03_recyle1 = 2131296475;
        public static final int copay_dialog04_check = 2131296476;
        public static final int copay_generate = 2131296477;
        public static final int copay_lin1 = 2131296478;
        public static final int copay_partic = 2131296479;
        public static final int copay_titlebar = 2131296480;
        public static final int copaylist_all = 2131296481;
        public static final int copaylist_batch = 2131296482;
        public static final int copaylist_delete = 2131296483;
        public static final int copaylist_dialog01_b1 = 2131296484;
        public static final int copaylist_dialog01_check1 = 2131296485;
        public static final int copaylist_dialog01_img2 = 2131296486;
        public static final int copaylist_dialog01_t1 = 2131296487;
        public static final int copaylist_history = 2131296488;
        public static final int copaylist_titlebar = 2131296489;
        public static final int custom_close = 2131296495;
        public static final int custom_result = 2131296496;
        public static final int dialog_input_cancle = 2131296514;
        public static final int dialog_input_e1 = 2131296515;
        public static final int dialog_input_img1 = 2131296516;
        public static final int dialog_input_sure = 2131296517;
        public static final int dialog_input_title = 2131296518;
        public static final int id_content = 2131296601;
        public static final int id_main_framelayout = 2131296612;
        public static final int id_menu_copay = 2131296615;
        public static final int id_menu_set = 2131296616;
        public static final int id_menu_truntable = 2131296617;
        public static final int id_title_bar = 2131296632;
        public static final int lookbills_img1 = 2131296713;
        public static final int lookbills_titlebar = 2131296714;
        public static final int msg = 2131296762;
        public static final int navigation = 2131296787;
        public static final int set_b1 = 2131296894;
        public static final int set_image = 2131296895;
        public static final int set_items = 2131296896;
        public static final int set_login = 2131296897;
        public static final int set_turntable_sp1 = 2131296898;
        public static final int set_turntable_sw1 = 2131296899;
        public static final int set_turntable_sw2 = 2131296900;
        public static final int set_turntable_sw3 = 2131296901;
        public static final int set_turntable_sw4 = 2131296902;
        public static final int set_turntable_titlebar = 2131296903;
        public static final int splash_container = 2131296922;
        public static final int start_dialog01_check01 = 2131296936;
        public static final int textView10 = 2131296972;
        public static final int turantable_bac = 2131297025;
        public static final int turantable_go = 2131297026;
        public static final int turantable_lin01 = 2131297027;
        public static final int turantable_result01 = 2131297028;
        public static final int turantable_result02 = 2131297029;
        public static final int turantable_result03 = 2131297030;
        public static final int turntable_add = 2131297031;
        public static final int turntable_custom_dialog02_b1 = 2131297032;
        public static final int turntable_custom_dialog02_b2 = 2131297033;
        public static final int turntable_custom_dialog02_e1 = 2131297034;
        public static final int turntable_custom_dialog02_t1 = 2131297035;
        public static final int turntable_cutom_add = 2131297036;
        public static final int turntable_cutom_b1 = 2131297037;
        public static final int turntable_cutom_b2 = 2131297038;
        public static final int turntable_cutom_b3 = 2131297039;
        public static final int turntable_cutom_batch = 2131297040;
        public static final int turntable_cutom_l1 = 2131297041;
        public static final int turntable_cutom_sp1 = 2131297042;
        public static final int turntable_cutom_title = 2131297043;
        public static final int turntable_cutom_titlebar = 2131297044;
        public static final int turntable_list_all = 2131297045;
        public static final int turntable_list_batch = 2131297046;
        public static final int turntable_list_cancel = 2131297047;
        public static final int turntable_list_cancel02 = 2131297048;
        public static final int turntable_list_history = 2131297049;
        public static final int turntable_list_index_bar = 2131297050;
        public static final int turntable_list_lin1 = 2131297051;
        public static final int turntable_list_move = 2131297052;
        public static final int turntable_list_previewText = 2131297053;
        public static final int turntable_list_titlebar = 2131297054;
        public static final int turntable_list_type = 2131297055;
        public static final int turntable_look = 2131297056;
        public static final int turntable_pan = 2131297057;
        public static final int turntable_recover = 2131297058;
        public static final int turntable_threetime = 2131297059;
        public static final int turntable_title = 2131297060;
        public static final int turntable_titlebar = 2131297061;
        public static final int turntablecustom_dialog01_e1 = 2131297062;
        public static final int turntablecustom_dialog01_e2 = 2131297063;
        public static final int turntablecustom_dialog01_img1 = 2131297064;
        public static final int turntablelist_dialog01_b1 = 2131297065;
        public static final int turntablelist_dialog01_check1 = 2131297066;
        public static final int turntablelist_dialog01_img1 = 2131297067;
        public static final int turntablelist_dialog01_img2 = 2131297068;
        public static final int turntablelist_dialog01_t1 = 2131297069;
        public static final int tv_cancel = 2131297079;
        public static final int tv_sure = 2131297102;
        public static final int tv_title = 2131297104;
        public static final int webView = 2131297129;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_copay_bill = 2131492930;
        public static final int activity_copay_list = 2131492931;
        public static final int activity_copay_lookbills = 2131492932;
        public static final int activity_main = 2131492935;
        public static final int activity_set_turntable = 2131492941;
        public static final int activity_turntable_custom = 2131492942;
        public static final int activity_turntable_list = 2131492943;
        public static final int activity_webview = 2131492944;
        public static final int ad_reward_tt = 2131492946;
        public static final int ad_splash_tt = 2131492947;
        public static final int copay_dialog01 = 2131492964;
        public static final int copay_dialog02 = 2131492965;
        public static final int copay_dialog03 = 2131492966;
        public static final int copay_dialog04 = 2131492967;
        public static final int copaylist_dialog01 = 2131492968;
        public static final int custom_bottom_popup = 2131492971;
        public static final int dialog_input = 2131492990;
        public static final int dialog_xy_agreement = 2131492993;
        public static final int fragment_copay = 2131492996;
        public static final int fragment_set = 2131492999;
        public static final int fragment_turntable = 2131493001;
        public static final int set_dialog01 = 2131493078;
        public static final int turntablecustom_dialog01 = 2131493105;
        public static final int turntablecustom_dialog02 = 2131493106;
        public static final int turntablelist_dialog01 = 2131493107;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623946;
        public static final int ic_launcher_round = 2131623947;
        public static final int node = 2131623953;

        private mipmap() {
        }
    }

    public static final class menu {
        public static final int menu = 2131558402;

        private menu() {
        }
    }

    public static final class raw {
        public static final int kks = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820571;
        public static final int bbh = 2131820573;
        public static final int hello_blank_fragment = 2131820601;
        public static final int qsn = 2131820688;
        public static final int wall_description = 2131820781;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_TurnTable = 2131886576;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] IndexBar = {com.example.turntable.R.attr.alphabetPadding, com.example.turntable.R.attr.alphabetTextColor, com.example.turntable.R.attr.alphabetTextSize, com.example.turntable.R.attr.indexBarColorNormal, com.example.turntable.R.attr.indexBarColorPressed, com.example.turntable.R.attr.indexBarRound, com.example.turntable.R.attr.indexBarSides, com.example.turntable.R.attr.withinIndexBar};

        public static final int IndexBar_alphabetPadding = 0;
        public static final int IndexBar_alphabetTextColor = 1;
        public static final int IndexBar_alphabetTextSize = 2;
        public static final int IndexBar_indexBarColorNormal = 3;
        public static final int IndexBar_indexBarColorPressed = 4;
        public static final int IndexBar_indexBarRound = 5;
        public static final int IndexBar_indexBarSides = 6;
        public static final int IndexBar_withinIndexBar = 7;

        public static final int[] luckpan = {com.example.turntable.R.attr.names, com.example.turntable.R.attr.pannum};

        public static final int luckpan_names = 0;
        public static final int luckpan_pannum = 1;


        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int wallpaper_file = 2132017161;

        private xml() {
        }
    }
}
