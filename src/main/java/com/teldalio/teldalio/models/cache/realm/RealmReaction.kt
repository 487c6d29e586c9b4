/*
 * Stores a Reaction in Realm as its id and reaction text, and fromReaction and toReaction copy
 * both fields in each direction.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.Reaction
import io.realm.kotlin.types.RealmObject

class RealmReaction() : RealmObject {

    var id: Int = 0
    var reaction: String = ""

    constructor(id: Int, reaction: String) : this() {
        this.id = id
        this.reaction = reaction
    }

    companion object {
        fun fromReaction(reaction: Reaction) =
            RealmReaction(reaction.id, reaction.reaction)
    }

    fun toReaction(): Reaction = Reaction(id, reaction)

}
