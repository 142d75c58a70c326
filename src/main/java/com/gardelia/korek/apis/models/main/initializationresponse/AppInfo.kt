package com.gardelia.korek.apis.models.main.initializationresponse

/**
 * Named-argument construction leaves omitted fields null, unlike the no-argument form, so readers
 * must handle both null and empty.
 */
data class AppInfo(
        val about: String? = null,
        val copyRights: String? = null,
        val fb: String? = null,
        val insta: String? = null,
        val twitter: String? = null,
        val youtube: String? = null,
        val linkedIn: String? = null,
        val privacyPolicy: String? = null,
        val termsAndConditions: String? = null,
        val supportemail: String? = null,
        val supportphonenumber: String? = null

) {
    // The no-argument form starts every field as an empty string rather than null
    constructor() : this("", "", "", "", "", "", "", "", "", "", "")
}
