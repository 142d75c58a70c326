/*
 * Captures StoreEntity as a Gson TypeToken subclass for deserialization.
 */
package app.map

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.data.database.StoreEntity

class StoreEntityTypeToken : TypeToken<StoreEntity>()
