/*
 * Reads locations_table rows into LocationEntity objects for a caller-supplied RawSqlQuery. Each
 * method ensures the database is open, gets a cursor from ViewHelpers.queryCursor and closes it in
 * a finally block, so a failed read still releases the cursor. The listing method maps rows
 * inline, while the other returns a single int taken from the first cell.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.LocationEntity
import com.gardelia.korek.data.database.MyKorekDatabase

class LocationDao(database: MyKorekDatabase) : b_2<LocationEntity>("locations_table", database) {
    val database: MyKorekDatabase = database
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 4)

    /**
     * Columns are found by name, so their order in the query does not matter. A missing id becomes
     * 0. A missing or NULL idParam or value becomes an empty string. No rows gives an empty list.
     */
    override fun e(query: RawSqlQuery): ArrayList<LocationEntity> {
        this.database.ensureOpen()
        val cursorQueryCursor: Cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val arrayList: ArrayList<LocationEntity> = ArrayList<LocationEntity>(cursorQueryCursor.getCount())
            while (cursorQueryCursor.moveToNext()) {
                val columnIndex: Int = DataHelpers.getColumnIndexCompat(cursorQueryCursor, "id")
                val columnIndex2: Int = DataHelpers.getColumnIndexCompat(cursorQueryCursor, "idParam")
                val columnIndex3: Int = DataHelpers.getColumnIndexCompat(cursorQueryCursor, "value")
                // The column lookups repeat on every row. A row with id 7, idParam "a" and value
                // NULL therefore maps to id 7, idParam "a" and value "".
                arrayList.add(LocationEntity(if (columnIndex == -1) 0 else cursorQueryCursor.getInt(columnIndex), if (columnIndex2 == -1 || cursorQueryCursor.isNull(columnIndex2)) "" else cursorQueryCursor.getString(columnIndex2), if (columnIndex3 == -1 || cursorQueryCursor.isNull(columnIndex3)) "" else cursorQueryCursor.getString(columnIndex3)))
            }
            return arrayList
        } finally {
            cursorQueryCursor.close()
        }
    }

    /**
     * Gives the first cell of the first row as an int. With no rows the result is 0 rather than an
     * error, and any later rows are ignored.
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
        EntityDeleteOrUpdateAdapter(database, 10)
        EntityDeleteOrUpdateAdapter(database, 11)
    }
}
