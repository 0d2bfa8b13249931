package ads;

/**
 * Named integer identifiers for drawable shapes, selectors and seekbar parts. The class is
 * abstract, so it cannot be instantiated directly. The fields are static and not final, so any
 * code can reassign them.
 */
public abstract class DrawableResources {

    public static int button_language_shape_theme = 2131230854;

    public static int button_shape_12 = 2131230855;

    public static int button_shape_34 = 2131230856;

    public static int button_shape_line = 2131230857;

    public static int button_shape_theme = 2131230858;

    public static int button_unchecked_shape = 2131230859;

    public static int circle_rectangle_hui = 2131230916;

    public static int ic_trance = 2131231215;

    public static int line_xu = 2131231225;

    public static int native_admob_shape = 2131231390;

    public static int native_admob_shape_big = 2131231391;

    public static int native_admob_shape_main = 2131231392;

    public static int rec_hui35 = 2131231449;

    public static int rec_hui8 = 2131231450;

    public static int rec_huid9 = 2131231451;

    public static int rec_red30 = 2131231452;

    public static int rec_tran8 = 2131231453;

    /**
     * The two selector entries are kept next to each other, one for radio button images and one
     * for radio button text.
     */
    public static int selector_rb_img = 2131231454;

    public static int selector_rb_txt = 2131231455;

    public static int start_popup_shape = 2131231456;

    /**
     * These four fields cover the video seekbar: one progress drawable and three thumb drawables,
     * including separate normal and pressed thumbs.
     */
    public static int video_new_seekbar_progress = 2131231476;

    public static int video_new_seekbar_thumb = 2131231477;

    public static int video_seek_new_thumb_normal = 2131231483;

    public static int video_seek_new_thumb_press = 2131231484;
}
