/*
 * Supplies int identifiers, one public static field per name, that callers read through the class
 * name. Fields are grouped loosely by prefix (main_, filelist_, frag_video_, video_, his_, set_).
 * The values follow the sorted names rather than the declaration order, so neither a field's
 * position nor its neighbour's value predicts its own. Values run from 2131361867 (adCardView) to
 * 2131362715 (video_voice), below every value in the other three identifier classes.
 */
package ads;

/*
 * The view IDs of keeping all XML views.
 */
public abstract class ViewIds {

    /**
     * mRlLanguageItem (2131362290) and mTvLanguageName (2131362292) bracket mRoot (2131362291),
     * which is declared much further down; in this class, nearness in the source says nothing
     * about nearness in value.
     */
    public static int mRlLanguageItem = 2131362290;
    public static int mTvLanguageName = 2131362292;
    public static int mImageSelectedLanguage = 2131362285;
    public static int mLoadingView = 2131362286;
    public static int mGuideView = 2131362284;
    public static int iv_guide_center = 2131362243;
    public static int fl_adplaceholder = 2131362124;

    public static int fl_banner = 2131362125;
    public static int mProgressbar = 2131362288;
    public static int mRecyclerView = 2131362289;


    /**
     * adCardView holds the lowest value in the class. adView, declared seventeen lines later, is
     * one above it at 2131361868, while ad_tag takes 2131361878.
     */
    public static int adCardView = 2131361867;
    public static int tv_ad_title = 2131362644;
    public static int iv_icon = 2131362244;
    public static int tv_ad_content = 2131362643;
    /**
     * iv_star1 to iv_star5 are consecutive, 2131362247 to 2131362251, in the order of their names.
     * Nothing in the class guarantees that such a run stays unbroken.
     */
    public static int iv_star1 = 2131362247;
    public static int iv_star2 = 2131362248;
    public static int iv_star3 = 2131362249;
    public static int iv_star4 = 2131362250;
    public static int iv_star5 = 2131362251;
    public static int tv_action = 2131362642;

    public static int ad_tag = 2131361878;

    public static int loading = 2131362276;
    public static int ll_ad_title = 2131362271;
    public static int rl_right = 2131362500;
    public static int tv_button = 2131362645;
    public static int adView = 2131361868;
    public static int rl_rate = 2131362499;
    public static int rl_install = 2131362497;
    public static int rl_ad_title = 2131362495;
    public static int rl_action = 2131362494;
    public static int iv_media = 2131362245;
    public static int mMediaView = 2131362287;
    public static int iv_close = 2131362242;
    public static int tv_subtitle = 2131362651;
    public static int tv_star_title = 2131362650;
    public static int tv_star_subTitle = 2131362649;
    public static int iv_bq = 2131362240;
    public static int iv_splash = 2131362246;
    public static int pb_init_progress = 2131362471;
    /**
     * rate shares its simple name with StringIds.rate (2131886490) but has a different value.
     * Static imports of both fields make an unqualified rate ambiguous, so it must be written with
     * its class.
     */
    public static int rate = 2131362485;
    public static int mRoot = 2131362291;
    public static int rl_black_page = 2131362496;
    public static int rl_next = 2131362498;

    /**
     * main_vp is declared first but holds the highest value of this group (2131362301). main,
     * declared last, holds the lowest (2131362293), and main_home through main_set_txt fill
     * 2131362294 to 2131362300.
     */
    public static int main_vp = 2131362301;
    public static int main_rl = 2131362297;
    public static int main_home = 2131362294;
    public static int main_home_img = 2131362295;
    public static int main_home_txt = 2131362296;
    public static int main_set = 2131362298;
    public static int main_set_img = 2131362299;
    public static int main_set_txt = 2131362300;

    public static int main = 2131362293;

    public static int filelist_name = 2131362105;
    public static int filelist_video_por_rv = 2131362110;
    public static int filelist_video_lan_rv = 2131362109;
    public static int filelist_back = 2131362104;
    public static int filelist_sort = 2131362107;
    public static int filelist_num = 2131362106;
    public static int filelist_switch = 2131362108;
    /**
     * The item_video_lan_ fields (2131362228 to 2131362233) sort before, and so lie below, the
     * item_video_por_ fields (2131362234 to 2131362239), even though the por group comes first
     * here. LayoutIds.item_video_por is a separate field with its own value, 2131558484.
     */
    public static int item_video_por_ly = 2131362236;
    public static int item_video_por_img = 2131362235;
    public static int item_video_por_name = 2131362238;
    public static int item_video_por_dur = 2131362234;
    public static int item_video_por_size = 2131362239;
    public static int item_video_por_more = 2131362237;
    public static int item_video_lan_ly = 2131362230;
    public static int item_video_lan_img = 2131362229;
    public static int item_video_lan_name = 2131362232;
    public static int item_video_lan_dur = 2131362228;
    public static int item_video_lan_size = 2131362233;
    public static int item_video_lan_more = 2131362231;

