package androidx.media3.exoplayer;

public final class LinearStep {
    /**
     * Returns (end - start) * fraction + base; with base = start this is the linear step from
     * start towards end.
     */
    public static float apply(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
