package com.teldalio.teldalio

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.writes.SecureStorage
import app.cache.writes.SessionStorage
import app.chat.api.ConversationsApi
import app.chat.api.UsersApi
import app.contacts.AuthManager
import app.contacts.CallSocketClient
import app.contacts.CallStateObserver
import app.contacts.UserRepository
import com.google.firebase.auth.FirebaseUser
import com.google.gson.GsonBuilder
import com.google.firebase.auth.PhoneAuthProvider
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.services.InstantTypeAdapter
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/** Phone sign-in through AuthManager, then the app's API code against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {
    private val backend = BackendStandIn()
    /**
     * The callback executor runs Retrofit's callbacks directly on the thread that delivers the
     * response. InstantTypeAdapter decodes the Instant fields of the models.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.start()).callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()

    @After
    fun stop() = backend.stop()

    /** AuthManager's test number +15555550100, answered with the fixed code 111111; its ID token saved as the app does. */
    private fun signIn(): SessionStorage {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A new SessionStorage over a plain FragmentActivity, not the application's own storage,
        // so each test starts with no saved session.
        val sessionStorage = SessionStorage(activity, SecureStorage())
        signInThroughApp(activity, sessionStorage)
        return sessionStorage
    }

    @Test
    fun signedInUserRegistersAndIsCurrent() = runBlocking {
        val sessionStorage = signIn()
        val repository = UserRepository(retrofit.create(UsersApi::class.java), sessionStorage)

        // Each cast fails the test if the result is of the other kind. Before createUser, the
        // backend knows the token but has no user for it.
        assertEquals("Not found", (repository.getUser() as EMResult.Error).exception.message)
        val created = (repository.createUser(UserExtraInfo(name = "Ana", language = "es")) as EMResult.Success).data
        // The phone number comes from the signed-in identity, since the request carries only the
        // name and language.
        assertEquals("+15555550100", created.phoneNumber)
        assertEquals("Ana", created.name)
        // Replacing the stored token changes what the next request sends, which shows that the
        // repository reads the token on every call.
        sessionStorage.saveAccessToken("forged.token")
        assertEquals("Token invalid", (repository.getUser() as EMResult.Error).exception.message)
    }

    @Test
    fun socketDeliversAMessageSentToTheUser() = runBlocking<Unit> {
        val repository = UserRepository(retrofit.create(UsersApi::class.java), signIn())
        repository.createUser(UserExtraInfo(name = "Ana"))
        // Unlimited capacity lets trySend from the socket's threads always succeed without
        // suspending.
        val received = Channel<Any>(Channel.UNLIMITED)
        val socket = CallSocketClient(repository)
        socket.addObserver(object : CallStateObserver {
            override fun onConnected() { received.trySend("connected") }
            override fun onMessage(message: Message) { received.trySend(message) }
            override fun onCallStateUpdate(update: CallStateUpdateMessage) {}
            override fun onCallMessage(message: CallMessage) {}
        })
        socket.connect()
        waitUntil("the socket's connection") { !received.isEmpty }
        // The first event has to be the connection, before any message.
        assertEquals("connected", received.receive())
        delay(300) // the stand-in takes the subscription

        // The second user's token is issued directly, with no sign-in through the app.
        val other = IdTokens.issue("other", "+15555550199")
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Bo"), other)
        val conversations = retrofit.create(ConversationsApi::class.java)
        // The other user opens a conversation with the signed-in user's phone number, so the
        // message below is addressed to that user.
        val conversation = conversations.createConversation(CreateConversationRequest("+15555550100"), other).body()!!.conversation
        // Sends with no attachments, the text "hola" and a fixed timestamp, all as multipart
        // bodies.
        conversations.addMessage(other, conversation.id!!.toInt(), emptyList(), "hola".toRequestBody(), "2026-01-02T03:04:05Z".toRequestBody())

        waitUntil("the message on the socket") { !received.isEmpty }
        val message = received.receive() as Message
        assertEquals("hola", message.originalMessage)
        // The pushed message carries the id of the conversation it was sent in.
        assertEquals(conversation.id!!.toInt(), message.conversationId)
        socket.connectionJob?.cancel()
    }
}
