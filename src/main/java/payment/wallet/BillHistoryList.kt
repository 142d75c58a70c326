package payment.wallet

import cache.BaseGsonCache
import com.gardelia.korek.apis.models.billHistory.Data

/**
 * Cache of bill history Data; all behaviour comes from BaseGsonCache.
 */
class BillHistoryList : BaseGsonCache<Data>()
