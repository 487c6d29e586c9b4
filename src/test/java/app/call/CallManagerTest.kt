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
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.calls.EndCallRequest
import com.teldalio.teldalio.utils.EMJsonDateTypeAdapterFactory
import com.google.gson.GsonBuilder
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** An outgoing call through CallManager against the backend stand-in: placed, answered by the peer, hung up by the peer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CallManagerTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun placedCallConnectsWhenAnsweredAndEndsWhenPeerHangsUp() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val retrofit = Retrofit.Builder().baseUrl(backend.start()).addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().registerTypeAdapterFactory(EMJsonDateTypeAdapterFactory()).create())).build()
        val users = retrofit.create(UsersApi::class.java)
        val calls = retrofit.create(CallApi::class.java)
        val callerToken = IdTokens.issue("caller", "+15555550101")
        val calleeToken = IdTokens.issue("callee", "+15555550102")
        users.register(UserExtraInfo(name = "Ana", language = "es"), callerToken)
        users.register(UserExtraInfo(name = "Ben", language = "en"), calleeToken)
        val caller = users.getCurrentUser(callerToken).body()!!.user
        val callee = users.getCurrentUser(calleeToken).body()!!.user

        val app = MainApplication.instance!!
        val session = SessionStorage(app, SecureStorage()).apply { saveAccessToken(callerToken); lifecycleStore.value = caller }
        app.sessionStorage = session
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        var subscribed = false
        val socket = CallSocketClient(UserRepository(users, session))
        socket.addObserver(object : CallStateObserver {
            override fun onConnected() { subscribed = true }
            override fun onMessage(message: Message) = Unit
            override fun onCallStateUpdate(update: CallStateUpdateMessage) = Unit
            override fun onCallMessage(message: CallMessage) = Unit
        })
        socket.connect()
        val manager = CallManager(app, CallService(calls, session), socket, session)
        val states = Collections.synchronizedList(mutableListOf<CallState>())
        val watch = CoroutineScope(Dispatchers.IO).apply { launch { manager.callState.collect { states.add(it) } } }
        waitFor { subscribed }

        assertTrue(manager.placeCall(Contact(id = callee.id.toString(), phoneNumber = "+15555550102")))
        waitFor { states.isNotEmpty() }
        assertEquals(listOf(CallState.CALL_ANSWERED_CONNECTING), states.toList())
        waitFor { manager.ringtonePlayer != null }
        assertTrue(manager.ringtonePlayer!!.isLooping) // the caller hears the ring-back
        val uuid = manager.callResponse!!.details.uuid

        backend.socket!!.sendCallUpdate(listOf(caller.id), uuid, "open") // the callee's answer, relayed
        waitFor { states.size == 2 }
        assertEquals(CallState.CALL_ANSWERED_CONNECTED, states[1])
        assertNull(manager.ringtonePlayer)
        assertEquals(listOf(callee.id.toString()), manager.room!!.participants().map { it.identity })

        assertTrue(calls.endCall(EndCallRequest(uuid), calleeToken).isSuccessful) // the callee hangs up
        waitFor { states.size == 3 }
        assertEquals(CallState.CALL_ENDED, states[2])
        assertNull(manager.room)
        watch.cancel()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }
}
