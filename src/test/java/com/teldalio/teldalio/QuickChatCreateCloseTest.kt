/*
 * Creates a quick chat through NewQuickChatViewModel against BackendStandIn. It then asks
 * QuickChatDetailsViewModel to close that chat in a way the backend refuses. The close must
 * produce an error result, and the chat must stay open. Each result flow is subscribed with an
 * UNDISPATCHED async before the call that triggers it, so its first emission is not missed.
 */
package com.teldalio.teldalio

import androidx.lifecycle.ViewModelProvider
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.quickchats.CreateQuickChatResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.quickchats.NewQuickChatViewModel
import com.teldalio.teldalio.viewmodels.main.quickchats.QuickChatDetailsViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** Ending a quick chat that the backend refuses to close leaves it open (ContactsScreensTest ends one through the screens). */
@RunWith(RobolectricTestRunner::class)
class QuickChatCreateCloseTest {
    /**
     * An empty HiltBaseActivity subclass, used only as the owner from which ViewModelProvider
     * builds both view models.
     */
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun refusedCloseLeavesTheQuickChatOpen() = runBlocking<Unit> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        /**
         * The token is issued and saved to the app's session directly, with no sign-in screens.
         * Registering it first makes the user known to the backend before the view models call it.
         */
        val token = IdTokens.issue("me", "+15555550100")
        Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(UsersApi::class.java).register(UserExtraInfo(name = "Ana"), token)
        (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage.saveAccessToken(token)

        val newQuickChat = ViewModelProvider(activity)[NewQuickChatViewModel::class.java]
        /**
         * UNDISPATCHED runs the collector right away up to its first suspension, so it already
         * waits on the flow when send triggers the emission.
         */
        val created = async(start = CoroutineStart.UNDISPATCHED) { newQuickChat.createQuickChatResult.first() }
        newQuickChat.send("Standup")
        val conversation = ((created.await() as EMResult.Success<*>).data as CreateQuickChatResponse).conversation

        val details = ViewModelProvider(activity)[QuickChatDetailsViewModel::class.java]
        /**
         * The details view model is handed the created conversation directly instead of loading
         * it.
         */
        details.quickChat = conversation
        val refused = async(start = CoroutineStart.UNDISPATCHED) { details.closeQuickChatResult.first() }
        details.delete(999999)
        /**
         * The refused close must emit an Error result.
         */
        assertTrue(refused.await() is EMResult.Error)
        /**
         * quickChat!! assumes the failed close left the field set, and the chat must still be
         * flagged open.
         */
        assertTrue(details.quickChat!!.isQuickChatOpen)
    }
}
