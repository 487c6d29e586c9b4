/*
 * Routes Handler messages on the main thread by kind. For kind 0 the target is a GifFrameLoader:
 * message 1 passes the frame to onFrameReady and reports the message handled, while message 2
 * passes the frame to the loader's requestManager.
 */
package app.gif;

import android.os.Handler;
import android.os.Message;

import wb.s_2;

public final class FrameHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public FrameHandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0:
                int what = message.what;
                Object target = this.target;
                boolean handled = false;
                if (what == 1) {
                    ((GifFrameLoader) target).onFrameReady((GifFrame) message.obj);
                    handled = true;
                } else if (what == 2) {
                    ((GifFrameLoader) target).requestManager.h((GifFrame) message.obj);
                }
                // Returning false for message 2 lets Handler fall back to its own handleMessage,
                // which does nothing for a plain Handler like the one GifFrameLoader builds.
                return handled;
            default:
                // For any kind other than 0, every message except 0 is left unhandled.
                if (message.what != 0) {
                    return false;
                }
                s_2 binding = (s_2) this.target;
                a1.i_2.v(message.obj);
                synchronized (binding.a) {
                    a1.i_2.v(binding.c);
                    throw null;
                }
        }
    }
}
