package com.teldalio.teldalio

import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.ConversationsApi
import app.chat.api.GroupsApi
import app.chat.api.UsersApi
import com.google.gson.GsonBuilder
import com.hbb20.CountryCodePicker
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.services.InstantTypeAdapter
import java.io.File
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.ContactsProviderStandIn

/**
 * The contacts, groups and quick chats jobs as a user does them, from the start (MainActivity, Ana
 * signed in, Bo and Cy on the backend stand-in, device contacts in the contacts provider stand-in):
 * what the screens show and what reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ContactsScreensTest {
    /**
     * Started in start and stopped after each test.
     */
    private val backend = BackendStandIn()
    private lateinit var activity: MainActivity
    /**
     * The main screen's inner navigation host, set at the end of start; every screen lookup goes
     * through it.
     */
    private lateinit var host: NavHostFragment
    private lateinit var api: Retrofit
    private val ana = IdTokens.issue("ana", "+15555550100")
    private val bo = IdTokens.issue("bo", "+15555550199")

    @After
    fun stop() = backend.stop()

    /**
     * Collects the text of every shown TextView, depth first, skipping whole hidden subtrees;
     * EditTexts count, so typed text is included.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Re-read on each access, so after a navigation it yields the new screen; the !! throws if the
     * host has no primary fragment yet.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * The destination id alone can change before the fragment transaction lands, so the fragment's
     * class must also match the destination's className, and its view must exist. The cast runs
     * only when the id already matches.
     */
    private fun shows(id: Int) = host.navController.currentDestination.let { it?.id == id && (it as FragmentNavigator.Destination).className == screen.javaClass.name } && screen.view != null

    /**
     * Looks the id up in the current screen's view; requireView throws if that view is gone.
     */
    private fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    /**
     * Depth-first search for the first EditText. A leaf that is not an EditText throws on the
     * ViewGroup cast, runCatching turns that into null, and only a top-level search with no match
     * at all throws.
     */
    private fun editText(v: View): EditText = if (v is EditText) v else (0 until (v as ViewGroup).childCount).firstNotNullOf { runCatching { editText(v.getChildAt(it)) }.getOrNull() }

    /**
     * Resolved again on each call, since every screen has its own recyclerView.
     */
    private fun list(): ViewGroup = view(R.id.recyclerView)

    // The shown view with this text (a button, a label), or the row of the list that shows it.
    private fun tap(text: String, inList: Boolean = false) {
        // In list mode, a direct child of the list (a row) matches when any text inside it equals
        // the query. Otherwise only a TextView whose whole text equals the query matches. Hidden
        // views are never matched or searched.
        fun find(v: View): View? = when {
            !v.isShown -> null
            inList && v.parent === list() && text in texts(v) -> v
            !inList && v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The error lists the visible texts to show what was there. A matched row is clicked
        // through its R.id.button child, not the row itself.
        val found = find(screen.requireView()) ?: throw AssertionError("no \"$text\" in ${texts(screen.requireView())}")
        (if (inList) found.findViewById(R.id.button) else found).performClick()
    }

    // Ana signed in on the device, Bo and Cy on the backend, the device contacts given; MainActivity
    // started (with the intent's extras) shows the main screen.
    private fun start(vararg deviceContacts: Pair<String, String>, intent: (Int) -> Intent? = { null }) = runBlocking {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        val app = RuntimeEnvironment.getApplication()
        // Contacts, camera and network permissions are granted up front so the screens can use
        // them without prompting.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.CAMERA)
        // Online on Wi-Fi.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network a Wi-Fi transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val contacts = Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        // Each pair becomes one raw contact plus two Data rows, a name and a phone, linked by
        // raw_contact_id. For example, "Bo" to "+1 555-555-0199" gives one raw contact and two
        // data rows.
        deviceContacts.forEach { (name, phone) ->
            val raw = contacts.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!.lastPathSegment!!.toLong()
            // data1 holds the value for both kinds; mimetype tells the name row from the phone
            // row.
            for ((type, value) in listOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE to name, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE to phone)) {
                contacts.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply { put("raw_contact_id", raw); put("mimetype", type); put("data1", value) })
            }
        }
        // Instants pass through InstantTypeAdapter, matching how the app reads them.
        api = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        val users = api.create(UsersApi::class.java)
        // Users are registered before the intent lambda runs below, so a lambda can use Ana's id
        // or her number in the data it creates.
        val anaId = users.register(UserExtraInfo(name = "Ana"), ana).body()!!.id
        users.register(UserExtraInfo(name = "Bo"), bo)
        // Cy is registered but has no chat, so tests can find or add Cy.
        users.register(UserExtraInfo(name = "Cy"), IdTokens.issue("cy", "+15555550177"))
        // The call-language prompt was answered before.
        app.getSharedPreferences("LocalStorage", 0).edit().putBoolean("call_language_shown", true).commit()
        (app as MainApplication).sessionStorage.saveAccessToken(ana)
        // By default the lambda returns null, and the activity starts without an intent.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent(anaId)).setup().get()
        val main = activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment
        waitUntil("the main screen", Duration.ofMillis(20)) { main.navController.currentDestination?.id == R.id.mainScreenFragment }
        // The main screen fragment's child manager holds the inner host; host must be set before
        // shows and screen can be used.
        host = main.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.mainScreenHostFragment) as NavHostFragment
        // Waits until the inner host shows its first destination with its fragment attached,
        // whichever screen that is.
        waitUntil("the main screen's first screen", Duration.ofMillis(20)) { host.navController.currentDestination.let { it != null && shows(it.id) } }
    }

    // The main screen's "+": the new conversation screen with the device contacts loaded.
    private fun newConversation() {
        view<View>(R.id.newButton).performClick()
        // Waits until the list is shown and laid out, so its rows exist before anything is tapped.
        waitUntil("the new conversation screen with the device contacts", Duration.ofMillis(20)) { shows(R.id.newConversationFragment) && list().isShown && !list().isLayoutRequested }
    }

    /**
     * Reads a user's conversations straight from the backend; body()!! throws on an empty
     * response.
     */
    private fun conversationsOf(token: String): List<Conversation> = runBlocking { api.create(ConversationsApi::class.java).getConversations(token).body()!!.conversations }

    @Test
    fun newConversationFromADeviceContact() {
        // Bo's device number is formatted differently from his registered one, and Dee matches no
        // user, so the two should land under the two headings checked next.
        start("Bo" to "+1 555-555-0199", "Dee" to "+1 555-555-0111")
        newConversation()
        assertTrue(texts(list()).toString(), texts(list()).containsAll(listOf("Contacts on Teldalio", "Bo", "Invite to Teldalio", "Dee")))
        tap("Bo", inList = true)
        waitUntil("the chat with Bo", Duration.ofMillis(20)) { shows(R.id.chatFragment) }
        assertEquals("Bo", view<TextView>(R.id.nameTextView).text.toString())
        // The chat exists on the backend as seen from Bo's side, with Ana's number as the other
        // participant.
        assertEquals(listOf("+15555550100"), conversationsOf(bo).single().otherParticipants.map { it.phoneNumber })
    }

    @Test
    fun addDeviceContact() {
        start()
        newConversation()
        tap("New contact")
        waitUntil("the new contact screen", Duration.ofMillis(20)) { shows(R.id.addNewContactFragment) }
        view<EditText>(R.id.firstNameEditText).setText("Dee")
        view<EditText>(R.id.lastNameEditText).setText("Lane")
        view<CountryCodePicker>(R.id.ccp).setCountryForNameCode("US")
        // A US number entered without its country code; the picker supplies it.
        view<EditText>(R.id.phoneEditText).setText("2015550123")
        tap("Save")
        // The saved contact appears with its first and last names joined.
        waitUntil("the new conversation screen with Dee Lane", Duration.ofMillis(20)) { shows(R.id.newConversationFragment) && "Dee Lane" in texts(list()) }
        assertTrue(texts(list()).toString(), "Dee Lane" in texts(list()))
    }

    @Test
    fun findContactByPhone() {
        start()
        newConversation()
        tap("New group")
        waitUntil("the new group screen", Duration.ofMillis(20)) { shows(R.id.newGroupFragment) }
        view<View>(R.id.newContactButton).performClick() // the header's "Add members"
        waitUntil("the add-members screen", Duration.ofMillis(20)) { shows(R.id.addGroupMembersFragment) }
        // The same button id does a different job on the add-members screen.
        view<View>(R.id.newContactButton).performClick() // the header's "Find by phone number"
        // Waits until the screen has at least one row, so the fields below exist.
        waitUntil("the find-by-phone screen", Duration.ofMillis(20)) { shows(R.id.findContactByPhoneNumberFragment) && list().childCount > 0 }
        view<CountryCodePicker>(R.id.ccp).setCountryForNameCode("US")
        view<EditText>(R.id.phoneEditText).setText("5555550177")
        tap("Search")
        // Cy, registered in start, is found by his number.
        waitUntil("Cy found by the number", Duration.ofMillis(20)) { "Cy" in texts(list()) }
        tap("Confirm")
        // Back on the members to add: Cy, found by the number, is picked.
        waitUntil("the add-members screen with Cy picked", Duration.ofMillis(20)) { shows(R.id.addGroupMembersFragment) && "Cy" in texts(list()) }
        assertTrue(texts(list()).toString(), "Cy" in texts(list()))
        // With a member picked, the confirm button shows.
        assertTrue(view<View>(R.id.confirmButton).isShown)
    }

    @Test
    fun newGroupWithPhotoAndMembersOpensItsChat() {
        start("Bo" to "+1 555-555-0199")
        newConversation()
        tap("New group")
        waitUntil("the new group screen", Duration.ofMillis(20)) { shows(R.id.newGroupFragment) }
        // The photo, picked from the gallery.
        view<View>(R.id.groupImageView).performClick()
        // Picks item 1, the dialog's second entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Three bytes, not a real image; the test only checks that some image reaches the group.
        val photo = File.createTempFile("group", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The pick intent is captured and answered with the temp file's URI, as a gallery would
        // answer it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        view<View>(R.id.newContactButton).performClick() // the header's "Add members"
        waitUntil("the add-members screen with Bo", Duration.ofMillis(20)) { shows(R.id.addGroupMembersFragment) && "Bo" in texts(list()) }
        tap("Bo", inList = true)
        tap("Confirm")
        waitUntil("the new group screen with Bo", Duration.ofMillis(20)) { shows(R.id.newGroupFragment) && "Bo" in texts(list()) }
        // The group's name field sits in the list's first row.
        editText(list().getChildAt(0)).setText("Team")
        tap("Create")
        waitUntil("the group's chat", Duration.ofMillis(20)) { shows(R.id.chatFragment) }
        assertEquals("Team", view<TextView>(R.id.nameTextView).text.toString())
        // single(): Bo's only conversation is the new group.
        val group = conversationsOf(bo).single()
        assertEquals("Team", group.group?.name)
        assertNotNull(group.group?.image)
    }

    @Test
    fun editGroupRenameAddRemoveLeave() {
        // Bo's group with Ana; a notification opens its chat.
        start("Cy" to "+1 555-555-0177") { ana ->
            val group = runBlocking { api.create(GroupsApi::class.java).createGroup(bo, null, "Team".toRequestBody(), "[$ana]".toRequestBody()).body()!!.conversation }
            // The intent opens the group's chat through its conversation_id extra.
            Intent().putExtra("conversation_id", group.id)
        }
        waitUntil("the group's chat opened from the notification", Duration.ofMillis(20)) { shows(R.id.chatFragment) }
        tap("Details")
        waitUntil("the group details with its members", Duration.ofMillis(20)) { shows(R.id.editGroupFragment) && list().childCount > 1 }
        view<EditText>(R.id.nameEditText).setText("Crew")
        tap("Save")
        waitUntil("the group's chat after saving", Duration.ofMillis(20)) { shows(R.id.chatFragment) }
        assertEquals("Crew", conversationsOf(bo).single().group?.name)
        // Bo's view of the other members, named ones only and sorted, so the comparisons don't
        // depend on order.
        fun members() = conversationsOf(bo).single().otherParticipants.mapNotNull { it.name }.sorted()
        tap("Details")
        waitUntil("the group details with its members", Duration.ofMillis(20)) { shows(R.id.editGroupFragment) && list().childCount > 1 }
        view<View>(R.id.newContactButton).performClick() // the header's "Add members"
        waitUntil("the add-members screen with Cy", Duration.ofMillis(20)) { shows(R.id.addGroupMembersFragment) && "Cy" in texts(list()) }
        tap("Cy", inList = true)
        // The header's count shows that Cy is picked.
        waitUntil("the header counting Cy", Duration.ofMillis(20)) { "1 selected" in texts(list()) }
        tap("Confirm")
        waitUntil("the group details with Cy", Duration.ofMillis(20)) { shows(R.id.editGroupFragment) && "Cy" in texts(list()) }
        assertEquals(listOf("Ana", "Cy"), members())
        // Cy removed, then Ana leaves: the group is left for the chats.
        for (name in listOf("Cy", "Ana")) {
            // Clicks the delete button in the row showing this name.
            list().getChildAt((0 until list().childCount).first { name in texts(list().getChildAt(it)) }).findViewById<View>(R.id.deleteButton).performClick()
            // The dialog's negative button carries out the removal here, as the backend wait below
            // shows.
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
            // Cy is removed first; once Ana leaves too, Bo's group has no other members.
            waitUntil("$name to leave the group on the backend", Duration.ofMillis(20)) { name !in members() }
        }
        assertEquals(emptyList<String>(), members())
        waitUntil("the chats list after leaving the group", Duration.ofMillis(20)) { shows(R.id.conversationsListFragment) }
        assertTrue(shows(R.id.conversationsListFragment))
    }

    @Test
    fun quickChatNewMessagesDetailsCopyLinkEnd() {
        start()
        newConversation()
        tap("New quick chat")
        waitUntil("the new quick chat screen", Duration.ofMillis(20)) { shows(R.id.newQuickChatFragment) }
        view<EditText>(R.id.nameEditText).setText("Standup")
        tap("Save")
        waitUntil("the quick chat", Duration.ofMillis(20)) { shows(R.id.quickChatFragment) }
        view<EditText>(R.id.messageEditText).setText("Hello all")
        view<View>(R.id.sendImageView).performClick()
        waitUntil("the sent message in the quick chat", Duration.ofMillis(20)) { "Hello all" in texts(list()) }
        assertTrue(texts(list()).toString(), "Hello all" in texts(list()))
        tap("Details")
        waitUntil("the quick chat details", Duration.ofMillis(20)) { shows(R.id.quickChatDetailsFragment) }
        val link = view<TextView>(R.id.quickChatUrlTextView)
        // The link ends with the path of Ana's only conversation on the backend.
        assertTrue(link.text.toString(), link.text.endsWith("/quick_chat/${conversationsOf(ana).single().id}"))
        link.performClick()
        // Tapping the link copies its exact text to the clipboard.
        assertEquals(link.text.toString(), activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        tap("End quick chat")
        // Ended: the actions for an open quick chat go.
        waitUntil("the end-quick-chat button to go", Duration.ofMillis(20)) { !view<View>(R.id.endQuickChatButton).isShown }
        // The backend marks the quick chat as closed.
        assertFalse(conversationsOf(ana).single().isQuickChatOpen)
        view<View>(R.id.backButton).performClick()
        waitUntil("the ended quick chat", Duration.ofMillis(20)) { shows(R.id.quickChatFragment) }
        assertTrue(texts(screen.requireView()).toString(), "This conversation is closed" in texts(screen.requireView()))
    }

    @Test
    fun chatsListKeepsItsRowsAfterBackAndOpensNewConversation() {
        // Bo and Cy each opened a chat with Ana.
        start { _ ->
            val chats = api.create(ConversationsApi::class.java)
            // Both create a chat with Ana's number. This runs after start registers everyone, and
            // the lambda's null means no intent.
            runBlocking { for (other in listOf(bo, IdTokens.issue("cy", "+15555550177"))) chats.createConversation(CreateConversationRequest("+15555550100"), other) }
            null
        }
        val step = Duration.ofMillis(20)
        // The first screen after start is the chats list, so list() finds its rows.
        waitUntil("both chats listed", step) { texts(list()).containsAll(listOf("Bo", "Cy")) }
        tap("Bo", inList = true)
        waitUntil("Bo's chat", step) { shows(R.id.chatFragment) }
        activity.onBackPressedDispatcher.onBackPressed()
        // After Back, the list is reloaded or kept and still holds both rows.
        waitUntil("both chats listed after Back", step) { shows(R.id.conversationsListFragment) && texts(list()).containsAll(listOf("Bo", "Cy")) }
        // The top bar's new-conversation button shows with chats too.
        tap("New conversation")
        waitUntil("New conversation", step) { shows(R.id.newConversationFragment) }
    }
}
