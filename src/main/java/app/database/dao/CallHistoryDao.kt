/*
 * Turns rows of call_history_table into CallHistoryEntity objects. Each query method calls
 * ensureOpen on the shared database, opens a cursor for the given RawSqlQuery and closes it in a
 * finally block, so the cursor is released even when reading throws. Row listing hands every row
 * to the static mapCallHistory, which works on any cursor already positioned on a row.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.CallHistoryEntity
import com.gardelia.korek.data.database.MyKorekDatabase

class CallHistoryDao(database: MyKorekDatabase) : b_2<CallHistoryEntity>("call_history_table", database) {
    val database: MyKorekDatabase = database
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 2)

    /**
     * Returns rows in cursor order. The list is presized to the cursor's row count, and a query
     * with no rows yields an empty list rather than null.
     */
    override fun e(query: RawSqlQuery): ArrayList<CallHistoryEntity> {
        this.database.ensureOpen()
        val cursorQueryCursor: Cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val arrayList: ArrayList<CallHistoryEntity> = ArrayList<CallHistoryEntity>(cursorQueryCursor.getCount())
            while (cursorQueryCursor.moveToNext()) {
                arrayList.add(mapCallHistory(cursorQueryCursor))
            }
            return arrayList
        } finally {
            cursorQueryCursor.close()
        }
    }

    /**
     * Reads one int from the first column of the first row and ignores the rest. A first row
     * holding 12 gives 12, and no rows gives 0.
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

    companion object {
        @JvmStatic
        fun mapCallHistory(cursor: Cursor): CallHistoryEntity {
            val columnIndex: Int = DataHelpers.getColumnIndexCompat(cursor, "id")
            val columnIndex2: Int = DataHelpers.getColumnIndexCompat(cursor, "date")
            val columnIndex3: Int = DataHelpers.getColumnIndexCompat(cursor, "amount")
            val columnIndex4: Int = DataHelpers.getColumnIndexCompat(cursor, "amountUnit")
            val columnIndex5: Int = DataHelpers.getColumnIndexCompat(cursor, "duration")
            val columnIndex6: Int = DataHelpers.getColumnIndexCompat(cursor, "durationUnit")
            val columnIndex7: Int = DataHelpers.getColumnIndexCompat(cursor, "msisdn")
            val columnIndex8: Int = DataHelpers.getColumnIndexCompat(cursor, "type")
            return CallHistoryEntity(if (columnIndex == -1) 0 else cursor.getInt(columnIndex), if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) "" else cursor.getString(columnIndex2), if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) null else cursor.getString(columnIndex3), if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) null else cursor.getString(columnIndex4), if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) null else cursor.getString(columnIndex5), if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) null else cursor.getString(columnIndex6), if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) null else cursor.getString(columnIndex7), if (columnIndex8 == -1 || cursor.isNull(columnIndex8)) null else cursor.getString(columnIndex8))
        }
    }

    init {
        EntityDeleteOrUpdateAdapter(database, 6)
        EntityDeleteOrUpdateAdapter(database, 7)
    }
}
