package com.teldalio.teldalio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.BeforeClass
import org.junit.Test
import stubs.backend.BackendStandIn
import stubs.billing.PurchasesStandIn
import stubs.branch.LinkServiceStandIn
import stubs.device.AndroidKeyStoreStandIn
import stubs.device.ContactsProviderStandIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start here (see README): the backend, billing and link-service stand-ins on loopback, then MainActivity under
 * Robolectric, its host. Prints the texts shown on the first screen and saves a screenshot to
 * app/target/start-screen.png. Not a test (surefire runs only *Test classes); run it with
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = [DeviceTextToSpeech::class, DeviceSpeechRecognizer::class])
class AppStart {
    companion object {
        /** Branch reads its link service's address when the application starts, before the test runs. */
        @JvmStatic
        @BeforeClass
        fun startLinkService() {
            System.setProperty("teldalio.branch.api_url", LinkServiceStandIn().start())
        }
    }

    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        System.setProperty("teldalio.api.base_url", BackendStandIn().start())
        System.setProperty("teldalio.purchases.proxy_url", PurchasesStandIn().start())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        // The device's contacts (the new-conversation and group screens read and add them).
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the session check answers from the stand-in on other threads: wait for the screen it opens
        val start = activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment
        waitUntil("the first screen after the splash screen") { start.navController.currentDestination.let { it != null && it.id != R.id.splashScreenFragment } }
        val root = activity.window.decorView
        println("== first screen ==")
        visibleTexts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
