package app.database.dao

import app.gson.BaseGsonCache
import com.gardelia.korek.apis.models.main.initializationresponse.BoostItem

/**
 * This concrete subclass keeps List<BoostItem> as its generic supertype, so the type is still
 * known at runtime.
 */
class BoostItemListToken : BaseGsonCache<List<BoostItem>>()
