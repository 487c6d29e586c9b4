/*
 * Concrete image-view target whose fixed kind shows bitmaps for 0 and drawables for any other
 * value.
 */
package app.image;

import android.widget.ImageView;

public final class KindedImageTarget extends ImageViewTarget {
    public final int kind;

    public KindedImageTarget(ImageView view, int kind) {
        super(view);
        this.kind = kind;
    }
}
