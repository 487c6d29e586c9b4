package com.teldalio.teldalio.models.api.calls

import util.AppContext

enum class HistoryCallType {
    INCOMING, OUTGOING, MISSED;
    val displayName: String get() {
        val key = when (this) {
            INCOMING -> "incoming"
            OUTGOING -> "outgoing"
            MISSED -> "missed"
        }
        // the display name is looked up as a string resource named after the key
        val identifier = AppContext.get().resources.getIdentifier(key, "string", AppContext.get().packageName)
        // getIdentifier returns 0 when no string resource has that name, and getString(0) then
        // throws.
        return AppContext.get().getString(identifier)
    }
}
