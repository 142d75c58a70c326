package app.database.dao

import app.gson.BaseGsonCache
import com.gardelia.korek.apis.models.OfferItem

/**
 * This concrete subclass keeps List<OfferItem> as its generic supertype, so the type is still
 * known at runtime.
 */
class OfferItemListToken : BaseGsonCache<List<OfferItem>>()
