/*
 * Maps middle_carousel_table rows to MiddleCarouselEntity objects. Both query methods call
 * ensureOpen, open a cursor for the given RawSqlQuery and close it in a finally block, so errors
 * while reading never leak the cursor. Listing runs every row through the static
 * mapMiddleCarousel, which relies only on the cursor being positioned on a row and finds its
 * columns by name.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.MiddleCarouselEntity
import com.gardelia.korek.data.database.MyKorekDatabase

class MiddleCarouselDao(database: MyKorekDatabase) : b_2<MiddleCarouselEntity>("middle_carousel_table", database) {
    val database: MyKorekDatabase = database
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 5)

    /**
     * Collects one entity per row in cursor order into a list presized to the row count. A query
     * with no rows yields an empty list.
     */
    override fun e(query: RawSqlQuery): ArrayList<MiddleCarouselEntity> {
        this.database.ensureOpen()
        val cursorQueryCursor: Cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val arrayList: ArrayList<MiddleCarouselEntity> = ArrayList<MiddleCarouselEntity>(cursorQueryCursor.getCount())
            while (cursorQueryCursor.moveToNext()) {
                arrayList.add(mapMiddleCarousel(cursorQueryCursor))
            }
            return arrayList
        } finally {
            cursorQueryCursor.close()
        }
    }

    /**
     * Returns the first column of the first row as an int, so a first row holding 4 yields 4. An
     * empty result yields 0.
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
        fun mapMiddleCarousel(cursor: Cursor): MiddleCarouselEntity {
            val columnIndex: Int = DataHelpers.getColumnIndexCompat(cursor, "id")
            val columnIndex2: Int = DataHelpers.getColumnIndexCompat(cursor, "idParam")
            val columnIndex3: Int = DataHelpers.getColumnIndexCompat(cursor, "title")
            val columnIndex4: Int = DataHelpers.getColumnIndexCompat(cursor, "subTitle")
            val columnIndex5: Int = DataHelpers.getColumnIndexCompat(cursor, "body")
            val columnIndex6: Int = DataHelpers.getColumnIndexCompat(cursor, "imageUrl")
            val columnIndex7: Int = DataHelpers.getColumnIndexCompat(cursor, "redirectionType")
            val columnIndex8: Int = DataHelpers.getColumnIndexCompat(cursor, "redirectTo")
            val columnIndex9: Int = DataHelpers.getColumnIndexCompat(cursor, "displayOrder")
            return MiddleCarouselEntity(if (columnIndex == -1) 0 else cursor.getInt(columnIndex), if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) "" else cursor.getString(columnIndex2), if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) null else cursor.getString(columnIndex3), if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) null else cursor.getString(columnIndex4), if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) null else cursor.getString(columnIndex5), if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) null else cursor.getString(columnIndex6), if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) null else Integer.valueOf(cursor.getInt(columnIndex7)), if (columnIndex8 == -1 || cursor.isNull(columnIndex8)) null else cursor.getString(columnIndex8), if (columnIndex9 == -1 || cursor.isNull(columnIndex9)) null else Integer.valueOf(cursor.getInt(columnIndex9)))
        }
    }

    init {
        EntityDeleteOrUpdateAdapter(database, 12)
        EntityDeleteOrUpdateAdapter(database, 13)
    }
}
