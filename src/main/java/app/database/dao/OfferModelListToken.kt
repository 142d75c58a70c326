package app.database.dao

import app.gson.BaseGsonCache
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * This concrete subclass keeps List<OfferModel> as its generic supertype, so the type is still
 * known at runtime.
 */
class OfferModelListToken : BaseGsonCache<List<OfferModel>>()
