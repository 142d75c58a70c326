package app.navigation

import app.cache.BaseGsonCache
import com.gardelia.korek.apis.models.NotificationObject

/**
 * Binds BaseGsonCache to NotificationObject and adds no members of its own.
 */
class NotificationObjectToken: BaseGsonCache<NotificationObject>()
