package app.database.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.gardelia.korek.data.database.MyKorekDatabase
import com.gardelia.korek.data.database.StoreEntity
import com.google.gson.Gson

/**
 * The INSERT OR REPLACE statement of stores_table: a store with the same name is replaced. The
 * contact numbers and opening times are stored as JSON text, as StoreDao reads them back.
 */
class HomeInteraction(
    @Suppress("UNUSED_PARAMETER") dao: StoreDao,
    database: MyKorekDatabase,
    mode: Int,
) : u3.d_2(database, mode) {
    private val gson = Gson()

    override fun c(): String =
        "INSERT OR REPLACE INTO `stores_table` (`id`,`storeName`,`longitude`,`latitude`,`contactNumbers`,`openingTimes`,`address`) VALUES (?,?,?,?,?,?,?)"

    override fun p(statement: SupportSQLiteStatement, obj: Any?) {
        val e = obj as StoreEntity
        bindColumns(statement, gson, e.id, e.storeName, e.longitude, e.latitude, e.contactNumbers, e.openingTimes, e.address)
    }
}
