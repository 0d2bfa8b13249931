package com.valrera.mvvm.library.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.ImageCacheHolder;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheModuleTest {

    @Test
    public void glideBuildsItsCachesThroughTheModule() {
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        assertNotNull(ImageCacheHolder.instance);
        // The module gives the bitmap pool no screens of room; Glide's own default gives it some.
        assertEquals(0, glide.getBitmapPool().getMaxSize());
    }
}
