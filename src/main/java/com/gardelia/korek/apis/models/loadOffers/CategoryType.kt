/*
 * Maps each offer category to a fixed integer code, skipping 6 through 15.
 */
package com.gardelia.korek.apis.models.loadOffers

enum class CategoryType(val value: Int) {
	VOICE(1),
	INTERNET(2),
	CASHBACK(3),
	ROAMING(4),
	ADDON(5),
	APP_OFFER(16)
}
