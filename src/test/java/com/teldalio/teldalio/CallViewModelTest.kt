package com.teldalio.teldalio

import app.cache.writes.SecureStorage
import app.cache.writes.SessionStorage
import app.call.CallManager
import app.call.TtsHolder
import app.call.VoiceSession
import app.chat.api.CallApi
import app.chat.api.UsersApi
import app.contacts.CallService
import app.contacts.CallSocketClient
import app.contacts.UserRepository
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.calls.CallDetailsRequest
import com.teldalio.teldalio.utils.EMJsonDateTypeAdapterFactory
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** The call screen's view model: Ana calls Ben, Ben approves translations, Ana hangs up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CallViewModelTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun callTranslationApprovalAndHangUp() = runBlocking {
        AndroidKeyStoreStandIn.install()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val gson = GsonBuilder().setLenient().registerTypeAdapterFactory(EMJsonDateTypeAdapterFactory()).create()
        val retrofit = Retrofit.Builder().baseUrl(backend.start()).addConverterFactory(GsonConverterFactory.create(gson)).build()
        val users = retrofit.create(UsersApi::class.java)
        val calls = retrofit.create(CallApi::class.java)
        val myToken = IdTokens.issue("ana", "+15555550101")
        val peerToken = IdTokens.issue("ben", "+15555550102")
        users.register(UserExtraInfo(name = "Ana", language = "es"), myToken)
        users.register(UserExtraInfo(name = "Ben", language = "en"), peerToken)
        val me = users.getCurrentUser(myToken).body()!!.user
        val peer = users.getCurrentUser(peerToken).body()!!.user
        val app = MainApplication.instance!!
        val session = SessionStorage(app, SecureStorage()).apply { saveAccessToken(myToken); lifecycleStore.value = me }
        app.sessionStorage = session
        val socket = CallSocketClient(UserRepository(users, session)).apply { connect() }
        val manager = CallManager(app, CallService(calls, session), socket, session)
        val vm = CallViewModel(app, app, manager, VoiceSession(app), TtsHolder(app), session)
        waitFor { socket.session != null }
        Thread.sleep(300) // the call channel's subscription

        vm.checkContact(Contact(id = peer.id.toString(), phoneNumber = peer.phoneNumber))
        val uuid = manager.callResponse!!.details.uuid
        var accepted = false
        CoroutineScope(Dispatchers.IO).launch { accepted = vm.isTranslationAccepted.first { it } }
        waitFor { manager.messageChannel.subscriptionCount.value > 0 }
        backend.socket!!.sendCallUpdate(listOf(me.id), uuid, "approve_translations")
        waitFor { accepted }
        assertTrue(accepted)

        vm.cleanupCall()
        val closed = { runBlocking { calls.getCallDetails(CallDetailsRequest(uuid), peerToken).body()?.details?.closeDate != null } }
        waitFor(closed)
        assertTrue(closed())
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }
}
