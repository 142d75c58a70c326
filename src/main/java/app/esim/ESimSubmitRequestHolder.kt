package app.esim

import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import xk.BaseGsonCache

/**
 * Binds BaseGsonCache to ESimSubmitReq and adds no behaviour of its own.
 */
class ESimSubmitRequestHolder : BaseGsonCache<ESimSubmitReq>() {}
