package app.main.actions

import cache.BaseGsonCache
import com.gardelia.korek.apis.models.NotificationObject

/**
 * Gson-backed cache for NotificationObject; all behaviour comes from BaseGsonCache.
 */
class NotificationDataHandler : BaseGsonCache<NotificationObject>()
