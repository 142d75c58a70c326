package app.esim.pincode

import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import json.BaseGsonCache

/**
 * Supplies ESimSubmitReq as the type argument to BaseGsonCache.
 */
class ESimSubmitTypeToken : BaseGsonCache<ESimSubmitReq>()
