/*
 * RealmMessage stores a chat message as a Realm database object and converts it to and from the
 * Message model. Constructor arguments are plain parameters that the init block copies into
 * mutable persisted properties, turning java.time.Instant values into RealmInstant. toMessage
 * builds a Message from these fields, converting nested objects and following the messageParent
 * chain recursively. fromMessage does the reverse: it converts the nested objects first, then
 * fills a fresh instance made with the no-argument constructor. The status is persisted only as
 * its raw string, and statusEnum gives a typed view of it.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.Document
import com.teldalio.teldalio.models.Image
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.Video
import com.teldalio.teldalio.utils.toRealmInstant
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import java.time.Instant

/**
 * The constructor parameters are not properties themselves, so every value reaches storage only
 * through the init block below.
 */
public class RealmMessage(
    id: Int = 0,
    originalMessage: String = "",
    deviceSentDate: Instant = Instant.now(),
    status: String = Message.MessageStatus.NOT_DELIVERED.raw,
    language: String = "",
    conversationId: Int = 0,
    userId: Int = 0,
    read: Boolean = false,
    deleted: Boolean = false,
    forwarded: Boolean = false,
    edited: Boolean = false,
    translations: RealmList<RealmMessageTranslation> = realmListOf(),
    updatedAt: Instant = Instant.now(),
    reactions: RealmList<RealmReaction> = realmListOf(),
    image: RealmImage? = null,
    video: RealmVideo? = null,
    document: RealmDocument? = null,
    languageName: String? = null,
    user: RealmUser? = null,
    translatedFrom: String? = null,
    messageParent: RealmMessage? = null
) : RealmObject {
    // Realm's compiler plugin looks for a declared no-argument constructor.
    constructor() : this(0)
    //region Properties
    public var id: Int = 0;

    public var originalMessage: String = ""

    /**
     * This default, like updatedAt's, is always replaced in init by the converted constructor
     * argument.
     */
    public var deviceSentDate: RealmInstant = RealmInstant.now()

    public var status: String = Message.MessageStatus.NOT_DELIVERED.raw

    public var language: String = ""

    public var conversationId: Int = 0

    public var userId: Int = 0

    public var read: Boolean = false

    public var deleted: Boolean = false

    public var forwarded: Boolean = false

    public var edited: Boolean = false

    public var translations = realmListOf<RealmMessageTranslation>()

    public var updatedAt: RealmInstant = RealmInstant.now()

    public var reactions = realmListOf<RealmReaction>()

    public var image: RealmImage? = null;

    public var video: RealmVideo? = null;

    public var document: RealmDocument? = null;

    public var languageName: String? = null

    public var user: RealmUser? = null

    public var translatedFrom: String? = null

    /**
     * Because a message can point to another RealmMessage, toMessage and fromMessage both recurse
     * along this link, one level per ancestor.
     */
    public var messageParent: RealmMessage? = null
    // end region

    // Instants passed in are stored as RealmInstant
    init {
        // Property initializers run before this block because they are declared above it, so these
        // assignments override the defaults. Through the no-argument constructor, both dates
        // become Instant.now() converted to RealmInstant.
        this.id = id
        this.originalMessage = originalMessage
        this.deviceSentDate = deviceSentDate.toRealmInstant()
        this.status = status
        this.language = language
        this.conversationId = conversationId
        this.userId = userId
        this.read = read
        this.deleted = deleted
        this.forwarded = forwarded
        this.edited = edited
        this.translations = translations
        this.updatedAt = updatedAt.toRealmInstant()
        this.reactions = reactions
        this.image = image
        this.video = video
        this.document = document
        this.languageName = languageName
        this.user = user
        this.translatedFrom = translatedFrom
        this.messageParent = messageParent
    }

    //region Helpers
    @Ignore
    public var statusEnum: Message.MessageStatus
        get() = try {
            // A null from fromRaw and an IllegalArgumentException both give NOT_DELIVERED, so a
            // stored string that matches no status still reads as a valid enum.
            Message.MessageStatus.fromRaw(status) ?: Message.MessageStatus.NOT_DELIVERED
        } catch(e: IllegalArgumentException) {
            // Fall back to the default status
            Message.MessageStatus.NOT_DELIVERED
        }
        set(value) {
            // Only the raw string is written, and @Ignore keeps this property out of the schema,
            // so status stays the single stored field.
            status = value.raw
        }

    /**
     * Each nested Realm object is converted with its own method, and image, video, document, user
     * and parent stay null when absent. A reply whose parent itself has a parent yields three
     * nested Message objects.
     */
    fun toMessage(): Message {
        val messageTranslationsList = this.translations.map { it.toMessageTranslation() }
        val reactionList = this.reactions.map { it.toReaction() }
        val imageEntity: Image? = this.image?.toImage()
        val videoEntity: Video? = this.video?.toVideo()
        val documentEntity: Document? = this.document?.toDocument()
        val userEntityList: User? = this.user?.toUser()
        val parentMessage: Message? = this.messageParent?.toMessage()

        // The arguments are positional, so their order must match Message's constructor parameters
        // exactly.
        return  Message(id,
            originalMessage,
            deviceSentDate.toInstant(),
            statusEnum,
            language,
            conversationId,
            userId,
            read,
            deleted,
            forwarded,
            edited,
            messageTranslationsList,
            updatedAt.toInstant(),
            reactionList,
            imageEntity, videoEntity, documentEntity, languageName, userEntityList, translatedFrom, parentMessage
        )
    }
    //endregion

    companion object {
        fun fromMessage(message: Message): RealmMessage {
            // The parent is converted first and recursively, so the whole ancestor chain exists
            // before this instance is filled.
            val messageParent: RealmMessage? = message.messageParent?.let { fromMessage(it) }
            val messageTranslationList = message.translations.map { RealmMessageTranslation.Companion.fromMessageTranslation(it) }
            val reactionList = message.reactions.map { RealmReaction.Companion.fromReaction(it) }
            val image: RealmImage? = message.image?.let { RealmImage.fromImage(it) }
            val video: RealmVideo? = message.video?.let { RealmVideo.fromVideo(it) }
            val document: RealmDocument? = message.document?.let { RealmDocument.fromDocument(it) }

            val realmUser = RealmUser.fromUser(message.user)

            // The no-argument constructor runs init with defaults, and apply then overwrites every
            // persisted field. The dates are set from the message, not left at the current time.
            return RealmMessage().apply {
                id = message.id
                originalMessage = message.originalMessage
                deviceSentDate = message.deviceSentDate.toRealmInstant()

                // The enum is reduced to its raw string, which statusEnum maps back when the
                // object is read.
                status = message.status.raw
                language = message.language
                conversationId = message.conversationId
                userId = message.userId
                read = message.read
                deleted = message.deleted
                forwarded = message.forwarded
                edited = message.edited
                // map returns a plain List, so its entries are copied into a new RealmList to
                // match the property type. The same is done for reactions below.
                translations = realmListOf<RealmMessageTranslation>().apply {
                    messageTranslationList.forEach { realmMessageTranslation ->
                        add(realmMessageTranslation)
                    }
                }
                updatedAt = message.updatedAt.toRealmInstant()

                reactions = realmListOf<RealmReaction>().apply {
                    reactionList.forEach { realmReaction ->
                        add(realmReaction)
                    }
                }
                this.image = image
                this.video = video
                this.document = document
                languageName = message.languageName
                user = realmUser
                translatedFrom = message.translatedFrom
                // this. is needed because the local messageParent val has the same name as the
                // property.
                this.messageParent = messageParent
            }
        }
    }
}
