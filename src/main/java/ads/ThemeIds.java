/*
 * Holds numeric resource ids for three styles as mutable static ints.
 */
package ads;

public abstract class ThemeIds {
    public static int Base_Theme_Videoplayer = 2131951736;
    public static int Theme_Videoplayer = 2131952306;
    public static int pw_bottom_anim_style = 2131952801;
}
