package app.cache

import android.content.SharedPreferences
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.Result
import com.google.gson.Gson

// CacheKeys in the extension form some callers write it in.

/** The response cached under [key] in this store, or null while none is stored. */
inline fun <reified T> SharedPreferences.getObject(key: String?): T? = CacheKeys.read<T>(this, key)

/** The response cached under [key] in the setup store. */
inline fun <reified T> getPreferenceObject(key: String?): T? = CacheKeys.read<T>(PrefsMigration.setupPrefsRef, key)

/** Puts [value] as JSON under [key]; the surrounding edit block applies it. */
fun SharedPreferences.Editor.putObject(key: String?, value: Any?) {
    putString(key, Gson().toJson(value))
}

/** Puts a success's value as JSON under [key]; other results put nothing. */
fun SharedPreferences.Editor.putObjectToCache(result: Result<*>?, key: String?) {
    if (result is Result.Success<*>) putObject(key, result.value)
}

fun Result<*>?.saveSuccess(gson: Gson, editor: SharedPreferences.Editor, key: String?) =
    CacheKeys.saveResult(this, gson, editor, key)

/** Stores now as the time of the last good answer under [key]. */
fun SharedPreferences.Editor.putTimestamp(key: String?) = CacheKeys.putTimestamp(this, key)

/** This prefix + [tag] + [language], the key a response is cached under. */
fun String?.localizedByKey(tag: Any?, language: Any?) = CacheKeys.buildKey(this, tag, language)

fun forCache(tag: Any?, key: Any?) = CacheKeys.buildKey(tag, key, CacheKeys.currentLangSuffix())

fun forLastTime(key: Any?) = CacheKeys.buildKey("lastTs", key, CacheKeys.currentLangSuffix())
