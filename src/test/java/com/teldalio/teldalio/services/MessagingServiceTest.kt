/*
 * Builds MessagingService through Robolectric, feeds it pushes by calling onMessageReceived
 * directly, and inspects what the shadow NotificationManager holds. One test sends call data,
 * finds the ringing notification by its id and fires the decline intent stored in its extras. The
 * other sends two chat pushes and checks that each notification opens the conversation named in
 * its own data.
 */
package com.teldalio.teldalio.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.teldalio.teldalio.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An incoming-call push rings as a call notification; its decline action takes the notification down again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MessagingServiceTest {
    @Test
    fun callPushRingsAndDeclineClearsIt() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val payload = """{"uuid":"c1","from_user_id":"7","from_user_name":"Ben","from_user_phone":"+15555550102"}"""
        // All call fields travel as one JSON string under the key data, and this push has no title
        // or body.
        service.onMessageReceived(RemoteMessage.Builder("peer@fcm.googleapis.com").addData("data", payload).build())
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        val ringing = notifications.getNotification(10)
        assertEquals(Notification.CATEGORY_CALL, ringing.category)
        assertEquals("CallsChannel", ringing.channelId)

        ringing.extras.getParcelable(Notification.EXTRA_DECLINE_INTENT, PendingIntent::class.java)!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(10))
    }

    @Test
    fun eachChatPushOpensItsOwnConversation() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        for (id in listOf("11", "12")) service.onMessageReceived(RemoteMessage.Builder("peer@fcm.googleapis.com")
            .addData("title", "Chat $id").addData("body", "hi").addData("data", """{"conversation_id":"$id"}""").build())
        val chats = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        // Sorting by title removes any dependence on the order of allNotifications. Pairing each
        // title with the conversation_id saved in its content intent fails if both notifications
        // open the same conversation.
        assertEquals(listOf("Chat 11" to "11", "Chat 12" to "12"), chats.map { it.extras.getString(Notification.EXTRA_TITLE) to
            shadowOf(it.contentIntent).savedIntent.getStringExtra("conversation_id") }.sortedBy { it.first })
    }
}
