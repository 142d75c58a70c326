package com.gardelia.korek.apis.models.loadOffers

import app.json.toJson
import app.prefs.PrefsMigration

data class LoadOffersDataReq(
	var lastTs : String? = null
) {
	// Reads the timestamp stored for this request, keyed by class name, request JSON and selected language
	fun addLastTimestamp(): LoadOffersDataReq {
		val prefs = PrefsMigration.prefs
		val className = LoadOffersDataReq::class.simpleName
		val myJson = this.toJson()
		val language = PrefsMigration.prefs.getString(
			"com.gardelia.korek.pref_device_language_selected",
			PrefsMigration.defaultLocale.toString()
		) ?: PrefsMigration.defaultLocale.toString()
		// The key changes with the request JSON and language, so each language keeps its own
		// timestamp.
		val key = "lastTs" + className + myJson + language
		val storedTs = prefs.getString(key, null)
		// This returns a copy and leaves this instance unchanged. lastTs is null when nothing is
		// stored.
		return copy(lastTs = storedTs)
	}
}
