package com.gardelia.korek.mainPage.fragments.offersPage

import app.offers.OfferListItem

/**
 * A section of the offers page list (tabs, categories, plans, a row of offers): its view type
 * and the typed items it shows, which the page replaces as new data arrives.
 */
open class ViewHolderItemInterface<T>(
    override val type: Int,
    override var items: MutableList<T>?,
) : OfferListItem() {
    override var title: String? = null
}
