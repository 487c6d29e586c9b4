/*
 * Creates a Glide DiskLruCache from a Pair of a Context and an optional subdirectory name, with a
 * fixed size cap. createDiskCache resolves the directory, creates it if it is missing, and returns
 * null if there is no directory or it cannot be made.
 */
package app.config2;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

import androidx.core.util.Pair;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

public abstract class DiskCacheFactory {
    public final Pair config;
    public final long maxSize;

    public DiskCacheFactory(Pair config) {
        // 250 * 1024 * 1024 is 262,144,000 bytes. It is computed as an int and fits within the int
        // range.
        this.maxSize = 250 * 1024 * 1024;
        this.config = config;
    }

    @Nullable
    public final DiskCache createDiskCache() {
        File cacheDir = getCacheDirectory();
        if (cacheDir == null)
            return null;

        // An existing directory is used as it is. If mkdirs fails, the cache is not created and
        // null is returned.
        if (cacheDir.isDirectory() || cacheDir.mkdirs())
            return DiskLruCacheWrapper.create(cacheDir, maxSize);
        return null;
    }

    @Nullable
    private File getCacheDirectory() {
        Context context = (Context) config.first;
        File cacheDir = context.getCacheDir();
        if (cacheDir == null)
            return null;

        // A null subdirectory name puts the cache straight in the app's cache root.
        if (config.second != null) {
            return new File(cacheDir, (String) config.second);
        }
        return cacheDir;
    }
}
