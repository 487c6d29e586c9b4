/*
 * Runs MainActivity under Robolectric with the servers from BackendStandIn and PurchasesStandIn,
 * started once for the class and passed to the app through system properties. startInChatWithBo
 * prepares each case through the test's own Retrofit client: it registers both users, has the
 * other user open a conversation and a call, and grants Pro when asked. It then stores the session
 * token, starts the activity and navigates the main screen's inner NavHostFragment to the chat.
 * Each test presses call buttons with performClick and checks, through settleAt, which destination
 * the nav host reaches.
 */
package com.teldalio.teldalio

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.ConversationToChatAction
import app.chat.api.CallApi
import app.chat.api.ConversationsApi
import app.chat.api.UsersApi
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.fragments.main.ConversationsListFragment
import com.teldalio.teldalio.fragments.main.MainScreenFragment
import com.teldalio.teldalio.fragments.main.subscription.SubscriptionFragment
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.models.api.calls.CreateCallRequest
import com.teldalio.teldalio.utils.EMJsonDateTypeAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.billing.PurchasesStandIn

/**
 * The call buttons' subscription check, from the start (a stored session, MainActivity) against the
 * backend and billing stand-ins: an unpaid user's call button in a chat and in the call history opens
 * the subscription screen, which shows no product and no purchase to make; a user whom the billing
 * service grants Pro sees the call start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class SubscriptionGateTest {
    /**
     * Both tests share these servers. Each test signs up under its own phone number, so the users
     * one registers don't clash with the other's.
     */
    companion object {
        private val backend = BackendStandIn()
        private val billing = PurchasesStandIn()
        private lateinit var url: String

        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            url = backend.start()
            System.setProperty("teldalio.api.base_url", url)
            System.setProperty("teldalio.purchases.proxy_url", billing.start())
        }

        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            backend.stop()
            billing.stop()
        }
    }

    private val retrofit = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(EMJsonDateTypeAdapterFactory()).create())).build()

    /**
     * Collects the text of every TextView in the tree, depth first in child order. Buttons are
     * included, since Button extends TextView, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Fragment.host(id: Int) = (childFragmentManager.findFragmentById(id) as NavHostFragment)

    /** [phone] signed in, Bo opened a chat with them and called them; the app started, on the main screen, opens the chat. */
    private fun startInChatWithBo(phone: String, pro: Boolean): NavHostFragment = runBlocking {
        val users = retrofit.create(UsersApi::class.java)
        val token = IdTokens.issue(phone, phone)
        // The returned user's id is needed twice: as the callee of the call, and as the key that
        // the billing server grants Pro under.
        val me = users.register(UserExtraInfo(name = "Ana"), token).body()!!
        val bo = IdTokens.issue("bo$phone", "+15555550199")
        users.register(UserExtraInfo(name = "Bo"), bo)
        val conversation = retrofit.create(ConversationsApi::class.java).createConversation(CreateConversationRequest(phone), bo).body()!!.conversation
        retrofit.create(CallApi::class.java).createCall(CreateCallRequest(me.id), bo)
        if (pro) billing.grant(me.id.toString(), "Pro")
        (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage.saveAccessToken(token)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        // the main screen's call-language prompt was seen before
        RuntimeEnvironment.getApplication().getSharedPreferences("LocalStorage", 0).edit().putBoolean("call_language_shown", true).commit()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment
        // No step is given, so the wait runs only due work and never moves the simulated clock.
        waitUntil("the main screen") { root.navController.currentDestination?.id == R.id.mainScreenFragment }
        // Navigation inside the main screen happens on its own NavHostFragment, not the root one.
        // The chat is pushed there, and this inner host is what the tests inspect.
        val host = (root.childFragmentManager.primaryNavigationFragment as MainScreenFragment).host(R.id.mainScreenHostFragment)
        host.navController.navigate(ConversationToChatAction(conversation))
        shadowOf(Looper.getMainLooper()).idle()
        host
    }

    /**
     * performClick calls the click listener directly with no touch dispatch, so visibility and
     * reachability are not checked here.
     */
    private fun NavHostFragment.tapCallInChat() =
        childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.callButton).performClick()

    private fun NavHostFragment.settleAt(destination: Int) {
        waitUntil("the ${resources.getResourceEntryName(destination)} screen") { navController.currentDestination?.id == destination }
        assertEquals(destination, navController.currentDestination?.id)
    }

    @Test
    fun unpaidCallButtonsOpenTheSubscriptionScreen() {
        val host = startInChatWithBo("+15555550110", pro = false)
        host.tapCallInChat()
        host.settleAt(R.id.subscriptionFragment)
        // The paywall: Google Play (not here) finds no product, so no price and no purchase to start.
        waitUntil("the paywall") { host.childFragmentManager.fragments.any { it is SubscriptionFragment } }
        val paywall = host.childFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().single()
        // The checks below run only once the offer's scroll view is visible, so an empty subtitle
        // and a disabled continue button cannot come from a screen that is still loading.
        waitUntil("the paywall's offer") { paywall.binding.scrollView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, paywall.binding.scrollView.visibility)
        assertEquals("", paywall.binding.subtitleTextView.text.toString())
        assertFalse(paywall.binding.continueButton.isEnabled)
        paywall.binding.closeButton.performClick()

        // The call history's row calls Bo back.
        host.navController.popBackStack(R.id.conversationsListFragment, false)
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.childFragmentManager.primaryNavigationFragment as ConversationsListFragment
        list.binding.actionButton.performClick()
        val tabs = list.host(R.id.conversationsListHostFragment)
        shadowOf(Looper.getMainLooper()).idle()
        list.requireActivity().sendBroadcast(Intent("com.teldalio.teldalio.CALL_DECLINED"))
        val rows = tabs.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<ViewGroup>(R.id.recyclerView)
        // Row 1 is where the call is expected, so at least two rows are awaited.
        waitUntil("Bo's call on the calls tab") { rows.childCount > 1 }
        // The failure message is the full list of texts, so a failure shows what the calls tab
        // displayed instead.
        assertTrue(texts(rows).toString(), "Bo" in texts(rows))
        rows.getChildAt(1).findViewById<Button>(R.id.button).performClick()
        // From the calls tab, the paywall opens in the tabs' own nav host, so the check reads that
        // host's controller.
        tabs.settleAt(R.id.subscriptionFragment)
    }

    @Test
    fun proCallButtonStartsTheCall() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = startInChatWithBo("+15555550120", pro = true)
        host.tapCallInChat()
        host.settleAt(R.id.callFragment)
        // the call placed by the user reaches the backend
        val token = IdTokens.issue("+15555550120", "+15555550120")
        // Counts only calls created by the name this user registered with, so the call the other
        // user created during setup is left out.
        val placed = { runBlocking { retrofit.create(CallApi::class.java).getCallsHistory(token).body()!!.calls.count { it.createdBy?.name == "Ana" } } }
        waitUntil("the placed call on the backend") { placed() == 1 }
        assertEquals(1, placed())
    }
}
