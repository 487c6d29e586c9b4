/*
 * Contract for an object that receives a Glide load: it negotiates size through callbacks it can
 * later drop, stores its request, and is told when a load starts, fails, finishes or is cleared.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface Target extends LifecycleListener {
    void getSize(SizeReadyCallback sizeReadyCallback);

    void onResourceReady(Object obj);

    void setRequest(Request request);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onLoadCleared(Drawable drawable);

    void removeCallback(SizeReadyCallback sizeReadyCallback);

    Request getRequest();
}
