/*
 * Drives DeleteAccountFragment against BackendStandIn. The base URL property is set and the key
 * store installed before the activity is built, then a user is signed in through the app and
 * registered on the backend. Two reason rows are clicked and save opens the confirmation dialog,
 * whose reasons are checked. Its delete button is clicked, and the test waits until getCurrentUser
 * with the same token stops succeeding.
 */
package com.teldalio.teldalio

import android.os.Looper
import android.widget.Button
import app.callbacks.DeleteAccountDialogFragment
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.teldalio.teldalio.fragments.main.account.DeleteAccountFragment
import com.teldalio.teldalio.models.UserExtraInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/** The delete-account screen: the ticked reasons go to the confirmation, whose delete removes the account on the backend. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    /**
     * An empty subclass of the app's DI base activity, used as the host for the screen.
     */
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    /**
     * Stops the server after each test so it doesn't outlive the test.
     */
    @After
    fun stop() = backend.stop()

    @Test
    fun deleteButtonConfirmsWithTheTickedReasonsAndDeletesTheAccount() = runBlocking {
        val url = backend.start()
        /**
         * Set before the activity is built, ahead of anything that reads the address.
         */
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        /**
         * Purchases is configured once per process; the isConfigured check keeps a later test in
         * the same JVM from configuring it again.
         */
        if (!Purchases.isConfigured) Purchases.configure(PurchasesConfiguration.Builder(activity, "placeholder").build())
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        val token = signInThroughApp(activity, sessionStorage)
        val usersApi = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(UsersApi::class.java)
        usersApi.register(UserExtraInfo(name = "Ana"), token)

        val screen = DeleteAccountFragment()
        /**
         * commitNow makes the fragment and its binding exist before the clicks below.
         */
        activity.supportFragmentManager.beginTransaction().add(screen, "delete").commitNow()
        screen.binding.reportContainer.performClick()
        screen.binding.muteContainer.performClick()
        screen.binding.saveButton.performClick()
        /**
         * Runs the main-looper work queued by save, so the confirmation dialog has been added
         * before it is looked up by tag.
         */
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = screen.childFragmentManager.findFragmentByTag("DeleteAccountDialog") as DeleteAccountDialogFragment
        /**
         * The clicks on report and mute are expected to leave exactly this one reason.
         */
        assertEquals(listOf("delete-reason-2"), confirm.reasons)

        confirm.requireView().findViewById<Button>(R.id.deleteButton).performClick()
        /**
         * The deletion runs asynchronously: the check repeats until fetching the current user
         * fails, then asserts it once more.
         */
        waitUntil("the account's deletion on the backend") { !runBlocking { usersApi.getCurrentUser(token) }.isSuccessful }
        assertFalse(usersApi.getCurrentUser(token).isSuccessful)
    }
}
