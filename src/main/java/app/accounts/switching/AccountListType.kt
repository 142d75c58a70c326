package app.accounts.switching

import com.gardelia.korek.apis.models.accounts.Account
import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to List<Account> as a concrete named type.
 */
class AccountListType : TypeToken<List<Account>>()
