package app.esim.summary

import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.google.gson.reflect.TypeToken

/**
 * A Gson-backed cache for ESimSubmitReq; all behaviour comes from TypeToken.
 */
class ESimSubmitReqConverter : TypeToken<ESimSubmitReq>() {}
