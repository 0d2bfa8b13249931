/*
 * Keeps named int identifiers as public static fields that other code reads through the class
 * name, such as DrawableIds.ic_play. Nothing here loads, checks or maps a value; each field is
 * only a number. The 65 fields cover every int from 2131689472 to 2131689536 exactly once, so no
 * two names share a value.
 */
package ads;

/**
 * Being abstract, the class can't be created with new, but a subclass inherits the fields and can
 * use them unqualified. The fields aren't final, so they are not compile-time constants: each read
 * takes the current value at run time, any code may reassign one, and none can be a switch case
 * label.
 */
public abstract class DrawableIds {

    public static int switch_on = 2131689536;
    public static int switch_off = 2131689535;
    public static int ic_exclamation = 2131689485;
    public static int lang_checked = 2131689533;
    public static int lang_uncheck = 2131689534;

    public static int ic_default_star = 2131689483;
    public static int ic_ad_lang = 2131689475;

    public static int ic_close = 2131689481;
    public static int ic_ad_home_small = 2131689474;
    public static int ic_ad_lang_big = 2131689476;

    public static int ic_video_s = 2131689527;
    public static int ic_video_u = 2131689528;
    public static int ic_set_s = 2131689502;
    public static int ic_set_u = 2131689503;

    public static int ic_arr_w = 2131689478;
    public static int ic_arr_r = 2131689477;
    public static int ic_start = 2131689507;
    public static int ic_start1 = 2131689508;
    public static int ic_folder = 2131689486;
    public static int ic_toum = 2131689511;

    /**
     * Values follow the sorted names, not the numeric suffix. ic_video1 is 2131689512 but
     * ic_video2 is 2131689517, because ic_video10 to ic_video13 sort between them and take
     * 2131689513 to 2131689516. So no id here can be computed as ic_video1 plus an offset.
     */
    public static int ic_video1 = 2131689512;
    public static int ic_video2 = 2131689517;
    public static int ic_video3 = 2131689518;
    public static int ic_video4 = 2131689519;
    public static int ic_video5 = 2131689520;
    public static int ic_video6 = 2131689521;
    public static int ic_video7 = 2131689522;
    public static int ic_video8 = 2131689523;
    public static int ic_video9 = 2131689526;
    public static int ic_video10 = 2131689513;
    public static int ic_video11 = 2131689514;
    public static int ic_video12 = 2131689515;
    public static int ic_video13 = 2131689516;
    public static int ic_set1 = 2131689499;
    public static int ic_set2 = 2131689500;
    public static int ic_set3 = 2131689501;

    public static int ic_vol_x = 2131689530;
    public static int ic_pause = 2131689489;
    public static int ic_play = 2131689491;
    public static int ic_brightness = 2131689479;
    public static int ic_right_white = 2131689498;
    public static int ic_vol = 2131689529;
    public static int ic_more = 2131689488;
    public static int ic_rename = 2131689497;
    public static int ic_per = 2131689490;
    public static int ic_check = 2131689480;
    public static int ic_share = 2131689504;
    public static int ic_delete = 2131689484;
    public static int ic_warning = 2131689531;

    public static int ic_rate1 = 2131689492;
    public static int ic_rate2 = 2131689493;
    public static int ic_rate3 = 2131689494;
    public static int ic_rate4 = 2131689495;
    public static int ic_rate5 = 2131689496;
    /**
     * ic_video8_1 (2131689524) and ic_video8_2 (2131689525) sort between ic_video8 (2131689523)
     * and ic_video9 (2131689526), which is why ic_video9 is three above ic_video8.
     */
    public static int ic_video8_2 = 2131689525;

    public static int ic_video8_1 = 2131689524;
    public static int ic_default = 2131689482;

    public static int img_guide = 2131689532;
    public static int font_video = 2131689473;
    public static int bg_star = 2131689472;
    public static int ic_star_select = 2131689505;
    public static int ic_star_unselect = 2131689506;


    public static int ic_launcher = 2131689487;

    public static int ic_tabler_lock = 2131689509;
    public static int ic_tabler_unlock = 2131689510;
}
