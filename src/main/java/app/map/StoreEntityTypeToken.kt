package app.map

import app.gson.BaseGsonCache
import com.gardelia.korek.data.database.StoreEntity

/**
 * Supplies the StoreEntity type Gson needs to parse marker titles.
 */
class StoreEntityTypeToken : BaseGsonCache<StoreEntity>()
