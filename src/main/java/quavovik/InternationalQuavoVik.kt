package quavovik

import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalCallItem
import storage.BaseGsonCache

/**
 * Cache of InternationalCallItem entries; all storage behaviour comes from BaseGsonCache.
 */
class InternationalQuavoVik : BaseGsonCache<InternationalCallItem>()
