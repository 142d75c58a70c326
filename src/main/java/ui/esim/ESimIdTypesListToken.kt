package ui.esim

import cache.BaseGsonCache
import com.gardelia.korek.apis.models.esim.search.load_data.ESimIdTypes

/**
 * A concrete subclass that fixes the BaseGsonCache type argument to a list of ESimIdTypes.
 */
class ESimIdTypesListToken : BaseGsonCache<List<ESimIdTypes>>()
