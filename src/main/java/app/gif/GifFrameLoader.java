/*
 * Drives GIF animation frame by frame on the main looper. loadNextFrame advances the decoder
 * position, stamps a new GifFrame with a target time from the current frame's delay and starts a
 * bitmap load into it. The GifFrame is given the handler, and message 1 on that handler calls
 * onFrameReady. onFrameReady swaps in the frame, updates every registered GifDrawable, sends the
 * previous frame on as message 2 and calls loadNextFrame again, so the cycle repeats while
 * isStarted holds.
 */
package app.gif;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;

import java.util.ArrayList;

import k5.s_2;

import li.i0_2;

import m5.n_2;

public final class GifFrameLoader {
    public final j5.a_2 frameSource;
    /**
     * Every entry is cast to GifDrawable in onFrameReady, so only drawables belong here.
     */
    public final ArrayList callbacks;
    public final n5.d_2 bitmapPool;
    public final o_2 requestManager;
    /**
     * Main-looper handler whose callback sends message 1 to onFrameReady and message 2 to
     * requestManager.
     */
    public final Handler handler;
    public m_2 requestBuilder;
    public boolean isStarted;
    /**
     * True from the start of a frame load until onFrameReady runs, which keeps at most one load in
     * flight.
     */
    public boolean isLoadingNext;
    public boolean isCleared;
    /**
     * A frame that arrived while stopped, delivered by the next loadNextFrame before any new load
     * starts.
     */
    public GifFrame pendingFrame;
    /**
     * Bitmap given at construction, handed to bitmapPool and dropped once the first frame is
     * shown.
     */
    public Bitmap firstFrame;
    public GifFrame nextFrame;
    public GifFrame currentFrame;
    public int bufferSize;
    public int frameWidth;
    public int frameHeight;

