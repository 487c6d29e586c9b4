package com.teldalio.teldalio.models.api.calls

import vh.o_2

enum class CallStateUpdate(val value: String) {
    CLOSE_CALL("close"),
    OPEN_CALL("open"),
    REQUEST_TRANSLATIONS("request_translations"),
    APPROVE_TRANSLATIONS("approve_translations"),
    DENY_TRANSLATIONS("deny_translations"),
    ;

    companion object {
        /**
         * Matches on each entry's wire value, not on the enum name.
         */
        infix fun fromRaw(raw: String): CallStateUpdate? {
            return o_2.o0(values().filter { it.value == raw }.toTypedArray())
        }
    }
}
