/*
 * Robolectric tests of the settings tab inside MainActivity. Its rows start screens, and its
 * switch stores a value in the "auto" preferences. Each test starts from
 * MainActivityTest.resetShared, so shared state from an earlier test does not leak in.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bramenex.video.videoplayer.FeedActivity;
import com.bramenex.video.videoplayer.MainActivity;
import com.bramenex.video.videoplayer.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Before
    public void setUp() {
        MainActivityTest.resetShared();
    }

    @Test
    public void rowsOpenFeedbackAndTheLinkAndTheFirstDoesNothing() {
        MainActivity a = MainActivityTest.startMain().get();
        a.findViewById(ViewIds.main_set).performClick();
        // The shadow queues every started activity. Clearing the queue drops those from startup
        // and the main_set click, so the reads below see only the row clicks.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        a.findViewById(ViewIds.set_ly1).performClick();
        // The first row starts nothing, so the queue stays empty and getNextStartedActivity
        // returns null.
        assertNull(app.getNextStartedActivity());
        a.findViewById(ViewIds.set_ly2).performClick();
        assertEquals(FeedActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        a.findViewById(ViewIds.set_ly3).performClick();
        // The third row opens a web link, checked only by its action and https scheme.
        Intent link = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https", link.getData().getScheme());
    }

    /**
     * Reads the switch value straight from storage; -1 means it was never written.
     */
    private static int stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("auto", Context.MODE_PRIVATE).getInt("name", -1);
    }

    @Test
    public void switchFlipsIsStoredAndComesBackNextTime() {
        ActivityController<MainActivity> first = MainActivityTest.startMain();
        ImageView sw = first.get().findViewById(ViewIds.set_sw);
        assertEquals(DrawableIds.switch_off, shadowOf(sw.getBackground()).getCreatedFromResId());
        sw.performClick();
        assertEquals(DrawableIds.switch_on, shadowOf(sw.getBackground()).getCreatedFromResId());
        assertEquals(1, stored());
        // The first activity is destroyed before a second is built, so the second can show
        // switch_on only by reading the stored 1.
        first.pause().stop().destroy();

        sw = MainActivityTest.startMain().get().findViewById(ViewIds.set_sw);
        assertEquals(DrawableIds.switch_on, shadowOf(sw.getBackground()).getCreatedFromResId());
        sw.performClick();
        assertEquals(DrawableIds.switch_off, shadowOf(sw.getBackground()).getCreatedFromResId());
        // A second flip writes 0, so the value toggles rather than only being set.
        assertEquals(0, stored());
    }
}
