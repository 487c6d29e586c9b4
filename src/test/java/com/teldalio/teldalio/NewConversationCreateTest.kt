package com.teldalio.teldalio

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateConversationResponse
import com.teldalio.teldalio.services.InstantTypeAdapter
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.NewConversationViewModel
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubs.device.AndroidKeyStoreStandIn

/** Picking a contact on the new conversation screen creates the conversation with their number. */
@RunWith(RobolectricTestRunner::class)
class NewConversationCreateTest {
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun contactsNumberOpensAConversationWithThem() = runBlocking<Unit> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        val token = signInThroughApp(activity, sessionStorage)
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        val users = retrofit.create(UsersApi::class.java)
        users.register(UserExtraInfo(name = "Ana"), token)
        users.register(UserExtraInfo(name = "Bo"), IdTokens.issue("other", "+15555550199"))

        val viewModel = ViewModelProvider(activity)[NewConversationViewModel::class.java]
        viewModel.createConversation("+15555550199")
        // the answer comes back on the main looper: let it run until the result is sent
        var result: EMResult<*>? = null
        repeat(50) {
            if (result == null) {
                shadowOf(Looper.getMainLooper()).idle()
                result = viewModel.errorEvents.tryReceive().getOrNull() ?: run { Thread.sleep(100); null }
            }
        }
        assertTrue(result is EMResult.Success)
        val conversation = ((result as EMResult.Success).data as CreateConversationResponse).conversation
        assertEquals(listOf("+15555550199"), conversation.otherParticipants.map { it.phoneNumber })
    }
}
