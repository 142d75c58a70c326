package app.navigation

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.NotificationObject

/**
 * Binds TypeToken to NotificationObject and adds no members of its own.
 */
class NotificationObjectToken: TypeToken<NotificationObject>()
