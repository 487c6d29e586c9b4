/*
 * Checks blocking from the user-details screen and the block-unknown switch on the block-list
 * screen. Each check is confirmed on the backend rather than only in the UI. signIn signs the user
 * in through the app and registers that user and a second user. By default it also uploads the
 * second user as a contact, and it keeps a token and API clients so the tests can read the backend
 * directly. The first test calls the view model's block and unblock and reads their results from
 * two event channels. The second test shows the real block-list screen in a nav host and clicks
 * its switch.
 */
package com.teldalio.teldalio

import android.view.View
import android.widget.Switch
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import app.chat.api.ContactsApi
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.UploadContactsRequest
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.UserDetailsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/** Blocking a contact from the user-details screen, and the block-list header's block-unknown switch. */
@RunWith(RobolectricTestRunner::class)
class BlockContactsTest {
    /**
     * A Hilt activity with no screens of its own, used as the owner of the app's graph, the view
     * models and the nav host.
     */
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()
    private lateinit var contactsApi: ContactsApi
    private lateinit var token: String
    /**
     * Used in the switch test to read the current user's settings back from the backend.
     */
    private lateinit var usersApi: UsersApi

    @After
    fun stop() = backend.stop()

    // Ana signs in, and Bo, another user, is in her address book.
    private fun signIn(addressBook: Boolean = true): GraphActivity = runBlocking {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        token = signInThroughApp(activity, sessionStorage)
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Ana"), token)
        // The second user registers with a token issued directly, so that user exists on the
        // backend without signing in through the app.
        retrofit.create(UsersApi::class.java).register(UserExtraInfo(name = "Bo"), IdTokens.issue("bo", "+15555550199"))
        contactsApi = retrofit.create(ContactsApi::class.java)
        usersApi = retrofit.create(UsersApi::class.java)
        // With addressBook false nothing is uploaded, so the signed-in user starts with no
        // contacts on the backend.
        if (addressBook) contactsApi.uploadContacts(UploadContactsRequest(listOf(Contact(phoneNumber = "+15555550199", name = "Bo"))), token)
        activity
    }

    /**
     * The phone numbers the backend lists as blocked for the signed-in user.
     */
    private fun blockedOnBackend() = runBlocking { contactsApi.getBlockedContacts(token).body()!!.contacts.map { it.phoneNumber } }

    @Test
    fun userDetailsBlockReportsItsResult() {
        // The view model is taken from the activity, so it is built with the app's graph.
        val viewModel = ViewModelProvider(signIn())[UserDetailsViewModel::class.java]
        viewModel.contact = Contact(phoneNumber = "+15555550199", name = "Bo")
        viewModel.blockContact()
        waitUntil("the block's result") { !viewModel.nameEvents.isEmpty }
        // tryReceive takes the event out of the channel. The block's result arrives on nameEvents.
        assertTrue(viewModel.nameEvents.tryReceive().getOrNull() is EMResult.Success)
        assertEquals(listOf("+15555550199"), blockedOnBackend())

        viewModel.unblockContact()
        waitUntil("the unblock's result") { !viewModel.saveEvents.isEmpty }
        // The unblock's result arrives on a different channel, saveEvents.
        assertTrue(viewModel.saveEvents.tryReceive().getOrNull() is EMResult.Success)
        // After unblocking, the backend's block list is empty again.
        assertEquals(emptyList<String>(), blockedOnBackend())
    }

    // The header's switch, through CheckedChangeListener, asks the backend to block unknown users.
    @Test
    fun blockUnknownSwitchReachesTheBackend() {
        val activity = signIn(addressBook = false)
        // A nav host over the app's main graph, placed over the activity's content so the screen
        // is laid out and attached.
        val host = NavHostFragment.create(R.navigation.mobile_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.navigate(R.id.blockUsersFragment)
        // The screen is created asynchronously, so the test waits until its view holds the switch
        // before clicking it.
        waitUntil("the block list's block-unknown switch") { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.blockUnknownUsersSwitch) != null }
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // performClick toggles the switch, which fires its checked-change listener.
        screen.findViewById<Switch>(R.id.blockUnknownUsersSwitch).performClick()
        // The listener's request runs in the background, so the test polls the backend until the
        // flag is set.
        waitUntil("the block-unknown setting on the backend") { runBlocking { usersApi.getCurrentUser(token).body()!!.user.blockUnknownUsers } }
        assertTrue(runBlocking { usersApi.getCurrentUser(token).body()!!.user.blockUnknownUsers })
    }
}
