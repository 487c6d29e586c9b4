/*
 * Uses the startForeground overload that takes a service type, added in API 29. ForegroundRunnable
 * calls it only on API 29 and 30.
 */
package service;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundApi29 {
    public static void startForegroundWithType(Service service, int notificationId, Notification notification, int foregroundServiceType) {
        service.startForeground(notificationId, notification, foregroundServiceType);
    }
}
