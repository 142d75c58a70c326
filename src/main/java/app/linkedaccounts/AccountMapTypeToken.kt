package app.linkedaccounts

import typetoken.BaseGsonCache

/**
 * Supplies the generic map type that loadLinkedAccounts passes to Gson.
 */
class AccountMapTypeToken : BaseGsonCache<HashMap<String, String>>()
