package app.config2;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.Key;

/**
 * Stores a cache entry for a key via a callback and resolves that key's file.
 */
public interface DiskCacheWriter {
    void write(Key key, DiskCache.Writer callback);
    File getFile(Key key);
}
