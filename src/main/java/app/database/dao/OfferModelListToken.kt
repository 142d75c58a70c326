package app.database.dao

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * Gson type token that keeps the List<OfferModel> element type at runtime.
 */
class OfferModelListToken : TypeToken<List<OfferModel>>()
