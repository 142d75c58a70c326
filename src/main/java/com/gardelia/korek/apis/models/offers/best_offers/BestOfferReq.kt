package com.gardelia.korek.apis.models.offers.best_offers

import app.json.DeviceUtils
import app.prefs.PrefsMigration as PrefsStore

data class BestOfferReq(
    var lastTs : String? = null,
) {

    /**
     * Returns a copy with lastTs loaded from preferences and leaves this instance unchanged.
     * lastTs becomes null when nothing is stored under the key.
     */
    fun addLastTimestamp(): BestOfferReq {
        val preferences = PrefsStore.preferences
        // Falls back to the default locale both when the entry is missing and when getString
        // yields null.
        val language = PrefsStore.preferences.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsStore.defaultLocale.toString()
        ) ?: PrefsStore.defaultLocale.toString()
        // The stored timestamp is keyed by field, class, this request and the selected language
        val key = "lastTs" + BestOfferReq::class.simpleName + DeviceUtils.toJson2(this) + language
        return copy(lastTs = preferences.getString(key, null))
    }
}