    public GifFrameLoader(
            com.bumptech.glide.b_2 glide,
            j5.e_2 gifDecoder,
            int width,
            int height,
            s5.c_2 transformation,
            Bitmap firstFrame
    ) {
        this.callbacks = new ArrayList<>();

        final n5.d_2 bitmapPool = glide.a;
        ContextWrapper glideContext = glide.c;
        // Both request managers come from the same base context, but only the first is kept, and
        // the second just seeds the bitmap request builder.
        o_2 requestManager = com.bumptech.glide.b_2.e(glideContext.getBaseContext());
        o_2 bitmapRequests = com.bumptech.glide.b_2.e(glideContext.getBaseContext());
        m_2 asBitmap = new m_2(bitmapRequests.a, bitmapRequests, Bitmap.class, bitmapRequests.b).x(o_2.c0);

        n_2 cacheStrategy = m5.o_2.a;
        y5.f_2 options = new y5.f_2();
        options = (y5.f_2) options.d(cacheStrategy);
        options = (y5.f_2) options.v();
        options = (y5.f_2) options.q();

        // The GIF's width and height are applied to these options before they join the builder.
        requestBuilder = asBitmap.x(options.i(width, height));

        this.requestManager = requestManager;
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this, 0));
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.frameSource = gifDecoder;
        // setFirstFrame runs last because it extends requestBuilder, which must already exist.
        setFirstFrame(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        // Does nothing while stopped or while a load is running, so repeated calls never overlap.
        if (this.isStarted && !isLoadingNext) {
            GifFrame pendingFrame = this.pendingFrame;
            if (pendingFrame != null) {
                this.pendingFrame = null;
                // A frame parked while stopped is replayed first, and onFrameReady then calls back
                // here to start the next load.
                onFrameReady(pendingFrame);
                return;
            } else {
                this.isLoadingNext = true;
                j5.a_2 decoder = this.frameSource;
                j5.e_2 gifDecoder = (j5.e_2) decoder;
                j5.c_2 header = gifDecoder.l;
                int frameCount = header.c;
                int frameIndex;
                int delay;
                // Delay of the current frame: 0 without frames or position, -1 past the last frame
                if (frameCount > 0 && (frameIndex = gifDecoder.k) >= 0) {
                    delay = frameIndex >= 0 && frameIndex < frameCount
                            ? ((j5.b_2) header.e.get(frameIndex)).i
                            : -1;
                } else {
                    delay = 0;
                }

                // The delay belongs to the frame at the old position: for a 100 ms frame at uptime
                // 5000 the target is 5100, and a delay of -1 gives 4999.
                long targetTs = SystemClock.uptimeMillis() + delay;
                // The position wraps around, so with 4 frames position 3 becomes 0, and with a
                // frame count of 0 the modulo throws ArithmeticException.
                int nextIndex = (gifDecoder.k + 1) % gifDecoder.l.c;
                gifDecoder.k = nextIndex;
                this.nextFrame = new GifFrame(this.handler, nextIndex, targetTs);

                // A new random value is put in the options on every load, so two consecutive
                // requests never carry the same options.
                m_2 requestBuilder = this.requestBuilder.x(
                        (y5.f_2) new y5.f_2().p(new b6.d_2(
                                Math.random()
                        ))
                );
                requestBuilder = requestBuilder.E(decoder);
                // nextFrame, which carries the main-thread handler, is passed as the target of
                // this load.
                requestBuilder.C(this.nextFrame, requestBuilder);
            }
        }
    }

    public final void onFrameReady(GifFrame frame) {
        // Cleared first so that the loadNextFrame at the end, or a later one, may start a load.
        this.isLoadingNext = false;
        if (this.isCleared) {
            // After clearing, each arriving frame is sent straight back as message 2 and no
            // further load starts.
            this.handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        if (!this.isStarted) {
            // While stopped the frame is parked instead of shown, and loadNextFrame delivers it
            // later.
            this.pendingFrame = frame;
            return;
        }
        // Only a frame with Y set is shown, and otherwise the method falls through to start the
        // next load.
        if (frame.Y != null) {
            Bitmap firstFrame = this.firstFrame;
            if (firstFrame != null) {
                // The initial bitmap is needed only until the first real frame appears.
                this.bitmapPool.b(firstFrame);
                this.firstFrame = null;
            }
            GifFrame current = this.currentFrame;
            this.currentFrame = frame;
            ArrayList callbacks = this.callbacks;
            for (int index = callbacks.size() - 1; -1 < index; index--) {
                Object gifDrawable = callbacks.get(index);
                GifDrawable drawable = (GifDrawable) gifDrawable;
                // Walk up to the outermost callback to see whether the drawable is still attached
                Drawable.Callback cb;
                for (cb = drawable.getCallback(); cb instanceof Drawable; cb = ((Drawable) cb).getCallback()) {
                }
                // If the chain of callbacks ends without a host, the drawable is stopped but still
                // invalidated once.
                if (cb == null) {
                    drawable.stop();
                    drawable.invalidateSelf();
                } else {
                    drawable.invalidateSelf();
                    GifFrameLoader loader = drawable.a.a;
                    GifFrame curFrame = loader.currentFrame;
                    int curIndex = curFrame == null ? -1 : curFrame.e;
                    int lastIndex = ((j5.e_2) loader.frameSource).l.c - 1;
                    // Showing the last index, such as index 9 of 10 frames, increments drawable.f,
                    // and once drawable.Y is not -1 and f reaches it, the drawable stops.
                    boolean bool = curIndex == lastIndex;
                    if (bool) {
                        drawable.f++;
                    }
                    int maxLoops = drawable.Y;
                    if (maxLoops != -1 && drawable.f >= maxLoops) {
                        drawable.stop();
                    }
                }
            }
            if (current != null) {
                // The previous frame is passed on only after every drawable has moved to the new
                // one.
                this.handler.obtainMessage(2, current).sendToTarget();
            }
        }
        // This runs even when Y was unset, so a frame without one does not halt the cycle.
        this.loadNextFrame();
    }

    /**
     * Must run after requestBuilder exists, because it adds the transformation to that builder and
     * records the first frame's size.
     */
    public final void setFirstFrame(s_2 transformation, Bitmap firstFrame) {
        i0_2.A(transformation);
        i0_2.A(firstFrame);
        this.firstFrame = firstFrame;
        this.requestBuilder = this.requestBuilder.x(new y5.f_2().u(transformation, true));
        this.bufferSize = c6.m_2.c(firstFrame);
        this.frameWidth = firstFrame.getWidth();
        this.frameHeight = firstFrame.getHeight();
    }
}
