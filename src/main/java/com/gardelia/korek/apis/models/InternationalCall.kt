/*
 * Holds optional name, imageUrl and countryCode, and each one defaults to null.
 */
package com.gardelia.korek.apis.models

data class InternationalCall(
    val name:String? = null,
    val imageUrl:String? = null,
    val countryCode:String? = null
)
