package app.main.actions

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.NotificationObject

/**
 * Gson-backed cache for NotificationObject; all behaviour comes from TypeToken.
 */
class NotificationDataHandler : TypeToken<NotificationObject>()
