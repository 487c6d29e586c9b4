/*
 * Reads and writes RealmMessage.user through untyped get and set; the nullable cast lets null
 * detach the user, and any non-RealmUser value throws.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageUser : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "user",
    "getUser()Lcom/teldalio/teldalio/models/cache/realm/RealmUser;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).user
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).user = value as RealmUser?
    }
}
