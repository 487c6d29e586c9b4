package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.i_2;

import app.request.Request;

/**
 * Callbacks through which a request sizes, fills and clears its destination and stores itself on
 * it.
 */
public interface Target extends i_2 {
    void getSize(SizeReadyCallback sizeReadyCallback);

    void onResourceReady(Object obj);

    void setRequest(Request request);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onLoadCleared(Drawable drawable);

    void removeCallback(SizeReadyCallback sizeReadyCallback);

    Request getRequest();
}
