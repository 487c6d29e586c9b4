/*
 * Runs the cache's write transactions against a real Realm kept in a temporary folder. It saves a
 * conversations list holding conversation "4", saves a sent message into it, then removes that
 * message. Each transaction is built as an object and applied by invoking it with the MutableRealm
 * that writeBlocking gives. The order matters: SaveSentMessageTransaction takes the conversations
 * object read back from the realm, and RemoveMessageTransaction takes the page that the save
 * created, so each step works on what the previous write left behind.
 */
package com.teldalio.teldalio

import app.cache.writes.RemoveMessageTransaction
import app.cache.writes.SaveMyConversationsTransaction
import app.cache.writes.SaveSentMessageTransaction
import app.callbacks.RealmConfigFactories
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.api.MyConversationsResponse
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.ext.query
import io.realm.kotlin.types.TypedRealmObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.time.Instant
import kotlin.reflect.KClass

/** The conversation cache: a sent message gets a cached page and becomes its conversation's last message, until it is removed. */
class ConversationCacheJvmTest {
    /**
     * A fresh directory for each test, deleted afterwards, so no realm file carries over from one
     * run to the next.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun sentMessageIsCachedAndShownAsLast() {
        @Suppress("UNCHECKED_CAST") // the cache schema, in a temporary folder
        val schema = RealmConfigFactories.primary().schema as Set<KClass<out TypedRealmObject>>
        val config = RealmConfiguration.Builder(schema)
            .directory(tmp.newFolder("realm").absolutePath).build()
        val realm = Realm.open(config)
        try {
            realm.writeBlocking {
                // A conversation with no messages; the steps below refer to it by the number 4.
                SaveMyConversationsTransaction(MyConversationsResponse(listOf(Conversation("4", emptyList(), quickChatUrl = null, quickChatName = null))))(this)
            }
            val message = Message(
                9, "hi there", Instant.now(), Message.MessageStatus.SENT, "en", 4, 1, false, false, false, false,
                emptyList(), Instant.now(), emptyList(), null, null, null, null, null, null, null
            )
            // Read back from the realm so the save below works on the stored object.
            val conversations = realm.query<RealmMyConversationsResponse>().find().first()
            realm.writeBlocking { SaveSentMessageTransaction(message, 4, conversations)(this) }

            // single() fails if the save created no page for conversation 4, or more than one.
            val page = realm.query<RealmMessagesForConversationResponse>("conversationId == $0", 4).find().single()
            assertEquals(listOf("hi there"), page.messages.map { it.originalMessage })
            val cached = realm.query<RealmMyConversationsResponse>().find().single().toMyConversationsResponse()
            assertEquals("hi there", cached.conversations.single().lastMessage?.originalMessage)

            // Removed again (the backend refused it), it leaves the conversation with no last message.
            realm.writeBlocking { RemoveMessageTransaction(page, realm.query<RealmMyConversationsResponse>().find().first(), message)(this) }
            assertEquals(null, realm.query<RealmMyConversationsResponse>().find().single().toMyConversationsResponse().conversations.single().lastMessage)
        } finally {
            // Closed in finally so a failed assertion still releases the realm before
            // TemporaryFolder deletes its folder.
            realm.close()
        }
    }
}
