/*
 * Converts between RealmInstant and java.time.Instant, moving one second across the nanosecond
 * field for times before the epoch, so that Realm keeps negative nanoseconds and Instant keeps
 * positive ones.
 */
@file:JvmName("RealmMessageKt")

package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmInstant
import java.time.Instant
import java.time.Instant as KotlinInstant

fun RealmInstant.toInstant(): Instant {
    val epochSeconds = this.epochSeconds
    val nanoseconds = this.nanosecondsOfSecond
    return if (epochSeconds >= 0) {
        KotlinInstant.ofEpochSecond(epochSeconds, nanoseconds.toLong())
    } else {
        // Negative instants carry negative nanoseconds; borrow one second to make them positive
        KotlinInstant.ofEpochSecond(epochSeconds - 1, 1_000_000_000L + nanoseconds)
    }
}

/**
 * Precision below a millisecond is dropped; Instant -1.5s (epochSecond -2, nano 500000000) becomes
 * RealmInstant(-1, -500000000).
 */
fun KotlinInstant.toRealmInstant(): RealmInstant {
    var epochSeconds = this.epochSecond
    // Truncated to whole milliseconds
    var nanoseconds = (this.nano / 1_000_000) * 1_000_000
    return if (epochSeconds >= 0) {
        RealmInstant.from(epochSeconds, nanoseconds)
    } else {
        RealmInstant.from(epochSeconds+1, nanoseconds.minus(1_000_000_000))
    }
}
