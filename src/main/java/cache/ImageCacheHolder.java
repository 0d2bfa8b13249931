package cache;

import cachelock.ImageLock;

/**
 * The one shared holder DiskCacheModule creates when Glide builds its caches.
 */
public final class ImageCacheHolder {
    public static final ImageLock lock = new ImageLock();
    public static ImageCacheHolder instance;
}
