package app.esim.pincode

import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.google.gson.reflect.TypeToken

/**
 * Supplies ESimSubmitReq as the type argument to TypeToken.
 */
class ESimSubmitTypeToken : TypeToken<ESimSubmitReq>()
