package esim

import cache.BaseGsonCache
import com.gardelia.korek.apis.models.esim.history.ESimInfo

/**
 * Gson-backed cache holding one ESimInfo; all behaviour comes from BaseGsonCache.
 */
class ESimInfoResult : BaseGsonCache<ESimInfo>()
