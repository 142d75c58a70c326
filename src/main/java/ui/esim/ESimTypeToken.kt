package ui.esim

import cache.BaseGsonCache
import com.gardelia.korek.apis.models.esim.ESim

/**
 * A concrete subclass that fixes the BaseGsonCache type argument to ESim.
 */
class ESimTypeToken : BaseGsonCache<ESim>()
