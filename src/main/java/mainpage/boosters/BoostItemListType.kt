package mainpage.boosters

import app.typetoken.BaseGsonCache
import com.gardelia.korek.apis.models.main.initializationresponse.BoostItem

/**
 * The subclass keeps List<BoostItem?>? as its generic supertype argument.
 */
class BoostItemListType : BaseGsonCache<List<BoostItem?>?>()
