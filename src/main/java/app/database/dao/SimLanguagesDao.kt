/*
 * Reads sim_languages_table rows into SimLanguagesEntity objects. Both query methods call
 * ensureOpen, query through ViewHelpers.queryCursor with the caller's RawSqlQuery and close the
 * cursor in finally, so a failing read does not leave it open. Listing delegates each row to the
 * static mapSimLanguages, which needs only a cursor positioned on a row.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.MyKorekDatabase
import com.gardelia.korek.data.database.SimLanguagesEntity

class SimLanguagesDao(database: MyKorekDatabase) : b_2<SimLanguagesEntity>("sim_languages_table", database) {
    val database: MyKorekDatabase = database
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 8)

    /**
     * Builds a list presized to the row count, holding one entity per row in cursor order. A query
     * with no rows gives an empty list.
     */
    override fun e(query: RawSqlQuery): ArrayList<SimLanguagesEntity> {
        this.database.ensureOpen()
        val cursorQueryCursor: Cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val arrayList: ArrayList<SimLanguagesEntity> = ArrayList<SimLanguagesEntity>(cursorQueryCursor.getCount())
            while (cursorQueryCursor.moveToNext()) {
                arrayList.add(mapSimLanguages(cursorQueryCursor))
            }
            return arrayList
        } finally {
            cursorQueryCursor.close()
        }
    }

    /**
     * Yields the first column of the first row as an int, such as 2 when that cell holds 2. It
     * yields 0 when there are no rows.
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
        fun mapSimLanguages(cursor: Cursor): SimLanguagesEntity {
            val columnIndex: Int = DataHelpers.getColumnIndexCompat(cursor, "id")
            val columnIndex2: Int = DataHelpers.getColumnIndexCompat(cursor, "idParam")
            val columnIndex3: Int = DataHelpers.getColumnIndexCompat(cursor, "value")
            val columnIndex4: Int = DataHelpers.getColumnIndexCompat(cursor, "idParent")
            return SimLanguagesEntity(if (columnIndex == -1) 0 else cursor.getInt(columnIndex), if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) "" else cursor.getString(columnIndex2), if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) "" else cursor.getString(columnIndex3), if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) null else cursor.getString(columnIndex4))
        }
    }

    init {
        EntityDeleteOrUpdateAdapter(database, 18)
        EntityDeleteOrUpdateAdapter(database, 19)
    }
}
