/*
 * Reads and writes RealmMessage.video through untyped get and set; the nullable cast lets null
 * remove the video, and any non-RealmVideo value throws.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageVideo : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "video",
    "getVideo()Lcom/teldalio/teldalio/models/cache/realm/RealmVideo;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).video
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).video = value as RealmVideo?
    }
}
