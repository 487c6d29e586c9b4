package com.teldalio.teldalio

import android.os.Looper
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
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
import stubs.backend.BackendStandIn

/** The start: MainActivity shows the splash screen, whose session check sends a signed-out user to phone login. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty("teldalio.api.base_url", backend.start())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    @Test
    fun startShowsPhoneLoginWhenNobodyIsSignedIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment).navController
        repeat(50) {
            if (navController.currentDestination?.id != R.id.loginPhoneFragment) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
        }
        assertEquals(R.id.loginPhoneFragment, navController.currentDestination?.id)
        assertTrue(activity.findViewById<EditText>(R.id.phoneEditText).isShown)
    }
}
