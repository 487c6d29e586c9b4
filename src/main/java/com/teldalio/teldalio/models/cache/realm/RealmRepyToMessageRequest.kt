/*
 * Holds a reply-to-message request as a persistable Realm object: conversation and referenced
 * message ids, optional text and image, and a send time.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.utils.toRealmInstant
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import java.time.Instant

class RealmRepyToMessageRequest(conversationId: Int=0, referenceMessageId: Int=0, message: String?=null, image: String?=null, sentDate: RealmInstant=
    Instant.now().toRealmInstant()) : RealmObject {
    // Realm's compiler plugin looks for a declared no-argument constructor.
    constructor() : this(0)
    var conversationId:Int=conversationId

    var referenceMessageId:Int=referenceMessageId

    var message:String?=message

    var image:String?=image

    /**
     * Defaults to the moment of construction, so the no-argument constructor also stamps the
     * current time.
     */
    var sentDate:RealmInstant=sentDate
}
