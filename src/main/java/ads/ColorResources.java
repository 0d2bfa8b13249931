/*
 * Named integer identifiers for colors. The fields are static and not final, so any code can
 * reassign them. red and white are passed to Resources.getColor by the tab listeners to mark the
 * selected and unselected tab.
 */
package ads;

public abstract class ColorResources {
    public static int black = 2131099681;
    public static int black1 = 2131099682;
    public static int black2 = 2131099683;
    public static int card_color = 2131099699;
    public static int main_color = 2131100204;
    public static int red = 2131100444;
    public static int translate10 = 2131100460;
    public static int translate20 = 2131100461;
    public static int translate40 = 2131100462;
    public static int translate60 = 2131100463;
    public static int translate80 = 2131100464;
    public static int white = 2131100465;
}
