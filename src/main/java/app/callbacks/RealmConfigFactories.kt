/*
 * Builds the local cache's Realm configurations on demand. Each property is a lambda, so every
 * call builds a new RealmConfiguration from a fixed set of model classes and a file name, and both
 * go through inFilesDir to choose the directory. Because the directory is looked up when the
 * lambda runs, not when the object is initialised, the result depends on whether the application
 * instance exists at that moment. The two schemas share no class, so each record type belongs to
 * only one of the two files.
 */
package app.callbacks

import com.teldalio.teldalio.models.cache.realm.RealmAddMessageReactionRequest
import com.teldalio.teldalio.models.cache.realm.RealmAddMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmConversation
import com.teldalio.teldalio.models.cache.realm.RealmConversationGroup
import com.teldalio.teldalio.models.cache.realm.RealmDeleteMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmDocument
import com.teldalio.teldalio.models.cache.realm.RealmEditMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmForwardMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmImage
import com.teldalio.teldalio.models.cache.realm.RealmMarkMessageAsReadRequest
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessageTranslation
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse
import com.teldalio.teldalio.models.cache.realm.RealmReaction
import com.teldalio.teldalio.models.cache.realm.RealmRepyToMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmUser
import com.teldalio.teldalio.models.cache.realm.RealmVideo
import com.teldalio.teldalio.MainApplication
import io.realm.kotlin.RealmConfiguration

/**
 * The two Realm configurations of the local cache (the schemas ComponentFactory ids 4 and 5 list):
 * [primary] holds cached conversations, messages and users, [secondary] the queue of message
 * requests waiting to be sent. Each has its own file, in the app's files directory when the app is
 * running.
 */
object RealmConfigFactories {
    /**
     * Invoking this twice yields two separate configurations with equal settings; a model class
     * missing from this set is not part of the cache.realm schema.
     */
    val primary: () -> RealmConfiguration = {
        RealmConfiguration.Builder(
            setOf(
                RealmUser::class, RealmMyConversationsResponse::class, RealmConversation::class,
                RealmMessage::class, RealmMessageTranslation::class, RealmReaction::class,
                RealmImage::class, RealmVideo::class, RealmDocument::class,
                RealmMessagesForConversationResponse::class, RealmConversationGroup::class
            )
        ).name("cache.realm").inFilesDir().build()
    }

    /**
     * Same pattern for the request queue; its file name differs from primary's, so the two realms
     * never open the same file.
     */
    val secondary: () -> RealmConfiguration = {
        RealmConfiguration.Builder(
            setOf(
                RealmAddMessageRequest::class, RealmDeleteMessageRequest::class,
                RealmAddMessageReactionRequest::class, RealmMarkMessageAsReadRequest::class,
                RealmEditMessageRequest::class, RealmRepyToMessageRequest::class,
                RealmForwardMessageRequest::class
            )
        ).name("requests.realm").inFilesDir().build()
    }

    /**
     * Sets the directory only when MainApplication.instance and its filesDir are both non-null;
     * otherwise the builder keeps Realm's default directory, so the same name can then resolve to
     * a different file.
     */
    private fun RealmConfiguration.Builder.inFilesDir() = apply {
        MainApplication.instance?.filesDir?.let { directory(it.path) }
    }
}
