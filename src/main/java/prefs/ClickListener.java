package prefs;

/**
 * CustomPlayer's click target (setMyClick); CustomPlayer casts it to VideoPlayListener.
 */
public interface ClickListener {
}
