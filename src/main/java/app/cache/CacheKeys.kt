/*
 * Keeps one naming scheme for the response cache: every key goes through buildKey, every stored
 * answer through saveResult and every time stamp through putTimestamp. Most other functions here
 * are one-line aliases of those three, so any alias behaves exactly like its target. A write and a
 * later read meet only when they build the same prefix, request key and language. Readers take the
 * language from currentLangSuffix at read time, so after a language change older entries are no
 * longer found but stay stored until overwritten or removed. The writers apply the caller's editor
 * themselves.
 */
package app.cache

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KClass

/**
 * The app's response cache in the setup preferences.
 *
 * A response is stored as Gson JSON under tag + request key + language, so each view model, request
 * and app language has its own entry; the time of the last good answer is stored as a Long under
 * "lastTs" + request key + language. Only successful results are stored. An entry is read back
 * only while its key is present, and is replaced by the next successful answer.
 */
object CacheKeys {

    /**
     * Read only by currentLangSuffix, from the setup preferences. While nothing is stored under it
     * the default locale's string stands in, so keys made before and after a language is chosen
     * can differ.
     */
    private const val LANGUAGE_KEY = "com.gardelia.korek.pref_device_language_selected"

    // Keys: the three parts joined in order; a null part reads "null", as in tag + key + language.
    fun buildKey(prefix: Any?, apiTag: Any?, lang: Any?): String = "$prefix$apiTag$lang"
    /**
     * Every function from here to makeKey forwards its three arguments unchanged to buildKey. With
     * no separator, tag "Home", request key "{}" and language "en" give "Home{}en", and a null tag
     * gives "null{}en".
     */
    fun cacheKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun buildCacheKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun dataKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun timestampKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun joinKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun prefixedKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun buildTimestampKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun responseKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun scopedKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun build(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun composeKey(prefix: Any?, name: Any?, language: Any?) = buildKey(prefix, name, language)
    fun storageKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun keyFor(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun sessionAwareKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun buildPrefKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun buildDataKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun buildPrefixedKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun prefsCacheKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun buildEntry(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun concat(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    /**
     * Despite its name it adds no "lastTs" of its own; the caller passes that as prefix, as
     * forLastTime does, giving "lastTs{}en" for the example above.
     */
    fun buildLastTsKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun userCacheKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun key(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun getKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun join(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun joinKeyParts(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun requestKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    /**
     * These two likewise only join the parts; the caller supplies the "lastTs" prefix.
     */
    fun lastTimestampKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun buildTsKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun buildMetaKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    /**
     * Returns the key string only; nothing is written or read here.
     */
    fun timestamp(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)
    fun makeKey(prefix: Any?, cacheKey: Any?, language: Any?) = buildKey(prefix, cacheKey, language)

    /** A request's part of its cache key: the request as JSON, as in ClassName + request.toJson(). */
    fun keyPart(request: Any?): String = Gson().toJson(request)

    /** The app language the keys are made with (the selected one, else the default locale). */
    fun currentLangSuffix(): String = PrefsMigration.setupPrefsRef.getString(LANGUAGE_KEY, null)
        ?: PrefsMigration.DEFAULT_LOCALE.toString()

    // Results: a success's value is written as JSON under key; other results leave the cache as is.
    fun saveResult(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, requestKey: String?) {
        // Only a Result.Success writes, with its value serialized by the given gson, so a null
        // value becomes the text "null". apply() commits everything pending on this editor in the
        // background. For any other result apply is not called, so puts the caller made earlier on
        // the same editor stay pending.
        if (result is Result.Success<*>) editor.putString(requestKey, gson.toJson(result.value)).apply()
    }
    /**
     * This and every function down to putSuccess call saveResult with the same arguments;
     * cacheSuccess takes the editor under the name prefs.
     */
    fun saveSuccess(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, cacheKey: String?) = saveResult(result, gson, editor, cacheKey)
    fun saveResponse(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun cacheResult(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun save(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun putResult(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun writeCache(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun saveValue(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun storeResult(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun cacheSuccess(result: Result<*>?, gson: Gson, prefs: SharedPreferences.Editor, key: String?) = saveResult(result, gson, prefs, key)
    fun storeSuccess(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun putCached(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun saveToPrefs(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun saveToCache(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun putResponse(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun writeResult(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun cacheResponse(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun putResponseResult(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun putJson(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun saveToPreferences(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun saveSuccessToPrefs(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)
    fun putSuccess(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = saveResult(result, gson, editor, key)

    // Timestamps: the time of the last good answer, in milliseconds, under key.
    fun putTimestamp(editor: SharedPreferences.Editor, key: String?) {
        // Stores wall-clock milliseconds since the epoch, replacing any earlier stamp under key.
        // apply() also commits whatever else is pending on the editor, so a response put just
        // before on the same editor is saved together with its stamp.
        editor.putLong(key, System.currentTimeMillis()).apply()
    }
    /**
     * Each function down to putLastTs forwards to putTimestamp. Names such as saveEntry, putEntry
     * or apply therefore write the current time, never a response body.
     */
    fun saveTimestamp(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun commitTimestamp(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun storeTimestamp(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun putKey(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun saveEntry(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun putEditor(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun applyEdit(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun markServedNow(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun commitKey(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun apply(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun writeTimestamp(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun commitEntry(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun recordTimestamp(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun markTimestamp(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun putEntry(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun saveKey(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun putCurrentTime(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)
    fun putLastTs(editor: SharedPreferences.Editor, key: String?) = putTimestamp(editor, key)

    /** Drops the entry under key. */
    fun remove(editor: SharedPreferences.Editor, key: String?) {
        // Drops a response or a time stamp alike, whichever key is passed, and applies the editor
        // as the writers do.
        editor.remove(key).apply()
    }

    // Reads: the stored value, or null while nothing is stored under the key.
    fun <T : Any> readCache(prefs: SharedPreferences, key: String?, type: KClass<T>): T? =
        if (prefs.contains(key)) Gson().fromJson(prefs.getString(key, "{}"), type.java) else null

    /** As readCache, for generic types too (a List of models keeps its element type). */
    inline fun <reified T> read(prefs: SharedPreferences, key: String?): T? =
        if (prefs.contains(key)) Gson().fromJson<T>(prefs.getString(key, "{}"), object : TypeToken<T>() {}.type) else null

    /**
     * The key is rebuilt with the language current now, and a missing key gives null because
     * contains is checked before getString. Through a KClass only the raw class reaches Gson, so a
     * List of models comes back with untyped elements; read keeps the element type.
     */
    inline fun <reified T : Any> getFromCache(prefs: SharedPreferences, tag: String?, requestKey: String?): T? =
        readCache(prefs, buildKey(tag, requestKey, currentLangSuffix()), T::class)

    /**
     * Fixed to the setup store from PrefsMigration, so an entry written through another store's
     * editor is not seen here.
     */
    inline fun <reified T : Any> getCachedResult(tag: String?, requestKey: String?): T? =
        getFromCache<T>(PrefsMigration.setupPrefsRef, tag, requestKey)

    // The activity's view-model owner parts, for fragments that share their activity's models.
    fun requireViewModelStore(fragment: Fragment, name: String): ViewModelStore = fragment.requireActivity().viewModelStore
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so these
     * must be called while it is attached. The store is the activity's, shared by all of its
     * fragments, so a view model obtained through it outlives the fragment.
     */
    fun requireCreationExtras(fragment: Fragment, name: String): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    fun requireProviderFactory(fragment: Fragment, name: String): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    /**
     * These six only forward to the three above.
     */
    fun requireActivityViewModelStore(fragment: Fragment, name: String) = requireViewModelStore(fragment, name)
    fun requireActivityCreationExtras(fragment: Fragment, name: String) = requireCreationExtras(fragment, name)
    fun requireActivityProviderFactory(fragment: Fragment, name: String) = requireProviderFactory(fragment, name)
    fun activityViewModelStore(fragment: Fragment, name: String) = requireViewModelStore(fragment, name)
    fun activityCreationExtras(fragment: Fragment, name: String) = requireCreationExtras(fragment, name)
    fun activityViewModelFactory(fragment: Fragment, name: String) = requireProviderFactory(fragment, name)

    /**
     * Appends in place with no duplicate check, so adding 7 twice leaves 7 listed twice.
     */
    fun addId(id: Int, ids: MutableList<Int>) {
        ids.add(id)
    }

    /** "fromIndex: 1, toIndex: 5, size: " for the caller to append the size to. */
    fun startIndexMessage(fromIndex: Int, toIndex: Int, fromLabel: String, toLabel: String, sizeLabel: String): StringBuilder =
        StringBuilder(fromLabel).append(fromIndex).append(toLabel).append(toIndex).append(sizeLabel)
}
