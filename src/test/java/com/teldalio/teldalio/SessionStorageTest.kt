/*
 * Calls AndroidKeyStoreStandIn.install() and saves a token through SessionStorage built on
 * SecureStorage, then reads it back unchanged. It checks that the raw string under access_token in
 * the default shared preferences differs from the plain token, and that saving null makes
 * getAccessToken return null.
 */
package com.teldalio.teldalio

import app.cache.writes.SecureStorage
import app.cache.writes.SessionStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.device.AndroidKeyStoreStandIn

/** The access token is kept encrypted; it reads back as saved, and saving null forgets it. */
@RunWith(RobolectricTestRunner::class)
class SessionStorageTest {
    @Test
    fun tokenRoundTripsEncryptedAndIsCleared() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        val storage = SessionStorage(app, SecureStorage())

        storage.saveAccessToken("secret-token")
        assertEquals("secret-token", storage.getAccessToken())
        // The raw value is read straight from the default preferences, bypassing SessionStorage's
        // decryption.
        val stored = android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("access_token", null)
        assertNotEquals("secret-token", stored)

        storage.saveAccessToken(null)
        assertNull(storage.getAccessToken())
    }
}
