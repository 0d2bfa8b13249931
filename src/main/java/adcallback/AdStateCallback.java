package adcallback;

/**
 * Handed to a popup by the screen that opens it.
 */
public interface AdStateCallback {
}
