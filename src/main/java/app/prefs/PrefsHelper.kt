/*
 * Opens the app's encrypted SharedPreferences stores and wraps reads and writes on them. Each
 * store is created with EncryptedSharedPreferences under a keystore master key, using AES256_SIV
 * for keys and AES256_GCM for values. If creation throws, every preferences file in the app is
 * wiped and creation is tried once more, with no catch around the retry. Most properties and
 * getters only forward to PrefsMigration, so touching them first runs its init. Cached responses
 * go through CacheKeys as Gson JSON, and lists are kept as JSON array strings that setList writes
 * and getList reads.
 */
package app.prefs

import android.content.Context
import androidx.security.crypto.MasterKeys
import java.io.File
import java.util.ArrayList
import org.json.JSONArray
import android.content.SharedPreferences
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.Result
import com.google.gson.Gson
import java.util.Locale
import kotlin.reflect.KClass
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme

object PrefsHelper {

    /**
     * Evaluated once, when the object is first used. MasterKeys.getOrCreate makes the AES256-GCM
     * key in the Android keystore if it is missing and returns its alias.
     */
    val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Works on the shared_prefs folder beside filesDir, where SharedPreferences keeps its XML
     * files. Each file is opened by its name without ".xml", emptied with a blocking commit and
     * then deleted. This includes the encrypted stores and any other file in that folder.
     */
    fun clearLegacyPrefs(context: Context) {
        val dir = File("${context.filesDir.parent}/shared_prefs/")
        val children: Array<String> = dir.list()
        for (i in children.indices) {
            // clear each of the prefrances
            context.getSharedPreferences(children[i].replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit()
            // delete the file
            File(dir, children[i]).delete()
        }
    }

    fun createSetupPrefs(context: Context): SharedPreferences =
        try {
            EncryptedSharedPreferences.create(
                "com.gardelia.korek.setup",
                masterKeyAlias,
                context,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // This wipes every store, not only the setup one, before the second try.
            clearLegacyPrefs(context)
            EncryptedSharedPreferences.create(
                "com.gardelia.korek.setup",
                masterKeyAlias,
                context,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )
        }

    /**
     * A missing key parses "[]" and gives an empty list. Each element's JSON text goes to Gson().fromJson
     * with classOfT. An error partway returns the items converted before it.
     */
    fun <T> getList(prefs: SharedPreferences, key: String, classOfT: Class<T>): ArrayList<T> {
        var list = ArrayList<T>()
        try {
            val array = JSONArray(prefs.getString(key, "[]")!!)
            list = ArrayList<T>()
            for (i in 0 until array.length()) {
                list.add(Gson().fromJson(array.get(i).toString(), classOfT))
            }
        } catch (e: Exception) {
        }
        // If the stored text is not a JSON array, the constructor throws before any element is
        // added, so an empty list comes back, never null.
        return list
    }

    fun createAccountsPrefs(context: Context): SharedPreferences =
        try {
            EncryptedSharedPreferences.create(
                "com.gardelia.korek.setupAccounts",
                masterKeyAlias,
                context,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            clearLegacyPrefs(context)
            EncryptedSharedPreferences.create(
                "com.gardelia.korek.setupAccounts",
                masterKeyAlias,
                context,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )
        }

    /**
     * A null value removes the key, as Editor.putString defines. apply updates memory at once and
     * writes to disk in the background.
     */
    fun putString(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().run {
            putString(key, value)
            apply()
        }
    }

    // The prefs singleton's names, read through PrefsMigration's stores.
    val setupPrefsRef: SharedPreferences get() = PrefsMigration.setupPrefsRef
    val setupPrefs: SharedPreferences get() = PrefsMigration.setupPrefsRef
    val preferences: SharedPreferences get() = PrefsMigration.setupPrefsRef
    val prefs: SharedPreferences get() = PrefsMigration.setupPrefsRef
    val sharedPreferences: SharedPreferences get() = PrefsMigration.setupPrefsRef
    val getCacheRef: SharedPreferences get() = PrefsMigration.setupPrefsRef
    /**
     * These locale aliases always give Locale.ENGLISH. The user's pick is only in
     * languageSelected.
     */
    val defaultLocale: Locale get() = PrefsMigration.DEFAULT_LOCALE
    val locale: Locale get() = PrefsMigration.DEFAULT_LOCALE
    val DEFAULT_LOCALE: Locale get() = PrefsMigration.DEFAULT_LOCALE
    val languageSelected: String get() = PrefsMigration.languageSelected

    fun getLanguage(): String = PrefsMigration.languageSelected
    /**
     * The context is ignored; the store comes from PrefsMigration.
     */
    fun getPrefs(context: Context): SharedPreferences = PrefsMigration.setupPrefsRef

    // Cached responses: Gson JSON under the key made by CacheKeys.
    inline fun <reified T> get(key: String?): T? = CacheKeys.read<T>(PrefsMigration.setupPrefsRef, key)
    inline fun <reified T> get(prefs: SharedPreferences, key: String?): T? = CacheKeys.read<T>(prefs, key)
    inline fun <reified T> getData(key: String?): T? = get<T>(key)
    inline fun <reified T> getValue(key: String?): T? = get<T>(key)
    fun getPref(): SharedPreferences = PrefsMigration.setupPrefsRef
    inline fun <reified T> readCached(key: String?): T? = get<T>(key)
    inline fun <reified T> read(prefs: SharedPreferences, key: String?): T? = CacheKeys.read<T>(prefs, key)
    fun <T : Any> read(prefs: SharedPreferences, key: String?, type: KClass<T>): T? = CacheKeys.readCache(prefs, key, type)
    /**
     * A Java Class is turned into its KClass, so both overloads reach the same readCache.
     */
    fun <T : Any> read(prefs: SharedPreferences, key: String?, type: Class<T>): T? = CacheKeys.readCache(prefs, key, type.kotlin)

    fun put(prefs: SharedPreferences, key: String, value: String?) = putString(prefs, key, value)

    /**
     * Unlike put with a String, this stores Gson JSON. For example, "abc" is saved as "\"abc\""
     * and null as the text "null", so the key is never removed.
     */
    fun put(key: String?, value: Any?) {
        PrefsMigration.setupPrefsRef.edit().putString(key, Gson().toJson(value)).apply()
    }

    /** Stores [list] as a JSON array, the form [getList] reads. */
    fun <T> setList(prefs: SharedPreferences, key: String, list: List<T>?) {
        // A null list is saved as "[]", which getList reads back as an empty list.
        prefs.edit().putString(key, Gson().toJson(list ?: emptyList<T>())).apply()
    }

    /** The response cache in the setup store, as the pin-code flow reads and writes it. */
    object cache {
        fun getDefaultLocale(): String = PrefsMigration.languageSelected
        fun <T : Any> getCacheObject(type: KClass<T>, key: String?): T? = CacheKeys.readCache(PrefsMigration.setupPrefsRef, key, type)
        fun saveString(timestampKey: String?) = CacheKeys.putTimestamp(PrefsMigration.setupPrefsRef.edit(), timestampKey)
        fun saveObject(result: Result<*>?, key: String?) = CacheKeys.saveResult(result, Gson(), PrefsMigration.setupPrefsRef.edit(), key)
    }

    fun buildKey(prefix: Any?, cacheKey: Any?, language: Any?) = CacheKeys.buildKey(prefix, cacheKey, language)
    /**
     * Calls the same CacheKeys.buildKey with the same arguments as buildKey, so both give the same
     * key for equal inputs.
     */
    fun buildTimestampKey(prefix: Any?, cacheKey: Any?, language: Any?) = CacheKeys.buildKey(prefix, cacheKey, language)
    fun saveResult(result: Result<*>?, gson: Gson, editor: SharedPreferences.Editor, key: String?) = CacheKeys.saveResult(result, gson, editor, key)
    fun saveTimestamp(editor: SharedPreferences.Editor, key: String?) = CacheKeys.putTimestamp(editor, key)
}
