/*
 * Works out how many pixels an image for one view should be. It tries the explicit layout-params
 * size minus padding first, then the laid-out view size minus padding. For wrap-content with no
 * pending layout, it uses the larger screen side, cached statically. A result of 0 means the size
 * is not known yet, which makes ImageViewTarget wait for a pre-draw pass.
 */
package app.image;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

import com.bumptech.glide.util.Preconditions;
import app.view.SizePreDrawListener;

public final class SizeDeterminer {
    /**
     * Shared across all instances and computed only once.
     */
    public static Integer screenSize;
    public SizePreDrawListener preDrawListener;
    /**
     * Size callbacks waiting for a usable size; ImageViewTarget adds and removes the entries.
     */
    public final ArrayList callbacks = new ArrayList();
    public final View view;

    public SizeDeterminer(View view) {
        this.view = view;
    }

    /**
     * With padding 20: params of 200 give 180; params of -1 with a view width of 500 give 480;
     * params of -2 with a view width of 0 and no pending layout give the screen maximum, which
     * ignores padding.
     */
    public final int pickDimension(int viewSize, int paramSize, int paddingSize) {
        View view = this.view;
        int paramDimension = paramSize - paddingSize;
        if (paramDimension > 0) {
            return paramDimension;
        }
        int viewDimension = viewSize - paddingSize;
        if (viewDimension > 0) {
            return viewDimension;
        }
        // While layout is pending, or when the param is not wrap-content, 0 is returned so the
        // caller keeps waiting.
        if (view.isLayoutRequested() || paramSize != -2) {
            return 0;
        }
        if (Log.isLoggable("ViewTarget", 4)) {
            Log.i("ViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
        }
        Context context = view.getContext();
        // Wrap-content falls back to the larger side of the screen, computed once
        if (screenSize == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            Preconditions.checkNotNull(windowManager);
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenSize = Integer.valueOf(Math.max(point.x, point.y));
        }
        return screenSize.intValue();
    }

    public final int getHeight() {
        View view = this.view;
        int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing layout params count as 0, leaving the measured height to decide.
        return pickDimension(view.getHeight(), layoutParams != null ? layoutParams.height : 0, paddingBottom);
    }

    public final int getWidth() {
        View view = this.view;
        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return pickDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight);
    }
}
