package app.offerdetails.loading

import app.core.ui.BaseGsonCache
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * Fixes OfferModel as the generic argument of BaseGsonCache in the supertype.
 */
class OfferModelTypeToken : BaseGsonCache<OfferModel>()
