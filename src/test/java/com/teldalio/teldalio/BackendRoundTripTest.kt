package com.teldalio.teldalio

import android.app.Application
import android.os.Looper
import app.chat.api.UsersApi
import app.contacts.VerificationStateCallbacks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.teldalio.teldalio.models.UserExtraInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn

/** Phone sign-in through the sign-in stand-in, then the app's own UsersApi against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendRoundTripTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun signedInUserRegistersAndIsCurrent() = runBlocking {
        val auth = FirebaseAuth.getInstance()
        auth.firebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber(PHONE, "246810")
        var verificationId: String? = null
        val callbacks = VerificationStateCallbacks({ id, _ -> verificationId = id }, { _, e -> throw e })
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber(PHONE).setCallbacks(callbacks).build())
        shadowOf(Looper.getMainLooper()).idle()
        val user = auth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, "246810")).result.user!!
        val token = user.getIdToken(false).result.token!!
        val api = Retrofit.Builder().baseUrl(backend.start()).callbackExecutor { it.run() }
            .addConverterFactory(GsonConverterFactory.create()).build().create(UsersApi::class.java)

        assertEquals(404, api.getCurrentUser(token).code())
        assertTrue(api.register(UserExtraInfo(name = "Ana", language = "es"), token).isSuccessful)
        val current = api.getCurrentUser(token).body()!!.user
        assertEquals(PHONE, current.phoneNumber)
        assertEquals("Ana", current.name)
        assertEquals(401, api.getCurrentUser(token.substringBefore('.') + ".forged").code())
    }

    private companion object {
        const val PHONE = "+15555550123"
    }
}
