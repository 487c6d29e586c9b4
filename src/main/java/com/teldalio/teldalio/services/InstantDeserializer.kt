/*
 * Turns a JSON string in ISO-8601 instant form into an Instant for Gson; MessagingService
 * registers it, and malformed text throws DateTimeParseException.
 */
package com.teldalio.teldalio.services

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.Instant

class InstantDeserializer : JsonDeserializer<Instant> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Instant =
        Instant.parse(json.asString)
}
