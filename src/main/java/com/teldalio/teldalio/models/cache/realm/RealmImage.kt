/*
 * Copies an Image into a Realm object and back; the no-argument constructor and defaults let Realm
 * build empty instances, and fromImage fills a new unmanaged one for a caller to store.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.Image
import io.realm.kotlin.types.RealmObject

/**
 * Realm-stored form of Image; fields map one-to-one both ways.
 */
class RealmImage() : RealmObject {
    var id: Int = 0
    var url: String = ""
    var width: Int = 0
    var height: Int = 0

    fun toImage(): Image = Image(id, url, width, height)

    companion object {
        fun fromImage(image: Image): RealmImage = RealmImage().apply {
            id = image.id
            url = image.url
            width = image.width
            height = image.height
        }
    }
}
