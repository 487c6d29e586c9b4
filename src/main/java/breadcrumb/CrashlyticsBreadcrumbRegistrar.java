/*
 * Registrar that does not store or register the given handler; it only logs that registration
 * failed, and only when debug (level 3) logging is enabled for the FirebaseCrashlytics tag.
 */
package breadcrumb;

import android.util.Log;

import events.BreadcrumbHandler;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbRegistrar {

    @Override
    public final void register(BreadcrumbHandler handler) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
