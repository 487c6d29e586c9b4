package app.listeners

import app.analytics.AnalyticsEvent
import app.analytics.TrackEvent
import app.analytics.TrackedEvent
import app.logging.LogWriter
import app.signals.Signal
import app.storage.RealmDatabase
import app.tracking.TrackingHost
import app.transform.TransformResult
import app.transform.TransformSlot

// Library code that R8 merged into ResultCollector's shared collector class (kinds 13, 14 and every kind
// above 14: a flow-transform slot, an analytics tracker's event queue, Realm's database notifier). It
// needs those libraries' internal classes, so it stays out of the build (build-excludes.txt); the app's
// kinds stay in ResultCollector.
internal suspend fun ResultCollector.emitLibraryKind(value: Any?) {
    when (kind) {
            13 -> {
                val result = value as TransformResult
                (target as TransformSlot).current.set(result)
            }
            14 -> {
                val event = value as AnalyticsEvent
                // Only TrackEvent is handled; every other analytics event is ignored.
                if (event is TrackEvent) {
                    val trackingHost = target as TrackingHost
                    val tracker = trackingHost.trackerReference.get()
                    // The tracker may no longer be available; the event is then dropped.
                    if (tracker != null) {
                        val handlerRegistration = tracker.handlers()[event.context.key]
                        // Events whose context key has no registered handler are dropped.
                        if (handlerRegistration != null) {
                            val trackedEvent = TrackedEvent(tracker, handlerRegistration, event.infoStruct)
                            tracker.queue.submit(trackedEvent, tracker.dispatcher)
                        }
                    }
                }
            }
            else -> {
                // Only the type is checked; the signal carries nothing that is used.
                value as Signal
                val realmDatabase = target as RealmDatabase
                // The initial version is cleared and logged only when one is set, so repeated
                // signals log once.
                if (realmDatabase.initialVersion.value != null) {
                    realmDatabase.logger.log("REMOVING INITIAL VERSION")
                    realmDatabase.initialVersion.value = null
                }
                // The cache is cleared before the update is emitted, so anything reacting to it
                // cannot read entries cached before this signal.
                realmDatabase.cache.clear()
                realmDatabase.updates.emit(LogWriter(realmDatabase))
            }
    }
}
