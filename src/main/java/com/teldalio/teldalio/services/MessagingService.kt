/*
 * Handles Firebase Cloud Messaging pushes by reading a JSON payload from the data entry and
 * sorting it into three paths. A payload with uuid is a call. If its action is "close", it is
 * forwarded to NotificationsHandlingBroadcastReceiver as call-ended data. Otherwise the service
 * posts a full-screen ringing notification and broadcasts "calling" to start the receiver's
 * timeout; while the storage's sound flag is set, it broadcasts "busy" instead, without ringing.
 * Payloads without uuid become chat notifications unless their conversation id matches the one the
 * receiver last stored. NotificationsHandlingStorage is fetched from the generated service
 * component in onCreate, which the service lifecycle runs before any message is delivered.
 */
package com.teldalio.teldalio.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import app.cache.writes.NotificationsHandlingStorage
import app.di.ServiceComponentImpl
import com.teldalio.teldalio.MainActivity
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.api.calls.PushNotificationCallData
import com.teldalio.teldalio.models.api.calls.PushNotificationCallEndedData
import com.teldalio.teldalio.receivers.NotificationsHandlingBroadcastReceiver
import com.teldalio.teldalio.utils.toJsonMap
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.internal.GeneratedComponentManager as GeneratedComponentHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import java.time.Instant
import java.util.Objects
import kotlin.random.Random

class MessagingService : FirebaseMessagingService(), GeneratedComponentHolder<Any> {

    /**
     * Assigned in injectIfNeeded and read on both the call path and the chat path.
     */
    lateinit var notificationsHandlingStorage: NotificationsHandlingStorage

