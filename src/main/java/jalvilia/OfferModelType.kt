package jalvilia

import cache.BaseGsonCache
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * Binds the Gson-backed cache to OfferModel values.
 */
class OfferModelType : BaseGsonCache<OfferModel>()
