package adcallbacks;

/**
 * What a full-screen ad reports its events to (see app.ads.InterstitialCallback).
 */
public interface AdTarget {
}
