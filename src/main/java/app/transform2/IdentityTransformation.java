/*
 * A Glide Transformation that returns every resource unchanged and contributes nothing to the disk
 * cache key. A single shared INSTANCE is used.
 */
package app.transform2;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // Returns the input regardless of outWidth and outHeight.
        return resource;
    }
}
