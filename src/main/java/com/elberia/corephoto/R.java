package com.elberia.corephoto;

public final class R {

	public static final class anim {
		public static final int slide_down_in = 0x7f040000;
		
		public static final int slide_down_out = 0x7f040001;
		
		public static final int slide_right_in = 0x7f040002;
		
		public static final int slide_right_out = 0x7f040003;
		
		public static final int slide_up_in = 0x7f040004;
		
		public static final int slide_up_out = 0x7f040005;
	}

	public static final class array {
		public static final int adjustV = 0x7f0c0005;
		
		public static final int borderOperations = 0x7f0c0007;
		
		public static final int fontSize = 0x7f0c0006;
		
		public static final int menuList = 0x7f0c0004;
		
		public static final int resolutionNames = 0x7f0c0002;
		
		public static final int resolutionValues = 0x7f0c0003;
		
		public static final int timerNames = 0x7f0c0000;
		
		public static final int timerValues = 0x7f0c0001;
	}

	public static final class color {
		public static final int bg_border_color = 0x7f08003b;
		public static final int bg_collage_color = 0x7f08003a;
		public static final int bg_light_blue = 0x7f08003c;
		public static final int bg_main_color = 0x7f080038;
		public static final int bg_text_color = 0x7f080039;
		public static final int black_color = 0x7f080018;
		
		public static final int black_color_pressed = 0x7f08001a;
		
		public static final int black_transparent = 0x7f080019;
		
		public static final int blue_color = 0x7f080023;
		
		public static final int blue_color_pressed = 0x7f080024;
		
		public static final int camera_color = 0x7f08002b;
		
		public static final int camera_color_pressed = 0x7f08002c;
		
		public static final int camera_preview_actionbar = 0x7f080017;
		
		public static final int collage_color = 0x7f08002d;
		
		public static final int collage_color_pressed = 0x7f08002e;
		
		public static final int contact_color = 0x7f080031;
		
		public static final int contact_color_pressed = 0x7f080032;
		
		public static final int fb_pressed = 0x7f080035;
		
		public static final int gallery_color = 0x7f080025;
		
		public static final int gallery_color_pressed = 0x7f080026;
		
		public static final int green_color = 0x7f080021;
		
		public static final int green_color_pressed = 0x7f080022;
		
		public static final int local_color = 0x7f080027;
		
		public static final int local_color_pressed = 0x7f080028;
		
		public static final int more_color = 0x7f080029;
		
		public static final int more_color_pressed = 0x7f08002a;
		
		public static final int nocolor = 0x7f080037;
		
		public static final int orange_color = 0x7f08001f;
		
		public static final int orange_color_pressed = 0x7f080020;
		
		public static final int rate_color = 0x7f080033;
		
		public static final int rate_color_pressed = 0x7f080034;
		
		public static final int red_color = 0x7f08001d;
		
		public static final int red_color_pressed = 0x7f08001e;
		
		public static final int template_color = 0x7f08002f;
		
		public static final int template_color_pressed = 0x7f080030;
		
		public static final int tw_pressed = 0x7f080036;
		
		public static final int white_color = 0x7f08001b;
		
		public static final int white_color_pressed = 0x7f08001c;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f0b0006;
		
		public static final int activity_vertical_margin = 0x7f0b0007;
		
		public static final int ambilwarna_hsvHeight = 0x7f0b0000;
		
		public static final int ambilwarna_hsvWidth = 0x7f0b0001;
		
		public static final int ambilwarna_hueWidth = 0x7f0b0002;
		
		public static final int ambilwarna_spacer = 0x7f0b0003;
		
		public static final int photo_height = 0x7f0b0005;
		
		public static final int photo_width = 0x7f0b0004;
	}

	public static final class drawable {
		public static final int ambilwarna_arrow_down = 0x7f020000;
		
		public static final int ambilwarna_arrow_right = 0x7f020001;
		
		public static final int ambilwarna_cursor = 0x7f020002;
		
		public static final int ambilwarna_hue = 0x7f020003;
		
		public static final int ambilwarna_target = 0x7f020004;
		
		public static final int bg_menu = 0x7f020005;
		
		public static final int bg_start = 0x7f020006;
		
