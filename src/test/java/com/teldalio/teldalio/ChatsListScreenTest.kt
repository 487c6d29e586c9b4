package com.teldalio.teldalio

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.ConversationsApi
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.services.InstantTypeAdapter
import com.teldalio.teldalio.viewmodels.main.ChatsListViewModel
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/**
 * The chats tab, opened as the conversations list opens it (the start destination of its
 * conversations_list_navigation host): when the call socket connects, the list loads and shows the
 * chat another user opened with the signed-in user, and its search row filters the chats.
 */
@RunWith(RobolectricTestRunner::class)
class ChatsListScreenTest {
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun chatsTabShowsTheChatOpenedWithTheUser() = runBlocking<Unit> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        val token = signInThroughApp(activity, sessionStorage)
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Ana"), token)
        val other = IdTokens.issue("other", "+15555550199")
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Bo"), other)
        retrofit.create(ConversationsApi::class.java).createConversation(CreateConversationRequest("+15555550100"), other)

        val host = NavHostFragment.create(R.navigation.conversations_list_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val chats: Fragment = host.childFragmentManager.primaryNavigationFragment!!
        // What the call socket tells its observers on connecting (the tab registers the view model in onStart).
        ViewModelProvider(chats)[ChatsListViewModel::class.java].onConnected()

        val list = chats.requireView().findViewById<ViewGroup>(R.id.recyclerView)
        waitUntil("the chats tab's row from Bo") { list.childCount > 1 }
        assertTrue(texts(list).toString(), "Bo" in texts(list))

        // The search row keeps the chats whose other participant's name holds the query, in any case.
        val search = list.findViewById<EditText>(R.id.searchEditText)
        search.setText("x")
        waitUntil("the search row alone on the chats tab") { list.childCount == 1 }
        assertFalse("Bo" in texts(list))
        search.setText("BO")
        waitUntil("Bo's row found by the search") { list.childCount > 1 }
        assertTrue("Bo" in texts(list))
    }
}
