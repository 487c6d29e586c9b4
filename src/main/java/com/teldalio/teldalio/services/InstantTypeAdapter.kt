package com.teldalio.teldalio.services

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.time.Instant

/*
 * This adapter is used to tell gson how to deserialise date times (timestamps)
 */
class InstantTypeAdapter : JsonDeserializer<Instant> {
    /**
     * Instant.parse accepts only ISO-8601 UTC instants. Other text throws DateTimeParseException,
     * and a null element reaches it with null text.
     */
    override fun a(json: JsonElement?): Instant {
        return Instant.parse(json?.asString)
    }
}
