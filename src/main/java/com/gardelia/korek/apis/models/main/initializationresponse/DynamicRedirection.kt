/*
 * Describes one redirect entry; every field is optional, and only redirectionType is mutable,
 * defaulting to 0.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class DynamicRedirection(
    val name: String? = null,
    val link: String? = null,
    val image: String? = null,
    val icon: Int? = null,
    var redirectionType: Int? = 0,
    val type: DynamicRedirectionType? = null,
    val titleRes: Int? = null
)
