package app.navigation

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.DeepLinkModel

/**
 * Binds TypeToken to DeepLinkModel and adds no members of its own.
 */
class DeepLinkModelToken: TypeToken<DeepLinkModel>()
