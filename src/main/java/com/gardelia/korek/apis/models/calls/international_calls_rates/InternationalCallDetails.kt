/*
 * Immutable record of three nullable strings and a nullable flag; every field has a default, and
 * isDefault starts as false.
 */
package com.gardelia.korek.apis.models.calls.international_calls_rates

data class InternationalCallDetails(
        val idParam: String? = null,
        val value: String? = null,
        val idParent: String? = null,
        val isDefault: Boolean? = false)
