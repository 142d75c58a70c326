package app.navigation

import app.cache.BaseGsonCache
import com.gardelia.korek.apis.models.DeepLinkModel

/**
 * Binds BaseGsonCache to DeepLinkModel and adds no members of its own.
 */
class DeepLinkModelToken: BaseGsonCache<DeepLinkModel>()
