/*
 * Checks the rating popup that the home screen shows, driving it through real clicks in
 * Robolectric. Each test gets a freshly started home screen from popup(), taps stars, then reads
 * back the drawables and texts each view was given. The Rate button is where the paths split:
 * ratings up to 3 open FeedActivity, and 4 or 5 send a store view intent. Both of those paths set
 * feedback_is_show in the shared preferences, while closing the popup leaves it unset.
 */
package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.bramenex.video.videoplayer.FeedActivity;
import com.bramenex.video.videoplayer.MainActivity;
import com.bramenex.video.videoplayer.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import ads.DrawableIds;
import ads.StringIds;
import ads.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPopupTest {
    /**
     * Index i holds the view of star i+1, so a rating r selects indexes 0 to r-1.
     */
    private static final int[] STARS = {ViewIds.iv_star1, ViewIds.iv_star2, ViewIds.iv_star3, ViewIds.iv_star4, ViewIds.iv_star5};
    private static final int[] FACES = {DrawableIds.ic_rate1, DrawableIds.ic_rate2, DrawableIds.ic_rate3, DrawableIds.ic_rate4, DrawableIds.ic_rate5};

    /**
     * Reads the same preferences file that MainActivityTest resets and that the app writes
     * feedback_is_show into.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(MainActivityTest.PREFS, 0);
    /**
     * The shadow records every started activity, which the tests read back as intents.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        MainActivityTest.resetShared();
    }

    /** The popup as the third entry to the home screen shows it. */
    private FeedbackPopup popup() {
        MainActivityTest.resetShared();
        prefs.edit().putInt("enter_count", 2).commit();
        MainActivity a = MainActivityTest.startMain().get();
        assertTrue(a.popup.isShowing());
        // Drops activities started while the home screen came up, so the next started activity can
        // only come from a popup button.
        app.clearNextStartedActivities();
        return a.popup;
    }

    private static View view(FeedbackPopup popup, int id) {
        return popup.getContentView().findViewById(id);
    }

    private static void assertRated(FeedbackPopup popup, int rating, int title, int subTitle) {
        for (int i = 0; i < 5; i++) {
            // For rating 3 this expects stars 1 to 3 selected and stars 4 and 5 unselected.
            assertEquals(i < rating ? DrawableIds.ic_star_select : DrawableIds.ic_star_unselect,
                    shadowOf(view(popup, STARS[i]).getBackground()).getCreatedFromResId());
        }
        // The face index is rating-1, so rating 1 expects ic_rate1; a rating outside 1 to 5 would
        // throw here.
        assertEquals(FACES[rating - 1], shadowOf(view(popup, ViewIds.iv_bq).getBackground()).getCreatedFromResId());
        assertEquals(popup.activity.getString(title), ((TextView) view(popup, ViewIds.tv_star_title)).getText().toString());
        assertEquals(popup.activity.getString(subTitle), ((TextView) view(popup, ViewIds.tv_star_subTitle)).getText().toString());
    }

    @Test
    public void lowRatingSendsTheUserToFeedbackAndMarksItShown() {
        FeedbackPopup popup = popup();
        view(popup, ViewIds.iv_star3).performClick();
        assertRated(popup, 3, StringIds.star3_title, StringIds.star3_sub);
        view(popup, ViewIds.rate).performClick();
        assertEquals(FeedActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isShowing());
        assertTrue(prefs.getBoolean("feedback_is_show", false));
    }

    @Test
    public void ratingsRateAndClose() {
        FeedbackPopup popup = popup();
        // Rate before any star does nothing.
        view(popup, ViewIds.rate).performClick();
        assertTrue(popup.isShowing());
        assertNull(app.getNextStartedActivity());
        view(popup, ViewIds.iv_star1).performClick();
        // Ratings 1 to 3 share the star3 texts and 4 or 5 share the star4 texts, so the cut falls
        // between 3 and 4.
        assertRated(popup, 1, StringIds.star3_title, StringIds.star3_sub);
        view(popup, ViewIds.iv_star5).performClick();
        assertRated(popup, 5, StringIds.star4_title, StringIds.star4_sub);
        // Tapping a lower star after a higher one lowers the rating instead of keeping the higher
        // value.
        view(popup, ViewIds.iv_star4).performClick();
        assertRated(popup, 4, StringIds.star4_title, StringIds.star4_sub);
        view(popup, ViewIds.rate).performClick();
        Intent store = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + popup.activity.getPackageName()));
        assertTrue(prefs.getBoolean("feedback_is_show", false));
        assertFalse(popup.isShowing());

        // Closing only dismisses: the prompt may come again.
        prefs.edit().clear().commit();
        popup = popup();
        view(popup, ViewIds.iv_star2).performClick();
        view(popup, ViewIds.iv_close).performClick();
        assertFalse(popup.isShowing());
        assertNull(app.getNextStartedActivity());
        assertFalse(prefs.getBoolean("feedback_is_show", false));
    }
}
