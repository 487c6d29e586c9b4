package com.teldalio.teldalio

import android.os.Looper
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.UsersApi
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn

/**
 * The start: MainActivity shows the splash screen, whose session check sends a signed-out user to
 * phone login and a user with a stored session to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun startOpensMainScreenForSignedInUser() = runBlocking<Unit> {
        val token = IdTokens.issue("ana", "+15555550100")
        Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(UsersApi::class.java).register(UserExtraInfo(name = "Ana"), token)
        (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage.saveAccessToken(token)
        startAt(R.id.mainScreenFragment)
    }
}
