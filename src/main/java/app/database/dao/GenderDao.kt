/*
 * Loads rows of genders_table as GenderEntity objects through a caller-supplied RawSqlQuery. Both
 * query methods call ensureOpen first, read through a cursor from ViewHelpers.queryCursor and
 * close it in finally, so no cursor outlives the call even if a row fails to read. Row mapping is
 * written inline in the listing loop rather than in a separate mapper.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.GenderEntity
import com.gardelia.korek.data.database.MyKorekDatabase

class GenderDao(database: MyKorekDatabase) : b_2<GenderEntity>("genders_table", database) {
    val database: MyKorekDatabase = database
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 3)

    /**
     * Column indexes are looked up by name on each row. A missing id reads as 0. A missing or NULL
     * idParam or value reads as an empty string. An empty cursor gives an empty list.
     */
    override fun e(query: RawSqlQuery): ArrayList<GenderEntity> {
        this.database.ensureOpen()
        val cursorQueryCursor: Cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val arrayList: ArrayList<GenderEntity> = ArrayList<GenderEntity>(cursorQueryCursor.getCount())
            while (cursorQueryCursor.moveToNext()) {
                val columnIndex: Int = DataHelpers.getColumnIndexCompat(cursorQueryCursor, "id")
                val columnIndex2: Int = DataHelpers.getColumnIndexCompat(cursorQueryCursor, "idParam")
                val columnIndex3: Int = DataHelpers.getColumnIndexCompat(cursorQueryCursor, "value")
                // Every field comes out non-null. For example, a row with id 3, idParam NULL and
                // value "F" maps to id 3, idParam "" and value "F".
                arrayList.add(GenderEntity(if (columnIndex == -1) 0 else cursorQueryCursor.getInt(columnIndex), if (columnIndex2 == -1 || cursorQueryCursor.isNull(columnIndex2)) "" else cursorQueryCursor.getString(columnIndex2), if (columnIndex3 == -1 || cursorQueryCursor.isNull(columnIndex3)) "" else cursorQueryCursor.getString(columnIndex3)))
            }
            return arrayList
        } finally {
            cursorQueryCursor.close()
        }
    }

    /**
     * Returns the int in the first column of the first row, or 0 when the query returns no rows.
     * Further rows and columns are never read.
     */
    override fun i(query: RawSqlQuery): Int {
        this.database.ensureOpen()
        val cursorQueryCursor: Cursor = ViewHelpers.queryCursor(this.database, query)
        return try {
            if (cursorQueryCursor.moveToFirst()) {
                cursorQueryCursor.getInt(0)
            } else {
                0
            }
        } finally {
            cursorQueryCursor.close()
        }
    }

    init {
        EntityDeleteOrUpdateAdapter(database, 8)
        EntityDeleteOrUpdateAdapter(database, 9)
    }
}
