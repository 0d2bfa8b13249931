/*
 * Gives int identifiers for text entries as public static fields that are reached through the
 * class name. Each field holds only a number, never the text itself. The 77 values all differ and
 * run from 2131886107 (adUnitId_Splash_new) to 2131886533 (yesterday), so none equals a value in
 * DrawableIds, LayoutIds or ViewIds.
 */
package ads;

/*
 * The string IDs of keeping all text texts.
 */
public abstract class StringIds {

    public static int app_name = 2131886116;
    public static int language = 2131886318;
    public static int splash_tx = 2131886511;
    public static int next = 2131886461;
    public static int video = 2131886526;
    public static int videos = 2131886527;
    public static int audio = 2131886118;
    public static int folder = 2131886302;
    public static int filename = 2131886301;
    public static int format = 2131886304;
    public static int length = 2131886319;
    public static int size = 2131886509;
    public static int brightness = 2131886127;
    public static int volume = 2131886528;
    public static int the_best = 2131886522;

    /**
     * setting (2131886504) and settings (2131886505) are separate fields with separate values. The
     * same holds for video and videos, and for play_failed and playback_failed. Using the wrong
     * one of a pair still compiles but gives a different identifier.
     */
    public static int setting = 2131886504;
    public static int share = 2131886506;
    public static int rate = 2131886490;
    public static int rename = 2131886492;
    public static int delete = 2131886219;
    public static int properties = 2131886489;

    public static int file_not_found = 2131886300;

    public static int bugs = 2131886132;
    public static int feedback = 2131886298;
    public static int feedback_tip = 2131886299;

    public static int recent_added = 2131886491;

    public static int name = 2131886454;
    public static int date = 2131886217;
    public static int point_name = 2131886486;
    public static int we_like_you = 2131886530;
    public static int start_title = 2131886517;
    public static int start_sub = 2131886516;

    /**
     * Each _sub sorts before its _title and so sits one below it: star3_sub is 2131886512 and
     * star3_title is 2131886513, even though the title is declared first.
     */
    public static int star3_title = 2131886513;
    public static int star3_sub = 2131886512;
    public static int star4_title = 2131886515;
    public static int star4_sub = 2131886514;


    /**
     * These fields hold identifiers, not the unit strings. Upper case sorts before the underscore,
     * so adUnitId_Splash_new and adUnitId_Splash_old take 2131886107 and 2131886108, below
     * ad_impression_revenue at 2131886109.
     */
    public static int open_ad_id = 2131886477;
    public static int adUnitId_Splash_old = 2131886108;
    public static int adUnitId_Splash_new = 2131886107;
    public static int ad_impression_revenue = 2131886109;
    public static int ad_unitId_banner = 2131886110;
    public static int ad_unitId_home_cp = 2131886112;
    public static int ad_unitId_guide = 2131886111;
    public static int ad_unitId_language = 2131886113;


    public static int in_order = 2131886315;

    /**
     * These six fields are only ints that name entries; no key, bucket or project text is stored
     * in this class.
     */
    public static int google_crash_reporting_api_key = 2131886308;
    public static int google_storage_bucket = 2131886309;
    public static int google_api_key = 2131886306;
    public static int google_app_id = 2131886307;
    public static int gcm_defaultSenderId = 2131886305;
    public static int project_id = 2131886488;

    public static int ok = 2131886476;
    public static int cancel = 2131886141;

    public static int play_failed = 2131886484;
    public static int playback_failed = 2131886485;
    public static int autoplay_next = 2131886119;
    public static int minions = 2131886366;
    public static int others = 2131886478;
    public static int settings = 2131886505;
    public static int privacy_policy = 2131886487;
    public static int stream1 = 2131886519;
    public static int stream2 = 2131886520;
    public static int big_card = 2131886120;
    public static int small_card = 2131886510;
    public static int natural_count = 2131886458;
    public static int not_natural_count = 2131886464;

    public static int camera_test = 2131886140;
    public static int do_you = 2131886220;
    public static int yesterday = 2131886533;
    public static int folder_name_test = 2131886303;
    public static int submit = 2131886521;
    public static int history = 2131886311;
    public static int welcome_feedback = 2131886532;
    public static int welcome_back = 2131886531;
    public static int if_the = 2131886313;
    public static int allow = 2131886114;
    public static int location = 2131886320;
}
