package app.config2;

import android.content.Context;

import common.BlockedHeaderBinding;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(Context context) {
        // The cache lives in a subdirectory named image_manager_disk_cache under the app's
        // internal cache dir.
        super(new BlockedHeaderBinding(13, context, "image_manager_disk_cache"));
    }
}
