package com.gardelia.korek.feedback

import com.gardelia.korek.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import host.PhoneHost
import org.robolectric.Robolectric

/**
 * The way to a care page from the main screen: its account-tab deep link (section 12 help, 22
 * surveys, 25 feedback), here the link of a message the operator sends, opened by its button.
 */
object CarePages {
    fun open(host: PhoneHost, section: Int) {
        val message = RemoteMessage.Builder("gardelia@push").setData(mapOf("nid" to "care-$section", "title" to "Gardelia",
            "body" to "We are here to help", "tag" to "deeplink", "reference" to "gardelia://app?idTab=3&idSection=$section")).build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        host.settle()
        host.tap("redirect")
    }
}