    public static int frag_video_shuax = 2131362168;
    public static int frag_video_per = 2131362136;
    public static int frag_video_switch = 2131362170;
    public static int frag_video_per_ok = 2131362137;
    public static int frag_video_sort = 2131362169;
    public static int frag_video_his = 2131362133;
    public static int frag_video_num = 2131362135;
    public static int frag_video_folder = 2131362131;
    public static int frag_video_file_rv = 2131362130;
    public static int frag_video_lan_rv = 2131362134;
    public static int frag_video_por_rv = 2131362138;
    public static int frag_video_pup_sort = 2131362150;
    public static int frag_video_pup_sort_main = 2131362151;
    /**
     * frag_video_pup_sort_sel1_2 is declared after sel2 but holds 2131362158, one below sel2's
     * 2131362159. The sel1, sel1_1, sel1_2 run still sorts ahead of sel2.
     */
    public static int frag_video_pup_sort_sel1 = 2131362156;
    public static int frag_video_pup_sort_sel1_1 = 2131362157;
    public static int frag_video_pup_sort_sel2 = 2131362159;
    public static int frag_video_pup_sort_sel1_2 = 2131362158;
    public static int frag_video_pup_sort_sel2_1 = 2131362160;
    public static int frag_video_pup_sort_sel2_2 = 2131362161;
    public static int frag_video_pup_sort_sel3 = 2131362162;
    public static int frag_video_pup_sort_sel3_1 = 2131362163;
    public static int frag_video_pup_sort_sel3_2 = 2131362164;
    public static int frag_video_pup_sort_sel4 = 2131362165;
    public static int frag_video_pup_sort_sel4_1 = 2131362166;
    public static int frag_video_pup_sort_sel4_2 = 2131362167;
    public static int frag_video_pup_load = 2131362139;
    /**
     * frag_video_pup_sort (2131362150), pup_sort_main (2131362151) and pup_sort_main1 to main4
     * (2131362152 to 2131362155) form one consecutive run.
     */
    public static int frag_video_pup_sort_main1 = 2131362152;
    public static int frag_video_pup_sort_main2 = 2131362153;
    public static int frag_video_pup_sort_main3 = 2131362154;
    public static int frag_video_pup_sort_main4 = 2131362155;
    public static int frag_video_video = 2131362171;
    public static int frag_video_pup_more = 2131362140;
    public static int frag_video_pup_rename = 2131362146;
    public static int frag_video_pup_more_name = 2131362143;
    public static int frag_video_pup_more_dtl = 2131362142;
    public static int frag_video_pup_more_share = 2131362145;
    public static int frag_video_pup_more_rename = 2131362144;
    public static int frag_video_pup_more_del = 2131362141;
    /**
     * Within the rename group, the value order is c (2131362147), et (2131362148), o (2131362149),
     * not the declaration order et, c, o.
     */
    public static int frag_video_pup_rename_et = 2131362148;
    public static int frag_video_pup_rename_c = 2131362147;
    public static int frag_video_pup_rename_o = 2131362149;
    public static int frag_video_folder_img = 2131362132;
    public static int frag_video_video_img = 2131362172;

