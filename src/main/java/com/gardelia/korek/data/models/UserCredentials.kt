/*
 * Carries an msisdn and password pair, each nullable and defaulting to empty.
 */
package com.gardelia.korek.data.models

data class UserCredentials(
    var msisdn: String? = "",
    var password: String? = ""
)
