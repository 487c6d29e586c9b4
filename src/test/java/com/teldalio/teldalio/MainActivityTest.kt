/*
 * Runs MainActivity under Robolectric against a fresh BackendStandIn for each test and walks whole
 * user flows through the real navigation graph. Each test starts the backend and sets its URL
 * property in @Before, optionally prepares state (an app language, a signed-in and registered
 * user), then uses startAt to launch the activity and wait for the expected start destination.
 * Screens are reached by clicking real views and picking rows in the latest AlertDialog, idling
 * the main looper after each step. shown finds the resumed fragment of a type anywhere in the
 * fragment tree, and mainScreenHost reaches the nested host that the main screen navigates in.
 */
package com.teldalio.teldalio

import android.app.LocaleManager
import android.content.Intent
import android.os.LocaleList
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.UsersApi
import com.google.firebase.auth.FirebaseAuth
import com.teldalio.teldalio.fragments.authentication.LoginBirthdateFragment
import com.teldalio.teldalio.fragments.authentication.LoginCallLanguageFragment
import com.teldalio.teldalio.fragments.authentication.LoginChatLanguageFragment
import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment
import com.teldalio.teldalio.fragments.authentication.LoginCulturalBackgroundFragment
import com.teldalio.teldalio.fragments.authentication.LoginGenderFragment
import com.teldalio.teldalio.fragments.authentication.LoginNameFragment
import com.teldalio.teldalio.fragments.authentication.LoginPhoneFragment
import com.teldalio.teldalio.fragments.main.ConversationsListFragment
import com.teldalio.teldalio.fragments.main.calls.CallLanguageDialogFragment
import com.teldalio.teldalio.models.UserExtraInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn

