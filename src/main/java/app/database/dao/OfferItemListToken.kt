package app.database.dao

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.OfferItem

/**
 * Gson type token that keeps the List<OfferItem> element type at runtime.
 */
class OfferItemListToken : TypeToken<List<OfferItem>>()
