/*
 * Opens the encrypted accounts and setup stores when the object is first touched. It then moves
 * every entry of an older plain preferences file into the encrypted setup store. The init block
 * needs MyKorekApplication.instance to be ready. Kotlin runs it once, on the first access to any
 * member, including access through PrefsHelper's forwarders. After init, the many properties below
 * only hand out the same setup store, Locale.ENGLISH, or the language from CacheKeys.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.gardelia.korek.MyKorekApplication
import java.util.Locale
import app.cache.CacheKeys
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme

object PrefsMigration {

    val DEFAULT_LOCALE = Locale.ENGLISH

    val setupPrefs: SharedPreferences
    val setupPrefsRef: SharedPreferences
    val accountsPrefs: SharedPreferences
    /**
     * Opened again after accountsPrefs through PrefsHelper.createAccountsPrefs, so it is a second
     * object over the same file. Being a var, it can be swapped later.
     */
    var accountsPrefsRef: SharedPreferences

    init {
        // Same create, wipe and retry steps as PrefsHelper.createAccountsPrefs, written out here.
        accountsPrefs = try {
            EncryptedSharedPreferences.create(
                "com.gardelia.korek.setupAccounts",
                PrefsHelper.masterKeyAlias,
                MyKorekApplication.instance.appContext,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            PrefsHelper.clearLegacyPrefs(MyKorekApplication.instance.appContext)
            EncryptedSharedPreferences.create(
                "com.gardelia.korek.setupAccounts",
                PrefsHelper.masterKeyAlias,
                MyKorekApplication.instance.appContext,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )
        }
        accountsPrefsRef = PrefsHelper.createAccountsPrefs(MyKorekApplication.instance.appContext)
        // Move the values of the old plain setup preferences into the encrypted ones
        val oldPrefs = MyKorekApplication.instance.appContext.getSharedPreferences(
            "com.mobiles.numberbookDirectory.setup", Context.MODE_PRIVATE
        )
        // If this creation falls back to clearLegacyPrefs, the old file is emptied through the
        // same cached instance that oldPrefs holds, so the copy below finds nothing.
        setupPrefs = PrefsHelper.createSetupPrefs(MyKorekApplication.instance.appContext)
        if (oldPrefs.all.isNotEmpty()) {
            // One editor serves every key, and each value is committed before its old key is
            // removed. With old entries a=1 and b="x", a is written and committed, then dropped
            // from the old file, and then the same happens for b.
            setupPrefs.edit().apply {
                oldPrefs.all.forEach {
                    when (it.value) {
                        is Int -> {
                            putInt(it.key, it.value as Int)
                            commit()
                            oldPrefs.edit().remove(it.key).apply()
                        }
                        is Boolean -> {
                            putBoolean(it.key, it.value as Boolean)
                            commit()
                            oldPrefs.edit().remove(it.key).apply()
                        }
                        is Long -> {
                            putLong(it.key, it.value as Long)
                            commit()
                            oldPrefs.edit().remove(it.key).apply()
                        }
                        is Float -> {
                            putFloat(it.key, it.value as Float)
                            commit()
                            oldPrefs.edit().remove(it.key).apply()
                        }
                        is Set<*> -> {
                            // SharedPreferences sets only hold strings, so this cast matches what
                            // can be stored.
                            @Suppress("UNCHECKED_CAST")
                            putStringSet(it.key, it.value as Set<String>)
                            commit()
                            oldPrefs.edit().remove(it.key).apply()
                        }
                        else-> {
                            // Any type not matched above is a String.
                            putString(it.key, it.value as String)
                            commit()
                            oldPrefs.edit().remove(it.key).apply()
                        }
                    }
                }
            }
        }
        // Assigned only after the copy, so every alias that reads it sees the moved values.
        setupPrefsRef = setupPrefs

    }

    // The names other files read the same setup store and default language by.
    val preferences: SharedPreferences get() = setupPrefsRef
    /**
     * Unlike the get() aliases, this is a field filled once. It must stay below the init block, by
     * which point setupPrefsRef is already set.
     */
    @JvmField val prefs: SharedPreferences = setupPrefsRef
    val sharedPreferences: SharedPreferences get() = setupPrefsRef
    val defaultPreferences: SharedPreferences get() = setupPrefsRef
    val sessionPrefs: SharedPreferences get() = setupPrefsRef
    val sharesPrefs: SharedPreferences get() = setupPrefsRef
    val defaultLocale: Locale get() = DEFAULT_LOCALE
    val locale: Locale get() = DEFAULT_LOCALE
    val defaultLocal: Locale get() = DEFAULT_LOCALE
    val DEFAULT_LANGUAGE: Locale get() = DEFAULT_LOCALE

    /** The app language the user picked, else the default locale's; cache keys are made with it. */
    val languageSelected: String get() = CacheKeys.currentLangSuffix()
    val languageLocalized: String get() = languageSelected
    fun getSavedAppLanguage(): String = languageSelected

    /**
     * Writes the raw string with apply, not as Gson JSON.
     */
    fun saveString(prefs: SharedPreferences, key: String, value: String?) = PrefsHelper.putString(prefs, key, value)

    /** A response cached under [key] in the setup store, or null while none is stored. */
    inline fun <reified T> getCacheValue(key: String?): T? = CacheKeys.read<T>(setupPrefsRef, key)
}
