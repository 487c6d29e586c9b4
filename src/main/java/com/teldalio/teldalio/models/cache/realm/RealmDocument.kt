/*
 * Mirrors the Document model as an object Realm can store, copying its four fields in both
 * directions so a Document can be cached and read back.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.Document
import io.realm.kotlin.types.RealmObject

open class RealmDocument: RealmObject{

    var id: Int = 0
    var size: Int = 0
    var name: String = ""

    var url: String = ""

    /**
     * Realm uses this no-argument constructor when it creates instances while reading stored
     * objects.
     */
    constructor()
    constructor(id: Int, size: Int, name: String, url: String) {
        this.id = id
        this.size = size
        this.name = name
        this.url = url
    }

    companion object {
          fun fromDocument(document: Document): RealmDocument {
            return RealmDocument(
                document.id,
                document.size,
                document.name,
                document.url
            )
        }


    }

    /**
     * Reverses fromDocument, so a round trip keeps id, size, name and url unchanged.
     */
    fun toDocument(): Document {
        return Document(
            id = id,
            size = size,
            name = name,
            url = url
        )
    }

}
