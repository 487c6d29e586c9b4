/*
 * Pairs Gson reading and writing of Instant so values round-trip through the same ISO-8601 text.
 */
package com.teldalio.teldalio.services

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant

/*
 * This adapter is used to tell gson how to (de)serialise date times (timestamps)
 */
class InstantTypeAdapter : JsonDeserializer<Instant>, JsonSerializer<Instant> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Instant {
        // A null element gives a null string, which Instant.parse rejects with a
        // NullPointerException.
        return Instant.parse(json?.asString)
    }

    /**
     * Instant.toString produces the form Instant.parse accepts, so serialize and deserialize
     * invert each other.
     */
    override fun serialize(src: Instant, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.toString())
}
