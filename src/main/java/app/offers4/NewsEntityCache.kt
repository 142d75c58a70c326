package app.offers4

import app.cache.BaseGsonCache
import com.gardelia.korek.data.database.NewsEntity

/**
 * All caching behaviour comes from BaseGsonCache, typed here to NewsEntity.
 */
class NewsEntityCache : BaseGsonCache<NewsEntity>()
