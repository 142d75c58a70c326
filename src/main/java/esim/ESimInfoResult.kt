package esim

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.esim.history.ESimInfo

/**
 * Gson-backed cache holding one ESimInfo; all behaviour comes from TypeToken.
 */
class ESimInfoResult : TypeToken<ESimInfo>()