    public static int video_rl = 2131362711;
    public static int video_player = 2131362681;
    public static int iv_check_status = 2131362241;
    public static int video_suod = 2131362712;
    public static int video_pb = 2131362680;
    public static int video_bottom_ll = 2131362661;
    public static int video_list = 2131362665;
    public static int video_list_ly = 2131362671;
    public static int video_list_ly_c = 2131362672;
    public static int video_list_ly_title = 2131362675;
    public static int video_list_ly_rv = 2131362674;
    public static int video_list_ly_mode = 2131362673;
    /**
     * surface_container (2131362583) and thumb (2131362620) lack the video_ prefix and so fall
     * outside the video_ run, which starts at video_alltime (2131362658).
     */
    public static int surface_container = 2131362583;
    public static int thumb = 2131362620;
    public static int huang_tv = 2131362200;
    public static int video_huang = 2131362664;
    public static int video_back = 2131362659;
    public static int video_name = 2131362677;
    public static int video_more = 2131362676;
    public static int video_beis = 2131362660;
    public static int video_pup_beis = 2131362687;
    public static int video_pup_beis_rv = 2131362688;
    /**
     * The video_list_land_ly fields (2131362666 to 2131362670) sort before video_list_ly
     * (2131362671 to 2131362675). In both groups the declaration order c, title, rv, mode maps to
     * the scrambled values 667, 670, 669, 668 and 672, 675, 674, 673.
     */
    public static int video_list_land_ly = 2131362666;
    public static int video_list_land_ly_c = 2131362667;
    public static int video_list_land_ly_title = 2131362670;
    public static int video_list_land_ly_rv = 2131362669;
    public static int video_list_land_ly_mode = 2131362668;
    public static int video_playmode = 2131362684;
    public static int video_pre = 2131362686;
    public static int video_playorpause = 2131362685;
    public static int video_next = 2131362678;
    public static int video_full = 2131362663;
    public static int video_alltime = 2131362658;
    public static int video_time = 2131362713;
    public static int video_title_ll = 2131362714;
    public static int video_player_rl = 2131362683;
    public static int video_pup_bri = 2131362689;
    public static int video_pup_vol = 2131362707;
    public static int video_pup_more = 2131362705;
    public static int video_pup_share = 2131362706;
    public static int video_pup_dtl = 2131362693;
    public static int video_pup_dtl_ly = 2131362694;
    /**
     * video_pup_dtl_tv1 to video_pup_dtl_tv8 are consecutive, 2131362695 to 2131362702, right
     * after video_pup_dtl_ly at 2131362694.
     */
    public static int video_pup_dtl_tv1 = 2131362695;
    public static int video_pup_dtl_tv2 = 2131362696;
    public static int video_pup_dtl_tv3 = 2131362697;
    public static int video_pup_dtl_tv4 = 2131362698;
    public static int video_pup_dtl_tv5 = 2131362699;
    public static int video_pup_dtl_tv6 = 2131362700;
    public static int video_pup_dtl_tv7 = 2131362701;
    public static int video_pup_dtl_tv8 = 2131362702;
    /**
     * These fields are declared tv, sb, ly but hold descending values 2131362692, 2131362691,
     * 2131362690. The vol group repeats this pattern with 2131362710, 2131362709 and 2131362708.
     */
    public static int video_pup_bri_ly_tv = 2131362692;
    public static int video_pup_bri_ly_sb = 2131362691;
    public static int video_pup_bri_ly = 2131362690;
    public static int video_pup_vol_ly_tv = 2131362710;
    public static int video_pup_vol_ly_sb = 2131362709;
    public static int video_pup_vol_ly = 2131362708;
    public static int video_night = 2131362679;
    public static int video_player_cover = 2131362682;
    public static int video_pup_fail_ly = 2131362703;
    public static int video_pup_fail_ly_fd = 2131362704;
    public static int video_voice = 2131362715;

    /**
     * The digit 1 sorts before the underscore, so set1_back and set1_ok (2131362529, 2131362530)
     * come just below set_ly1 to set_ly3 (2131362531 to 2131362533) and set_sw (2131362534).
     */
    public static int set1_back = 2131362529;
    public static int set1_ok = 2131362530;

    public static int set_sw = 2131362534;
    public static int set_ly1 = 2131362531;
    public static int set_ly2 = 2131362532;
    public static int set_ly3 = 2131362533;

    public static int item_beis_ly = 2131362221;
    public static int item_beis_iv = 2131362220;
    public static int item_beis_tv = 2131362222;

    public static int item_his_time_tv = 2131362226;

    /**
     * his_rv is declared before the his_pup_del group but holds the highest value of the his_
     * fields (2131362195). his_pup_del, his_pup_del_c and his_pup_del_o take 2131362192 to
     * 2131362194.
     */
    public static int his_back = 2131362189;
    public static int his_num = 2131362191;
    public static int his_del = 2131362190;
    public static int his_rv = 2131362195;
    public static int his_pup_del = 2131362192;
    public static int his_pup_del_c = 2131362193;
    public static int his_pup_del_o = 2131362194;

    /**
     * item_beis_ (2131362220 to 2131362222), item_folder_ (2131362223 to 2131362225) and
     * item_his_time_tv (2131362226) together run without a gap up to item_video_lan_dur at
     * 2131362228, apart from 2131362227.
     */
    public static int item_folder_ly = 2131362223;
    public static int item_folder_tv1 = 2131362224;
    public static int item_folder_tv2 = 2131362225;
}
