/*
 * Displays a Glide-style image load in an ImageView. The pending request is kept in the view's
 * tag, and the load lifecycle swaps in placeholder, error and result images. An Animatable result
 * is started and tracked so that lifecycle onStart and onStop can resume or pause it. Size
 * negotiation goes through a SizeDeterminer: when the view cannot yet report a usable size,
 * callbacks are queued on it and one pre-draw listener is registered, and onLoadCleared tears both
 * down. Rendering depends on the subclass being a KindedImageTarget, whose kind picks bitmap or
 * drawable display.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.teldalio.teldalio.R;

import java.util.ArrayList;

import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Preconditions;
import app.view.SizePreDrawListener;

public abstract class ImageViewTarget extends BaseTarget {
    /**
     * Holds the last shown result if it was Animatable, else null; onStart, onStop and
     * onLoadCleared act on it.
     */
    public Animatable animatable;
    public final View view;
    public final SizeDeterminer sizeDeterminer;

    public ImageViewTarget(ImageView view) {
        Preconditions.checkNotNull(view);
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    /**
     * A dimension is usable when it is positive or Integer.MIN_VALUE, Glide's original-size
     * marker. A width of 300 with a height of 0 fails the test, so the callback is queued once and
     * a single pre-draw listener is added. The immediate path casts the callback to SingleRequest,
     * so other callback types fail there.
     */
    @Override
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        int currentWidth = sizeDeterminer.getWidth();
        int currentHeight = sizeDeterminer.getHeight();
        // Report at once only when both dimensions are usable, otherwise wait for the next pre-draw pass
        boolean validWidth = currentWidth > 0 || currentWidth == Integer.MIN_VALUE;
        boolean validHeight = validWidth && (currentHeight > 0 || currentHeight == Integer.MIN_VALUE);
        if (validHeight) {
            ((SingleRequest) sizeReadyCallback).onSizeReady(currentWidth, currentHeight);
            return;
        }
        ArrayList arrayList = sizeDeterminer.callbacks;
        if (!arrayList.contains(sizeReadyCallback)) {
            arrayList.add(sizeReadyCallback);
        }
        SizePreDrawListener listener = sizeDeterminer.preDrawListener;
        // A determiner gets only one listener; later waiters just join the callback list.
        if (listener == null) {
            ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
            SizePreDrawListener newListener = new SizePreDrawListener(sizeDeterminer);
            sizeDeterminer.preDrawListener = newListener;
            viewTreeObserver.addOnPreDrawListener(newListener);
        }
    }

    @Override
    public final void onResourceReady(Object obj) {
        setResourceInternal(obj);
    }

    @Override
    public final void setRequest(Request request) {
        this.view.setTag(R.id.glide_custom_view_target_tag, request);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        setResourceInternal(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        setResourceInternal(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    /**
     * The observer may have died since the listener was added, so removal is attempted only on a
     * live one; the field and the queued callbacks are reset either way.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
        }
        sizeDeterminer.preDrawListener = null;
        sizeDeterminer.callbacks.clear();
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResourceInternal(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void removeCallback(SizeReadyCallback sizeReadyCallback) {
        this.sizeDeterminer.callbacks.remove(sizeReadyCallback);
    }

    /**
     * Returns null when no request has been stored and throws if something else occupies this tag
     * slot, which keeps the tag an exclusive store for setRequest.
     */
    @Override
    public final Request getRequest() {
        Object tag = this.view.getTag(R.id.glide_custom_view_target_tag);
        if (tag == null) {
            return null;
        }
        if (tag instanceof Request) {
            return (Request) tag;
        }
        throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
    }

    /**
     * Works only on a KindedImageTarget because of the cast; a null result clears the image and
     * also drops the tracked animation.
     */
    public final void setResourceInternal(Object obj) {
        View view = this.view;
        int i = ((KindedImageTarget) this).kind;
        // Kind 0 shows bitmaps, every other kind shows drawables
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                ((ImageView) view).setImageBitmap(bitmap);
                break;
            default:
                Drawable drawable = (Drawable) obj;
                ((ImageView) view).setImageDrawable(drawable);
                break;
        }
        if (obj instanceof Animatable) {
            Animatable animatable = (Animatable) obj;
            this.animatable = animatable;
            animatable.start();
        } else {
            this.animatable = null;
        }
    }

    public final String describe() {
        return "Target for: " + this.view;
    }

    @Override
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final String toString() {
        return describe();
    }
}
