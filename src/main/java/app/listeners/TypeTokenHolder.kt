package app.listeners

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.NotificationObject

/**
 * Keeps the full NotificationObject type for Gson, which the notification dialog parses its
 * argument JSON with.
 */
class TypeTokenHolder : TypeToken<NotificationObject>()
