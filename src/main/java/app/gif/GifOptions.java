package app.gif;

import k5.n_2;

/**
 * A collection of options that can be used with Glide to configure GIF decoding.
 */
public abstract class GifOptions {
    /**
     * Defaults to FALSE, so animation stays on unless this is set.
     */
    public static final n_2 disableAnimation = n_2.a(Boolean.FALSE,"com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");

    public static final n_2 decodeFormat = n_2.a(k5.b_2.c,"com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

}
