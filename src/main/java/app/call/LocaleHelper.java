/*
 * Switches the app's language. setLanguage records the choice with the platform LocaleManager on
 * API 33 and up, or in the LocalStorage preferences below that. It then passes the code to
 * withLocale, which builds a localized context and also replaces the process-wide default Locale.
 */
package app.call;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import app.cache.writes.LanguageStore;

import java.util.Locale;

public final class LocaleHelper {
    public final Context context;
    public final LanguageStore preferences;

    public LocaleHelper(Context context, LanguageStore preferences) {
        super();
        this.context = context;
        this.preferences = preferences;
    }

    public static Context withLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // Only this returned context carries the new configuration, so callers must use it to get
        // resources in the chosen language.
        Context localizedContext = context.createConfigurationContext(configuration);
        return localizedContext;
    }

    public final void setLanguage(String languageCode) {
        Context storeContext = this.preferences.context;
        if (Build.VERSION.SDK_INT >= 33) {
            LocaleManager localeManager = storeContext.getSystemService(LocaleManager.class);
            // Locale.forLanguageTag parses a BCP 47 tag such as "pt-BR" into language and region,
            // whereas new Locale(code) in withLocale treats the whole string as the language.
            LocaleList locales = new LocaleList(new Locale[]{Locale.forLanguageTag(languageCode)});
            localeManager.setApplicationLocales(locales);
        } else {
            // Below API 33 the code is only stored under app_language, and mode 0 is MODE_PRIVATE.
            SharedPreferences prefs = storeContext.getSharedPreferences("LocalStorage", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("app_language", languageCode);
            editor.apply();
        }

        Context context = this.context;
        LocaleHelper.withLocale(context, languageCode);
    }
}
