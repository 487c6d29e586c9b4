/*
 * Drives MainActivity under Robolectric against the backend that BackendStandIn serves, while a
 * second user acts through the test's own Retrofit client. Screens are found by polling: shown
 * searches the fragment tree for a resumed fragment of a type, and shownView looks for a shown
 * view by id. Both wait through waitUntil while simulated time advances in 20 ms steps. Every tap
 * scrolls the control into view, checks its size and position, and hit-tests the window with
 * reached. Only then does it dispatch a down and an up event and idle the main looper.
 */
package com.teldalio.teldalio

import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chat.api.ConversationsApi
import app.chat.api.UsersApi
import com.teldalio.teldalio.fragments.authentication.LoginBirthdateFragment
import com.teldalio.teldalio.fragments.authentication.LoginCallLanguageFragment
import com.teldalio.teldalio.fragments.authentication.LoginChatLanguageFragment
import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment
import com.teldalio.teldalio.fragments.authentication.LoginCulturalBackgroundFragment
import com.teldalio.teldalio.fragments.authentication.LoginGenderFragment
import com.teldalio.teldalio.fragments.authentication.LoginNameFragment
import com.teldalio.teldalio.fragments.authentication.LoginPhoneFragment
import com.teldalio.teldalio.fragments.authentication.LoginSetupFragment
import com.teldalio.teldalio.fragments.main.ChatFragment
import com.teldalio.teldalio.fragments.main.ConversationsListFragment
import com.teldalio.teldalio.fragments.main.UserProfileFragment
import com.teldalio.teldalio.fragments.main.account.DeleteAccountFragment
import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.services.InstantTypeAdapter
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/**
 * The screens on a phone of 360 by 740 dp, drawn natively, walked from the start by touch: sign-in and the six
 * setup steps, the chats tab with the chat Bo opens, a message sent from it, New conversation, the calls tab,
 * and the profile down to Delete account. Each tap is a finger on the middle of its control, which must have a
 * size, lie in its window once scrolled to (as a finger would) and be the view that the touch reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = [DeviceTextToSpeech::class, DeviceSpeechRecognizer::class])
class ScreenWalkTest {
    /**
     * A new backend per test instance. stop() runs after the test, and the test starts the backend
     * itself and passes its URL through a system property before building the activity.
     */
    private val backend = BackendStandIn()
    private lateinit var activity: MainActivity

    @After
    fun stop() = backend.stop()

    /**
     * Runs every task already due on the paused main looper without moving the clock, so work
     * posted by a tap or a dialog click finishes before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Fragment> shown(type: Class<T>): T {
        // Searches depth first. A fragment of the type that is resumed and has a view is taken at
        // once; any other fragment, even one of the type that is not yet resumed, has its child
        // fragments searched instead.
        fun find(fragments: FragmentManager): Fragment? =
            fragments.fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isResumed && it.view != null) it else find(it.childFragmentManager) }
        var found: Fragment? = null
        // Steps of 20 ms of simulated time let the app's delayed work come due while polling. The
        // match is kept in found because waitUntil's condition only returns a Boolean.
        waitUntil("the ${type.simpleName} screen", Duration.ofMillis(20)) { found = find(activity.supportFragmentManager); found != null }
        return type.cast(found)!!
    }

    /** The activity's shown view with this id, once its screen is up. */
    private fun <T : View> shownView(id: Int): T {
        waitUntil("the ${activity.resources.getResourceEntryName(id)} control", Duration.ofMillis(20)) { activity.findViewById<View>(id)?.isShown == true }
        return activity.findViewById(id)
    }

    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /**
     * Used in failure messages. A view with NO_ID prints its class name, since looking up the
     * entry name of NO_ID would throw.
     */
    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /** The view a touch at (x, y) of the window goes to: the topmost clickable one there (the control itself or a part of it). */
    private fun reached(view: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Coordinates are in window space and the ranges are half-open: a view at x 0 that is 360
        // wide takes x 0 to 359. A view that is not VISIBLE takes no touch.
        if (view.visibility != View.VISIBLE || x !in at[0] until at[0] + view.width || y !in at[1] until at[1] + view.height) return null
        // Children are asked from the last index down, since later children draw over earlier
        // ones, and the first that yields a clickable view wins.
        val child = (view as? ViewGroup)?.let { group -> (group.childCount - 1 downTo 0).firstNotNullOfOrNull { reached(group.getChildAt(it), x, y) } }
        // A view that is not clickable, with no clickable child under the point, yields null, so
        // the search falls back to a clickable ancestor.
        return child ?: view.takeIf { it.isClickable }
    }

    /** A finger's tap on the middle of the view, after scrolling to it. */
    private fun tap(view: View) {
        // With immediate true, enclosing scrolling parents jump so the whole view is on screen, as
        // a finger would scroll before tapping. idle lets layout settle before positions are read.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = view.rootView
        // Example: a 200x48 control whose window position is (80, 600) is tapped at (180, 624).
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        assertTrue("${name(view)} is ${view.width}x${view.height} at (${at[0]}, ${at[1]}) in a ${root.width}x${root.height} window",
            view.isShown && view.width > 0 && view.height > 0 && x in 0 until root.width && y in 0 until root.height)
        val touched = reached(root, x, y)
        // The hit view may be the control or a clickable view inside it: the chain of parents from
        // the hit must meet the control. A null hit, or a clickable view lying over the control,
        // fails.
        assertTrue("a touch on ${name(view)} reaches ${touched?.let { name(it) }}", generateSequence(touched) { it.parent as? View }.any { it === view })
        val time = SystemClock.uptimeMillis()
        // Down and up share one timestamp, so no time passes between them and the touch is a tap,
        // not a long press.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
        idle()
    }

    private fun pick(row: Int) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row)
        idle()
    }

    @Test
    fun everyControlOnTheWayIsTouchable() {
        AndroidKeyStoreStandIn.install()
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        val bo = IdTokens.issue("bo", "+15555550191")
        runBlocking { retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Bo", language = "es"), bo) }
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(android.Manifest.permission.INTERNET)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Sign-in and setup.
        tap(shownView(R.id.nextButton))
        tap(shownView(R.id.languageButton))
        pick(0)
        tap(shownView(R.id.startButton))
        // Country code 1 and these ten digits make the number that createConversation names below,
        // so the chat opened later reaches this user.
        shown(LoginPhoneFragment::class.java).binding.run { countryCodePicker.setCountryForPhoneCode(1); phoneEditText.setText("5555550123"); tap(continueButton) }
        shown(LoginCodeFragment::class.java).run {
            // The code is the last six characters of the newest log line under that tag. Each code
            // field then gets one character, in order.
            val code = ShadowLog.getLogsForTag("FirebaseAuthStandIn").last().msg.takeLast(6) // as the sign-in stand-in "sends" it
            fieldsList.forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }
            tap(binding.submitButton)
        }
        shown(LoginNameFragment::class.java).binding.run { inputEditText.setText("Ana"); tap(submitButton) }
        shown(LoginChatLanguageFragment::class.java).binding.run { tap(languageButton); pick(0); tap(continueButton) }
        shown(LoginCallLanguageFragment::class.java).binding.run { tap(languageButton); pick(0); tap(continueButton) }
        tap(shown(LoginBirthdateFragment::class.java).binding.skipButton)
        tap(shown(LoginGenderFragment::class.java).binding.skipButton)
        // The progress bar belongs to the enclosing setup screen. It is read while the last step
        // is up, when it must have a size.
        val setupProgress = shown(LoginSetupFragment::class.java).binding.progressFrame
        shown(LoginCulturalBackgroundFragment::class.java).binding.run {
            assertTrue("the setup's progress bar is ${setupProgress.width}x${setupProgress.height}", setupProgress.width > 0 && setupProgress.height > 0)
            inputEditText.setText("Romanian")
            tap(loginButton)
        }

        // Bo opens a chat with Ana: its row comes to the chats tab, a touch opens it, and a message goes out from it.
        val chats = shown(ConversationsListFragment::class.java)
        val conversations = retrofit.create(ConversationsApi::class.java)
        val chatId = runBlocking {
            // The chat is created as the other user, and its id is made an Int for getMessages
            // below. One message is posted into it at once, so the chat holds a message before
            // this user writes.
            conversations.createConversation(CreateConversationRequest("+15555550123"), bo).body()!!.conversation.id!!.toInt()
                .also { conversations.addMessage(bo, it, emptyList(), "Hola Ana".toRequestBody(), Instant.now().toString().toRequestBody()) }
        }
        lateinit var list: ViewGroup
        // The chat's row is expected at index 1, so at least two children are awaited.
        waitUntil("Bo's chat on the chats tab", Duration.ofMillis(20)) { list = chats.requireView().findViewById(R.id.recyclerView); list.childCount > 1 }
        tap(list.getChildAt(1).findViewById(R.id.button))
        val chat = shown(ChatFragment::class.java)
        // The device reports its network, which the chat waits for to show its input.
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        // The request carries INTERNET plus the defaults every NetworkRequest holds, such as
        // NOT_RESTRICTED and TRUSTED. All of these are copied onto the active network along with
        // Wi-Fi, so that network matches the request.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { caps -> request.capabilities.forEach { shadowOf(caps).addCapability(it) }; shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        shadowOf(connectivity).setDefaultNetworkActive(true)
        // Loaded means the input is shown and the progress overlay has been removed from the tree,
        // since findViewById must give null, not merely a hidden view.
        waitUntil("the chat loaded, with its input", Duration.ofMillis(20)) { chat.view<View>(R.id.messageEditText).isShown && chat.requireView().findViewById<View>(R.id.progressBarContainer) == null }
        chat.view<EditText>(R.id.messageEditText).setText("Hi Bo")
        tap(chat.view(R.id.sendImageView))
        // Two messages, the other user's greeting and this one, mean the send reached the backend.
        waitUntil("Ana's message on the backend", Duration.ofMillis(20)) { runBlocking { conversations.getMessages(bo, chatId, 1).body()!!.messages.size } == 2 }
        tap(chat.view(R.id.backButton))

        // New conversation and back, the calls tab and back, then the profile down to Delete account.
        tap(shown(ConversationsListFragment::class.java).view(R.id.newButton))
        tap(shown(NewConversationFragment::class.java).view(R.id.closeButton))
        shown(ConversationsListFragment::class.java).run { tap(view(R.id.callsButton)); tap(view(R.id.chatsButton)); tap(view(R.id.userImageView)) }
        tap(shown(UserProfileFragment::class.java).view(R.id.deleteAccountButton))
        shown(DeleteAccountFragment::class.java).binding.run {
            // The touch goes to the container, not the box, and the box must still end up ticked.
            tap(blockContainer)
            assertTrue(blockCheckBox.isChecked)
            tap(backButton)
        }
        shown(UserProfileFragment::class.java) // the close button leads back to the profile
    }
}
