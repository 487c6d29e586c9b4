/*
 * Runnable for two separate jobs, picked by constructor. Variant 0 puts a SystemForegroundService
 * in the foreground with the call that fits the API level. Variant 1 steps a fling for
 * ZoomAttacher using an OverScroller. The two int fields hold the notification id and service type
 * for variant 0, and the last scroller x and y for variant 1.
 */
package service;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

import zoom.ZoomAttacher;

public final class ForegroundRunnable implements Runnable {

    public final int variant;
    public final Object owner;
    public final Object extra;
    public int idOrLastX;
    public int typeOrLastY;

    public ForegroundRunnable(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        this.variant = 0;
        this.owner = systemForegroundService;
        this.idOrLastX = notificationId;
        this.extra = notification;
        this.typeOrLastY = foregroundServiceType;
    }

    public ForegroundRunnable(ZoomAttacher attacher, Context context) {
        this.variant = 1;
        this.owner = attacher;
        // The last-position fields start at 0, so the first frame moves by the negative of the
        // scroller's current position.
        this.extra = new OverScroller(context);
    }

    @Override
    public final void run() {
        switch (this.variant) {
            default:
                OverScroller overScroller = (OverScroller) this.extra;
                if (!overScroller.isFinished() && overScroller.computeScrollOffset()) {
                    int curX = overScroller.getCurrX();
                    int curY = overScroller.getCurrY();
                    ZoomAttacher attacher = (ZoomAttacher) this.owner;
                    // Moves by the change since the last frame, negated. For example, a last x of
                    // 100 and a current x of 80 translate by +20.
                    attacher.translationMatrix.postTranslate((float) (this.idOrLastX - curX), (float) (this.typeOrLastY - curY));
                    attacher.applyMatrix();
                    this.idOrLastX = curX;
                    this.typeOrLastY = curY;
                    // Reposts itself each frame until the scroller finishes or stops reporting new
                    // offsets.
                    attacher.imageView.postOnAnimation(this);
                    return;
                }
                return;
            case 0:
                int i = Build.VERSION.SDK_INT;
                SystemForegroundService systemForegroundService = (SystemForegroundService) this.owner;
                Notification notification = (Notification) this.extra;
                // API 31 and newer go through the helper that catches a refused foreground start.
                // API 29 and 30 pass the type directly, and older versions drop the type.
                if (i >= 31) {
                    SafeForegroundStarter.startForegroundWithType(systemForegroundService, this.idOrLastX, notification, this.typeOrLastY);
                } else if (i >= 29) {
                    ForegroundApi29.startForegroundWithType(systemForegroundService, this.idOrLastX, notification, this.typeOrLastY);
                } else {
                    systemForegroundService.startForeground(this.idOrLastX, notification);
                }
        }
    }
}
