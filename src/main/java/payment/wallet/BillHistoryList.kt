package payment.wallet

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.billHistory.Data

/**
 * Cache of bill history Data; all behaviour comes from TypeToken.
 */
class BillHistoryList : TypeToken<Data>()
