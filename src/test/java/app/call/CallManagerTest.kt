package app.call

import app.cache.writes.SecureStorage
import app.cache.writes.SessionStorage
import app.chat.api.CallApi
import app.chat.api.UsersApi
import app.contacts.CallService
import app.contacts.CallSocketClient
import app.contacts.CallStateObserver
import app.contacts.UserRepository
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.calls.CreateCallRequest
import com.teldalio.teldalio.models.api.calls.EndCallRequest
import com.teldalio.teldalio.utils.EMJsonDateTypeAdapterFactory
import com.google.gson.GsonBuilder
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/** Calls through CallManager against the backend stand-in, from the app user's side (Ana); the peer (Ben) talks to the stand-in directly. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CallManagerTest {
    private val backend = BackendStandIn()
    private lateinit var users: UsersApi
    private lateinit var calls: CallApi
    private lateinit var session: SessionStorage
    private lateinit var me: User
    private lateinit var peer: User
    /**
     * Kept as a field because the tests act as the peer with it, both to create a call to Ana and
     * to end calls.
     */
    private val peerToken = IdTokens.issue("ben", "+15555550102")

    @Before
    fun signIn() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val gson = GsonBuilder().setLenient().registerTypeAdapterFactory(EMJsonDateTypeAdapterFactory()).create()
        // start() returns the base URL that both API interfaces are created against.
        val retrofit = Retrofit.Builder().baseUrl(backend.start()).addConverterFactory(GsonConverterFactory.create(gson)).build()
        users = retrofit.create(UsersApi::class.java)
        calls = retrofit.create(CallApi::class.java)
        val myToken = IdTokens.issue("ana", "+15555550101")
        // Both users register before being read back; getCurrentUser supplies the ids and phone
        // numbers used later.
        users.register(UserExtraInfo(name = "Ana", language = "es"), myToken)
        users.register(UserExtraInfo(name = "Ben", language = "en"), peerToken)
        me = users.getCurrentUser(myToken).body()!!.user
        peer = users.getCurrentUser(peerToken).body()!!.user
        val app = MainApplication.instance!!
        // Saving the token and setting lifecycleStore make Ana the signed-in user, and
        // app.sessionStorage then points at this same session.
        session = SessionStorage(app, SecureStorage()).apply { saveAccessToken(myToken); lifecycleStore.value = me }
        app.sessionStorage = session
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun placedCallConnectsWhenAnsweredAndEndsWhenPeerHangsUp() = runBlocking {
        // Gives every data source an empty MediaInfo, so ShadowMediaPlayer accepts the ring-back
        // tone's source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        var subscribed = false
        val socket = CallSocketClient(UserRepository(users, session))
        // The observer only records that onConnected fired. The wait below relies on it so that
        // the call is placed after the socket has subscribed.
        socket.addObserver(object : CallStateObserver {
            override fun onConnected() { subscribed = true }
            override fun onMessage(message: Message) = Unit
            override fun onCallStateUpdate(update: CallStateUpdateMessage) = Unit
            override fun onCallMessage(message: CallMessage) = Unit
        })
        socket.connect()
        val manager = CallManager(MainApplication.instance!!, CallService(calls, session), socket, session)
        // watch returns only once the collector is subscribed, so the call's first state is
        // recorded.
        val states = watch(manager)
        waitFor("the socket's subscriptions") { subscribed }

        // Contact holds the id and phone number as strings, taken here from Ben's user.
        assertTrue(manager.placeCall(Contact(id = peer.id.toString(), phoneNumber = peer.phoneNumber)))
        waitFor("the placed call's first state") { states.isNotEmpty() }
        // Before the peer does anything, the caller's only state is CALL_ANSWERED_CONNECTING.
        assertEquals(listOf(CallState.CALL_ANSWERED_CONNECTING), states.toList())
        waitFor("the ring-back tone") { manager.ringtonePlayer != null }
        assertTrue(manager.ringtonePlayer!!.isLooping) // the caller hears the ring-back
        val uuid = manager.callResponse!!.details.uuid

        backend.socket!!.sendCallUpdate(listOf(me.id), uuid, "open") // the peer's answer, relayed
        waitFor("the connected state") { states.size == 2 }
        assertEquals(CallState.CALL_ANSWERED_CONNECTED, states[1])
        // Without this wait, the assert below could run between the CONNECTED emission and the
        // player being cleared.
        waitFor("the ring-back tone to stop") { manager.ringtonePlayer == null } // stopped right after CONNECTED is emitted
        assertNull(manager.ringtonePlayer)
        // The room holds just one participant, whose identity is Ben's id.
        assertEquals(listOf(peer.id.toString()), manager.room!!.participants().map { it.identity })

        // The hang-up goes through the call API with Ben's token, not through the socket.
        assertTrue(calls.endCall(EndCallRequest(uuid), peerToken).isSuccessful) // the peer hangs up
        waitFor("the ended state") { states.size == 3 }
        assertEquals(CallState.CALL_ENDED, states[2])
        assertNull(manager.room)
    }

    @Test
    fun incomingCallRingsUntilThePeerHangsUp() = runBlocking {
        // This socket is never connected, so the call is driven only through receiveCall and
        // answerCall.
        val manager = CallManager(MainApplication.instance!!, CallService(calls, session), CallSocketClient(UserRepository(users, session)), session)
        val states = watch(manager)
        // Ben's token creates a call to Ana's id, and its uuid is what the manager then receives.
        val uuid = calls.createCall(CreateCallRequest(me.id), peerToken).body()!!.details.uuid

        assertTrue(manager.receiveCall(uuid))
        waitFor("the ringing state") { states.isNotEmpty() }
        assertEquals(CallState.CALL_RINGING, states[0])

        calls.endCall(EndCallRequest(uuid), peerToken)
        // Once Ben has ended the call, answering fails without joining a room, and receiving the
        // same uuid again is refused.
        assertFalse(manager.answerCall(uuid))
        assertNull(manager.room)
        assertFalse(manager.receiveCall(uuid))
        waitFor("the ended state") { states.size == 2 }
        assertEquals(CallState.CALL_ENDED, states[1])
    }

    /**
     * The list is synchronized because the collector adds to it on an IO thread while the test
     * thread reads it. Waiting on signalChannel's subscriptionCount keeps the test's next call
     * action from emitting before the collector listens.
     */
    private fun watch(manager: CallManager): MutableList<CallState> = Collections.synchronizedList(mutableListOf<CallState>()).also { states ->
        CoroutineScope(Dispatchers.IO).launch { manager.callState.collect { states.add(it) } }
        waitFor("the call states' collector") { manager.signalChannel.subscriptionCount.value > 0 }
    }

    // CallManager's flows and the socket run on their own threads and these waits leave the main looper alone,
    // so not the shared waitUntil; the same bound and failure.
    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline uses nanoTime, which is monotonic. The loop polls every 20 ms on the test
        // thread.
        val end = System.nanoTime() + Duration.ofSeconds(60).toNanos()
        while (!condition()) {
            if (System.nanoTime() > end) throw AssertionError("waited 60 s for $what")
            Thread.sleep(20)
        }
    }
}
