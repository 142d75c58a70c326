/*
 * Holds the app's descriptive, legal, contact and social link strings, all nullable, and derives a
 * social link list from them. The social getter builds a new list on each read and skips any field
 * that is null or empty. Its order is Facebook, Instagram, LinkedIn, Twitter, then YouTube,
 * whatever the order of the fields.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

import app.widgets.SocialMediaType

/**
 * Example: with fb set to an empty string and insta null, social has no entry for either, so an
 * instance from the no-argument constructor gives an empty list.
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

    /** The social links that are set, each with its network. */
    val social: List<SocialLink>
        get() = listOfNotNull(
            fb?.takeIf { it.isNotEmpty() }?.let { SocialLink(SocialMediaType.FACEBOOK, it) },
            insta?.takeIf { it.isNotEmpty() }?.let { SocialLink(SocialMediaType.INSTAGRAM, it) },
            linkedIn?.takeIf { it.isNotEmpty() }?.let { SocialLink(SocialMediaType.LINKEDIN, it) },
            twitter?.takeIf { it.isNotEmpty() }?.let { SocialLink(SocialMediaType.TWITTER, it) },
            youtube?.takeIf { it.isNotEmpty() }?.let { SocialLink(SocialMediaType.YOUTUBE, it) },
        )
}
