package com.lorvitia.classrank;

@SuppressWarnings("ALL")
public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034152;
        public static final int purple_200 = 2131034309;
        public static final int purple_500 = 2131034310;
        public static final int purple_700 = 2131034311;
        public static final int teal_200 = 2131034325;
        public static final int teal_700 = 2131034326;
        public static final int white = 2131034331;

        private color() {
        }
    }

    public static final class drawable {
        public static final int dk_env_switch_icon = 2131165285;
        public static final int failed_red_bg = 2131165286;
        public static final int ic_launcher_background = 2131165289;
        public static final int ic_launcher_foreground = 2131165290;
        public static final int start_face_check_btn = 2131165328;
        public static final int teacher_bg = 2131165329;
        public static final int teacher_check_card = 2131165330;
        public static final int teacher_check_return = 2131165331;
        public static final int teacher_exit_check = 2131165332;
        public static final int teacher_first_setup = 2131165333;
        public static final int teacher_recheck_face = 2131165334;
        public static final int teacher_return_main = 2131165335;
        public static final int teacher_round_corner_white_bg = 2131165336;
        public static final int teacher_second_setup = 2131165337;
        public static final int teacher_status_line = 2131165338;
        public static final int teacher_success_green_bg = 2131165339;
        public static final int teacher_take_picture = 2131165340;
        public static final int teacher_title = 2131165341;
        public static final int teacher_white_bg = 2131165342;
        public static final int verif_status_error = 2131165347;
        public static final int verif_status_question = 2131165348;
        public static final int verif_status_succee_gray = 2131165349;
        public static final int verif_status_success_green = 2131165350;
        public static final int verif_status_wait = 2131165351;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnBack = 2131230811;
        public static final int btnExitApp = 2131230812;
        public static final int btnReload = 2131230813;
        public static final int btnSave = 2131230814;
        public static final int btnSetDef = 2131230815;
        public static final int btn_cancel = 2131230816;
        public static final int btn_confirm = 2131230817;
        public static final int card_failed_exit_check = 2131230821;
        public static final int cbDragNavBar = 2131230822;
        public static final int cbOpenDebugMode = 2131230823;
        public static final int cbSelfBoot = 2131230824;
        public static final int debugLayout = 2131230858;
        public static final int door = 2131230876;
        public static final int face_recheck_iv = 2131230899;
        public static final int flCamera = 2131230907;
        public static final int ivTakePhoto = 2131230939;
        public static final int iv_start_face_check = 2131230941;
        public static final int iv_teacher_exit = 2131230942;
        public static final int loadProgress = 2131230954;
        public static final int loadView = 2131230955;
        public static final int radio_env = 2131231049;
        public static final int rl_teacher_check = 2131231058;
        public static final int rv_environments = 2131231061;
        public static final int sbRestart = 2131231065;
        public static final int status_card_check_iv = 2131231114;
        public static final int status_card_result_iv = 2131231115;
        public static final int status_card_result_tv = 2131231116;
        public static final int status_face_check_iv = 2131231117;
        public static final int status_face_result_iv = 2131231118;
        public static final int status_face_result_tv = 2131231119;
        public static final int tvDebugInfo = 2131231174;
        public static final int tvDeviceNo = 2131231175;
        public static final int tvInfo = 2131231176;
        public static final int tvRestart = 2131231177;
        public static final int tv_count_down = 2131231181;
        public static final int tv_env_name = 2131231182;
        public static final int tv_face_count_down = 2131231183;
        public static final int view_status = 2131231194;
        public static final int view_verif_card_cehck = 2131231199;
        public static final int view_verif_card_failed = 2131231200;
        public static final int view_verif_card_success = 2131231201;
        public static final int view_verif_check_face = 2131231202;
        public static final int view_verif_face_failed = 2131231203;
        public static final int view_verif_face_success = 2131231204;
        public static final int webView = 2131231208;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_door = 2131427373;
        public static final int activity_main = 2131427374;
        public static final int activity_teacher_check = 2131427375;
        public static final int dialog_env_switch = 2131427392;
        public static final int item_environment = 2131427393;
        public static final int view_verif_card_cehck = 2131427462;
        public static final int view_verif_card_failed = 2131427463;
        public static final int view_verif_card_success = 2131427464;
        public static final int view_verif_check_face = 2131427465;
        public static final int view_verif_face_failed = 2131427466;
        public static final int view_verif_face_success = 2131427467;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623964;
        public static final int env_switch_name = 2131623973;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_ApplicationSample = 2131689883;
        public static final int TransTheme = 2131689988;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131820544;

        private xml() {
        }
    }
}