		public static final int bg_tile = 0x7f020007;
		
		public static final int bg_tile_repeat = 0x7f020008;
		
		public static final int bg_titlebar = 0x7f020009;
		
		public static final int btn_camera = 0x7f02000a;
		
		public static final int btn_camera_switch = 0x7f02000b;
		
		public static final int btn_camera_switch_d = 0x7f02000c;
		
		public static final int btn_camera_switch_p = 0x7f02000d;
		
		public static final int btn_capture = 0x7f02000e;
		
		public static final int btn_capture_default = 0x7f02000f;
		
		public static final int btn_capture_pressed = 0x7f020010;
		
		public static final int btn_collage = 0x7f020011;
		
		public static final int btn_contact = 0x7f020012;
		
		public static final int btn_effect = 0x7f020013;
		
		public static final int btn_effect_d = 0x7f020014;
		
		public static final int btn_effect_p = 0x7f020015;
		
		public static final int btn_fb = 0x7f020016;
		
		public static final int btn_flash_auto;
		
		static {
			btn_flash_auto = 0x7f020017;
		}
		
		public static final int btn_flash_off;
		
		static {
			btn_flash_off = 0x7f020018;
		}
		
		public static final int btn_flash_on;
		
		static {
			btn_flash_on = 0x7f020019;
		}
		
		public static final int btn_flash_torch;
		
		static {
			btn_flash_torch = 0x7f02001a;
		}
		
		public static final int btn_frame = 0x7f02001b;
		
		public static final int btn_frame_d = 0x7f02001c;
		
		public static final int btn_frame_p = 0x7f02001d;
		
		public static final int btn_gallery = 0x7f02001e;
		
		public static final int btn_local = 0x7f02001f;
		
		public static final int btn_menu = 0x7f020020;
		
		public static final int btn_menu_d = 0x7f020021;
		
		public static final int btn_menu_p = 0x7f020022;
		
		public static final int btn_more = 0x7f020023;
		
		public static final int btn_r1 = 0x7f020024;
		
		public static final int btn_r1_d = 0x7f020025;
		
		public static final int btn_r1_p = 0x7f020026;
		
		public static final int btn_random = 0x7f020027;
		
		public static final int btn_random_d = 0x7f020028;
		
		public static final int btn_random_p = 0x7f020029;
		
		public static final int btn_rate = 0x7f02002a;
		
		public static final int btn_resolution = 0x7f02002b;
		
		public static final int btn_resolution_d = 0x7f02002c;
		
		public static final int btn_resolution_p = 0x7f02002d;
		
		public static final int btn_sel = 0x7f02002e;
		
		public static final int btn_settings = 0x7f02002f;
		
		public static final int btn_settings_default = 0x7f020030;
		
		public static final int btn_settings_pressed = 0x7f020031;
		
		public static final int btn_template = 0x7f020032;
		
		public static final int btn_timer_off;
		
		static {
			btn_timer_off = 0x7f020033;
		}
		
		public static final int btn_timer_on;
		
		static {
			btn_timer_on = 0x7f020034;
		}
		
		public static final int btn_tw = 0x7f020035;
		
		public static final int checkbox_selected = 0x7f020036;
		
		public static final int checkbox_up = 0x7f020037;
		
		public static final int fb_btn_back = 0x7f020050;
		
		public static final int fb_logo = 0x7f020051;
		
		public static final int flash_auto_d = 0x7f020052;
		
		public static final int flash_auto_p = 0x7f020053;
		
		public static final int flash_off_d = 0x7f020054;
		
		public static final int flash_off_p = 0x7f020055;
		
		public static final int flash_on_d = 0x7f020056;
		
		public static final int flash_on_p = 0x7f020057;
		
		public static final int flash_torch_d = 0x7f020058;
		
		public static final int flash_torch_p = 0x7f020059;
		
		public static final int ic_launcher = 0x7f02005a;
		
		public static final int icon_contact = 0x7f020061;
		
		public static final int icon_rate = 0x7f020064;
		
		public static final int icon_settings = 0x7f020065;
		
		public static final int icon_share = 0x7f020066;
		
		public static final int menu_camera = 0x7f020068;
		
