/*
 * Converts java.time.Instant to and from JSON text for Gson, using tryOptional to turn any thrown
 * error into null. The factory supplies an adapter only when the requested type is exactly
 * Instant. Reading tries three parsers in turn and keeps the first that succeeds. Writing emits
 * toBackendFormat text, or JSON null for a null value.
 */
package com.teldalio.teldalio.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Runs the lambda and maps any Throwable, Errors included, to null, so callers can chain
 * alternatives with ?:.
 */
fun <T> tryOptional(expression: () -> T?): T? {
    return try {
        expression()
    } catch (ignored: Throwable) {
        null
    }
}

/**
 * Gson support for the java.time.Instant fields of the API models. Reads ISO-8601 text with or
 * without an offset ("2024-05-01T10:15:30.123Z", "...+02:00", "...+0200"); an unreadable value
 * reads as null. Writes the backend format of [toBackendFormat].
 */
class EMJsonDateTypeAdapterFactory : TypeAdapterFactory {

    /**
     * The Z letter accepts offsets without a colon such as +0200, which the ISO parsers tried
     * first reject.
     */
    private val backendFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null tells Gson to ask its next factory, so other types keep their normal
        // handling.
        if (type.rawType != Instant::class.java) return null
        return object : TypeAdapter<Instant>() {
            override fun write(out: JsonWriter, value: Instant?) {
                if (value == null) out.nullValue() else out.value(value.toBackendFormat())
            }

            override fun read(reader: JsonReader): Instant? {
                // A JSON null must be consumed with nextNull, or the reader would stay on that
                // token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                val text = reader.nextString()
                // Instant.parse takes the Z form, OffsetDateTime the +02:00 form, the backend
                // pattern +0200; if all fail the field silently becomes null.
                return tryOptional { Instant.parse(text) }
                    ?: tryOptional { OffsetDateTime.parse(text).toInstant() }
                    ?: tryOptional { OffsetDateTime.parse(text, backendFormatter).toInstant() }
            }
        } as TypeAdapter<T>
    }
}
