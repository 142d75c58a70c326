package esim.paymenumber

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq

/**
 * Gson-backed cache for ESimSubmitReq. It adds nothing to TypeToken.
 */
class ESimSubmitCallback : TypeToken<ESimSubmitReq>()
