package ui.esim

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.esim.ESim

/**
 * A concrete subclass that fixes the TypeToken type argument to ESim.
 */
class ESimTypeToken : TypeToken<ESim>()
