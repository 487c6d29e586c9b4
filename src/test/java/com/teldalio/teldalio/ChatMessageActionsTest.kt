package com.teldalio.teldalio

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ConversationToChatAction
import app.callhistory.ConversationAdapter
import app.callhistory.ConversationEntry
import app.callhistory.ForwardAdapter
import app.callhistory.MyMessageItem
import app.callhistory.ParticipantImageItem
import app.callhistory.ParticipantMessageItem
import app.chat.api.ConversationsApi
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import app.viewmodel.jobs.fetchAndSendMessage
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.fragments.main.ChatFragment
import com.teldalio.teldalio.fragments.main.ForwardMessageFragment
import com.teldalio.teldalio.fragments.main.FullscreenVideoFragment
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.models.cache.realm.RealmAddMessageReactionRequest
import com.teldalio.teldalio.models.cache.realm.RealmDeleteMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmEditMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmMarkMessageAsReadRequest
import com.teldalio.teldalio.services.InstantTypeAdapter
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel
import java.net.URI
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/**
 * The chat screen's message actions as a user runs them, opened from the chats list with a chat Bo
 * started with the signed-in Ana: a row's options (react, reply, copy, report on Bo's message; edit
 * and delete on Ana's), the rating prompt, forwarding to another chat, a video full screen, and the
 * offline queue behind edits, reactions, deletes and marks read. Bo reads what reached the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessageActionsTest {
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()
    private lateinit var api: ConversationsApi
    private lateinit var users: UsersApi
    private lateinit var activity: GraphActivity
    private lateinit var host: NavHostFragment
    private lateinit var bo: String
    private lateinit var ana: String

    @After
    fun stop() = backend.stop()

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }

    private fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun tap(text: String) {
        // Ready once shown with its listener (the options overlay's binding sets the listeners on a frame).
        waitUntil("the \"$text\" button", Duration.ofMillis(20)) { find(screen().requireView()) { it is Button && it.isShown && it.text.toString() == text && it.hasOnClickListeners() } != null }
        find(screen().requireView()) { it is Button && it.isShown && it.text.toString() == text }!!.performClick()
    }

    // Bo's view of the chat on the backend.
    private fun backendMessages(id: Int): List<Message> = runBlocking { api.getMessages(bo, id, 1).body()!!.messages }

    // Ana signed in on the device, Bo registered; the chat Bo opened with her. The screens' host is ready.
    private fun chatWithBo(): Int = runBlocking {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        ana = signInThroughApp(activity, sessionStorage)
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        users = retrofit.create(UsersApi::class.java)
        sessionStorage.lifecycleStore.value = users.register(UserExtraInfo(name = "Ana"), ana).body()
        bo = IdTokens.issue("other", "+15555550199")
        users.register(UserExtraInfo(name = "Bo"), bo)
        api = retrofit.create(ConversationsApi::class.java)
        val id = api.createConversation(CreateConversationRequest("+15555550100"), bo).body()!!.conversation.id!!.toInt()
        host = NavHostFragment.create(R.navigation.mobile_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        id
    }

    private fun send(from: String, id: Int, text: String, files: List<MultipartBody.Part> = emptyList()) = runBlocking {
        api.addMessage(from, id, files, text.toRequestBody(), Instant.now().toString().toRequestBody()).body()!!.message
    }

    // Opens the chat as the chats list does, and waits for its rows.
    private fun openChat(id: Int): RecyclerView = runBlocking {
        host.navController.navigate(ConversationToChatAction(api.getConversation(ana, id.toString()).body()!!.conversation))
        waitUntil("the chat screen", Duration.ofMillis(20)) { screen() is ChatFragment }
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the chat's messages", Duration.ofMillis(20)) { (list.adapter?.itemCount ?: 0) > 1 }
        list
    }

    private fun press(list: RecyclerView, item: Class<*>, long: Boolean) {
        // Rows can still move (a sent message takes its place once the backend has it): the row is taken where it is now.
        var index = -1
        waitUntil("the chat's ${item.simpleName} row", Duration.ofMillis(20)) {
            index = (list.adapter as ConversationAdapter).items.indexOfFirst { item.isInstance(it) }
            index >= 0 && (list.findViewHolderForAdapterPosition(index) != null || false.also { list.scrollToPosition(index) })
        }
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView
        val target = find(row) { if (long) it.isLongClickable else it.hasOnClickListeners() }!!
        if (long) target.performLongClick() else target.performClick()
    }

    // Opens the options of the row of message [messageId], as press does for the first row of a kind.
    private fun pressMessage(list: RecyclerView, messageId: Int, long: Boolean) {
        val index = (list.adapter as ConversationAdapter).items.indexOfFirst { (it as? MyMessageItem)?.message?.id == messageId || (it as? ParticipantMessageItem)?.message?.id == messageId }
        list.scrollToPosition(index)
        waitUntil("row of message $messageId", Duration.ofMillis(20)) { list.findViewHolderForAdapterPosition(index) != null }
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView
        val target = find(row) { if (long) it.isLongClickable else it.hasOnClickListeners() }!!
        if (long) target.performLongClick() else target.performClick()
        waitUntil("the options of message $messageId", Duration.ofMillis(20)) { shown(screen().getString(R.string.copy)) > 0 }
    }

    // How many shown views of the screen carry [text].
    private fun shown(text: String, view: View = screen().requireView()): Int =
        (if (view is TextView && view.isShown && view.text.toString() == text) 1 else 0) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { shown(text, g.getChildAt(it)) } } ?: 0)

    private fun typeAndSend(text: String) {
        screen().requireView().findViewById<EditText>(R.id.messageEditText).setText(text)
        screen().requireView().findViewById<View>(R.id.sendImageView).performClick()
    }

    @Test
    fun participantMessageOptionsReactReplyCopyReport() {
        val id = chatWithBo()
        val hola = send(bo, id, "Hola Ana")
        val list = openChat(id)

        press(list, ParticipantMessageItem::class.java, long = true)
        tap("👍")
        waitUntil("the reaction on the backend", Duration.ofMillis(20)) { backendMessages(id).first().reactions.isNotEmpty() }
        assertEquals(listOf("👍"), backendMessages(id).first().reactions.map { it.reaction })

        press(list, ParticipantMessageItem::class.java, long = true)
        tap(screen().getString(R.string.reply))
        typeAndSend("Hola Bo")
        waitUntil("the reply on the backend", Duration.ofMillis(20)) { backendMessages(id).size == 2 }
        assertEquals(hola.id, backendMessages(id).last().messageParent?.id)

        press(list, ParticipantMessageItem::class.java, long = true)
        tap(screen().getString(R.string.copy))
        val clipboard = screen().requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hola Ana", clipboard.primaryClip!!.getItemAt(0).text.toString())

        press(list, ParticipantMessageItem::class.java, long = true)
        tap(screen().getString(R.string.report))
        val report = shadowOf(screen().requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, report.action)
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("${hola.id}"))
    }

    @Test
    fun ownMessageOptionsEditDeleteAndTheRatingPrompt() {
        val id = chatWithBo()
        send(ana, id, "Hi Bo")
        // The rating prompt shows on every 20th opening of a chat: this is the 20th.
        RuntimeEnvironment.getApplication().getSharedPreferences("LocalStorage", Context.MODE_PRIVATE).edit().putInt("conversation_view$id", 19).commit()
        val list = openChat(id)

        find(screen().requireView()) { it.id == R.id.star4ImageView }!!.performClick()
        waitUntil("the rating on the backend", Duration.ofMillis(20)) { backend.ratings().isNotEmpty() }
        assertEquals(listOf(id to 4), backend.ratings().map { it.second to it.third })

        press(list, MyMessageItem::class.java, long = false)
        tap(screen().getString(R.string.edit))
        typeAndSend("Hi Bo!")
        waitUntil("the edit on the backend", Duration.ofMillis(20)) { backendMessages(id).single().edited }
        assertEquals("Hi Bo!", backendMessages(id).single().originalMessage)

        press(list, MyMessageItem::class.java, long = false)
        tap(screen().getString(R.string.delete))
        waitUntil("the delete on the backend", Duration.ofMillis(20)) { backendMessages(id).single().deleted }
        assertTrue(backendMessages(id).single().deleted)
    }

    @Test
    fun forwardToAnotherChat() {
        val id = chatWithBo()
        val cy = IdTokens.issue("third", "+15555550188")
        val withCy = runBlocking {
            users.register(UserExtraInfo(name = "Cy"), cy)
            api.createConversation(CreateConversationRequest("+15555550100"), cy).body()!!.conversation.id!!.toInt()
        }
        send(bo, id, "Hola Ana")
        val list = openChat(id)

        press(list, ParticipantMessageItem::class.java, long = true)
        tap(screen().getString(R.string.forward))
        waitUntil("the forward screen", Duration.ofMillis(20)) { screen() is ForwardMessageFragment }
        val destinations = (screen() as ForwardMessageFragment).binding.recyclerView
        waitUntil("the forward screen's chats", Duration.ofMillis(20)) { (destinations.adapter as ForwardAdapter).items.any { it is ConversationEntry } }
        val row = (destinations.adapter as ForwardAdapter).items.indexOfFirst { it is ConversationEntry && it.conversation.id == withCy.toString() }
        destinations.scrollToPosition(row)
        waitUntil("the row of the chat with Cy", Duration.ofMillis(20)) { destinations.findViewHolderForAdapterPosition(row) != null }
        find(destinations.findViewHolderForAdapterPosition(row)!!.itemView) { it.hasOnClickListeners() }!!.performClick()
        tap(screen().getString(R.string.forward))
        waitUntil("the forwarded message in the chat with Cy, and the chat again", Duration.ofMillis(20)) { runBlocking { api.getMessages(cy, withCy, 1).body()!!.messages }.isNotEmpty() && screen() is ChatFragment }

        val forwarded = runBlocking { api.getMessages(cy, withCy, 1).body()!!.messages }.single()
        assertEquals("Hola Ana", forwarded.originalMessage)
        assertTrue(forwarded.forwarded)
        assertTrue(screen() is ChatFragment)
    }

    @Test
    fun videoMessagePlaysFullScreen() {
        val id = chatWithBo()
        val clip = MultipartBody.Part.createFormData("video", "clip.mp4", ByteArray(64).toRequestBody())
        val video = send(bo, id, "", listOf(clip)).video!!
        val list = openChat(id)

        press(list, ParticipantImageItem::class.java, long = false)
        waitUntil("the full-screen video", Duration.ofMillis(20)) { host.childFragmentManager.fragments.any { it is FullscreenVideoFragment } }
        val player = host.childFragmentManager.fragments.filterIsInstance<FullscreenVideoFragment>().single()
        val playerView = player.requireView().findViewById<PlayerView>(R.id.playerView)
        assertEquals(video.url, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    // The offline queue: a reaction, an edit, a mark read and a delete made while the backend is
    // unreachable wait in the queue realm; when the backend and the network are back, the app's
    // WorkManager (its own configuration, run under Robolectric) runs PendingRequestsManager's worker,
    // which sends them. WorkManager's test support is not served for work-runtime 2.10.0, so the
    // network constraint is met through Robolectric's connectivity shadow.
    @Test
    fun changesMadeOfflineReachTheBackendWhenItIsBack() = runBlocking<Unit> {
        val id = chatWithBo()
        val hola = send(bo, id, "Hola Ana").id
        val hi = send(ana, id, "Hi Bo").id
        val oops = send(ana, id, "Oops").id

        // Offline: the backend is unreachable (Robolectric's network has no validated internet either).
        backend.stop()
        val viewModel = ViewModelProvider(activity)[ConversationViewModel::class.java]
        viewModel.updateMessage(id, hola, "👍")
        fetchAndSendMessage(viewModel, id, hi, "Hi Bo!")
        viewModel.readMessage(id, hola)
        viewModel.removeMessage(id, oops)
        val queue = viewModel.conversationRepository.localCache.secondaryRealm
        fun queued() = listOf(RealmAddMessageReactionRequest::class, RealmEditMessageRequest::class, RealmMarkMessageAsReadRequest::class, RealmDeleteMessageRequest::class)
            .map { queue.query(it).count().find() }
        assertEquals(listOf(1L, 1L, 1L, 1L), queued())

        // Back online: the same backend again, and a network with validated internet.
        backend.start(URI(backend.baseUrl).port)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        waitUntil("the queued changes to reach the backend", Duration.ofMillis(20)) { queued().sum() == 0L && backendMessages(id).any { it.deleted } }
        assertEquals(listOf("Hola Ana [👍] read=true deleted=false", "Hi Bo! [] read=false deleted=false", "Oops [] read=false deleted=true"),
            backendMessages(id).map { "${it.originalMessage} ${it.reactions.map { r -> r.reaction }} read=${it.read} deleted=${it.deleted}" })
    }

    // Of Bo's two messages, the one not first among his rows: its options show each label once, and
    // 👍 reaches the backend on that message only.
    @Test
    fun reactionReachesTheChosenMessage() {
        val id = chatWithBo()
        send(bo, id, "Bo one")
        send(bo, id, "Bo two")
        val list = openChat(id)
        val chosen = (list.adapter as ConversationAdapter).items.filterIsInstance<ParticipantMessageItem>().last().message

        pressMessage(list, chosen.id, long = true)
        val labels = listOf(R.string.reply, R.string.copy, R.string.forward, R.string.report, R.string.delete).map { screen().getString(it) }
        assertEquals(listOf(1, 1, 1, 1, 1, 1), (listOf("👍") + labels).map { shown(it) })
        tap("👍")
        waitUntil("👍 on the backend", Duration.ofMillis(20)) { backendMessages(id).any { it.reactions.isNotEmpty() } }
        assertEquals(listOf(chosen.id to listOf("👍")), backendMessages(id).filter { it.reactions.isNotEmpty() }.map { it.id to it.reactions.map { r -> r.reaction } })
    }

    // Of Ana's two messages, Edit is offered on one only (the one the screen lets her edit: the first
    // of her rows, her latest in the list's newest-first order), and the edit reaches the backend on it.
    @Test
    fun editReachesTheChosenMessage() {
        val id = chatWithBo()
        val mine = listOf(send(ana, id, "Ana one"), send(ana, id, "Ana two"))
        val list = openChat(id)
        val labels = listOf(R.string.copy, R.string.edit, R.string.forward, R.string.report, R.string.delete).map { screen().getString(it) }
        // Copy closes the options.
        val editable = mine.filter { pressMessage(list, it.id, long = false); (shown(labels[1]) == 1).also { tap(labels[0]) } }
        assertEquals(1, editable.size)

        pressMessage(list, editable.single().id, long = false)
        assertEquals(listOf(1, 1, 1, 1, 1), labels.map { shown(it) })
        tap(labels[1])
        typeAndSend("Ana edited")
        waitUntil("the edit on the backend", Duration.ofMillis(20)) { backendMessages(id).any { it.edited } }
        assertEquals(listOf(editable.single().id to "Ana edited"), backendMessages(id).filter { it.edited }.map { it.id to it.originalMessage })
    }
}
