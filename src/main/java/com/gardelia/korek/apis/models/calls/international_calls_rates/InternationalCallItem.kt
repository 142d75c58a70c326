/*
 * Immutable record of country fields plus a nested list of InternationalCallDetails; every field
 * defaults to null, so InternationalCallItem() with no arguments is valid.
 */
package com.gardelia.korek.apis.models.calls.international_calls_rates

data class InternationalCallItem(
        val id: String? = null,
        val countryName: String? = null,
        val countryCode: String? = null,
        val iso2: String? = null,
        val image: String? = null,
        val details: List<InternationalCallDetails>? = null)
