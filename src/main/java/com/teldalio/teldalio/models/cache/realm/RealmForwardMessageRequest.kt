/*
 * Persists a request to forward one message, by id, to conversations and contacts, with a deleted
 * flag and send time, as a Realm object.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.utils.toRealmInstant
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.time.Instant

/**
 * An instance built with no arguments has no targets, is not deleted, and takes its sentDate from
 * the current clock.
 */
class RealmForwardMessageRequest(
  var messageId: Int,
  var conversations: RealmList<Int>,
  var contacts: RealmList<String>,
  var deleted: Boolean,
  var sentDate: RealmInstant,
) : RealmObject {
  // Realm needs a no-argument constructor to create managed instances
  constructor() : this(
    0,
    emptyList<Int>().toRealmList(),
    emptyList<String>().toRealmList(),
    false,
    Instant.now().toRealmInstant(),
  )
}
