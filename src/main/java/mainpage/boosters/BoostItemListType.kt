/*
 * Gson type token for a nullable list of nullable BoostItem entries.
 */
package mainpage.boosters

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.main.initializationresponse.BoostItem

class BoostItemListType : TypeToken<List<BoostItem?>?>()
