/*
 * Reads language settings. The UI language comes from the platform's per-app locale list on API 33
 * and newer, and from the app_language entry in the LocalStorage preferences on older versions,
 * with en-US as the fallback. Translation languages are read as JSON from the same preferences and
 * parsed with one shared Gson instance, and an empty list is returned when that fails.
 */
package app.cache.writes;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;

import com.teldalio.teldalio.models.api.TranslationLanguagesResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageStore {
    public final Context context;

    public final Gson gson;

    public LanguageStore(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    public final String getAppLanguage() {
        String result = "en-US";

        if (Build.VERSION.SDK_INT >= 33) {
            LocaleManager service = this.context.getSystemService(LocaleManager.class);
            LocaleList locales = service.getApplicationLocales();
            // get(0) returns null for an empty list, and in that case the en-US default stays.
            Locale firstLocale = locales.get(0);

            if (firstLocale != null) {
                String languageTag = firstLocale.toLanguageTag();
                if (languageTag != null) result = languageTag;
            }

        } else {
            // LocaleManager exists only from API 33, so older versions keep the chosen tag in the
            // app's own preferences.
            SharedPreferences prefs = this.context.getSharedPreferences("LocalStorage", Context.MODE_PRIVATE);

            String appLanguage = prefs.getString("app_language", null);

            if (appLanguage != null)
                result = appLanguage;
        }
        return result;
    }

    /**
     * Whether an app language has been chosen (on the language screen), where getAppLanguage reads
     * it; until then getAppLanguage answers its en-US fallback.
     */
    public final boolean hasAppLanguage() {
        if (Build.VERSION.SDK_INT >= 33) {
            return !this.context.getSystemService(LocaleManager.class).getApplicationLocales().isEmpty();
        }
        return this.context.getSharedPreferences("LocalStorage", Context.MODE_PRIVATE).contains("app_language");
    }


    public final TranslationLanguagesResponse getTranslationLanguages() {
        SharedPreferences prefs = this.context.getSharedPreferences("LocalStorage", Context.MODE_PRIVATE);

        String languages = prefs.getString("translation_languages", null);
        Type type = new TranslationLanguagesStore().getType();

        try {
            Gson gson = this.gson;

            Object parsed = null;

            TypeToken<?> adapter = TypeToken.get(type);
            if (languages != null) {
                StringReader reader = new StringReader(languages);

                parsed = gson.fromJson(reader, adapter);
            }

            // A missing preference, or stored JSON of null, leaves parsed null and makes
            // checkNotNull throw. That case and a Gson parse failure both reach the catch and
            // return an empty language list.
            Intrinsics.checkNotNull(parsed);
            TranslationLanguagesResponse response = (TranslationLanguagesResponse) parsed;
            return response;
        } catch (Exception e) {
            return new TranslationLanguagesResponse(kotlin.collections.CollectionsKt.emptyList());
        }
    }
}
