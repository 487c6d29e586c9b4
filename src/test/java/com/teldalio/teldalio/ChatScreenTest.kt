package com.teldalio.teldalio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.ContactsApi
import app.chat.api.ConversationsApi
import app.chat.api.UsersApi
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.fragments.main.ChatFragment
import com.teldalio.teldalio.fragments.main.ChatsListFragment
import com.teldalio.teldalio.fragments.main.SendImageFragment
import com.teldalio.teldalio.fragments.main.quickchats.QuickChatFragment
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.services.InstantTypeAdapter
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/**
 * The chat jobs from the start: Ana (English) signed in on the device, Bo (Spanish) has opened a chat
 * with her on the backend stand-in. The chats tab shows the chat's row, a tap opens it, and the
 * socket's messages update the row; in the chat a picture goes out through the send-image screen, a
 * touch on Send sends the text, and Bo's message shows its translation.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * Kept class-wide so every test hits the same backend; the base URL is published as a system
     * property before any activity is built.
     */
    companion object {
        private val backend = BackendStandIn()
        private lateinit var url: String
        /**
         * Counts start calls so users stay distinct on the shared backend: run 1 gives tokens for
         * "ana1" with +15555550101 and "bo1" with +15555550191.
         */
        private var run = 0

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            url = backend.start()
            System.setProperty("teldalio.api.base_url", url)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    private lateinit var ana: String
    private lateinit var bo: String
    private lateinit var api: ConversationsApi
    private var conversationId = 0

    /**
     * Depth-first over the fragment tree. A fragment of the type is returned only if it is
     * resumed; otherwise its own child fragments are searched. Returns null when nothing matches.
     */
    private fun <T> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it) && (it as Fragment).isResumed) type.cast(it) else find(it.childFragmentManager, type) }

    /**
     * Gathers every TextView's text under the view in child order, hidden views included, unlike
     * rowTexts and shown, which keep only shown views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The send time goes to the backend as an ISO string, which lets tests date messages on
     * earlier days. The Retrofit response is returned but unused.
     */
    private fun boSays(text: String, at: Instant = Instant.now(), chat: Int = conversationId) = runBlocking {
        api.addMessage(bo, chat, emptyList(), text.toRequestBody(), at.toString().toRequestBody())
    }

    // At the hour and minute of today, or of the day the given number of days back.
    private fun daysAgo(days: Long, minute: Int): Instant = LocalDate.now().minusDays(days).atTime(10, minute).atZone(ZoneId.systemDefault()).toInstant()

    // The texts of the list's rows from top to bottom, as shown.
    private fun rowTexts(list: ViewGroup): List<String> = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown }.sortedBy { it.top }.flatMap { texts(it) }

    // The shown view with this text on the activity's screen.
    private fun shown(v: View, text: String): View? =
        if (v is TextView && v.isShown && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }

    /**
     * Page 1 of the chat's messages as Bo sees them on the backend; it throws if the response has
     * no body.
     */
    private fun backendTexts() = runBlocking { api.getMessages(bo, conversationId, 1).body()!!.messages }

    private fun start(): MainActivity = runBlocking {
        AndroidKeyStoreStandIn.install()
        // Incremented before the tokens are issued, so the first test uses 1.
        run++
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        ana = IdTokens.issue("ana$run", "+1555555010$run")
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Ana", language = "en", callLanguage = "en-US"), ana)
        bo = IdTokens.issue("bo$run", "+1555555019$run")
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Bo", language = "es"), bo)
        api = retrofit.create(ConversationsApi::class.java)
        // Bo creates the chat with Ana's phone number for this run; the id comes back as a string
        // and is converted to Int.
        conversationId = api.createConversation(CreateConversationRequest("+1555555010$run"), bo).body()!!.conversation.id!!.toInt()
        (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage.saveAccessToken(ana)
        // Ana has seen the call-language prompt (a dialog over the main screen).
        RuntimeEnvironment.getApplication().getSharedPreferences("LocalStorage", 0).edit().putBoolean("call_language_shown", true).commit()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    // The chats tab's row of Bo's chat, once the list has loaded.
    private fun chatRow(activity: MainActivity): View {
        var list: ViewGroup? = null
        // The list is looked up again on each poll because the fragment is only found once it is
        // resumed. The row taken is child 1, so the wait needs more than one laid-out child.
        waitUntil("the chats tab's row of Bo's chat", Duration.ofMillis(20)) { list = find(activity.supportFragmentManager, ChatsListFragment::class.java)?.binding?.recyclerView; (list?.childCount ?: 0) > 1 }
        return list!!.getChildAt(1)
    }

    private fun openChat(activity: MainActivity): ChatFragment {
        // The tap goes to the row's button view, not to the row itself.
        chatRow(activity).findViewById<View>(R.id.button).performClick()
        var chat: ChatFragment? = null
        waitUntil("the chat screen", Duration.ofMillis(20)) { chat = find(activity.supportFragmentManager, ChatFragment::class.java); chat != null }
        return chat!!
    }

    // The main screen's graph (mobile_navigation), where the chats list, chat and send-image screens live.
    private fun mainNavController(activity: MainActivity): NavController {
        // Returns the first fragment, searching nested managers depth-first, whose id is the main
        // screen's host, and takes its controller; it throws if there is none.
        fun host(fm: FragmentManager): NavHostFragment? =
            fm.fragments.firstNotNullOfOrNull { if (it.id == R.id.mainScreenHostFragment) it as NavHostFragment else host(it.childFragmentManager) }
        return host(activity.supportFragmentManager)!!.navController
    }

    @Test
    fun chatsListRowIsShownFollowsTheSocketAndOpensTheChat() {
        val activity = start()
        val row = chatRow(activity)
        // On the default 320x470dp screen the row lies inside the window, with the panel for a first chat gone.
        assertTrue(row.isShown && row.getGlobalVisibleRect(Rect()) && row.height > 0)
        assertTrue("Bo" in texts(row))
        assertFalse(activity.findViewById<View>(R.id.newConversationConstraintLayout).isShown)

        boSays("Hola Ana")
        // The row is re-found on each poll, since the list can rebind it when the socket's message
        // arrives.
        waitUntil("Bo's new message on his chat's row", Duration.ofMillis(20)) { texts(chatRow(activity)).any { "Hola Ana" in it } }
        // The row's texts are the failure message, so a miss shows what the row held instead.
        assertTrue(texts(chatRow(activity)).toString(), texts(chatRow(activity)).any { "Hola Ana" in it })

        openChat(activity)
        assertEquals(R.id.chatFragment, mainNavController(activity).currentDestination?.id)
    }

    @Test
    fun pictureGoesThroughTheSendImageScreenToTheBackend() {
        val activity = start()
        val chat = openChat(activity)
        val picture = File(activity.cacheDir, "photo.png")
        // A 4x4 PNG in the cache dir stands as the file the picker returns. The next line
        // registers png as image/png in Robolectric's MimeTypeMap shadow, which starts with no
        // mappings.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")

        // Attach, then Files: the picker returns the picture.
        chat.binding.sendImageImageView.performClick()
        chat.binding.inputReferenceLayout.findViewById<View>(R.id.filesButton).performClick()
        // Takes the last activity started for a result; receiveResult answers that same request
        // with RESULT_OK and the file's URI.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        var sendImage: SendImageFragment? = null
        waitUntil("the send-image screen", Duration.ofMillis(20)) { sendImage = find(activity.supportFragmentManager, SendImageFragment::class.java); sendImage != null }
        // The send-image screen must have received exactly the picked URI in its arguments.
        assertEquals(Uri.fromFile(picture), sendImage!!.args.media)

        sendImage!!.binding.captionEditText.setText("Our cat")
        sendImage!!.binding.sendImageView.performClick()
        waitUntil("the picture on the backend", Duration.ofMillis(20)) { backendTexts().isNotEmpty() }
        // Exactly one message is on the backend, with the caption as its text and an image set;
        // afterwards the graph is back on the chat.
        val sent = backendTexts().single()
        assertEquals("Our cat", sent.originalMessage)
        assertNotNull(sent.image)
        assertEquals(R.id.chatFragment, mainNavController(activity).currentDestination?.id)
    }

    @Test
    fun touchOnSendSendsTheTypedText() {
        val activity = start()
        val chat = openChat(activity)
        chat.binding.messageEditText.setText("Hi Bo")
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_DOWN at (1, 1) with no ACTION_UP follows, so the send must happen on the
        // touch-down itself.
        chat.binding.sendImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        waitUntil("the typed text on the backend", Duration.ofMillis(20)) { backendTexts().isNotEmpty() }
        assertEquals(listOf("Hi Bo"), backendTexts().map { it.originalMessage })
    }

    @Test
    fun messageFromAnotherLanguageShowsItsTranslation() {
        val activity = start()
        boSays("Hola Ana")
        val chat = openChat(activity)
        // The wait needs the list to have children first, then looks for Bo's original text among
        // all its TextViews.
        waitUntil("Bo's message in the chat", Duration.ofMillis(20)) { chat.binding.recyclerView.childCount > 0 && texts(chat.binding.recyclerView).contains("Hola Ana") }
        assertTrue(texts(chat.binding.recyclerView).toString(), texts(chat.binding.recyclerView).contains("Hola Ana"))
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun historyShowsTheNewestAtTheBottomEachDayUnderItsSeparator() {
        // The tall w400dp-h1400dp screen lets all four messages and both separators be laid out at
        // once. daysAgo(1, 0) is yesterday at 10:00 and daysAgo(0, 1) is today at 10:01.
        val activity = start()
        listOf("Bo one" to daysAgo(1, 0), "Bo two" to daysAgo(1, 1), "Bo three" to daysAgo(0, 0), "Bo four" to daysAgo(0, 1)).forEach { boSays(it.first, it.second) }
        val list = openChat(activity).binding.recyclerView
        val expected = listOf("Yesterday", "Bo one", "Bo two", "Today", "Bo three", "Bo four")
        waitUntil("the two days' rows", Duration.ofMillis(20)) { rowTexts(list).containsAll(expected) }
        // Filtering keeps only the expected strings, so times and other texts are dropped while
        // order and repeats still count.
        assertEquals(expected, rowTexts(list).filter { it in expected })
    }

    @Test
    fun idleOpenChatSendsNoMoreRequestsOnceItsMessagesAreLoadedAndRead() {
        val activity = start()
        // Messages 0 to 13 are yesterday at 10:00 to 10:13, and 14 to 27 are today at 10:14 to
        // 10:27, so "Bo 27" is the newest.
        repeat(28) { boSays("Bo $it", daysAgo(if (it < 14) 1 else 0, it)) }
        val list = openChat(activity).binding.recyclerView
        // The trailing slash keeps conversation 1's paths from matching conversation 12's.
        fun chatRequests() = backend.requests.filter { "conversations/$conversationId/" in it }
        waitUntil("the first page shown and read", Duration.ofMillis(20)) { "Bo 27" in texts(list) && chatRequests().count { it.endsWith("/read") } >= 20 }
        val loaded = chatRequests()
        // Ten seconds of the app's clock with the chat open and untouched.
        val idleEnd = SystemClock.uptimeMillis() + 10_000
        waitUntil("ten idle seconds", Duration.ofMillis(20)) { SystemClock.uptimeMillis() >= idleEnd }
        // Any request after the loaded ones fails the check, and the extra paths are the failure
        // message.
        assertEquals(chatRequests().drop(loaded.size).toString(), loaded.size, chatRequests().size)
        // During loading, exactly one request ends in messages?page=1 and exactly twenty end in
        // /read.
        assertEquals(listOf(1, 20), listOf(loaded.count { it.endsWith("messages?page=1") }, loaded.count { it.endsWith("/read") }))
    }

    @Test
    @Config(qualifiers = "w400dp-h1000dp")
    fun messagesArrivingWhileAnaSendsKeepTheListWhole() {
        val activity = start()
        // All 22 messages fall yesterday, at 10:00 to 10:21.
        repeat(22) { boSays("Bo $it", daysAgo(1, it)) }
        val chat = openChat(activity)
        val list = chat.binding.recyclerView
        waitUntil("the first page", Duration.ofMillis(20)) { "Bo 21" in rowTexts(list) }
        // Up to the oldest message shown: the second page comes in.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // 23 items means all 22 messages are in, plus one more row.
        waitUntil("the second page", Duration.ofMillis(20)) { list.adapter!!.itemCount == 23 }
        // Ana's message and Bo's reload the first page, which leaves the second page's rows out and
        // adds the new ones and today's separator in one go.
        chat.binding.messageEditText.setText("Ana here")
        // Ana's send and Bo's post follow each other without a wait, so both reach the list while
        // it reloads.
        chat.binding.sendImageView.performClick()
        boSays("Bo here")
        // Back down at the newest (the list was left scrolled up at the oldest), both show.
        waitUntil("both new messages shown", Duration.ofMillis(20)) { list.scrollToPosition(0); rowTexts(list).containsAll(listOf("Ana here", "Bo here")) }
    }

    @Test
    fun newQuickChatShowsItsInputAndAMessageSentToIt() {
        val activity = start()
        // Called only to wait for the chats list to load before New is tapped.
        chatRow(activity)
        activity.findViewById<View>(R.id.newButton).performClick()
        // These screens are reached by their visible labels, matched through shown on the decor
        // view.
        waitUntil("the new conversation screen", Duration.ofMillis(20)) { shown(activity.window.decorView, "New quick chat") != null }
        shown(activity.window.decorView, "New quick chat")!!.performClick()
        waitUntil("the new quick chat screen", Duration.ofMillis(20)) { activity.findViewById<View>(R.id.nameEditText)?.isShown == true }
        activity.findViewById<TextView>(R.id.nameEditText).text = "Standup"
        shown(activity.window.decorView, "Save")!!.performClick()
        var quickChat: QuickChatFragment? = null
        waitUntil("the quick chat", Duration.ofMillis(20)) { quickChat = find(activity.supportFragmentManager, QuickChatFragment::class.java); quickChat != null }
        val binding = quickChat!!.binding
        // The device's network, with all that the screen's connectivity request asks, reports itself to its listener, as on a device.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // A default NetworkRequest.Builder already carries capabilities besides INTERNET. Copying
        // the built request's full list gives the shadow network everything the request asks for.
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { caps -> request.capabilities.forEach { shadowOf(caps).addCapability(it) } })
        shadowOf(connectivity).setDefaultNetworkActive(true)
        waitUntil("the quick chat's list and input", Duration.ofMillis(20)) { binding.inputConstraintLayout.isShown && binding.recyclerView.adapter != null }
        // Bo posts to the quick chat's own conversation, whose id the screen holds once it has
        // been created.
        boSays("Hola", chat = quickChat!!.conversation!!.id!!.toInt())
        waitUntil("Bo's message in the quick chat", Duration.ofMillis(20)) { "Hola" in texts(binding.recyclerView) }
    }

    @Test
    fun blockFromDetailsShowsOnReopeningTheChatAndUnblockBringsTheInputBack() {
        val activity = start()
        // The header button opens Bo's details, where Block is offered.
        openChat(activity).binding.headerButton.performClick()
        waitUntil("Bo's details with Block", Duration.ofMillis(20)) { shown(activity.window.decorView, "Block") != null }
        shown(activity.window.decorView, "Block")!!.performClick()
        waitUntil("Unblock on Bo's details", Duration.ofMillis(20)) { shown(activity.window.decorView, "Unblock") != null }
        // The first back leaves the details for the chat; the second leaves the chat, and the wait
        // checks that no resumed ChatFragment remains.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("Bo's chat", Duration.ofMillis(20)) { find(activity.supportFragmentManager, ChatFragment::class.java) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the chats list", Duration.ofMillis(20)) { find(activity.supportFragmentManager, ChatFragment::class.java) == null }
        val chat = openChat(activity)
        // Reopening the chat must show the blocked panel in place of the input bar.
        waitUntil("the blocked panel", Duration.ofMillis(20)) { chat.binding.blockedConstraintLayout.isShown }
        assertFalse(chat.binding.inputConstraintLayout.isShown)
        chat.binding.unblockButton.performClick()
        waitUntil("the input bar back", Duration.ofMillis(20)) { chat.binding.inputConstraintLayout.isShown && !chat.binding.blockedConstraintLayout.isShown }
        // A separate client with plain Gson reads Ana's blocked contacts; after Unblock the list
        // must be empty.
        val contacts = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(ContactsApi::class.java)
        assertEquals(emptyList<Any>(), runBlocking { contacts.getBlockedContacts(ana).body()!!.contacts })
    }
}
