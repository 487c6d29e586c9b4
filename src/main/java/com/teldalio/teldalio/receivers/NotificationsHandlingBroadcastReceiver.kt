/*
 * Handles explicit broadcasts that drive the incoming-call notification and two notification
 * settings. An `event` extra naming a NotificationEvent updates NotificationsHandlingStorage: the
 * last notification text or the sound flag. Otherwise the `call_action` extra is parsed into a
 * CallState. Depending on that state, the receiver schedules a 30 s timeout alarm back to itself,
 * or it cancels the notification with id 10, cancels that alarm, ends the call through the call
 * service helper, or forwards call-ended data into the storage's event flow. Dependencies are
 * pulled from the application's singleton component on the first onReceive. The pending timeout
 * alarm lives in the companion object so later broadcasts can cancel it.
 */
package com.teldalio.teldalio.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.cache.writes.NotificationsHandlingStorage
import app.contacts.CallState
import app.contacts.CallService as ServiceHelper
import app.di.SingletonComponentImpl
import com.teldalio.teldalio.models.api.calls.PushNotificationCallData
import com.teldalio.teldalio.models.api.calls.PushNotificationCallEndedData
import dagger.hilt.internal.GeneratedComponentManager as GeneratedComponentHolder
import dagger.hilt.android.internal.Contexts as ContextHelper
import events.NotificationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationsHandlingBroadcastReceiver : BroadcastReceiver() {

    /**
     * Double-checked flag for injectIfNeeded. It is volatile, so a thread that reads true also
     * sees the lateinit fields that were assigned before it, without taking the lock.
     */
    @Volatile
    var injected = false
    val lock = Any()

    /**
     * This is the id MessagingService posts the incoming-call notification under, so
     * cancelNotification with it removes that notification. This receiver never reads the
     * notification_id extra.
     */
    val notificationId = 10

    /**
     * Both lateinit fields stay unset until injectIfNeeded finishes; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationsHandlingStorage: NotificationsHandlingStorage

    lateinit var serviceHelper: ServiceHelper

    companion object {
        /**
         * Kept in the companion so every receiver instance in the process shares the alarm
         * scheduled by the CALLING branch. It stays null until that branch runs, and the
         * cancelling branches leave it set.
         */
        var timeoutIntent: PendingIntent? = null

        /**
         * If the system service is not a NotificationManager, the cast yields null and nothing is
         * cancelled. Cancelling an id with no posted notification has no effect.
         */
        fun cancelNotification(
            context: Context,
            notificationId: Int,
        ) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(notificationId)
        }
    }

    fun injectIfNeeded(context: Context, intent: Intent) {
        if (injected) return
        // The second check inside the lock stops two concurrent callers from both resolving the
        // component.
        synchronized(lock) {
            if (injected) return
            val appContext = ContextHelper.getApplication(context.applicationContext)
            // Throws IllegalArgumentException with the message below when the application is not a
            // generated component holder.
            require(appContext is GeneratedComponentHolder<*>) {
                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${appContext.javaClass}"
            }
            val component = appContext.generatedComponent() as SingletonComponentImpl
            notificationsHandlingStorage =
                component.notificationsHandlingStorageProvider.get() as NotificationsHandlingStorage
            serviceHelper = component.serviceHelper()
            // Set last, inside the lock, so a caller that reads true never finds the fields unset.
            injected = true
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Must run before any branch below reads the lateinit fields.
        injectIfNeeded(context, intent)

        val intentEvent = intent.getStringExtra("event")

        // Finds the NotificationEvent whose eventName equals the event extra. A missing or
        // unmatched extra yields null, which sends control to the call-handling block after the
        // elvis.
        NotificationEvent.values().filter { it.eventName == intentEvent }.firstOrNull()?.let { event ->
            when (event) {
                NotificationEvent.UPDATE_NOTIFICATION_TEXT -> {
                    val conversationId = intent.getStringExtra("conversation_id")
                    // MessagingService drops later message pushes whose conversation_id equals the
                    // value stored here.
                    notificationsHandlingStorage.lastNotificationText = conversationId
                }

                NotificationEvent.TOGGLE_SOUND -> {
                    // A missing extra counts as false. While the stored flag is true,
                    // MessagingService answers incoming-call pushes with a busy broadcast instead
                    // of ringing.
                    val soundState = intent.getBooleanExtra("in_progress", false)
                    notificationsHandlingStorage.soundEnabled = soundState
                }

                else -> {}
            }
        }
            ?: run {

                // Both parcelables are read up front whatever the action. Each is null when the
                // sender didn't attach it; for example, MessagingService's call-closed broadcast
                // carries only call_ended_data.
                val callData: PushNotificationCallData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Use the new type-safe method
                    intent.getParcelableExtra("call_data", PushNotificationCallData::class.java)
                } else {
                    // Fallback to the deprecated method for older versions
                    intent.getParcelableExtra("call_data")
                }

                val callEndedData: PushNotificationCallEndedData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Use the new type-safe method
                    intent.getParcelableExtra("call_ended_data", PushNotificationCallEndedData::class.java)
                } else {
                    // Fallback to the deprecated method for older versions
                    intent.getParcelableExtra("call_ended_data")
                }

                val callAction = intent.getStringExtra("call_action")

                // A null state from parseState skips all handling below.
                val callState = CallState.parseState(callAction)

                callState?.let { state ->
                    Timber.d("Received Action: $callState ${callData.toString()}")


                    when (state) {
                        CallState.CALLING -> {
                            val alarmManager =
                                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            // Shadows the onReceive intent parameter. The alarm delivers this
                            // intent back to this receiver with call_action "timeout" and the
                            // original call data, so the timeout path can end the call.
                            val intent = Intent(context, NotificationsHandlingBroadcastReceiver::class.java).apply {
                                putExtra("call_data", callData)
                                putExtra("call_action", "timeout")
                                putExtra("notification_id", notificationId)
                            }
                            // Request code 0 with FLAG_UPDATE_CURRENT means a second CALLING
                            // reuses the same PendingIntent with fresh extras. Scheduling it again
                            // replaces the earlier alarm rather than adding a second one.
                            timeoutIntent = PendingIntent.getBroadcast(
                                context,
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            // RTC_WAKEUP runs on wall-clock time and wakes the device. 30 * 1000 =
                            // 30000 ms, so the timeout lands about 30 s after the calling
                            // broadcast; set() is inexact, so delivery may come later.
                            alarmManager.set(
                                AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + 30 * 1000,
                                timeoutIntent!!,
                            )
                        }


                        CallState.TIMEOUT -> {

                            // Removes the ringing notification first, then ends the call, then
                            // drops the pending alarm.
                            cancelNotification(context, notificationId)
                            callData?.let {

                                // endCall runs on an IO-dispatched coroutine, so onReceive returns
                                // without waiting for it. Without call data there is no uuid, and
                                // no call is ended.
                                GlobalScope.launch(Dispatchers.IO) {
                                    serviceHelper.endCall(it.uuid)

                            }
                            }

                            // The return only leaves onReceive; nothing follows in either case.
                            if (timeoutIntent == null) {
                                return
                            } else {
                                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(timeoutIntent!!)
                            }
                        }

                        // Takes the same three steps as TIMEOUT: dismiss the notification, end the
                        // call by uuid, cancel the alarm.
                        CallState.DECLINE -> {

                            cancelNotification(context, notificationId)

                            callData?.let {

                                GlobalScope.launch(Dispatchers.IO) {
                                    serviceHelper.endCall(it.uuid)
                                }
                            }
                            timeoutIntent?.let { (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it) }
                        }

                        // The call screen sends ANSWER once its call is answered or over.
                        CallState.BUSY, CallState.ANSWER -> {

                            // Dismisses the notification and cancels the alarm but does not call
                            // endCall.
                            cancelNotification(context, notificationId)
                            if (timeoutIntent == null) {
                                return
                            } else {
                                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(timeoutIntent!!)
                            }
                        }

                        CallState.END -> {
                            cancelNotification(context, notificationId)
                            timeoutIntent?.let { (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it) }
                            // Forwards the end data to the storage's eventFlow on an IO coroutine;
                            // a null callEndedData sends nothing.
                            callEndedData?.let {
                                CoroutineScope(Dispatchers.IO).launch {
                                    notificationsHandlingStorage.eventFlow.send(callEndedData)
                                }
                            }
                        }

                        else -> return
                    }
                }
            }
    }
}
