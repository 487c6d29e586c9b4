/*
 * Runs three profile tasks end to end through MainActivity against BackendStandIn and
 * LinkServiceStandIn. openProfile signs in, registers the user and marks the call-language prompt
 * as seen. It then clicks from the conversations list through to UserProfileFragment. Each test
 * drives the profile's buttons and checks both the screens and what the backend holds afterwards.
 * screen walks two nested NavHostFragments down to the fragment being shown, and waitFor repeats
 * that lookup until a resumed fragment of the wanted type appears. The link service and its URL
 * property are set once for the whole class, while the backend is started per test.
 */
package com.teldalio.teldalio

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.ContactsApi
import app.chat.api.UsersApi
import com.google.firebase.auth.FirebaseAuth
import com.teldalio.teldalio.fragments.main.ConversationsListFragment
import com.teldalio.teldalio.fragments.main.UserProfileFragment
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneCodeFragment
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneNumberFragment
import com.teldalio.teldalio.fragments.main.UserProfilePhoneCodeFragment
import com.teldalio.teldalio.fragments.main.account.BlockUsersFragment
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.UploadContactsRequest
import kotlinx.coroutines.runBlocking
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import stubs.branch.LinkServiceStandIn
import stubs.device.AndroidKeyStoreStandIn

/**
 * The profile's account jobs from the start (MainActivity, signed in; the conversations list's
 * avatar opens the profile): changing the phone number in its three steps; the block list; the
 * invitation link (Branch, against its link service's stand-in) shared.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    companion object {
        /**
         * One link service for the class, started before the first test and stopped after the
         * last, so every test shares it.
         */
        private val linkService = LinkServiceStandIn()

        // Read when the application starts, so set before the first test's application.
        @JvmStatic
        @BeforeClass
        fun startLinkService() {
            System.setProperty("teldalio.branch.api_url", linkService.start())
        }

        @JvmStatic
        @AfterClass
        fun stopLinkService() = linkService.stop()
    }

    private val backend = BackendStandIn()
    /**
     * Assigned in openProfile; reading either before it has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit
    private lateinit var usersApi: UsersApi

    @After
    fun stop() = backend.stop()

    /** The destination shown by the main screen's navigation host. */
    private fun screen(activity: FragmentActivity): Fragment? {
        // The outer host's primary navigation fragment is the main screen. Null means nothing is
        // shown yet, and waitFor then keeps waiting.
        val main = (activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment ?: return null
        // The safe cast gives null while the outer host shows a fragment without the inner host,
        // so the lookup ends in null rather than throwing.
        val host = main.childFragmentManager.findFragmentById(R.id.mainScreenHostFragment) as? NavHostFragment
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    private inline fun <reified T : Fragment> waitFor(activity: FragmentActivity): T {
        // The fragment is looked up again after the wait, and the cast assumes the same screen is
        // still shown.
        waitUntil("the ${T::class.java.simpleName} screen") { screen(activity) is T && screen(activity)!!.isResumed }
        return screen(activity) as T
    }

    /** Ana signs in and registers; MainActivity then opens the main screen, and its avatar the profile. */
    private fun openProfile(): Pair<FragmentActivity, String> = runBlocking {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        // Signing in uses a throwaway FragmentActivity; MainActivity is built only after the user
        // is registered with the returned token.
        val token = signInThroughApp(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), sessionStorage)
        retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
        usersApi = retrofit.create(UsersApi::class.java)
        usersApi.register(UserExtraInfo(name = "Ana"), token)
        // The main screen's call-language prompt was seen before.
        RuntimeEnvironment.getApplication().getSharedPreferences("LocalStorage", 0).edit().putBoolean("call_language_shown", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The conversations list's secondImageView is the control that opens the profile.
        waitFor<ConversationsListFragment>(activity).binding.secondImageView.performClick()
        waitFor<UserProfileFragment>(activity)
        activity to token
    }

    /**
     * Puts one character of code into each field by position; a code shorter than the field list
     * makes code[i] throw.
     */
    private fun enter(fields: List<EditText>, code: String) = fields.forEachIndexed { i, field -> field.setText(code[i].toString()) }

    @Test
    fun changePhoneNumberInThreeSteps() {
        val (activity, _) = openProfile()
        val profile = screen(activity) as UserProfileFragment
        val changePhone = activity.findViewById<View>(R.id.changePhoneButton)
        assertTrue(changePhone.isShown)

        // Step 1: the code sent to the current number; a wrong one shows the wrong-code state.
        changePhone.performClick()
        val step1 = waitFor<UserProfilePhoneCodeFragment>(activity)
        // The code is entered only after the view model holds a verificationCode, so submitting
        // does not race the request for the code.
        waitUntil("the code sent to the current number") { step1.viewModel.verificationCode != null }
        enter(step1.fieldsList, "222222")
        step1.binding.submitButton.performClick()
        waitUntil("the wrong-code state") { step1.binding.errorTextView.isShown }
        assertTrue(step1.binding.errorTextView.isShown)
        // In the wrong-code state the submit button's label becomes the send-again text.
        assertEquals(activity.getString(R.string.send_again), step1.binding.submitButton.text.toString())
        enter(step1.fieldsList, "111111")
        // Submitting again, with the other code, is what moves the flow to step 2.
        step1.binding.submitButton.performClick()

        // Step 2: the new number; step 3: the code sent to it.
        val step2 = waitFor<UserProfileNewPhoneNumberFragment>(activity)
        // Uses FirebaseAuth's testing settings to give an auto-retrieved SMS code for the new
        // number, so its verification gets 654321 without an SMS.
        FirebaseAuth.getInstance().firebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber("+12015550123", "654321")
        // Country code 1 plus the national number form the full number the backend is later
        // expected to report.
        step2.binding.countryCodePicker.setCountryForPhoneCode(1)
        step2.binding.phoneEditText.setText("2015550123")
        step2.binding.continueButton.performClick()
        // Back from the code step and Continue again: the code step opens once more, and nothing crashes
        // (on a device an uncaught error on the main thread ends the app).
        val firstStep3 = waitFor<UserProfileNewPhoneCodeFragment>(activity)
        val crashes = mutableListOf<Throwable>()
        // Records errors thrown uncaught on this thread instead of letting them end the run, so
        // the assertion below can list them.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor<UserProfileNewPhoneNumberFragment>(activity)
        step2.binding.countryCodePicker.setCountryForPhoneCode(1)
        step2.binding.phoneEditText.setText("2015550123")
        step2.binding.continueButton.performClick()
        // The !== check requires a new code-step fragment, not the first one that was left with
        // back.
        waitUntil("the code step again") { screen(activity).let { it is UserProfileNewPhoneCodeFragment && it !== firstStep3 && it.isResumed } }
        val step3 = screen(activity) as UserProfileNewPhoneCodeFragment
        assertEquals(emptyList<Throwable>(), crashes)
        enter(step3.fieldsList, "654321")
        // The flow continues from the resend button, and the profile shown afterwards must be a
        // new UserProfileFragment instance.
        step3.binding.resendButton.performClick()

        // Back on the profile, which shows the new number; the backend knows the user by it.
        waitUntil("the profile again after the change") { screen(activity).let { it is UserProfileFragment && it !== profile && it.isResumed } }
        assertTrue((screen(activity) as UserProfileFragment).binding.emailEditText.text.endsWith("2015550123"))
        // The access token the app holds after the change is the one used to ask the backend for
        // the current user.
        val token = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage.getAccessToken()!!
        assertEquals("+12015550123", runBlocking { usersApi.getCurrentUser(token).body()!!.user.phoneNumber })
    }

    @Test
    fun blockListBlocksAndUnblocksAContact() = runBlocking<Unit> {
        val (activity, token) = openProfile()
        // Bo, another user, is in Ana's address book on the backend.
        usersApi.register(UserExtraInfo(name = "Bo"), IdTokens.issue("bo", "+15555550199"))
        val contactsApi = retrofit.create(ContactsApi::class.java)
        contactsApi.uploadContacts(UploadContactsRequest(listOf(Contact(phoneNumber = "+15555550199", name = "Bo"))), token)
        // Reads the phone numbers of blocked contacts from the backend; called after each click to
        // compare the UI with the backend.
        suspend fun blocked() = contactsApi.getBlockedContacts(token).body()!!.contacts.map { it.phoneNumber }

        activity.findViewById<View>(R.id.blockUserButton).performClick()
        val list = waitFor<BlockUsersFragment>(activity).requireView().findViewById<ViewGroup>(R.id.recyclerView)
        // A blockButton in the list means the row has loaded and is not blocked.
        waitUntil("Bo's row on the block list") { list.findViewById<View>(R.id.blockButton) != null }
        assertEquals("Bo", list.findViewById<TextView>(R.id.nameTextView).text.toString())
        // The search row keeps the contacts whose name holds the query, in any case.
        val search = list.findViewById<EditText>(R.id.searchEditText)
        search.setText("x")
        // "x" is in no contact name, so the list should have no nameTextView left.
        waitUntil("the search to leave no contact") { list.findViewById<View>(R.id.nameTextView) == null }
        assertNull(list.findViewById<View>(R.id.nameTextView))
        // An upper-case query must still find the row, since matching ignores case.
        search.setText("BO")
        waitUntil("Bo's row found by the search") { list.findViewById<View>(R.id.blockButton) != null }
        list.findViewById<View>(R.id.blockButton).performClick()
        waitUntil("Bo's row as blocked") { list.findViewById<View>(R.id.unblockButton) != null }
        assertEquals(listOf("+15555550199"), blocked())

        // Unblocking empties the backend's blocked list again.
        list.findViewById<View>(R.id.unblockButton).performClick()
        waitUntil("Bo's row as unblocked") { list.findViewById<View>(R.id.blockButton) != null }
        assertEquals(emptyList<String>(), blocked())
    }

    @Test
    fun inviteSharesALinkMadeForTheUser() {
        val (activity, _) = openProfile()
        activity.findViewById<View>(R.id.inviteButton).performClick()
        var chooser: Intent? = null
        // nextStartedActivity takes the next recorded started intent; the first non-null one is
        // kept as the chooser.
        waitUntil("the share chooser") { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        // The chooser wraps the real share intent in EXTRA_INTENT. This typed getParcelableExtra
        // overload requires API 33.
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the invitation message, one space, then the link.
        val link = text.removePrefix(activity.getString(R.string.invitation_text_message) + " ")
        assertTrue(text, link.startsWith(linkService.baseUrl + "l/"))
        // The link keeps the inviting user's id.
        val data = JsonParser.parseString(URL(link).readText()).asJsonObject
        assertEquals("1", data["invited_by"].asString)
    }
}
