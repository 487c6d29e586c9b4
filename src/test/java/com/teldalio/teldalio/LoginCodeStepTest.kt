/*
 * Wires the login chain by hand, outside the DI graph: SessionStorage over SecureStorage,
 * AuthManager, and a UserSessionRepository whose API clients talk to BackendStandIn, all feeding a
 * LoginViewModel. The test collects the view model's errorEvents, sends a verification code
 * through AuthManager with a LoginResultHandler, then launches VerifyCodeContinuation in the view
 * model's scope once per code and checks the state each code produces. The send must come first,
 * followed by idling the looper, so that pendingPhone and the verification id exist when the
 * continuations run.
 */
package com.teldalio.teldalio

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.account.UserSessionRepository
import app.auth.InvalidCodeState
import app.auth.LoginResultHandler
import app.auth.NewUserPrompt
import app.auth.VerifyCodeContinuation
import app.cache.writes.LanguageStore
import app.cache.writes.LocalCache
import app.cache.writes.SecureStorage
import app.cache.writes.SessionStorage
import app.call.AnalyticsTracker
import app.call.SubscriptionManager
import app.chat.api.FreeTrialApi
import app.chat.api.UsersApi
import app.contacts.AuthManager
import app.contacts.SubscriptionService
import app.contacts.UserRepository
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/** The login code step: the typed code goes through VerifyCodeContinuation and the login handlers to the code screen's states. */
@RunWith(RobolectricTestRunner::class)
class LoginCodeStepTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun wrongCodeThenRightCodeForANewNumber() {
        // Installed before SessionStorage is built, since the session storage rests on the device
        // key store.
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val app = activity.application
        val retrofit = Retrofit.Builder().baseUrl(backend.start()).addConverterFactory(GsonConverterFactory.create()).build()
        val sessionStorage = SessionStorage(activity, SecureStorage())
        val authManager = AuthManager(sessionStorage)
        val repository = UserSessionRepository(app, UserRepository(retrofit.create(UsersApi::class.java), sessionStorage), LocalCache(app, sessionStorage),
            sessionStorage, LanguageStore(app), authManager, SubscriptionManager(app, SubscriptionService(retrofit.create(FreeTrialApi::class.java), sessionStorage)))
        val viewModel = LoginViewModel(app, authManager, repository, sessionStorage, AnalyticsTracker(app))
        // Every event in arrival order; collection starts before any code is sent so none is
        // missed.
        val states = mutableListOf<Any>()
        viewModel.viewModelScope.launch { viewModel.errorEvents.collect { states.add(it) } }
        // The code is sent as the phone screen asks for it; the code-sent handler keeps the verification id.
        authManager.sendPhoneVerificationCode("+15555550100", activity, LoginResultHandler(viewModel, 1)) { _, e -> throw e }
        shadowOf(Looper.getMainLooper()).idle()

        // Each pair is a code and the class of the state it must produce: first "000000" must give
        // InvalidCodeState, then "111111" must give NewUserPrompt.
        for ((code, expected) in listOf("000000" to InvalidCodeState::class, "111111" to NewUserPrompt::class)) {
            // The continuation is cast to a suspend block so launch runs it directly, with the
            // phone number left in pendingPhone by the send step.
            viewModel.viewModelScope.launch(block = VerifyCodeContinuation(viewModel, code, viewModel.pendingPhone, null) as suspend CoroutineScope.() -> Unit)
            // The event count before this code, so the wait below ends on the next new event.
            val count = states.size
            waitUntil("the code screen's state after code $code") { states.size != count }
            // Only the latest event is compared, by class.
            assertEquals(expected, states.last()::class)
        }
        // Signed in: the ID token is the access token the backend was asked with (it knows no such user yet).
        assertNotNull(sessionStorage.getAccessToken())
    }
}
