/*
 * Holds public static int fields, one per name, reached only by static access because the class is
 * abstract. The values are all different and rise in the alphabetical order of the names, with
 * gaps between some neighbors. The fields are not final, so they are not compile-time constants:
 * they can't be switch case labels, and each read fetches the current field value at run time.
 */
package com.gyf.immersionbar;

public abstract class k_2 {

    /**
     * This is the smallest value. Sorting the fields by value gives the same order as sorting them
     * by name.
     */
    public static int accessibility_action_clickable_span = 2131361811;
    /**
     * The suffixes sort as strings, not numbers. _1 is 2131361813 and _10 is 2131361814, so _2
     * comes only after _19, as 2131361824 against 2131361823.
     */
    public static int accessibility_custom_action_0 = 2131361812;
    public static int accessibility_custom_action_1 = 2131361813;
    public static int accessibility_custom_action_10 = 2131361814;
    public static int accessibility_custom_action_11 = 2131361815;
    public static int accessibility_custom_action_12 = 2131361816;
    public static int accessibility_custom_action_13 = 2131361817;
    public static int accessibility_custom_action_14 = 2131361818;
    public static int accessibility_custom_action_15 = 2131361819;
    public static int accessibility_custom_action_16 = 2131361820;
    public static int accessibility_custom_action_17 = 2131361821;
    public static int accessibility_custom_action_18 = 2131361822;
    public static int accessibility_custom_action_19 = 2131361823;
    public static int accessibility_custom_action_2 = 2131361824;
    public static int accessibility_custom_action_20 = 2131361825;
    public static int accessibility_custom_action_21 = 2131361826;
    public static int accessibility_custom_action_22 = 2131361827;
    public static int accessibility_custom_action_23 = 2131361828;
    public static int accessibility_custom_action_24 = 2131361829;
    public static int accessibility_custom_action_25 = 2131361830;
    public static int accessibility_custom_action_26 = 2131361831;
    public static int accessibility_custom_action_27 = 2131361832;
    public static int accessibility_custom_action_28 = 2131361833;
    public static int accessibility_custom_action_29 = 2131361834;
    public static int accessibility_custom_action_3 = 2131361835;
    public static int accessibility_custom_action_30 = 2131361836;
    public static int accessibility_custom_action_31 = 2131361837;
    public static int accessibility_custom_action_4 = 2131361838;
    public static int accessibility_custom_action_5 = 2131361839;
    public static int accessibility_custom_action_6 = 2131361840;
    public static int accessibility_custom_action_7 = 2131361841;
    public static int accessibility_custom_action_8 = 2131361842;
    /**
     * This run ends at 2131361843, which makes 32 values from 2131361812, one for each index from
     * 0 to 31.
     */
    public static int accessibility_custom_action_9 = 2131361843;
    /**
     * The values jump from 2131361843 to 2131361848. Neighboring names need not have neighboring
     * values, so no field's value can be worked out from the one next to it.
     */
    public static int action_bar = 2131361848;
    public static int action_bar_activity_content = 2131361849;
    public static int action_bar_container = 2131361850;
    public static int action_bar_root = 2131361851;
    public static int action_bar_spinner = 2131361852;
    public static int action_bar_subtitle = 2131361853;
    public static int action_bar_title = 2131361854;
    public static int action_container = 2131361855;
    public static int action_context_bar = 2131361856;
    public static int action_divider = 2131361857;
    public static int action_image = 2131361858;
    public static int action_menu_divider = 2131361859;
    public static int action_menu_presenter = 2131361860;
    public static int action_mode_bar = 2131361861;
    public static int action_mode_bar_stub = 2131361862;
    public static int action_mode_close_button = 2131361863;
    public static int action_text = 2131361864;
    public static int actions = 2131361865;
    public static int activity_chooser_view_content = 2131361866;
    public static int add = 2131361880;
    public static int alertTitle = 2131361883;
    public static int async = 2131361898;
    public static int blocking = 2131361913;
    public static int buttonPanel = 2131361927;
    public static int checkbox = 2131361970;
    public static int checked = 2131361971;
    public static int chronometer = 2131361972;
    public static int content = 2131361986;
    public static int contentPanel = 2131361987;
    public static int custom = 2131361997;
    public static int customPanel = 2131361998;
    public static int decor_content_parent = 2131362005;
    public static int default_activity_button = 2131362006;
    public static int dialog_button = 2131362014;
    public static int edit_query = 2131362039;
    public static int expand_activities_button = 2131362100;
    public static int expanded_menu = 2131362102;
    public static int forever = 2131362129;
    public static int fragment_container_view_tag = 2131362173;
    public static int group_divider = 2131362184;
    public static int home = 2131362196;
    public static int icon = 2131362201;
    public static int icon_group = 2131362202;
    public static int image = 2131362208;
    public static int immersion_fits_layout_overlap = 2131362210;
    public static int immersion_navigation_bar_view = 2131362211;
    public static int immersion_status_bar_view = 2131362212;
    public static int info = 2131362215;
    public static int italic = 2131362219;
    public static int line1 = 2131362263;
    public static int line3 = 2131362264;
    public static int listMode = 2131362266;
    public static int list_item = 2131362267;
    public static int message = 2131362329;
    public static int multiply = 2131362415;
    public static int none = 2131362430;
    public static int normal = 2131362431;
    public static int notification_background = 2131362433;
    public static int notification_main_column = 2131362434;
    public static int notification_main_column_container = 2131362435;
    public static int off = 2131362436;
    public static int on = 2131362440;
    public static int parentPanel = 2131362465;
    public static int progress_circular = 2131362482;
    public static int progress_horizontal = 2131362483;
    public static int radio = 2131362484;
    public static int right_icon = 2131362492;
    public static int right_side = 2131362493;
    public static int screen = 2131362508;
    public static int scrollIndicatorDown = 2131362510;
    public static int scrollIndicatorUp = 2131362511;
    public static int scrollView = 2131362512;
    public static int search_badge = 2131362514;
    public static int search_bar = 2131362515;
    public static int search_button = 2131362516;
    public static int search_close_btn = 2131362517;
    public static int search_edit_frame = 2131362518;
    public static int search_go_btn = 2131362519;
    public static int search_mag_icon = 2131362520;
    public static int search_plate = 2131362521;
    public static int search_src_text = 2131362522;
    public static int search_voice_btn = 2131362523;
    public static int select_dialog_listview = 2131362526;
    public static int shortcut = 2131362537;
    public static int spacer = 2131362554;
    public static int special_effects_controller_view_tag = 2131362555;
    public static int split_action_bar = 2131362558;
    public static int src_atop = 2131362563;
    public static int src_in = 2131362564;
    public static int src_over = 2131362565;
    public static int submenuarrow = 2131362579;
    public static int submit_area = 2131362580;
    public static int tabMode = 2131362585;
    public static int tag_accessibility_actions = 2131362587;
    public static int tag_accessibility_clickable_spans = 2131362588;
    public static int tag_accessibility_heading = 2131362589;
    public static int tag_accessibility_pane_title = 2131362590;
    public static int tag_on_apply_window_listener = 2131362591;
    public static int tag_on_receive_content_listener = 2131362592;
    public static int tag_on_receive_content_mime_types = 2131362593;
    public static int tag_screen_reader_focusable = 2131362594;
    public static int tag_state_description = 2131362595;
    public static int tag_transition_group = 2131362596;
    public static int tag_unhandled_key_event_manager = 2131362597;
    public static int tag_unhandled_key_listeners = 2131362598;
    public static int tag_window_insets_animation_callback = 2131362599;
    public static int text = 2131362600;
    public static int text2 = 2131362601;
    public static int textSpacerNoButtons = 2131362603;
    public static int textSpacerNoTitle = 2131362604;
    public static int time = 2131362621;
    public static int title = 2131362622;
    public static int titleDividerNoCustom = 2131362623;
    public static int title_template = 2131362624;
    public static int topPanel = 2131362631;
    public static int unchecked = 2131362652;
    public static int uniform = 2131362653;
    public static int up = 2131362655;
    public static int view_tree_lifecycle_owner = 2131362718;
    public static int view_tree_saved_state_registry_owner = 2131362720;
    public static int view_tree_view_model_store_owner = 2131362721;
    public static int visible_removing_fragment_view_tag = 2131362723;
    public static int wrap_content = 2131362734;

}
