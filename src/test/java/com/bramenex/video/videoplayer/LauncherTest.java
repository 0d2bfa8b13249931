/*
 * Starts the launcher SplashActivity and checks that the app's own application class, layout
 * views, strings and video cache are in place.
 */
package com.bramenex.video.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bramenex.video.videoplayer.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.StringIds;
import ads.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherActivityStartsWithTheRealResources() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertNotNull(splash.findViewById(ViewIds.pb_init_progress));
        assertEquals("Video Player", splash.getString(StringIds.app_name));
        // The cache is created with the application, so it already exists once the splash screen
        // is set up.
        assertNotNull(MyApp.cacheManager);
    }
}
