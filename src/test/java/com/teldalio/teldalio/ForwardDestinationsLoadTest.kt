/*
 * Loads ForwardMessageViewModel's destinations from BackendStandIn in an activity built on the
 * app's DI base. start points the app at a fresh server and builds the activity; signIn signs a
 * user in through the app and returns the token. In the success test a second user creates a
 * conversation, and loadItems must return exactly that conversation; in the failure test the
 * server is stopped before loading, so the error posted must differ from the initial ForwardError.
 */
package com.teldalio.teldalio

import androidx.lifecycle.ViewModelProvider
import app.chat.api.ConversationsApi
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.MessageForwardDestinations
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.services.InstantTypeAdapter
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.ForwardMessageViewModel
import java.time.Instant
import jobs.ForwardError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The forward screen's destinations: the user's chats from the backend stand-in, or its error. */
@RunWith(RobolectricTestRunner::class)
class ForwardDestinationsLoadTest {
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    /**
     * The token returned is the one used below as the credential for backend calls.
     */
    private fun signIn(url: String, activity: GraphActivity): String {
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        val token = signInThroughApp(activity, sessionStorage)
        return token
    }

    /**
     * Sets the base URL property and installs the key store before the activity is built; returns
     * the server URL with the activity.
     */
    private fun start(): Pair<String, GraphActivity> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        return url to Robolectric.buildActivity(GraphActivity::class.java).setup().get()
    }

    @Test
    fun destinationsHoldTheUsersChats() = runBlocking<Unit> {
        val (url, activity) = start()
        val token = signIn(url, activity)
        // Gson registers InstantTypeAdapter so the Instant fields in the conversation response
        // parse.
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        val users = retrofit.create(UsersApi::class.java)
        users.register(UserExtraInfo(name = "Ana"), token)
        // IdTokens.issue makes a token for a second account, which opens the conversation.
        val other = IdTokens.issue("other", "+15555550199")
        users.register(UserExtraInfo(name = "Bo"), other)
        val created = retrofit.create(ConversationsApi::class.java)
            .createConversation(CreateConversationRequest("+15555550100"), other).body()!!.conversation

        val viewModel = ViewModelProvider(activity)[ForwardMessageViewModel::class.java]
        // Before loadItems, the state holds a ForwardError error.
        assertTrue((viewModel.resultState.value as EMResult.Error).exception is ForwardError)
        viewModel.loadItems()

        val destinations = (viewModel.resultState.value as EMResult.Success<*>).data as MessageForwardDestinations
        // Exactly one destination is expected: the conversation created above.
        assertEquals(listOf(created.id), destinations.conversations.map { it.id })
    }

    @Test
    fun failedChatLoadIsPostedAsError() = runBlocking<Unit> {
        val (_, activity) = start()
        // Stopped after start, so the URL is set but nothing answers there.
        backend.stop()
        val viewModel = ViewModelProvider(activity)[ForwardMessageViewModel::class.java]
        viewModel.loadItems()
        // The failed request's error is not a ForwardError, which shows that loadItems replaced
        // the initial state.
        assertTrue((viewModel.resultState.value as EMResult.Error).exception !is ForwardError)
    }
}
