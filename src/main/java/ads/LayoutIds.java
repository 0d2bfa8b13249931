/*
 * Lists int identifiers for screens and list items as mutable public static fields that are read
 * through the class name. The 26 values all differ, but they are not contiguous: activity_welcome
 * is 2131558438, while the next value up, empty_control_video, is 2131558466.
 */
package ads;

/*
 * The layout IDs of keeping all XML views.
 */
public abstract class LayoutIds {

    /**
     * Values rise with the sorted field names, from activity_feed at 2131558428 to
     * layout_start_popupwindow at 2131558490. The declaration order here therefore says nothing
     * about which value is larger.
     */
    public static int activity_language_select = 2131558432;
    public static int layout_language_item = 2131558486;
    public static int frag_setting = 2131558477;

    public static int activity_screen_native = 2131558434;

    public static int frag_video = 2131558478;
    public static int activity_main = 2131558433;

    public static int activity_filelist = 2131558429;
    public static int item_video_por = 2131558484;
    public static int item_video_lan = 2131558483;

    public static int activity_video = 2131558437;
    public static int layout_start_popupwindow = 2131558490;

    public static int item_beis = 2131558479;

    public static int item_his_time = 2131558482;
    public static int item_his = 2131558481;
    public static int activity_history = 2131558431;
    public static int item_folder = 2131558480;
    public static int empty_control_video = 2131558466;
    public static int activity_splash = 2131558435;
    public static int activity_guide1 = 2131558430;

    public static int layout_home_native_ad = 2131558485;
    public static int layout_native_ad = 2131558487;
    public static int layout_native_ad_main = 2131558488;
    public static int layout_native_card_ad = 2131558489;
    public static int activity_start = 2131558436;
    public static int activity_feed = 2131558428;
    public static int activity_welcome = 2131558438;

}
