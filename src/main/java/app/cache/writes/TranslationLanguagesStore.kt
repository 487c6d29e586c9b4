/*
 * Gson TypeToken subclass capturing TranslationLanguagesResponse for deserialization.
 */
package app.cache.writes

import com.teldalio.teldalio.models.api.TranslationLanguagesResponse

class TranslationLanguagesStore : com.google.gson.reflect.TypeToken<TranslationLanguagesResponse>()
