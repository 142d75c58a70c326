package app.esim

import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to ESimSubmitReq and adds no behaviour of its own.
 */
class ESimSubmitRequestHolder : TypeToken<ESimSubmitReq>() {}
