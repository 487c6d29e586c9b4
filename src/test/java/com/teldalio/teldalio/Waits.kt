package com.teldalio.teldalio

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The tests' wait: runs the main looper (each round its due work, moving Robolectric's clock on by [step]
 * where a test lets the app's own delays pass) until [done] holds, against the real clock. After [seconds]
 * it fails, saying what was awaited, so that a slow machine waits longer and a broken job fails where it broke.
 */
fun waitUntil(what: String, step: Duration = Duration.ZERO, seconds: Long = 60, done: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (!done()) {
        if (System.nanoTime() > end) throw AssertionError("waited $seconds s for $what")
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(10)
    }
}
