/*
 * Checks that API dates given in ISO form with a Z, with a colon offset, or with an offset without
 * a colon all decode to the same Instant, and that unreadable text decodes to null. Only the date
 * adapter factory is registered, so the test exercises that factory alone.
 */
package com.teldalio.teldalio

import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.MessageTranslation
import com.teldalio.teldalio.utils.EMJsonDateTypeAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant

/** API dates: the forms the backend sends all read as the same instant; unreadable text reads as null. */
class ApiDatesJvmTest {
    /**
     * Gson with only the app's date factory registered, so this factory does all of the date
     * handling.
     */
    private val gson = GsonBuilder().registerTypeAdapterFactory(EMJsonDateTypeAdapterFactory()).create()

    /**
     * Only updated_at changes between calls; the other fields exist just to make a complete
     * MessageTranslation.
     */
    private fun updatedAt(text: String): Instant? = gson.fromJson(
        """{"id":1,"translation":"t","message_at":2,"user_id":3,"updated_at":"$text"}""", MessageTranslation::class.java
    ).updatedAt

    @Test
    fun isoAndBackendFormsReadAlike() {
        val expected = Instant.parse("2024-05-01T10:15:30.123Z")
        assertEquals(expected, updatedAt("2024-05-01T10:15:30.123Z"))
        // 12:15:30 at +02:00 is 10:15:30 in UTC, so this reads as the same instant as the Z form.
        assertEquals(expected, updatedAt("2024-05-01T12:15:30.123+02:00"))
        // The same offset without the colon has to parse as well.
        assertEquals(expected, updatedAt("2024-05-01T12:15:30.123+0200"))
        // Text that is not a date gives null instead of an exception.
        assertNull(updatedAt("yesterday"))
    }
}
