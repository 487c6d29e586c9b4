/*
 * From API 31 the platform can refuse a foreground start with
 * ForegroundServiceStartNotAllowedException. This helper catches that exception and logs a warning
 * instead of letting it propagate.
 */
package service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import logging.WorkLogger;

public abstract class SafeForegroundStarter {
    public static void startForegroundWithType(Service service, int notificationId, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(notificationId, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            WorkLogger logger = WorkLogger.get();
            String tag = SystemForegroundService.f;
            // Logs only when the logger's minimum level is 5, which is Log.WARN, or lower.
            if (logger.minLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
