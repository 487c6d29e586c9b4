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
import com.teldalio.teldalio.viewmodels.main.ChatsListViewModel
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

/** The chats list loads the signed-in user's conversations from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatsListLoadTest {
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun chatsListLoadsTheUsersConversations() = runBlocking<Unit> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        val token = signInThroughApp(activity, sessionStorage)

        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        val users = retrofit.create(UsersApi::class.java)
        users.register(UserExtraInfo(name = "Ana"), token)
        val other = IdTokens.issue("other", "+15555550199")
        users.register(UserExtraInfo(name = "Bo"), other)
        val created = retrofit.create(ConversationsApi::class.java)
            .createConversation(CreateConversationRequest("+15555550100"), other).body()!!.conversation

        val viewModel = ViewModelProvider(activity)[ChatsListViewModel::class.java]
        viewModel.loadConversations()

        assertEquals(listOf(created.id), viewModel.chatsList.value?.map { it.id })
    }
}
