/*
 * Builds a Message whose messageParent is another Message, writes it through a Bundle into a
 * Parcel and reads it back, then checks fields on both the reply and its parent.
 */
package com.teldalio.teldalio

import android.os.Bundle
import android.os.Parcel
import com.teldalio.teldalio.models.Document
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.MessageTranslation
import com.teldalio.teldalio.models.Reaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

/** Messages travel in navigation Bundles: a reply with its parent survives parcelling. */
@RunWith(RobolectricTestRunner::class)
class MessageParcelTest {
    /**
     * Fields that vary with id: text is "text" plus id, the sent time is 1_700_000_000 plus id
     * seconds, and forwarded is true only for id 2. The parent, id 1, should therefore read back
     * at 1_700_000_001.
     */
    private fun message(id: Int, parent: Message?) = Message(
        id, "text $id", Instant.ofEpochSecond(1_700_000_000L + id), Message.MessageStatus.SENT, "en", 4, 9,
        false, false, id == 2, false, listOf(MessageTranslation(id, "texte", id, 10, Instant.EPOCH)),
        Instant.EPOCH, listOf(Reaction(1, "❤")), null, null, Document(3, 1024, "a.pdf", "https://f.example/a.pdf"),
        null, null, null, parent
    )

    @Test
    fun replyWithParentSurvivesABundle() {
        val bundle = Bundle().apply { putParcelable("message", message(2, message(1, null))) }
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it is rewound to 0 before the
        // Bundle is read back.
        parcel.setDataPosition(0)
        // The read Bundle is given Message's class loader before getParcelable, which it needs to
        // rebuild the Message class.
        val read = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Message::class.java.classLoader }
            .getParcelable<Message>("message")!!
        // The parcel is recycled only after the Message has been read out of it.
        parcel.recycle()

        assertEquals("text 2", read.originalMessage)
        assertEquals(true, read.forwarded)
        assertEquals("texte", read.translations.single().translation)
        assertEquals("a.pdf", read.document?.name)
        // image was built as null and must still be null after the round trip.
        assertNull(read.image)
        assertEquals("text 1", read.messageParent?.originalMessage)
        assertEquals(Instant.ofEpochSecond(1_700_000_001L), read.messageParent?.deviceSentDate)
    }
}
