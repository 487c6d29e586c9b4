/*
 * Converts a MyConversationsResponse to and from a form Realm can store, keeping its conversations
 * as a list of RealmConversation objects. fromMyConversationsResponse converts each conversation
 * on the way in, and toMyConversationsResponse converts each one back on the way out, so list
 * order is kept in both directions.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.api.MyConversationsResponse
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Realm needs the empty primary constructor to create instances itself, so fields get defaults and
 * the secondary constructor delegates to it.
 */
class RealmMyConversationsResponse() : RealmObject {

    var conversations: RealmList<RealmConversation> = realmListOf()


    constructor(conversations: RealmList<RealmConversation>) : this() {
        this.conversations = conversations

    }

    fun toMyConversationsResponse(): MyConversationsResponse {
        return MyConversationsResponse(conversations.map { it.toConversation() })
    }


    companion object {
        fun fromMyConversationsResponse(myConversationsResponse: MyConversationsResponse): RealmMyConversationsResponse {
            return RealmMyConversationsResponse(myConversationsResponse.conversations.map {
                RealmConversation.fromConversation(it)
            }.toRealmList())
        }

    }

}
