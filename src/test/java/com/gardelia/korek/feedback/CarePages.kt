package com.gardelia.korek.feedback

import host.PhoneHost

/**
 * The way to a care page from the main screen: its account-tab deep link (section 12 help, 22
 * surveys, 25 feedback), here the link of a message the operator sends, opened by its button.
 */
object CarePages {
    fun open(host: PhoneHost, section: Int) {
        host.push(mapOf("nid" to "care-$section", "title" to "Gardelia", "body" to "We are here to help",
            "tag" to "deeplink", "reference" to "gardelia://app?idTab=3&idSection=$section"))
        host.tap("redirect")
    }
}
