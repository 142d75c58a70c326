package app.accounts.switching

import com.gardelia.korek.apis.models.accounts.Account
import gson.BaseGsonCache

/**
 * Binds BaseGsonCache to List<Account> as a concrete named type.
 */
class AccountListType : BaseGsonCache<List<Account>>()