		public static final int menu_cancel = 0x7f020069;
		
		public static final int menu_change = 0x7f02006a;
		
		public static final int menu_collage = 0x7f02006b;
		
		public static final int menu_gallery = 0x7f02006c;
		
		public static final int menu_instagram = 0x7f02006d;
		
		public static final int menu_more = 0x7f02006e;
		
		public static final int menu_random = 0x7f02006f;
		
		public static final int menu_save = 0x7f020070;
		
		public static final int menu_template = 0x7f020071;
		
		public static final int no_media;
		
		static {
			no_media = 0x7f020072;
		}
		
		public static final int on_focus_checkbox = 0x7f020073;
		
		public static final int operation_border;
		
		static {
			operation_border = 0x7f020074;
		}
		
		public static final int self_timer_off_d = 0x7f020077;
		
		public static final int self_timer_off_p = 0x7f020078;
		
		public static final int self_timer_on_d = 0x7f020079;
		
		public static final int self_timer_on_p = 0x7f02007a;
		
		public static final int title_logo = 0x7f02007b;
		
		public static final int tw_btn_back = 0x7f02007c;
		
		public static final int twitter_logo = 0x7f02007d;
	}

	public static final class id {
		public static final int action_cancel = 0x7f09003b;
		
		public static final int action_change = 0x7f09003d;
		
		public static final int action_done = 0x7f09003c;
		
		public static final int action_random = 0x7f09003e;
		
		public static final int adv2_ll = 0x7f09002a;
		
		public static final int adv_ll = 0x7f090029;
		
		public static final int ambilwarna_cursor = 0x7f090053;
		
		public static final int ambilwarna_dialogView = 0x7f09004f;
		
		public static final int ambilwarna_pref_widget_kotak = 0x7f090058;
		
		public static final int ambilwarna_state = 0x7f090055;
		
		public static final int ambilwarna_target = 0x7f090054;
		
		public static final int ambilwarna_viewContainer = 0x7f090050;
		
		public static final int ambilwarna_viewHue = 0x7f090052;
		
		public static final int ambilwarna_viewSatBri = 0x7f090051;
		
		public static final int ambilwarna_warnaBaru = 0x7f090057;
		
		public static final int ambilwarna_warnaLama = 0x7f090056;
		
		public static final int bottom_ll = 0x7f09002e;
		
		public static final int bottom_rl = 0x7f090032;
		
		public static final int btn_camera = 0x7f09001b;
		
		public static final int btn_collage = 0x7f09001d;
		
		public static final int btn_contact = 0x7f090023;
		
		public static final int btn_copyright = 0x7f090027;
		
		public static final int btn_fb = 0x7f090026;
		
		public static final int btn_free_collage = 0x7f09001e;
		
		public static final int btn_gallery = 0x7f09001a;
		
		public static final int btn_galley_ok = 0x7f090041;
		
		public static final int btn_local_gallery = 0x7f09001c;
		
		public static final int btn_more = 0x7f090020;
		
		public static final int btn_rate = 0x7f090024;
		
		public static final int btn_settings = 0x7f090022;
		
		public static final int btn_share = 0x7f090021;
		
		public static final int btn_template = 0x7f09001f;
		
		public static final int btn_version = 0x7f090025;
		
		public static final int camera_capture_ib = 0x7f090017;
		
		public static final int camera_effect_btn = 0x7f090014;
		
		public static final int camera_frame_btn = 0x7f090015;
		
		public static final int camera_menu_btn = 0x7f090019;
		
		public static final int camera_r1_btn = 0x7f090018;
		
		public static final int camera_random_btn = 0x7f090016;
		
		public static final int camera_resolution_btn = 0x7f090033;
		
		public static final int camera_settings_btn = 0x7f090034;
		
		public static final int camera_switch_btn = 0x7f090035;
		
		public static final int camera_timer = 0x7f090039;
		
		public static final int camera_zoom_vsb = 0x7f090038;
		
		public static final int center_olrl = 0x7f09004d;
		
		public static final int center_rl = 0x7f090030;
		
		public static final int delete_btn = 0x7f090049;
		
		public static final int edit_btn = 0x7f090028;
		
		public static final int flash_mode_btn = 0x7f090036;
		
