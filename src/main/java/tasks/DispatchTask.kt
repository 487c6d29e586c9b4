/*
 * Packs four untyped arguments and an integer selector into a single Runnable. run casts the
 * arguments to the types the chosen branch needs, so a selector paired with arguments of other
 * types fails with ClassCastException before any work starts. Branch 1 predicts an event from
 * clicked-view data and branch 2 schedules a transport event on a named backend. Branches 0, 3 and
 * 4 pass their arguments straight on to a handler.
 */
package tasks

import appevents.PredictedEventLogger
import backend.TransportBackend
import billing.Client
import billing.ResultInfo
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import dispatch.ListenerDispatcher
import downloads.Download
import downloads.DownloadError
import downloads.DownloadListener
import guard.CrashGuard
import input.TaskInput
import model.ModelPredictor
import model.ModelTask
import org.json.JSONObject
import registry.ListenerRegistry
import scheduling.EventScheduler
import sdk.Sdk
import status.Reason
import store.StoreGuard
import suggest.ClickListener
import suggest.FeatureExtractor
import suggest.PredictionHistory
import support.TypeChecks
import transport.ScheduleCallback
import transport.TransportContext
import transport.TransportEvent
import util.Utils
import work.CriticalTask
import java.util.Locale
import java.util.logging.Logger

// Runs one of several deferred actions, chosen by taskId, on the four stored arguments.
class DispatchTask(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val taskId: Int
) : Runnable {
    override fun run() {
        // Any id other than 0 to 4, including negative ids, falls through to the registry branch
        // at the end.
        when (taskId) {
            0 -> {
                val input = firstArg as TaskInput
                val processor = secondArg as TaskProcessor
                val state = thirdArg as TaskState
                val callback = fourthArg as TaskCallback

                processor.handle(input.payload, state, callback)
            }

            1 -> {
                val viewData = firstArg as JSONObject
                val buttonText = secondArg as String
                val listener = thirdArg as ClickListener
                val pathId = fourthArg as String

                // Returns without doing anything once the crash guard has disabled ClickListener.
                if (CrashGuard.isDisabled(ClickListener::class.java)) {
                    return
                }
                try {
                    // Any Exception in the prediction path, including the one thrown for a null
                    // app name, ends the task quietly. Only non-Exception throwables reach the
                    // outer handler.
                    try {
                        val appName = Utils.getAppName(Sdk.getContext())
                            ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                        // The app name is lowercased with the default locale before it is passed
                        // to both feature builders.
                        val lowerCase = appName.lowercase(Locale.getDefault())
                        val features = FeatureExtractor.extractFeatures(lowerCase, viewData)
                        val textFeature: String = FeatureExtractor.buildTextFeature(buttonText, listener.screenName, lowerCase)
                        // A null feature vector or a null prediction result skips both the history
                        // entry and the logging.
                        if (features != null) {
                            val predictions =
                                ModelPredictor.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(textFeature))
                            if (predictions != null) {
                                val predictedEvent = predictions[0]
                                // The first prediction is recorded for this path even when it is
                                // "other"; every other label is also logged as an event.
                                PredictionHistory.add(pathId, predictedEvent)
                                if (predictedEvent != "other") {
                                    PredictedEventLogger.logPredictedEvent(predictedEvent, buttonText, features)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                        return
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(ClickListener::class.java, throwable)
                }
            }

            2 -> {
                val scheduler = firstArg as EventScheduler
                val context = secondArg as TransportContext
                val callback = thirdArg as ScheduleCallback
                val event = fourthArg as TransportEvent

                val logger: Logger = EventScheduler.LOGGER
                // error stays null when the backend is found, so in that case the callback
                // receives null.
                var error: IllegalArgumentException? = null
                try {
                    // The backend is looked up by the context's name. A missing backend is
                    // reported to the callback instead of being thrown.
                    val backend = scheduler.backendRegistry.get(context.backendName)
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", context.backendName)
                        logger.warning(message)
                        error = IllegalArgumentException(message)
                    } else {
                        // The backend decorates the event first, and the decorated result, not the
                        // original event, is handed to the guard's critical section.
                        val decoratedEvent = (backend as TransportBackend).decorate(event)
                        (scheduler.guard as StoreGuard).runCriticalSection(
                            CriticalTask(2, scheduler, context, decoratedEvent)
                        )
                    }
                    callback.onSchedule(error)
                } catch (exception: Exception) {
                    // Failures during lookup, decoration or the critical section are logged and
                    // passed to the same callback.
                    logger.warning("Error scheduling event " + exception.message)
                    callback.onSchedule(exception)
                }
            }

            3 -> {
                val result = firstArg as ResultInfo
                val callback = secondArg as Callback<*>
                val client = thirdArg as Client
                val features = fourthArg as List<*>
                // Forwards the four arguments to this handler in the order they were stored.
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(result, callback, client, features)
            }

            4 -> {
                val listener = firstArg as DownloadListener
                val download = secondArg as Download
                val error = thirdArg as DownloadError
                // The throwable may be null, and the listener must also be a ListenerDispatcher or
                // the cast fails.
                val throwable = fourthArg as Throwable?
                (listener as ListenerDispatcher).onError(download, error, throwable)
            }

            else -> {
                val registry = firstArg as ListenerRegistry
                val downloads = secondArg as List<*>
                val reason = thirdArg as Reason
                // Holds the lock on the listener list while reading it, so the check does not
                // interleave with other code synchronized on the same list. With no listeners
                // registered, the block does nothing and run returns normally.
                synchronized(registry.listeners) {
                    val iterator = registry.listeners.iterator()
                    // A registered listener cannot be handled here and ends in a failure.
                    if (iterator.hasNext()) {
                        TypeChecks.requireType(iterator.next())
                        throw NullPointerException()
                    }
                }
            }
        }
    }
}
