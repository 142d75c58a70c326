package esim.paymenumber

import app.cache.BaseGsonCache
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq

/**
 * Gson-backed cache for ESimSubmitReq. It adds nothing to BaseGsonCache.
 */
class ESimSubmitCallback : BaseGsonCache<ESimSubmitReq>()
