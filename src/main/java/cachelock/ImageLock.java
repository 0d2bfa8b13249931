package cachelock;

/**
 * Lock object DiskCacheModule synchronizes on while it creates the ImageCacheHolder.
 */
public final class ImageLock {
}
