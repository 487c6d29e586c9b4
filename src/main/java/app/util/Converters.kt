package app.util

import app.network.ResponseConverterFactory

/**
 * The converter factories the API client registers.
 */
object Converters {
    @JvmField
    val RESPONSE_FACTORY = ResponseConverterFactory()
}
