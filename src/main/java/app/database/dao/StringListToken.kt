package app.database.dao

import app.gson.BaseGsonCache

/**
 * This concrete subclass keeps List<String> as its generic supertype, so the type is still known
 * at runtime.
 */
class StringListToken : BaseGsonCache<List<String>>()