/**
 * The start: MainActivity shows the splash screen, whose session check sends a signed-out user to
 * phone login (through onboarding and the app language the first time) and a user with a stored
 * session to the main screen; what follows from there: setup and register, the call-language
 * prompt, sign-out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceTextToSpeech::class, DeviceSpeechRecognizer::class])
class MainActivityTest {
    /**
     * A new server per test instance; its signOuts list is read in the sign-out test.
     */
    private val backend = BackendStandIn()
    /**
     * Set in startBackend before any test body runs.
     */
    private lateinit var url: String
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun startBackend() {
        // The property is set before any activity is built, so every start in a test sees this
        // server.
        url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
    }

    /**
     * Stopped after each test so no server carries over into the next.
     */
    @After
    fun stopBackend() = backend.stop()

    /**
     * Runs everything queued on the main looper, including posted navigation.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A fresh client on each call, built on the current test's URL.
     */
    private fun usersApi() = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(UsersApi::class.java)

    /**
     * The activity-level NavHostFragment; its current destination is the start screen the tests
     * check.
     */
    private fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment).navController

    /** The main screen's own host, where the call-language prompt and the profile open. */
    private fun mainScreenHost(activity: MainActivity): NavHostFragment =
        (activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentById(R.id.mainScreenHostFragment) as NavHostFragment

    /**
     * Grants INTERNET, builds the activity (with an optional intent, used to replay a restart),
     * waits for the destination and asserts it.
     */
    private fun startAt(destination: Int, intent: Intent? = null): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The resource entry name makes a timeout message name the screen that was awaited.
        waitUntil("the ${activity.resources.getResourceEntryName(destination)} screen at the start") { nav(activity).currentDestination?.id == destination }
        assertEquals(destination, nav(activity).currentDestination?.id)
        return activity
    }

    /**
     * Looks the view up on the activity, then clicks and idles like the overload below.
     */
    private fun click(activity: MainActivity, id: Int) = click(activity.findViewById(id))

    /**
     * Every click is followed by idle, so the next step sees the result of the click.
     */
    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /** The resumed screen of that type, wherever it is hosted. */
    private fun <T : Fragment> shown(activity: MainActivity, type: Class<T>): T {
        // Depth-first: each fragment is taken if it is of the type and resumed, otherwise its
        // child fragments are searched; the first match wins.
        fun find(fragments: FragmentManager): Fragment? =
            fragments.fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isResumed) it else find(it.childFragmentManager) }
        // Fails with a NullPointerException when no resumed fragment of that type exists.
        return type.cast(find(activity.supportFragmentManager))!!
    }

    private fun pick(row: Int) {
        // Clicks a row in the most recent AlertDialog, then idles so the choice takes effect.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row)
        idle()
    }

    /** A user who has been through onboarding: an app language is chosen. */
    private fun appLanguageChosen() {
        // Setting the application locales is what the start treats as an app language already
        // chosen.
        app.getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags("en-US")
    }

    /** The test number signed in on the sign-in stand-in and registered on the backend. */
    private fun signedInUser(info: UserExtraInfo): String = runBlocking {
        // Signs in through a separate throwaway activity, then registers the user on the backend
        // with that token.
        val token = signInThroughApp(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), app.sessionStorage)
        usersApi().register(info, token)
        token
    }

    @Test
    fun firstStartLeadsThroughOnboardingAndLanguageToPhoneSignIn() {
        // With no app language chosen, the first start is expected to land on onboarding.
        val activity = startAt(R.id.onboardingFragment)
        click(activity, R.id.nextButton)
        assertEquals(R.id.languageFragment, nav(activity).currentDestination?.id)
        click(activity, R.id.languageButton)
        // Takes the first row of the app-language dialog.
        pick(0)
        click(activity, R.id.startButton)
        assertEquals(R.id.loginPhoneFragment, nav(activity).currentDestination?.id)
        // From now on the start goes straight to phone sign-in.
        assertTrue(startAt(R.id.loginPhoneFragment).findViewById<EditText>(R.id.phoneEditText).isShown)
    }

    @Test
    fun newNumberGoesThroughSetupAndRegisters() = runBlocking<Unit> {
        appLanguageChosen()
        val activity = startAt(R.id.loginPhoneFragment)
        // This number is typed without its code being read automatically, so the code has to be
        // typed on the next screen.
        shown(activity, LoginPhoneFragment::class.java).binding.run { phoneEditText.setText("5555550123"); click(continueButton) }
        waitUntil("the code screen") { nav(activity).currentDestination?.id == R.id.loginCodeFragment }
        // The code as the sign-in stand-in "sends" it: in its log.
        val code = ShadowLog.getLogsForTag("FirebaseAuthStandIn").last().msg.takeLast(6)
        // Each code field gets one character: for a code "123456", the first field gets "1" and
        // the sixth gets "6".
        shown(activity, LoginCodeFragment::class.java).run { fieldsList.forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }; click(binding.submitButton) }
        waitUntil("the setup screen after the typed code") { nav(activity).currentDestination?.id == R.id.loginSetupFragment }
        assertEquals(R.id.loginSetupFragment, nav(activity).currentDestination?.id)
        // The setup steps run in order: name, chat language, call language, skipped birthdate and
        // gender, then cultural background.
        shown(activity, LoginNameFragment::class.java).binding.run { inputEditText.setText("Ana"); click(submitButton) }
        shown(activity, LoginChatLanguageFragment::class.java).binding.run { click(languageButton); pick(0); click(continueButton) }
        shown(activity, LoginCallLanguageFragment::class.java).binding.run { click(languageButton); pick(0); click(continueButton) }
        click(shown(activity, LoginBirthdateFragment::class.java).binding.skipButton)
        click(shown(activity, LoginGenderFragment::class.java).binding.skipButton)
        shown(activity, LoginCulturalBackgroundFragment::class.java).binding.run { inputEditText.setText("Romanian"); click(loginButton) }
        waitUntil("the main screen after registering") { nav(activity).currentDestination?.id == R.id.mainScreenFragment }
        assertEquals(R.id.mainScreenFragment, nav(activity).currentDestination?.id)

        // Reads the registered user back from the backend with the token the app stored.
        val user = usersApi().getCurrentUser(app.sessionStorage.getAccessToken()!!).body()!!.user
        // Row 0 of the call-language dialog is expected to have stored "en-US".
        assertEquals(listOf("Ana", "en-US", "Romanian"), listOf(user.name, user.callLanguage, user.culturalBackground))
        assertTrue(user.language!!.isNotEmpty())
        // A user with a call language isn't asked for one.
        repeat(10) { idle(); Thread.sleep(100) } // not a wait: lets a second pass to show that no prompt opens
        // The main screen's host must still be on the conversations list.
        assertEquals(R.id.conversationsListFragment, mainScreenHost(activity).navController.currentDestination?.id)
    }

    /** The app's test number: its code is read automatically (the stand-in's SMS), which signs in from the code screen. */
    @Test
    fun testNumberIsSignedInByItsAutoRetrievedCode() {
        appLanguageChosen()
        val activity = startAt(R.id.loginPhoneFragment)
        // Country code 1 with this number forms the test number; no code is typed in this test.
        shown(activity, LoginPhoneFragment::class.java).binding.run { countryCodePicker.setCountryForPhoneCode(1); phoneEditText.setText("5555550100"); click(continueButton) }
        waitUntil("the code screen") { nav(activity).currentDestination?.id == R.id.loginCodeFragment }
        // Advances the looper's clock by three seconds so delayed work, such as the code
        // retrieval, runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        waitUntil("the setup screen after the auto-retrieved code") { nav(activity).currentDestination?.id == R.id.loginSetupFragment }
        assertEquals(R.id.loginSetupFragment, nav(activity).currentDestination?.id)
    }

    /** The prompt a user without a call language gets at the start, once; the pick goes to the backend. */
    @Test
    fun callLanguagePromptShowsOnceAndStoresThePick() = runBlocking<Unit> {
        // Signed in and registered with no call language, so the start should open the prompt.
        val token = signedInUser(UserExtraInfo(name = "Ana"))
        var activity = startAt(R.id.mainScreenFragment)
        var host = mainScreenHost(activity)
        waitUntil("the call-language prompt") { host.navController.currentDestination?.id == R.id.callLanguageDialogFragment }
        // Skip closes the prompt and returns to the conversations list.
        click(shown(activity, CallLanguageDialogFragment::class.java).binding.skipButton)
        assertEquals(R.id.conversationsListFragment, host.navController.currentDestination?.id)

        // A second start in the same test: the prompt must not open again.
        activity = startAt(R.id.mainScreenFragment)
        host = mainScreenHost(activity)
        repeat(10) { idle(); Thread.sleep(100) } // not a wait: lets a second pass to show that the prompt doesn't open again
        assertEquals(R.id.conversationsListFragment, host.navController.currentDestination?.id)

        // Opened again as the main screen opens it: the pick and Continue store it on the backend.
        host.navController.navigate(R.id.action_showCallLanguage)
        idle()
        // With DeviceTextToSpeech and DeviceSpeechRecognizer reporting deviceSpeechLanguages, row
        // 1 is expected to store "es-ES", the second entry of that list.
        shown(activity, CallLanguageDialogFragment::class.java).binding.run { click(languageButton); pick(1); click(continueButton) }
        waitUntil("the call-language prompt to close") { host.navController.currentDestination?.id != R.id.callLanguageDialogFragment }
        assertEquals(R.id.conversationsListFragment, host.navController.currentDestination?.id)
        // The pick is read back from the backend with the signed-in user's token.
        assertEquals("es-ES", usersApi().getCurrentUser(token).body()!!.user.callLanguage)
    }

    @Test
    fun signOutTellsTheBackendAndReturnsToPhoneSignIn() {
        appLanguageChosen()
        // The user already has a call language, so no prompt gets in the way of the profile.
        signedInUser(UserExtraInfo(name = "Ana", callLanguage = "en-US"))
        val activity = startAt(R.id.mainScreenFragment)
        val host = mainScreenHost(activity)
        // This icon on the conversations list opens the user profile in the main screen's host.
        click(shown(activity, ConversationsListFragment::class.java).binding.secondImageView)
        assertEquals(R.id.userProfileFragment, host.navController.currentDestination?.id)
        click(activity, R.id.logoutButton)
        // Sign-out restarts the app: the wait ends once the shadow has recorded a started
        // activity.
        waitUntil("the restart after sign-out") { shadowOf(activity).peekNextStartedActivity() != null }

        // Exactly one sign-out is expected on the backend, recorded as the pair 1 to null.
        assertEquals(listOf(1 to null), backend.signOuts)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(app.sessionStorage.getAccessToken())
        assertTrue(activity.isFinishing)
        // Replays the recorded restart intent; the new activity must open on phone sign-in.
        startAt(R.id.loginPhoneFragment, shadowOf(activity).nextStartedActivity)
    }
}