		public static final int frm_queue = 0x7f090042;
		
		public static final int grid_gallery = 0x7f09003f;
		
		public static final int header_ll = 0x7f09002d;
		
		public static final int imgNewsIcon = 0x7f09005c;
		
		public static final int imgQueue = 0x7f090061;
		
		public static final int img_no_media = 0x7f090040;
		
		public static final int img_queue_multi_selected = 0x7f090043;
		
		public static final int inmobiLogo = 0x7f09005a;
		
		public static final int instagram_btn = 0x7f090044;
		
		public static final int listFeed = 0x7f090047;
		
		public static final int menus_ll = 0x7f09004c;
		
		public static final int more_btn = 0x7f090045;
		
		public static final int operation_iv = 0x7f090066;
		
		public static final int operation_names_spin = 0x7f090062;
		
		public static final int operation_sb = 0x7f090063;
		
		public static final int operation_tv = 0x7f090067;
		
		public static final int operations_ll = 0x7f09004e;
		
		public static final int ops_gv = 0x7f09005e;
		
		public static final int options_lv = 0x7f090064;
		
		public static final int options_title_tv = 0x7f090065;
		
		public static final int photo_gv = 0x7f090046;
		
		public static final int photo_iv = 0x7f090060;
		
		public static final int photos_pager = 0x7f09004b;
		
		public static final int preview_rl = 0x7f09002f;
		
		public static final int process_tv = 0x7f09003a;
		
		public static final int progress = 0x7f09005f;
		
		public static final int progressBarFeed = 0x7f090048;
		
		public static final int r3_ll = 0x7f09002b;
		
		public static final int realtabcontent = 0x7f09002c;
		
		public static final int self_timer_btn = 0x7f090037;
		
		public static final int share_btn = 0x7f09004a;
		
		public static final int sponsored = 0x7f090059;
		
		public static final int top_ll = 0x7f090031;
		
		public static final int txtNewsTitle = 0x7f09005d;
		
		public static final int txtdesc = 0x7f09005b;
	}

	public static final class layout {
		public static final int activity_camera_preview = 0x7f030000;
		
		public static final int activity_gallery = 0x7f030001;
		
		public static final int activity_home = 0x7f030002;
		
		public static final int activity_more = 0x7f030003;
		
		public static final int activity_multi_photo_picker = 0x7f030004;
		
		public static final int activity_native_feed = 0x7f030005;
		
		public static final int activity_photo = 0x7f030006;
		
		public static final int activity_photo_editor = 0x7f030007;
		
		public static final int activity_settings = 0x7f030008;
		
		public static final int activity_template = 0x7f030009;
		
		public static final int ambilwarna_dialog = 0x7f03000a;
		
		public static final int ambilwarna_pref_widget = 0x7f03000b;
		
		public static final int editor_action_bar;
		
		static {
			editor_action_bar = 0x7f03000c;
		}
		
		public static final int feed_item_for_layout = 0x7f03000d;
		
		public static final int frag_template;
		
		static {
			frag_template = 0x7f03000e;
		}
		
		public static final int fragment_photo;
		
		static {
			fragment_photo = 0x7f03000f;
		}
		
		public static final int item_gallery = 0x7f030010;
		
		public static final int item_photo;
		
		static {
			item_photo = 0x7f030011;
		}
		
		public static final int main = 0x7f030012;
		
		public static final int operations_range = 0x7f030013;
		
		public static final int part_grid_operations = 0x7f030014;
		
		public static final int part_list_operations = 0x7f030015;
		
		public static final int part_list_options = 0x7f030016;
		
		public static final int part_operation;
		
		static {
			part_operation = 0x7f030017;
		}
		
		public static final int preview_part_operations;
		
		static {
			preview_part_operations = 0x7f030018;
		}
		
		public static final int preview_part_operations_grid;
		
		static {
			preview_part_operations_grid = 0x7f030019;
		}
		
		public static final int preview_part_operations_horizontal;
		
		static {
			preview_part_operations_horizontal = 0x7f03001a;
		}
		
		public static final int preview_part_options;
		
		static {
			preview_part_options = 0x7f03001b;
		}
	}

