/*
 * Gives Gson a `TypeToken` for converting JSON to and from `OfferModel`.
 */
package jalvilia

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

class OfferModelType : TypeToken<OfferModel>()
