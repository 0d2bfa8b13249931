package prefs;

/**
 * VideoPlayListener's name for CustomPlayer's ClickListener.
 */
public interface PrefsListener extends ClickListener {
}
