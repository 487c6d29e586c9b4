package com.teldalio.teldalio

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.CallApi
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.fragments.main.calls.CallFragment
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.calls.CallDetailsRequest
import com.teldalio.teldalio.models.api.calls.CreateCallRequest
import com.teldalio.teldalio.models.api.calls.PushNotificationCallData
import com.teldalio.teldalio.utils.EMJsonDateTypeAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/** The call screen opened for an incoming call (as the call push opens it): it shows the caller; Decline closes the call on the backend and the screen. */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    class GraphActivity : HiltBaseActivity()
    private val backend = BackendStandIn()
    @After fun stop() = backend.stop()
    private fun settle(done: () -> Boolean) = repeat(500) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun declineIncomingCall() = runBlocking<Unit> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val gson = GsonBuilder().setLenient().registerTypeAdapterFactory(EMJsonDateTypeAdapterFactory()).create()
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build()
        val users = retrofit.create(UsersApi::class.java)
        val calls = retrofit.create(CallApi::class.java)
        val myToken = IdTokens.issue("ana", "+15555550101")
        val peerToken = IdTokens.issue("ben", "+15555550102")
        users.register(UserExtraInfo(name = "Ana", language = "es"), myToken)
        users.register(UserExtraInfo(name = "Ben", language = "en"), peerToken)
        val me = users.getCurrentUser(myToken).body()!!.user
        val peer = users.getCurrentUser(peerToken).body()!!.user
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val session = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        session.saveAccessToken(myToken); session.lifecycleStore.value = me
        val uuid = calls.createCall(CreateCallRequest(me.id), peerToken).body()!!.details.uuid

        val host = NavHostFragment.create(R.navigation.conversations_list_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.navigate(R.id.callFragment, bundleOf("user" to peer, "callData" to PushNotificationCallData(uuid, peer.id.toString(), "Ben", peer.phoneNumber), "incoming_unanswered" to true))
        shadowOf(Looper.getMainLooper()).idle()
        val call = host.childFragmentManager.fragments.filterIsInstance<CallFragment>().single()
        assertTrue("Ben" in texts(call.requireView()))
        call.binding.micButton.performClick() // decline
        val closed = { runBlocking { calls.getCallDetails(CallDetailsRequest(uuid), peerToken).body()?.details?.closeDate != null } }
        settle(closed)
        assertTrue(closed())
        settle { host.childFragmentManager.fragments.none { it is CallFragment } }
        assertTrue(host.childFragmentManager.fragments.none { it is CallFragment })
    }
}
