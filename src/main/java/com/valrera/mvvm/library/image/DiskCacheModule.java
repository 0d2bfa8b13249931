/*
 * Configures Glide when it builds, setting the bitmap pool, memory cache and disk cache sizes and
 * the log level. Before that, it makes sure the shared ImageCacheHolder exists.
 */
package com.valrera.mvvm.library.image;

import util.Checks;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

import cache.ImageCacheHolder;
import cachelock.ImageLock;

@GlideModule
public final class DiskCacheModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(builder, "builder");
        ImageLock lock = ImageCacheHolder.lock;
        // create the shared holder once
        if (ImageCacheHolder.instance == null) {
            synchronized (lock) {
                ImageCacheHolder.instance = new ImageCacheHolder();
            }
        }


        // With zero screens for both, the calculator derives no screen-based room for the bitmap
        // pool or the memory cache.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setBitmapPoolScreens(0.0F)
                .setMemoryCacheScreens(0.0F)
                .build();
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        // disk cache in the app's files directory
        String path = context.getFilesDir().getPath();
        // Keeps up to 1048576 bytes (1 MiB) of images in an Image folder under the files
        // directory.
        DiskLruCacheFactory factory = new DiskLruCacheFactory(path, "Image", 1048576L);
        builder.setDiskCache(factory);
        // Only error-level messages from Glide are logged.
        builder.setLogLevel(Log.ERROR);
    }


    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false means Glide does not scan the manifest for modules.
        return false;
    }
}
