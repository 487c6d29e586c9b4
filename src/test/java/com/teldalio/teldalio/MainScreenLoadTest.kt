/*
 * Loads conversations through MainScreenViewModel twice on a bare Hilt activity against
 * BackendStandIn. The first load runs with no stored session and must end FAILED. Then the test
 * signs in, registers two users and has the second user create a conversation. A second load on
 * the same view model instance must then end SUCCESS. Last, a single conversation is loaded by id
 * and read from the view model's result channel. The base URL property and the keystore install
 * are set before the activity is built, so whatever the activity creates sees them.
 */
package com.teldalio.teldalio

import androidx.lifecycle.ViewModelProvider
import app.chat.api.ConversationsApi
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.services.InstantTypeAdapter
import java.time.Instant
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.models.api.CreateConversationResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.MainScreenBaseUIState.MainScreenStatus
import com.teldalio.teldalio.viewmodels.main.MainScreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The main screen's loads against the backend stand-in: with no session and nothing cached the
 * conversation list FAILED (the state that makes a reconnect refetch); signed in it succeeds, and a
 * notification's conversation id fetches that conversation for the screen to open.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenLoadTest {
    /**
     * An empty HiltBaseActivity subclass whose only use is as the owner through which
     * ViewModelProvider builds the view model.
     */
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun conversationsLoadFailsSignedOutThenSucceeds() = runBlocking<Unit> {
        /**
         * start returns the base URL that both the app, through the system property, and the
         * direct Retrofit client below talk to.
         */
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[MainScreenViewModel::class.java]
        /**
         * No session is stored yet, so this load is expected to end in FAILED rather than stay in
         * LOADING or succeed.
         */
        viewModel.getConversations(false)
        /**
         * The wait ends only once the status leaves LOADING, so the assertion sees the outcome and
         * not the start of the load.
         */
        waitUntil("the signed-out conversations load to end") { viewModel.conversationListStatus.value != MainScreenStatus.LOADING }
        assertEquals(MainScreenStatus.FAILED, viewModel.conversationListStatus.value)

        /**
         * The sessionStorage held by the running MainApplication, so the token stored by
         * signInThroughApp is in the same storage the app reads.
         */
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        val token = signInThroughApp(activity, sessionStorage)
        /**
         * A Retrofit client apart from the app's, with an Instant type adapter registered so Gson
         * can parse Instant fields in the conversation response.
         */
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Ana"), token)
        /**
         * A second user with its own issued token creates the conversation, so the signed-in user
         * has one that someone else started.
         */
        val other = IdTokens.issue("other", "+15555550199")
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Bo"), other)
        /**
         * body()!! fails the test at once if the backend answered without a body.
         */
        val created = retrofit.create(ConversationsApi::class.java)
            .createConversation(CreateConversationRequest("+15555550100"), other).body()!!.conversation

        /**
         * The same instance whose status was FAILED loads again; SUCCESS here shows the failed
         * state does not stick once a session exists.
         */
        viewModel.getConversations(false)
        waitUntil("the signed-in conversations load to end") { viewModel.conversationListStatus.value != MainScreenStatus.LOADING }
        assertEquals(MainScreenStatus.SUCCESS, viewModel.conversationListStatus.value)

        /**
         * The result arrives on the conversationResults channel, not in a status field, so the
         * wait polls it with tryReceive and keeps the first item received in loaded.
         */
        viewModel.loadConversation(created.id!!)
        var loaded: EMResult<*>? = null
        waitUntil("the notification's conversation") { viewModel.conversationResults.tryReceive().getOrNull()?.also { loaded = it } != null }
        /**
         * The casts fail the test if the result is not a Success or its data is not a
         * CreateConversationResponse.
         */
        assertEquals(created.id, ((loaded as EMResult.Success<*>).data as CreateConversationResponse).conversation.id)
    }
}
