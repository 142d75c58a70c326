/*
 * Builds the load-data request and fills lastTs from a timestamp kept in shared preferences.
 * addLastTimestamp builds a preference key from the model name, its cache key part and the
 * selected language, then reads the stored string and returns a copy that carries it.
 */
package com.gardelia.korek.apis.models.profile.load_data

import androidx.annotation.Keep

import app.cache.CacheKeys

import com.google.android.material.internal.u_2
import com.google.gson.Gson

import java.util.Date

import kotlin.reflect.KClass

import app.prefs.PrefsHelper

@Keep
data class LoadDataReq(
        var lastTs: String? = null
) {
    fun addLastTimestamp(): LoadDataReq {
        val prefs = PrefsHelper.preferences
        val className = LoadDataReq::class.simpleName
        val keyPart = CacheKeys.keyPart(this)
        val locale = PrefsHelper.locale
        // Uses the saved language choice, and falls back to the current locale's string when no
        // choice is saved or the stored value is null.
        val language = prefs.getString("com.gardelia.korek.pref_device_language_selected", locale.toString())
                ?: locale.toString()
        // Stored timestamps are kept per field, model, key part and selected language
        val key = u_2.i("lastTs", className, keyPart, language)
        // Read the stored value according to the requested type
        val type: KClass<*> = String::class
        // Because type is fixed to String::class, the String branch supplies the value, and a
        // missing key gives null.
        val cached: String? = when (type) {
            String::class -> prefs.getString(key, null)
            Int::class -> prefs.getInt(key, -1) as String
            Boolean::class -> prefs.getBoolean(key, false) as String
            Float::class -> prefs.getFloat(key, -1.0f) as String
            Long::class -> prefs.getLong(key, -1L) as String
            Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) as String else null
            IntArray::class -> if (prefs.contains(key)) {
                prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as String
            } else null
            else -> if (prefs.contains(key)) {
                Gson().fromJson(prefs.getString(key, "{}"), String::class.java) as String
            } else null
        }
        // copy leaves this instance unchanged and replaces any lastTs it held, even with null when
        // nothing is stored.
        return copy(lastTs = cached)
    }
}
