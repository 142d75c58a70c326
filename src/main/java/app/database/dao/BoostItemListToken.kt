/*
 * Gson type token that keeps the List<BoostItem> element type at runtime.
 */
package app.database.dao

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.main.initializationresponse.BoostItem

class BoostItemListToken : TypeToken<List<BoostItem>>()
