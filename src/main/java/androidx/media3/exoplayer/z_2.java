package androidx.media3.exoplayer;

public final class z_2 {
    /**
     * Returns (end - start) * fraction + base; with base = start this is the linear step from
     * start towards end.
     */
    public static float c(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
