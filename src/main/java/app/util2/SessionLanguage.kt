package app.util2

import app.prefs.PrefsMigration

/** The language chosen in this session, as cached answers are keyed by it (the default locale when none). */
fun languageSelectedDuringSession(): String =
    PrefsMigration.setupPrefsRef.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsMigration.defaultLocale.toString()
    ) ?: PrefsMigration.defaultLocale.toString()

/** Records now as the time the answer cached under [cacheKey] for [language] was fetched. */
fun updateCacheTime(cacheKey: String, language: String) {
    PrefsMigration.setupPrefsRef.edit()
        .putLong("lastTs$cacheKey$language", System.currentTimeMillis())
        .apply()
}
