/*
 * Reads and writes RealmMessage.image through untyped get and set; the nullable cast lets null
 * remove the image, and any non-RealmImage value throws.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageImage : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "image",
    "getImage()Lcom/teldalio/teldalio/models/cache/realm/RealmImage;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).image
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).image = value as RealmImage?
    }
}
