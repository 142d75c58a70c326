package app.offerdetails.loading

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * Fixes OfferModel as the generic argument of TypeToken in the supertype.
 */
class OfferModelTypeToken : TypeToken<OfferModel>()
