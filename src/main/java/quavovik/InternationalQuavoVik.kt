package quavovik

import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalCallItem
import com.google.gson.reflect.TypeToken

/**
 * Cache of InternationalCallItem entries; all storage behaviour comes from TypeToken.
 */
class InternationalQuavoVik : TypeToken<InternationalCallItem>()
