@file:JvmName("RealmMessageKt")

package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmInstant
import java.time.Instant
import kotlinx.datetime.Instant as KotlinInstant
import kotlinx.datetime.toJavaInstant

/**
 * Example: seconds -2 with nanoseconds -500_000_000 becomes (-3, 500_000_000), both meaning 2.5 s
 * before the epoch.
 */
fun RealmInstant.toInstant(): Instant {
    val epochSeconds = this.epochSeconds
    val nanoseconds = this.nanosecondsOfSecond
    return if (epochSeconds >= 0) {
        KotlinInstant.fromEpochSeconds(epochSeconds, nanoseconds.toLong())
    } else {
        // Negative instants carry negative nanoseconds; borrow one second to make them positive
        KotlinInstant.fromEpochSeconds(epochSeconds - 1, 1_000_000_000L + nanoseconds)
    }.toJavaInstant()
}

fun KotlinInstant.toRealmInstant(): RealmInstant {
    var epochSeconds = this.epochSeconds
    // Truncated to whole milliseconds
    var nanoseconds = (this.nanosecondsOfSecond / 1_000_000) * 1_000_000
    return if (epochSeconds >= 0) {
        RealmInstant.from(epochSeconds, nanoseconds)
    } else {
        // Reverse borrow: -2.5 s arrives as (-3, 500_000_000) and is stored as (-2, -500_000_000).
        RealmInstant.from(epochSeconds+1, nanoseconds.minus(1_000_000_000))
    }
}
