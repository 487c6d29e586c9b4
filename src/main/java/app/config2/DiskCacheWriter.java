package app.config2;

import java.io.File;

import engine.DataWriter;
import keys.CacheKey;

/**
 * Stores a cache entry for a key via a callback and resolves that key's file.
 */
public interface DiskCacheWriter {
    void write(CacheKey key, DataWriter callback);
    File getFile(CacheKey key);
}
