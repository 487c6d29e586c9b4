package com.teldalio.teldalio

import android.os.Looper
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.UsersApi
import com.teldalio.teldalio.fragments.main.calls.CallLanguageDialogFragment
import com.teldalio.teldalio.models.UserExtraInfo
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn

/**
 * The start: MainActivity shows the splash screen, whose session check sends a signed-out user to
 * phone login and a user with a stored session to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceTextToSpeech::class, DeviceSpeechRecognizer::class])
class MainActivityTest {
    companion object {
        private val backend = BackendStandIn()
        private lateinit var url: String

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

    private fun waitFor(condition: () -> Boolean) = repeat(100) { if (!condition()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }

    private fun usersApi() = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(UsersApi::class.java)

    /** The main screen's own host, where the call-language prompt opens. */
    private fun mainScreenHost(activity: MainActivity): NavHostFragment =
        (activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentById(R.id.mainScreenHostFragment) as NavHostFragment

    private fun startAt(destination: Int): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment).navController
        repeat(100) {
            if (navController.currentDestination?.id != destination) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
        }
        assertEquals(destination, navController.currentDestination?.id)
        return activity
    }

    @Test
    fun startShowsPhoneLoginWhenNobodyIsSignedIn() {
        val activity = startAt(R.id.loginPhoneFragment)
        assertTrue(activity.findViewById<EditText>(R.id.phoneEditText).isShown)
    }

    private fun signedInUser(): String = runBlocking {
        val token = IdTokens.issue("ana", "+15555550100")
        usersApi().register(UserExtraInfo(name = "Ana"), token)
        (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage.saveAccessToken(token)
        token
    }

    @Test
    fun startOpensMainScreenForSignedInUser() {
        signedInUser()
        startAt(R.id.mainScreenFragment)
    }

    /** The prompt a user without a call language gets at the start, once; the pick goes to the backend. */
    @Test
    fun callLanguagePromptShowsOnceAndStoresThePick() = runBlocking<Unit> {
        val token = signedInUser()
        val languages = (RuntimeEnvironment.getApplication() as MainApplication).audioLanguagesManager
        var host = mainScreenHost(startAt(R.id.mainScreenFragment))
        waitFor { host.navController.currentDestination?.id == R.id.callLanguageDialogFragment && languages.languages.isNotEmpty() }
        host.childFragmentManager.fragments.filterIsInstance<CallLanguageDialogFragment>().single().binding.skipButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.conversationsListFragment, host.navController.currentDestination?.id)

        host = mainScreenHost(startAt(R.id.mainScreenFragment))
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertEquals(R.id.conversationsListFragment, host.navController.currentDestination?.id)

        // Opened again as the main screen opens it: the pick and Continue store it on the backend.
        host.navController.navigate(R.id.action_showCallLanguage)
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = host.childFragmentManager.fragments.filterIsInstance<CallLanguageDialogFragment>().single()
        prompt.binding.languageButton.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        prompt.binding.continueButton.performClick()
        waitFor { host.navController.currentDestination?.id != R.id.callLanguageDialogFragment }
        assertEquals(R.id.conversationsListFragment, host.navController.currentDestination?.id)
        assertEquals("es-ES", usersApi().getCurrentUser(token).body()!!.user.callLanguage)
    }
}
