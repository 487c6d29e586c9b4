package app.di;

/**
 * Injector of NotificationsHandlingBroadcastReceiver; the singleton component implements it.
 */
public interface SyncManager {
}
