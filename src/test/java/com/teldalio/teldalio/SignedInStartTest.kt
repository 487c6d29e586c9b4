package com.teldalio.teldalio

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.chat.api.UsersApi
import com.teldalio.teldalio.models.UserExtraInfo
import kotlinx.coroutines.runBlocking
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

/** The start with a stored session: the splash screen's session check opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun startOpensMainScreenForSignedInUser() = runBlocking<Unit> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        val token = IdTokens.issue("ana", "+15555550100")
        Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(UsersApi::class.java).register(UserExtraInfo(name = "Ana"), token)
        (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage.saveAccessToken(token)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment).navController
        repeat(100) {
            if (navController.currentDestination?.id != R.id.mainScreenFragment) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
        }
        assertEquals(R.id.mainScreenFragment, navController.currentDestination?.id)
    }
}
