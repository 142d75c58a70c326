package app.offers.adapter

import app.offers.OfferListItem

/**
 * One row of a sectioned list (draw sections, perk sections, best-offer cells): its items, its
 * view type and the grid span it takes. Callers name the same three values in two ways.
 */
class DrawRewardsRow(itemsList: List<Any?>?, filterType: Int, sectionId: Int) :
    OfferListItem(itemsList, filterType, sectionId) {

    constructor(offerItem: Collection<*>?, spanCount: Int, viewType: Int) :
        this(offerItem?.toList(), viewType, spanCount)
}
