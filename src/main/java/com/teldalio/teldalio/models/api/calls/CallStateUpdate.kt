/*
 * Call state changes, each paired with the raw string used for it; fromRaw maps a string back to
 * its constant, or to null when none matches.
 */
package com.teldalio.teldalio.models.api.calls


enum class CallStateUpdate(val value: String) {
    CLOSE_CALL("close"),
    OPEN_CALL("open"),
    REQUEST_TRANSLATIONS("request_translations"),
    APPROVE_TRANSLATIONS("approve_translations"),
    DENY_TRANSLATIONS("deny_translations"),
    ;

    companion object {
        infix fun fromRaw(raw: String): CallStateUpdate? {
            return values().filter { it.value == raw }.toTypedArray().singleOrNull()
        }
    }
}
