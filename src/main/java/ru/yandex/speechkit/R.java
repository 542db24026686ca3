package ru.yandex.speechkit;

public final class R
{
	public static final class bool
	{
		public static final int ysk_is_tablet = 2131361793;
	}
	
	public static final class dimen
	{
		public static final int bar_icon_padding = 2131230732;
		public static final int ysk_bar_height = 2131230733;
		public static final int ysk_bar_side_margin = 2131230734;
		public static final int ysk_circle_animation_step = 2131230735;
		public static final int ysk_content_container_margin_top = 2131230736;
		public static final int ysk_content_main_button_height = 2131230737;
		public static final int ysk_content_margin_top = 2131230738;
		public static final int ysk_content_side_padding = 2131230739;
		public static final int ysk_content_text_size = 2131230740;
		public static final int ysk_content_title_margin_top = 2131230741;
		public static final int ysk_default_circle_thin = 2131230742;
		public static final int ysk_default_divider_height = 2131230743;
		public static final int ysk_default_icon_size = 2131230744;
		public static final int ysk_land_top_container_height_ratio = 2131230745;
		public static final int ysk_language_circle_thin = 2131230746;
		public static final int ysk_language_container_height = 2131230747;
		public static final int ysk_language_item_height = 2131230748;
		public static final int ysk_language_item_icon_margin_top = 2131230749;
		public static final int ysk_language_item_icon_padding = 2131230750;
		public static final int ysk_language_item_icon_size = 2131230751;
		public static final int ysk_language_item_margin_top = 2131230752;
		public static final int ysk_language_item_ring_size = 2131230753;
		public static final int ysk_language_item_text_margin_top = 2131230754;
		public static final int ysk_language_item_textsize = 2131230755;
		public static final int ysk_language_item_width = 2131230756;
		public static final int ysk_result_list_row_height = 2131230757;
		public static final int ysk_result_list_row_textsize = 2131230758;
		public static final int ysk_result_title_margin_bottom = 2131230759;
		public static final int ysk_search_animation_size = 2131230760;
		public static final int ysk_search_progress_bar_size = 2131230761;
		public static final int ysk_top_container_height_ratio = 2131230762;
		public static final int ysk_up_container_height = 2131230763;
		public static final int ysk_up_container_height_land = 2131230764;
		public static final int ysk_window_height = 2131230765;
		public static final int ysk_window_side_padding = 2131230766;
		public static final int ysk_window_width = 2131230767;
	}
	
	public static final class drawable
	{
		public static final int ysk_background_pressed = 2130837711;
		public static final int ysk_background_selector = 2130837712;
		public static final int ysk_horizontal_divider = 2130837713;
		public static final int ysk_ic_close = 2130837714;
		public static final int ysk_ic_english = 2130837715;
		public static final int ysk_ic_error = 2130837716;
		public static final int ysk_ic_info = 2130837717;
		public static final int ysk_ic_launcher = 2130837718;
		public static final int ysk_ic_megafon = 2130837719;
		public static final int ysk_ic_mic = 2130837720;
		public static final int ysk_ic_repeat = 2130837721;
		public static final int ysk_ic_russia = 2130837722;
		public static final int ysk_ic_turkey = 2130837723;
		public static final int ysk_ic_ukraine = 2130837724;
		public static final int ysk_language_title_selector = 2130837725;
		public static final int ysk_selected_language_background = 2130837726;
		public static final int ysk_white_gradient = 2130837727;
	}
	
	public static final class id
	{
		public static final int bar_conatiner = 2131624306;
		public static final int cancel_button = 2131624307;
		public static final int content_container = 2131624299;
		public static final int fragment_content = 2131624302;
		public static final int fragment_partial_result_container = 2131624304;
		public static final int fragment_partial_result_title = 2131624305;
		public static final int fragment_title = 2131624301;
		public static final int fragment_title_container = 2131624300;
		public static final int language_button = 2131624308;
		public static final int language_icon = 2131624310;
		public static final int language_title = 2131624311;
		public static final int layout_icon_image = 2131624309;
		public static final int main_btn = 2131624312;
		public static final int main_button_container = 2131624303;
		public static final int result_list = 2131624275;
		public static final int speech_mic_back = 2131624314;
		public static final int speech_progress = 2131624315;
		public static final int speech_titles = 2131624313;
	}
	
	public static final class layout
	{
		public static final int ysk_activity_main = 2130968718;
		public static final int ysk_fragment_default = 2130968719;
		public static final int ysk_fragment_result = 2130968720;
		public static final int ysk_fragment_search = 2130968721;
		public static final int ysk_layout_bar = 2130968722;
		public static final int ysk_layout_icon_content = 2130968723;
		public static final int ysk_layout_language_item = 2130968724;
		public static final int ysk_layout_main_button = 2130968725;
		public static final int ysk_layout_result_header = 2130968726;
		public static final int ysk_layout_search_content = 2130968727;
		public static final int ysk_layout_window_title = 2130968728;
		public static final int ysk_row_result_list = 2130968729;
	}
	
	public static final class string
	{
		public static final int ysk_gui_analyzing = 2131165206;
		public static final int ysk_gui_canceled = 2131165207;
		public static final int ysk_gui_cant_use_microphone = 2131165208;
		public static final int ysk_gui_choose_the_language = 2131165209;
		public static final int ysk_gui_connection_error = 2131165210;
		public static final int ysk_gui_default_error = 2131165211;
		public static final int ysk_gui_language_english = 2131165380;
		public static final int ysk_gui_language_russian = 2131165381;
		public static final int ysk_gui_language_turkish = 2131165382;
		public static final int ysk_gui_language_ukrainian = 2131165383;
		public static final int ysk_gui_no_match = 2131165212;
		public static final int ysk_gui_no_voice_detected = 2131165213;
		public static final int ysk_gui_please_wait = 2131165214;
		public static final int ysk_gui_ready = 2131165215;
		public static final int ysk_gui_retry = 2131165216;
		public static final int ysk_gui_searched_for = 2131165217;
		public static final int ysk_gui_select = 2131165218;
		public static final int ysk_gui_speak = 2131165219;
		public static final int ysk_gui_specify_your_inquiry = 2131165220;
		public static final int ysk_gui_unknown_error = 2131165221;
		public static final int ysk_gui_voice_search_not_available = 2131165222;
	}
}
