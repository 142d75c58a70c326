package ui.esim

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.esim.search.load_data.ESimIdTypes

/**
 * A concrete subclass that fixes the TypeToken type argument to a list of ESimIdTypes.
 */
class ESimIdTypesListToken : TypeToken<List<ESimIdTypes>>()