    /**
     * Guards the lazy creation of componentManager in generatedComponent.
     */
    val lock = Any()
    var injected = false
    /**
     * Matches the receiver's notificationId (10), so the receiver's cancelNotification removes the
     * call notification posted here. Every call notification reuses this id, so a new call
     * replaces the previous one.
     */
    val notificationId: Int = 10
    /**
     * Registers InstantDeserializer so Instant fields in the push payloads parse from ISO-8601
     * strings.
     */
    val gson: Gson = GsonBuilder()
        .apply { registerTypeAdapter(Instant::class.java, InstantDeserializer()) }
        .create()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The push carries its payload as a JSON string under the data key. A missing key leaves
        // allKey and dataMap null, which falls through to the chat path.
        val allKey = message.data?.getOrDefault("data", null)
        val dataMap = allKey?.let {
            it.toJsonMap()
        }
        // A uuid key marks a call push; anything else is treated as a chat message.
        if (dataMap?.containsKey("uuid") == true) {
            // handles the incoming call data
            val call = dataMap["action"]?.let { it == "close" } == true
            // call is true only when action equals "close"; a missing action counts as false and
            // leads to the incoming-call branch.
            when (call) {
                false -> {
                    // The same JSON string is decoded again, this time into
                    // PushNotificationCallData. A null result skips all notification work and
                    // sends no broadcast.
                    val callData = allKey.let {
                        gson.fromJson(
                            allKey,
                            PushNotificationCallData::class.java
                        ) as PushNotificationCallData?
                    }
                    callData?.let { callDataDetails ->
                        var intent: Intent

                        // soundEnabled is written by the receiver's TOGGLE_SOUND event. false
                        // rings the phone; true only reports busy.
                        when (notificationsHandlingStorage.soundEnabled) {
                            false -> {
                                // Answer and tap both open MainActivity and differ only in
                                // call_action; decline goes to the receiver instead.
                                val answerIntent = Intent(
                                    applicationContext,
                                    MainActivity::class.java,
                                ).apply {
                                    putExtra("call_data", callDataDetails)
                                    putExtra("call_action", "answer")
                                    putExtra("notification_id", notificationId)
                                }

                                val tapIntent = Intent(
                                    applicationContext,
                                    MainActivity::class.java,
                                ).apply {
                                    putExtra("call_data", callDataDetails)
                                    putExtra("call_action", "tap")
                                    putExtra("notification_id", notificationId)
                                }

                                val declineIntent = Intent(
                                    applicationContext,
                                    NotificationsHandlingBroadcastReceiver::class.java,
                                ).apply {
                                    putExtra("call_data", callDataDetails)
                                    putExtra("call_action", "decline")
                                    putExtra("notification_id", notificationId)
                                }

                                // Request codes 0, 1 and 2 keep the pending intents apart.
                                // PendingIntent equality ignores extras, so tap and answer, which
                                // share MainActivity as their target, would otherwise collapse
                                // into one, and FLAG_UPDATE_CURRENT would give both the last
                                // extras. FLAG_IMMUTABLE sets the mutability that newer Android
                                // releases require.
                                val pendingIntent = PendingIntent.getActivity(
                                    applicationContext,
                                    0,
                                    tapIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                )

                                val answerPendingIntent = PendingIntent.getActivity(
                                    applicationContext,
                                    1,
                                    answerIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                )

                                val declinePendingIntent = PendingIntent.getBroadcast(
                                    applicationContext,
                                    2,
                                    declineIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                )

                                // The caller's name from the payload labels the CallStyle, and the
                                // same Person is attached to the notification.
                                val caller = Person.Builder().apply {
                                    setName(callDataDetails.userName)
                                    setImportant(true)
                                }.build()

                                val builder = NotificationCompat.Builder(applicationContext, "CallsChannel").apply {
                                    setContentIntent(pendingIntent)
                                    // The tap intent doubles as the full-screen intent, so it can
                                    // launch MainActivity directly while the device is locked.
                                    setFullScreenIntent(pendingIntent, true)
                                    setOngoing(true)
                                    setCategory(Notification.CATEGORY_CALL)
                                    setSmallIcon(R.drawable.ic_notification)
                                    // Either check throws NullPointerException with the given
                                    // message before the CallStyle is built, if its PendingIntent
                                    // is null.
                                    Objects.requireNonNull(declinePendingIntent, "declineIntent is required")
                                    Objects.requireNonNull(answerPendingIntent, "answerIntent is required")
                                    setStyle(
                                        NotificationCompat.CallStyle.forIncomingCall(
                                            caller,
                                            declinePendingIntent,
                                            answerPendingIntent,
                                        ),
                                    )
                                    addPerson(caller)
                                }

                                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                                // Create or update the notification channel
                                val channelId = "CallsChannel"
                                // The channel is created on every call push. Once it exists,
                                // createNotificationChannel only updates name and description, so
                                // later edits to lights, vibration or sound here don't reach
                                // devices that already have the channel.
                                val channel = NotificationChannel(
                                    channelId,
                                    "Calls Channel",
                                    NotificationManager.IMPORTANCE_HIGH,
                                ).apply {
                                    description = "Channel for Conversation messages"
                                    enableLights(true)
                                    // Falls back to color 0 when MainApplication.instance is null.
                                    lightColor = MainApplication.instance?.applicationContext?.getColor(R.color.main_purple) ?: 0
                                    // The leading 0 is the start delay. Then 500 ms on and 1000 ms
                                    // off repeat 43 times, followed by a final 500 ms on: 44 × 500
                                    // + 43 × 1000 = 65000 ms of pattern.
                                    vibrationPattern =
                                        longArrayOf(
                                            0,
                                            500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000,
                                            500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000,
                                            500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000,
                                            500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000,
                                            500, 1000, 500, 1000, 500, 1000,
                                            500,
                                        )
                                    enableVibration(true)
                                    setSound(
                                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), // actual default ringtone sound
                                        AudioAttributes.Builder()
                                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                            .build(),
                                    )
                                    // Public visibility shows the full notification content on the
                                    // lock screen.
                                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                                }
                                notificationManager.createNotificationChannel(channel)

                                // Posted under id 10, which the receiver cancels in its TIMEOUT,
                                // DECLINE, BUSY/ANSWER and END branches.
                                notificationManager.notify(notificationId, builder.build())

                                // Sent after the notification is posted, so the receiver's 30 s
                                // timeout alarm starts once ringing has begun.
                                intent = Intent(
                                    applicationContext,
                                    NotificationsHandlingBroadcastReceiver::class.java,
                                ).apply {
                                    putExtra("call_data", callDataDetails)
                                    putExtra("call_action", "calling")
                                    putExtra("notification_id", notificationId)
                                }
                            }

                            // No notification is posted in this branch; only the busy broadcast is
                            // sent.
                            true -> {
                                intent = Intent(
                                    applicationContext,
                                    NotificationsHandlingBroadcastReceiver::class.java,
                                ).apply {
                                    putExtra("call_data", callDataDetails)
                                    putExtra("call_action", "busy")
                                    putExtra("notification_id", notificationId)
                                }
                            }
                        }
                        // The explicit intent names the receiver class, so only that receiver gets
                        // it.
                        sendBroadcast(intent)
                    }
                }

                true -> {
                    // Decoded into the call-ended shape and sent as call_ended_data, the extra the
                    // receiver hands to the storage's event flow in its END branch.
                    val callEndedData = gson.fromJson(
                        allKey,
                        PushNotificationCallEndedData::class.java,
                    ) as PushNotificationCallEndedData
                    val intent = Intent(applicationContext, NotificationsHandlingBroadcastReceiver::class.java).apply {
                        putExtra("call_ended_data", callEndedData)
                        putExtra("call_action", "call_ended_by_participant")
                        putExtra("notification_id", notificationId)
                    }
                    sendBroadcast(intent)
                }
            }
        } else {
            // Title and body come straight from the push's top-level data, while the conversation
            // id comes from the nested JSON string.
            val title = message.data?.getOrDefault("title", null)
            val body = message.data?.getOrDefault("body", null)
            val conversationId = allKey?.let { string ->
                val json = string.toJsonMap()
                json?.get("conversation_id") as? String
            }

            // Drops the push when its conversation id equals the one the receiver last stored
            // through UPDATE_NOTIFICATION_TEXT. A null id never matches, so such pushes always
            // notify.
            when (notificationsHandlingStorage.lastNotificationText == conversationId && conversationId != null) {
                true -> return
                else -> {
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra("conversation_id", conversationId)
                    }

                    // The conversation id's hash is the request code, which gives each
                    // conversation its own PendingIntent and its own conversation_id extra. A null
                    // id hashes to 0.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        conversationId.hashCode(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )

                    val builder = NotificationCompat.Builder(this, "ConversationsChannel").apply {
                        setSmallIcon(R.drawable.ic_notification)
                        setContentTitle(title)
                        setContentText(body)
                        setContentIntent(pendingIntent)
                        // Auto-cancel removes the notification once it is tapped.
                        setAutoCancel(true)
                    }

                    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                    // Create or update the notification channel
                    val channelId = "ConversationsChannel"
                    val channel = NotificationChannel(
                        channelId,
                        "Conversations Channel",
                        NotificationManager.IMPORTANCE_HIGH,
                    ).apply {
                        description = "Channel for Conversation messages"
                        enableLights(true)
                        lightColor = MainApplication.instance?.applicationContext?.getColor(R.color.main_purple) ?: 0
                        enableVibration(true)
                    }
                    // Creating the channel right before posting means the post has a channel even
                    // on a fresh install. The post that follows uses a random id from 1000 up to
                    // Int.MAX_VALUE, never 10, so chat notifications don't replace the call
                    // notification.
                    notificationManager.createNotificationChannel(channel)

                    // Random notification ID

                    notificationManager.notify(Random.nextInt(1000, Int.MAX_VALUE), builder.build())
                }
            }
        }
    }

    /**
     * Volatile so the double-checked creation in generatedComponent publishes the fully built
     * manager to other threads.
     */
    @Volatile
    var componentManager: ServiceComponentManager? = null
    /**
     * Creates the ServiceComponentManager at most once, under lock, and delegates to it.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Fetches the storage from the singleton component reached through this service's component;
     * the flag is set before the lookup. The method ends by calling super.onCreate(), so onCreate,
     * which delegates here, must remain its only caller.
     */
    fun injectIfNeeded() {
        // Perform the injection here
        if (!injected) {
            injected = true

            notificationsHandlingStorage =
                (generatedComponent() as ServiceComponentImpl)
                    .singletonComponent
                    .notificationsHandlingStorageProvider
                    .get() as NotificationsHandlingStorage
        }
        super.onCreate()
    }

    override fun onCreate() {
        injectIfNeeded()
    }
}
