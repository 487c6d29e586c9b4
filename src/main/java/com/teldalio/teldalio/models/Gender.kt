package com.teldalio.teldalio.models

/**
 * The user's gender; [raw] is the backend's value, [displayName] the text shown in pickers.
 */
enum class Gender(val raw: String, val displayName: String) {
    MALE("male", "Male"),
    FEMALE("female", "Female"),
    NON_BINARY("non_binary", "Non-binary");

    companion object {
        // An unknown value gives null.
        fun fromRaw(raw: String): Gender? = values().firstOrNull { it.raw == raw }
    }
}
