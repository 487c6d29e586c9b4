package com.teldalio.teldalio.models.api.calls

import com.teldalio.teldalio.MainApplication

enum class HistoryCallType {
    INCOMING, OUTGOING, MISSED;
    val displayName: String get() {
        val key = when (this) {
            INCOMING -> "incoming"
            OUTGOING -> "outgoing"
            MISSED -> "missed"
        }
        // the display name is looked up as a string resource named after the key
        val identifier = MainApplication.instance!!.resources.getIdentifier(key, "string", MainApplication.instance!!.packageName)
        // getIdentifier returns 0 when no string resource has that name, and getString(0) then
        // throws.
        return MainApplication.instance!!.getString(identifier)
    }
}
