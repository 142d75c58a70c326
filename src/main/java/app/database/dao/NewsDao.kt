/*
 * Converts news_table rows into NewsEntity objects. Each query method first calls ensureOpen on
 * the shared database, then reads a cursor from ViewHelpers.queryCursor for the caller's
 * RawSqlQuery and closes it in finally, so the cursor is released on success and on failure. The
 * listing method passes every row to the static mapNews, which holds all column handling and needs
 * only a cursor positioned on a row.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.MyKorekDatabase
import com.gardelia.korek.data.database.NewsEntity

class NewsDao(database: MyKorekDatabase) : b_2<NewsEntity>("news_table", database) {
    val database: MyKorekDatabase = database
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 6)

    /**
     * Walks the cursor from before the first row to the end, adding one mapped entity per row. The
     * list is presized to the row count, and no rows gives an empty list.
     */
    override fun e(query: RawSqlQuery): ArrayList<NewsEntity> {
        this.database.ensureOpen()
        val cursorQueryCursor: Cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val arrayList: ArrayList<NewsEntity> = ArrayList<NewsEntity>(cursorQueryCursor.getCount())
            while (cursorQueryCursor.moveToNext()) {
                arrayList.add(mapNews(cursorQueryCursor))
            }
            return arrayList
        } finally {
            cursorQueryCursor.close()
        }
    }

    /**
     * Takes only the first column of the first row as an int, for example 9 when that cell holds
     * 9. It returns 0 when no row exists.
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
        fun mapNews(cursor: Cursor): NewsEntity {
            val columnIndex: Int = DataHelpers.getColumnIndexCompat(cursor, "id")
            val columnIndex2: Int = DataHelpers.getColumnIndexCompat(cursor, "idParam")
            val columnIndex3: Int = DataHelpers.getColumnIndexCompat(cursor, "title")
            val columnIndex4: Int = DataHelpers.getColumnIndexCompat(cursor, "subTitle")
            val columnIndex5: Int = DataHelpers.getColumnIndexCompat(cursor, "body")
            val columnIndex6: Int = DataHelpers.getColumnIndexCompat(cursor, "imageUrl")
            val columnIndex7: Int = DataHelpers.getColumnIndexCompat(cursor, "redirectionType")
            val columnIndex8: Int = DataHelpers.getColumnIndexCompat(cursor, "redirectTo")
            val columnIndex9: Int = DataHelpers.getColumnIndexCompat(cursor, "displayOrder")
            val columnIndex10: Int = DataHelpers.getColumnIndexCompat(cursor, "date")
            val columnIndex11: Int = DataHelpers.getColumnIndexCompat(cursor, "dateMs")
            val columnIndex12: Int = DataHelpers.getColumnIndexCompat(cursor, "dateUtc")
            val columnIndex13: Int = DataHelpers.getColumnIndexCompat(cursor, "dateOffset")
            val columnIndex14: Int = DataHelpers.getColumnIndexCompat(cursor, "bannerUrl")
            return NewsEntity(if (columnIndex == -1) 0 else cursor.getInt(columnIndex), if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) "" else cursor.getString(columnIndex2), if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) null else cursor.getString(columnIndex3), if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) null else cursor.getString(columnIndex4), if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) null else cursor.getString(columnIndex5), if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) null else cursor.getString(columnIndex6), if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) null else Integer.valueOf(cursor.getInt(columnIndex7)), if (columnIndex8 == -1 || cursor.isNull(columnIndex8)) null else cursor.getString(columnIndex8), if (columnIndex9 == -1 || cursor.isNull(columnIndex9)) null else Integer.valueOf(cursor.getInt(columnIndex9)), if (columnIndex10 == -1 || cursor.isNull(columnIndex10)) null else cursor.getString(columnIndex10), if (columnIndex11 == -1 || cursor.isNull(columnIndex11)) null else cursor.getString(columnIndex11), if (columnIndex12 == -1 || cursor.isNull(columnIndex12)) null else cursor.getString(columnIndex12), if (columnIndex13 == -1 || cursor.isNull(columnIndex13)) null else cursor.getString(columnIndex13), if (columnIndex14 == -1 || cursor.isNull(columnIndex14)) null else cursor.getString(columnIndex14))
        }
    }

    init {
        EntityDeleteOrUpdateAdapter(database, 14)
        EntityDeleteOrUpdateAdapter(database, 15)
    }
}
