package app.database.dao

import androidx.compose.ui.platform.b_2
import app.holder.TaggedHolder
import app.query.RawSqlQuery
import com.gardelia.korek.data.database.AdsEntity
import com.gardelia.korek.data.database.MyKorekDatabase

/**
 * The ads table as a source for [query] (the whole table when null), read through the DAO that
 * [holder] keeps; [tables] are the tables whose changes it follows, the first is the one it reads.
 */
class AdsPagingSource(
    holder: TaggedHolder,
    database: MyKorekDatabase,
    val query: RawSqlQuery?,
    val tables: Array<String>
) : b_2<AdsEntity>(tables[0], database) {
    private val dao = holder.second as AdsDaoImpl

    override fun e(query: RawSqlQuery): ArrayList<AdsEntity> = dao.e(query)

    override fun i(query: RawSqlQuery): Int = dao.i(query)
}
