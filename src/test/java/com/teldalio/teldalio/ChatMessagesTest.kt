package com.teldalio.teldalio

import androidx.lifecycle.ViewModelProvider
import app.di.HiltBaseActivity
import app.viewmodel.jobs.ConversationMessageCollector
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.services.InstantTypeAdapter
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.device.AndroidKeyStoreStandIn

/** The chat screen's view model: failed sends reach the list only for this conversation. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagesTest {
    class GraphActivity : HiltBaseActivity()

    @Test
    fun onlyThisConversationsFailedSendsReachTheList() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[ConversationViewModel::class.java]
        viewModel.draftMessage = "7"
        val gson = GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create()
        /**
         * Builds the pair the collector takes for a failed send: a message whose id and
         * conversation id are both the given number, parsed through the same Instant-aware Gson,
         * plus a bare Exception.
         */
        fun failed(conversation: Int) = Pair(gson.fromJson("""{"id": $conversation, "original_message": "x", "conversation_id": $conversation}""", Message::class.java), Exception())
        val passed = mutableListOf<Any?>()
        val collector = ConversationMessageCollector(FlowCollector { passed.add(it) }, viewModel, 1)
        collector.emit(failed(8))
        collector.emit(failed(7))
        /**
         * The downstream receives the messages themselves, so the assertion casts each one and
         * expects a single entry for conversation 7.
         */
        assertEquals(listOf(7), passed.map { (it as Message).conversationId })
    }
}
