/*
 * Converts Video models to and from a Realm-persisted object, mapping the optional thumbnail
 * through RealmImage in each direction.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.Video
import io.realm.kotlin.types.RealmObject

open class RealmVideo(
    var id: Int,
    var thumbnail: RealmImage?,
    var url: String
) : RealmObject {

    // Realm needs a no-argument constructor to create managed instances
    constructor() : this(0, RealmImage(), "")

    /**
     * A null thumbnail stays null here, but an instance from the no-argument constructor holds an
     * empty RealmImage, so it yields a non-null image.
     */
    fun toVideo(): Video = Video(id, thumbnail?.toImage(), url)

    companion object {
        fun fromVideo(video: Video): RealmVideo = RealmVideo(
            video.id,
            video.thumbnail?.let { RealmImage.fromImage(it) },
            video.url
        )
    }
}
