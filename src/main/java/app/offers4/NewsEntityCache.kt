package app.offers4

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.data.database.NewsEntity

/**
 * All caching behaviour comes from TypeToken, typed here to NewsEntity.
 */
class NewsEntityCache : TypeToken<NewsEntity>()
