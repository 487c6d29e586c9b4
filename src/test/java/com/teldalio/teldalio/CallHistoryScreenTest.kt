/*
 * Checks that the calls tab loads and lists a call another user placed to the signed-in user, and
 * that its search row filters that list by caller name. The test signs in through the app and
 * registers both users. It creates the call directly through the API as the other user. It then
 * opens the calls tab in a nav host and sends a declined-call broadcast, which makes the screen
 * load the calls. The list's text views are read through texts, and the list's child count tells
 * the search row apart from the call rows.
 */
package com.teldalio.teldalio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.CallApi
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.calls.CreateCallRequest
import com.teldalio.teldalio.services.InstantTypeAdapter
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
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

/**
 * The calls tab: a declined-call broadcast while only the header shows loads GET chat/calls, the
 * list shows the call another user placed to the signed-in user, and the search row filters by caller.
 */
@RunWith(RobolectricTestRunner::class)
class CallHistoryScreenTest {
    /**
     * A Hilt activity with no screens of its own, used as the owner of the app's graph and the nav
     * host.
     */
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    /**
     * Collects the text of every TextView under the view depth-first, blank ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun callsTabShowsTheCallFromTheOtherUser() = runBlocking<Unit> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        val token = signInThroughApp(activity, sessionStorage)
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        // The register response holds the signed-in user's id, which becomes the callee of the
        // call below.
        val me = retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Ana"), token)
        val other = IdTokens.issue("other", "+15555550199")
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Bo"), other)
        // The other user places the call, so the signed-in user appears as the one called.
        retrofit.create(CallApi::class.java).createCall(CreateCallRequest(me.body()!!.id), other)

        val host = NavHostFragment.create(R.navigation.conversations_list_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.navigate(R.id.callHistoryFragment)
        // Running the main looper's queue finishes the navigation, so the calls fragment exists.
        shadowOf(Looper.getMainLooper()).idle()
        val calls: Fragment = host.childFragmentManager.primaryNavigationFragment!!
        // The broadcast is sent after the fragment exists, so the screen is there to receive it.
        activity.sendBroadcast(Intent("com.teldalio.teldalio.CALL_DECLINED"))

        val list = calls.requireView().findViewById<ViewGroup>(R.id.recyclerView)
        // The first child is the search row, so more than one child means at least one call row is
        // shown.
        waitUntil("the calls tab's row from Bo") { list.childCount > 1 }
        assertTrue(texts(list).toString(), "Bo" in texts(list))

        val search = list.findViewById<EditText>(R.id.searchEditText)
        // "x" matches no caller's name, so only the search row should remain.
        search.setText("x")
        waitUntil("the search row alone on the calls tab") { list.childCount == 1 }
        assertFalse("Bo" in texts(list))
        // "BO" in upper case finds "Bo", so the test expects the search to ignore case.
        search.setText("BO")
        waitUntil("Bo's row found by the search") { list.childCount > 1 }
        assertTrue("Bo" in texts(list))
    }
}
