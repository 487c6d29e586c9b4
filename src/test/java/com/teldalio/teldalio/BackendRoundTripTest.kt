package com.teldalio.teldalio

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.writes.SecureStorage
import app.cache.writes.SessionStorage
import app.chat.api.UsersApi
import app.contacts.AuthManager
import app.contacts.UserRepository
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthProvider
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/** Phone sign-in through AuthManager, then the app's UserRepository and UsersApi against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun signedInUserRegistersAndIsCurrent() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sessionStorage = SessionStorage(activity, SecureStorage())
        val authManager = AuthManager(sessionStorage)
        // AuthManager's test number, answered with the fixed code 111111
        var verificationId: String? = null
        authManager.sendPhoneVerificationCode("+15555550100", activity, { id, _ -> verificationId = id }, { _, e -> throw e })
        shadowOf(Looper.getMainLooper()).idle()
        var signedIn: EMResult<*>? = null
        authManager.signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, "111111")) { signedIn = it }
        shadowOf(Looper.getMainLooper()).idle()
        val user = (signedIn as EMResult.Success<*>).data as FirebaseUser
        sessionStorage.saveAccessToken(user.getIdToken(false).result.token)
        val api = Retrofit.Builder().baseUrl(backend.start()).callbackExecutor { it.run() }
            .addConverterFactory(GsonConverterFactory.create()).build().create(UsersApi::class.java)
        val repository = UserRepository(api, sessionStorage)

        assertEquals("Not found", (repository.getUser() as EMResult.Error).exception.message)
        val created = (repository.createUser(UserExtraInfo(name = "Ana", language = "es")) as EMResult.Success).data
        assertEquals("+15555550100", created.phoneNumber)
        assertEquals("Ana", created.name)
        sessionStorage.saveAccessToken("forged.token")
        assertEquals("Token invalid", (repository.getUser() as EMResult.Error).exception.message)
    }
}
