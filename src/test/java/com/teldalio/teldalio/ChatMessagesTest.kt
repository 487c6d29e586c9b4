package com.teldalio.teldalio

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.chat.api.ConversationsApi
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import app.viewmodel.jobs.ConversationMessageCollector
import app.viewmodel.jobs.loadMessages
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.models.api.MessagesForConversationResponse
import com.teldalio.teldalio.services.InstantTypeAdapter
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The chat screen's view model against the backend stand-in: a conversation's messages load, a typed text is sent; failed sends reach the list only for this conversation. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagesTest {
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    private fun settle(done: () -> Boolean) = repeat(500) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10) } }

    // Ana signed in on the device, in a conversation Bo opened with her; returns the view model, Bo's api and token, the id.
    private fun chatWithBo(): Triple<ConversationViewModel, Pair<ConversationsApi, String>, Int> = runBlocking {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        val token = signInThroughApp(activity, sessionStorage)
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Ana"), token)
        val bo = IdTokens.issue("other", "+15555550199")
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Bo"), bo)
        val api = retrofit.create(ConversationsApi::class.java)
        val id = api.createConversation(CreateConversationRequest("+15555550100"), bo).body()!!.conversation.id!!.toInt()
        val viewModel = ViewModelProvider(activity)[ConversationViewModel::class.java]
        viewModel.draftMessage = id.toString()
        Triple(viewModel, api to bo, id)
    }

    @Test
    fun messagesWrittenByTheOtherSideLoad() {
        val (viewModel, bo, id) = chatWithBo()
        runBlocking { bo.first.addMessage(bo.second, id, emptyList(), "Hola Ana".toRequestBody(), Instant.now().toString().toRequestBody()) }
        var page: EMResult<*>? = null
        viewModel.viewModelScope.launch { page = viewModel.items.first().first }
        viewModel.loadMessages(id)
        settle { page != null }
        val messages = ((page as EMResult.Success<*>).data as MessagesForConversationResponse).messages
        assertEquals(listOf("Hola Ana"), messages.map { it.originalMessage })
    }

    @Test
    fun typedTextReachesTheBackend() {
        val (viewModel, bo, id) = chatWithBo()
        viewModel.viewModelScope.launch { viewModel.addSendMessageTo(id, "Hi Bo", null, Instant.now()) }
        var texts = emptyList<String>()
        settle {
            texts = runBlocking { bo.first.getMessages(bo.second, id, 1).body()!!.messages.map { it.originalMessage } }
            texts.isNotEmpty()
        }
        assertEquals(listOf("Hi Bo"), texts)
    }

    @Test
    fun onlyThisConversationsFailedSendsReachTheList() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[ConversationViewModel::class.java]
        viewModel.draftMessage = "7"
        val gson = GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create()
        fun failed(conversation: Int) = Pair(gson.fromJson("""{"id": $conversation, "original_message": "x", "conversation_id": $conversation}""", Message::class.java), Exception())
        val passed = mutableListOf<Any?>()
        val collector = ConversationMessageCollector(FlowCollector { passed.add(it) }, viewModel, 1)
        collector.emit(failed(8))
        collector.emit(failed(7))
        assertEquals(listOf(7), passed.map { (it as Message).conversationId })
    }
}
