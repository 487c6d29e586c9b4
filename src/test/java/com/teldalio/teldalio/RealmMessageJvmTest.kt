/*
 * Writes a Message holding a translation, a reaction and an image into a Realm opened in a
 * temporary folder, through RealmMessage.fromMessage, then reads the single stored RealmMessage
 * back with toMessage and compares fields. The schema given at open lists the message class with
 * the translation, reaction, image, video, document and user classes. A second test converts an
 * instant before the epoch to a RealmInstant and back.
 */
package com.teldalio.teldalio

import com.teldalio.teldalio.models.Image
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.MessageTranslation
import com.teldalio.teldalio.models.Reaction
import com.teldalio.teldalio.models.cache.realm.RealmDocument
import com.teldalio.teldalio.models.cache.realm.RealmImage
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessageTranslation
import com.teldalio.teldalio.models.cache.realm.RealmReaction
import com.teldalio.teldalio.models.cache.realm.RealmUser
import com.teldalio.teldalio.models.cache.realm.RealmVideo
import com.teldalio.teldalio.models.cache.realm.toInstant
import com.teldalio.teldalio.models.cache.realm.toRealmInstant
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.time.Instant

/** The Realm cache of messages: a message with lists and nested objects survives a write and a read. */
class RealmMessageJvmTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun messageRoundTripsThroughTheRealmCache() {
        val sent = Instant.parse("2024-05-01T10:15:30.123456Z")
        val message = Message(
            7, "hello", sent, Message.MessageStatus.TRANSLATED, "en", 3, 11, true, false, false, true,
            listOf(MessageTranslation(1, "salut", 7, 12, sent)), sent, listOf(Reaction(2, "👍")),
            Image(5, "https://img.example/5.png", 640, 480), null, null, "English", null, null, null
        )
        // TemporaryFolder gives each run a fresh directory, which JUnit deletes afterwards, so the
        // query below sees only what this run wrote.
        val realm = Realm.open(
            RealmConfiguration.Builder(
                setOf(RealmMessage::class, RealmMessageTranslation::class, RealmReaction::class, RealmImage::class,
                    RealmVideo::class, RealmDocument::class, RealmUser::class)
            ).directory(tmp.newFolder("realm").absolutePath).build()
        )
        try {
            // writeBlocking runs the copy in a write transaction and commits it before returning,
            // so the query that follows already sees the object.
            realm.writeBlocking { copyToRealm(RealmMessage.fromMessage(message)) }
            // single() throws unless exactly one RealmMessage is stored.
            val read = realm.query<RealmMessage>().find().single().toMessage()
            assertEquals("salut", read.translations.single().translation)
            assertEquals("👍", read.reactions.single().reaction)
            assertEquals(480, read.image?.height)
            assertEquals(Message.MessageStatus.TRANSLATED, read.status)
            // stored at millisecond precision
            assertEquals(Instant.parse("2024-05-01T10:15:30.123Z"), read.deviceSentDate)
        } finally {
            realm.close()
        }
    }

    @Test
    fun instantsBeforeTheEpochKeepTheirValue() {
        // Java keeps this instant as -3 seconds plus a positive 0.5 s of nanoseconds, so both
        // parts must survive the conversion for the equality to hold.
        val before = Instant.ofEpochSecond(-3, 500_000_000) // 2.5 s before the epoch
        assertEquals(before, before.toRealmInstant().toInstant())
    }
}
