package com.gardelia.korek.apis.models.esim

/**
 * One number offered by the eSim search: the number, its price as shown, and whether the user
 * picked it in the list.
 */
data class ESim(
    val msisdn: String? = null,
    val price: String? = null,
    var selected: Boolean = false
) {
    /** The price as a whole number, read from the digits of the shown price; null when it has none. */
    fun getPriceFloat(): Int? = price?.filter { it.isDigit() }?.toIntOrNull()
}
