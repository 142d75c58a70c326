package app.database.dao

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.main.initializationresponse.RatingOfferItem

/**
 * Gson type token for deserializing a single RatingOfferItem, not a list.
 */
class RatingOfferItemToken : TypeToken<RatingOfferItem>()
