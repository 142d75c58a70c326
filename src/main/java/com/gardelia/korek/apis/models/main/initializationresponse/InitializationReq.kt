package com.gardelia.korek.apis.models.main.initializationresponse

import app.prefs.PrefsMigration as AppPreferences
import app.json.DeviceUtils

data class InitializationReq(
    var lastTs: String? = null
) {
    // Returns a copy holding the timestamp stored for this request and the selected language.
    fun addLastTimestamp(): InitializationReq {
        val preferences = AppPreferences.sharedPreferences
        val locale = AppPreferences.defaultLocale
        val language = AppPreferences.sharedPreferences.getString(
            "com.gardelia.korek.pref_device_language_selected",
            locale.toString()
        ) ?: locale.toString()
        // The key joins the class name, DeviceUtils.toJson2(this) and the language, so each language
        // reads its own stored timestamp.
        val key = "lastTs" + InitializationReq::class.simpleName + DeviceUtils.toJson2(this) + language
        // With no stored entry, lastTs is null.
        return copy(lastTs = preferences.getString(key, null))
    }
}
