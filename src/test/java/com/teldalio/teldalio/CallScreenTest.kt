package com.teldalio.teldalio

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.CallApi
import app.chat.api.UsersApi
import app.contacts.CallStateObserver
import app.di.HiltBaseActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.fragments.main.calls.CallFragment
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.calls.CallDetailsRequest
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.models.api.calls.CreateCallRequest
import com.teldalio.teldalio.models.api.calls.EndCallRequest
import com.teldalio.teldalio.models.api.calls.PushNotificationCallData
import com.teldalio.teldalio.services.MessagingService
import com.teldalio.teldalio.utils.EMJsonDateTypeAdapterFactory
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSpeechRecognizer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/**
 * The call screen for an incoming call from Ben (as the call push opens it), on Ana's side: declined, answered (the
 * ringing notification and its timeout go), its in-call controls, Ana's speech sent to Ben as a transcript, and
 * Ben's call-ended push closing it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp") // a tall phone (as ContactsScreensTest): the translations list gets the height left below the call part
class CallScreenTest {
    /**
     * A Hilt activity with no screens of its own, used as the owner of the app's graph and the nav
     * host.
     */
    class GraphActivity : HiltBaseActivity()
    private val backend = BackendStandIn()
    /**
     * Read again on each access, so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * The caller's token, issued when the test instance is built. It is used for creating,
     * checking and ending the call and for the caller's own socket.
     */
    private val peerToken = IdTokens.issue("ben", "+15555550102")
    private lateinit var calls: CallApi
    private lateinit var me: User
    private lateinit var peer: User
    private lateinit var host: NavHostFragment
    private lateinit var uuid: String

    @Before
    fun ring() = runBlocking<Unit> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        // Lenient parsing, with the app's date factory for the model dates.
        val gson = GsonBuilder().setLenient().registerTypeAdapterFactory(EMJsonDateTypeAdapterFactory()).create()
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build()
        val users = retrofit.create(UsersApi::class.java)
        calls = retrofit.create(CallApi::class.java)
        val myToken = IdTokens.issue("ana", "+15555550101")
        users.register(UserExtraInfo(name = "Ana", language = "es"), myToken)
        users.register(UserExtraInfo(name = "Ben", language = "en"), peerToken)
        // The call language is set on the local copy only, before it is published as the session's
        // user.
        me = users.getCurrentUser(myToken).body()!!.user.apply { callLanguage = "es-ES" }
        peer = users.getCurrentUser(peerToken).body()!!.user
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        // The token and the session's user are set after the activity is built and before any call
        // screen opens.
        app.sessionStorage.saveAccessToken(myToken); app.sessionStorage.lifecycleStore.value = me
        // The caller creates the call to the callee, and the backend's uuid ties together the
        // screen, the pushes and the close check.
        uuid = calls.createCall(CreateCallRequest(me.id), peerToken).body()!!.details.uuid
        host = NavHostFragment.create(R.navigation.conversations_list_navigation)
        // An empty nav host; the call screen is only added by open or by a push.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    }

    @After fun stop() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    /**
     * null once the call screen has left the back stack, and also null if more than one call
     * screen is present.
     */
    private fun screen() = host.childFragmentManager.fragments.filterIsInstance<CallFragment>().singleOrNull()
    private fun push(data: String) {
        // Builds the real messaging service and gives it a push whose JSON sits under the "data"
        // key.
        Robolectric.buildService(MessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("peer@fcm.googleapis.com").addData("data", data).build())
        // Runs the main-thread work that the push posted, such as showing the screen or the
        // notification.
        idle()
    }
    private fun open(): CallFragment {
        // No user is given, the call data names the caller, and incoming_unanswered marks the call
        // as ringing and not yet answered.
        host.navController.navigate(R.id.callFragment, bundleOf("user" to null, "callData" to PushNotificationCallData(uuid, peer.id.toString(), "Ben", peer.phoneNumber), "incoming_unanswered" to true))
        idle()
        return screen()!!
    }
    /**
     * The permission must be granted before the click, because answering records audio.
     */
    private fun answer(): CallFragment = open().also { call ->
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // On a ringing call, this button answers.
        call.binding.cameraButton.performClick()
        waitUntil("the answered call to connect", Duration.ofMillis(10)) { call.callViewModel.isCallConnected.value }
        assertTrue(call.callViewModel.isCallConnected.value)
    }
    /**
     * Asks with the caller's token. A close date means the backend has ended the call.
     */
    private val closed get() = runBlocking { calls.getCallDetails(CallDetailsRequest(uuid), peerToken).body()?.details?.closeDate != null }

    @Test
    fun declineIncomingCall() {
        val call = open()
        assertTrue("Ben" in texts(call.requireView()))
        call.binding.micButton.performClick() // decline
        // Declining has to close the call on the backend, not only on the screen.
        waitUntil("the declined call closed on the backend", Duration.ofMillis(10)) { closed }
        assertTrue(closed)
        waitUntil("the call screen to close after declining", Duration.ofMillis(10)) { screen() == null }
        assertNull(screen())
    }

    @Test
    fun answeredCallStopsRingingAndOutlivesTheTimeout() {
        // With auto-schedule, Robolectric fires scheduled alarms as the main looper's clock passes
        // them, so the 31-second idle below would fire a ringing timeout that was still scheduled.
        ShadowAlarmManager.setAutoSchedule(true)
        push("""{"uuid":"$uuid","from_user_id":"${peer.id}","from_user_name":"Ben","from_user_phone":"${peer.phoneNumber}"}""")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The ringing push posts notification 10 and schedules exactly one alarm.
        assertNotNull(notifications.getNotification(10))
        assertEquals(1, alarms.scheduledAlarms.size)

        answer()
        // Answering cancels both the notification and the alarm.
        assertNull(notifications.getNotification(10))
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // Moves the main looper's clock 31 seconds on, past the timeout the alarm had.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        Thread.sleep(300); idle() // not a wait: gives an end-call request from the timeout time to reach the backend, to show that none is sent
        // No end-call request reached the backend, and the screen is still open.
        assertFalse(closed)
        assertNotNull(screen())
    }

    @Test
    fun inCallControls() {
        val call = answer()
        // The answered call has a room, and the test checks its microphone state.
        val room = call.callViewModel.callManager.room!!
        val audio = app.getSystemService(AudioManager::class.java)
        // Two communication devices are available, so the speaker button has an earpiece and a
        // speaker to switch between.
        shadowOf(audio).setAvailableCommunicationDevices(listOf(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
            .map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() })

        call.binding.inputBar.micButton.performClick()
        idle()
        assertTrue(audio.isMicrophoneMute)
        // Muting acts on both the system microphone and the room's microphone.
        assertFalse(room.isMicrophoneEnabled)

        call.binding.inputBar.speakerButton.performClick()
        // Each click switches the device: the first picks the speaker, the second goes back to the
        // earpiece.
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audio.communicationDevice!!.type)
        call.binding.inputBar.speakerButton.performClick()
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, audio.communicationDevice!!.type)

        call.binding.inputBar.muteParticipantButton.performClick()
        idle()
        assertTrue(call.callViewModel.isParticipantMuted)
        // Muting the other side sets the flag and swaps the sticker button's icon for the mute-on
        // drawable.
        assertEquals(R.drawable.ic_call_mute_participant_on, shadowOf(call.binding.stickerButton.drawable).createdFromResId)
    }

    @Test
    fun speechGoesToThePeerAsTranscript() {
        // Each read fills the whole buffer and takes 100 ms, so recording proceeds at a steady
        // pace.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean) =
                sizeInBytes.also { Thread.sleep(100) } // a microphone delivers in real time
        })
        // Spanish (Spain) is the one available speech language, which matches the callee's call
        // language.
        app.audioLanguagesManager.languages = listOf(Locale.forLanguageTag("es-ES"))
        val heard = CopyOnWriteArrayList<String>()
        val channel = """{"channel":"CallChannel"}"""
        val peerSocket = OkHttpClient().newWebSocket(Request.Builder().url(backend.socket!!.urlFor(peerToken)).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { heard.add(text) }
        })
        // The identifier is the channel's JSON encoded again as a JSON string, so it arrives
        // quoted and escaped.
        peerSocket.send("""{"command":"subscribe","identifier":${com.google.gson.Gson().toJson(channel)}}""")
        val call = answer()
        var subscribed = false
        call.callViewModel.callManager.websocket.apply {
            // The observer is added before connect so the connection event cannot be missed.
            addObserver(object : CallStateObserver {
                override fun onConnected() { subscribed = true }
                override fun onMessage(message: Message) = Unit
                override fun onCallStateUpdate(update: CallStateUpdateMessage) = Unit
                override fun onCallMessage(message: CallMessage) = Unit
            })
            connect()
        }
        // Both sides must be subscribed before the caller's approval is sent, or the update could
        // go to a socket that is not listening.
        waitUntil("both sockets' subscriptions", Duration.ofMillis(10)) { subscribed && heard.isNotEmpty() }

        // Asks the other side to approve translations.
        call.binding.inputBar.translationButton.performClick() // asks Ben
        backend.socket!!.sendCallUpdate(listOf(me.id), uuid, "approve_translations") // Ben approves
        waitUntil("the speech recognizer after Ben's approval", Duration.ofMillis(10)) { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // The recognizer is started in the callee's call language.
        assertEquals("es-ES", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Hands the recognizer a final result, as if the callee had said "hola Ben".
        recognizer.triggerOnResults(bundleOf(SpeechRecognizer.RESULTS_RECOGNITION to arrayListOf("hola Ben")))
        waitUntil("the transcript at Ben's socket", Duration.ofMillis(10)) { heard.any { "hola Ben" in it } }
        peerSocket.cancel()
        // The transcript reaching the caller carries the call's uuid.
        assertTrue(heard.any { "hola Ben" in it && uuid in it })
        waitUntil("the transcript on the call screen", Duration.ofMillis(10)) { "hola Ben" in texts(call.requireView()) }
        assertTrue("hola Ben" in texts(call.requireView()))
        // Stops the voice session so that its work ends with the test.
        call.callViewModel.voiceSession.disconnect()
    }

    @Test
    fun callEndedPushClosesTheScreen() = runBlocking<Unit> {
        answer()
        // The caller ends the call on the backend first, and then the close push arrives for the
        // callee's id.
        calls.endCall(EndCallRequest(uuid), peerToken) // Ben hangs up
        push("""{"uuid":"$uuid","for_user_id":"${me.id}","action":"close"}""")
        waitUntil("the call screen to close after the ended-call push", Duration.ofMillis(10)) { screen() == null }
        assertNull(screen())
    }
}
