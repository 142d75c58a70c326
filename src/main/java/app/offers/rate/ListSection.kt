package app.offers.rate

import app.offers.OfferListItem

/** One row of the active offers list, holding the offers it shows (one each). */
class ListSection(items: List<Any?>) : OfferListItem(items, 0)
