package app.view;

import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.image.SizeDeterminer;

/**
 * Waits for a pre-draw pass in which the view has a usable size, then hands that size to every
 * waiting callback and stops listening.
 */
public final class SizePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final WeakReference<SizeDeterminer> sizeDeterminerRef;

    public SizePreDrawListener(SizeDeterminer sizeDeterminer) {
        this.sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
    }

    @Override
    public boolean onPreDraw() {
        SizeDeterminer sizeDeterminer = sizeDeterminerRef.get();
        if (sizeDeterminer == null || sizeDeterminer.callbacks.isEmpty()) {
            return true;
        }
        int width = sizeDeterminer.getWidth();
        int height = sizeDeterminer.getHeight();
        if (!isValid(width) || !isValid(height)) {
            return true;
        }
        // A copy, since a callback may start another load on the same view.
        for (Object callback : new ArrayList<Object>(sizeDeterminer.callbacks)) {
            ((SizeReadyCallback) callback).onSizeReady(width, height);
        }
        ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }
        sizeDeterminer.preDrawListener = null;
        sizeDeterminer.callbacks.clear();
        return true;
    }

    private static boolean isValid(int size) {
        return size > 0 || size == Integer.MIN_VALUE;
    }
}
