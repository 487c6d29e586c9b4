/*
 * Disk cache factory that places the cache in the "image_manager_disk_cache" subdirectory of the
 * app's internal cache directory.
 */
package app.config2;

import android.content.Context;

import androidx.core.util.Pair;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(Context context) {
        super(new Pair<>(context, "image_manager_disk_cache"));
    }
}