	public static final class menu {
		public static final int activity_more;
		static {
			activity_more = 0x7f0d0000;
		}
		
		public static final int activity_photo;
		
		static {
			activity_photo = 0x7f0d0001;
		}
	}

	public static final class string {
		public static final int adv_id = 0x7f070023;
		
		public static final int alignment_bottom_text;
		static {
			alignment_bottom_text = 0x7f07002a;
		}
		
		public static final int app_name = 0x7f070021;
		
		public static final int app_settings = 0x7f070047;
		
		public static final int btn_delete = 0x7f070041;
		
		public static final int btn_edit = 0x7f070040;
		
		public static final int btn_instagram = 0x7f07003f;
		
		public static final int btn_more = 0x7f070042;
		
		public static final int btn_share = 0x7f07003e;
		
		public static final int fb_app_id;
		static {
			fb_app_id = 0x7f070026;
		}
		
		public static final int fb_page_id;
		
		static {
			fb_page_id = 0x7f070027;
		}
		
		public static final int feedback_email;
		
		static {
			feedback_email = 0x7f070024;
		}
		
		public static final int hello = 0x7f070020;
		
		public static final int loading = 0x7f070029;
		
		public static final int menu_about = 0x7f070038;
		
		public static final int menu_camera = 0x7f070036;
		
		public static final int menu_cancel = 0x7f07002b;
		
		public static final int menu_change = 0x7f07002e;
		
		public static final int menu_collage = 0x7f070034;
		
		public static final int menu_copyright;
		
		static {
			menu_copyright = 0x7f07003b;
		}
		
		public static final int menu_done = 0x7f07002d;
		
		public static final int menu_edit_photo = 0x7f070033;
		
		public static final int menu_free_collage = 0x7f070032;
		
		public static final int menu_gallery = 0x7f070035;
		
		public static final int menu_grid_collage = 0x7f070031;
		
		public static final int menu_local_gallery = 0x7f070037;
		
		public static final int menu_more = 0x7f070039;
		
		public static final int menu_ok = 0x7f07003d;
		
		public static final int menu_random = 0x7f07002f;
		
		public static final int menu_save = 0x7f07002c;
		
		public static final int menu_share = 0x7f07003a;
		
		public static final int menu_template = 0x7f070030;
		
		public static final int menu_version;
		
		static {
			menu_version = 0x7f07003c;
		}
		
		public static final int pref_shake_random = 0x7f07004a;
		
		public static final int pref_shake_random_summary = 0x7f07004b;
		
		public static final int pref_show_after_capture = 0x7f070048;
		
		public static final int pref_show_after_capture_summary = 0x7f070049;
		
		public static final int processing = 0x7f070028;
		
		public static final int publisher_id;
		
		static {
			publisher_id = 0x7f070025;
		}
		
		public static final int root_folder;
		
		static {
			root_folder = 0x7f070022;
		}
		
		public static final int str_message_delete;
		
		static {
			str_message_delete = 0x7f07004d;
		}
		
		public static final int str_quit_without_saving;
		
		static {
			str_quit_without_saving = 0x7f07004e;
		}
		
		public static final int str_select_to_swap;
		
		static {
			str_select_to_swap = 0x7f07004f;
		}
		
		public static final int str_twice_to_exit;
		
		static {
			str_twice_to_exit = 0x7f07004c;
		}
		
		public static final int title_flash_mode;
		
		static {
			title_flash_mode = 0x7f070043;
		}
		
		public static final int title_resolution;
		
		static {
			title_resolution = 0x7f070046;
		}
		
		public static final int title_self_timer;
		
		static {
			title_self_timer = 0x7f070044;
		}
		
		public static final int title_warning;
		
		static {
			title_warning = 0x7f070045;
		}
		
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060005;
		
		public static final int AppTheme = 0x7f060006;
		
		public static final int EditEventCustomActionButton = 0x7f060007;
		
		public static final int EditEventCustomActionButtonImage = 0x7f060008;
		
		public static final int EditEventCustomActionButtonText = 0x7f060009;
		
		public static final int main_menu_btn = 0x7f06000a;
	}

	public static final class xml {
		public static final int preferences;
		static {
			preferences = 0x7f050000;
		}
		
	}
}
