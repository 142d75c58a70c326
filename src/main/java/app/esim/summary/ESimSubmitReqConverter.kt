package app.esim.summary

import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import jsoncache.BaseGsonCache

/**
 * A Gson-backed cache for ESimSubmitReq; all behaviour comes from BaseGsonCache.
 */
class ESimSubmitReqConverter : BaseGsonCache<ESimSubmitReq>() {}
