/*
 * Maps ads_table query results into AdsEntity objects, using the same two query paths as the other
 * DAOs here. One path collects every row of a query into a list; the other returns the first
 * column of the first row as an Int. Both go through ViewHelpers.queryCursor and close the cursor
 * in finally. The static readAd holds the column-by-column mapping, and the constructor builds its
 * adapters from the same database handle the queries use.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.AdsEntity
import com.gardelia.korek.data.database.MyKorekDatabase

class AdsDaoImpl(
    database: MyKorekDatabase
) : b_2<AdsEntity>("ads_table", database) {
    val database: MyKorekDatabase = database

    init {
        EntityInsertAdapter(database, 1)
        EntityDeleteOrUpdateAdapter(database, 2)
        EntityDeleteOrUpdateAdapter(database, 3)
    }

    companion object {
        @JvmStatic
        fun readAd(cursor: Cursor): AdsEntity {
            val columnIndexOrThrow = DataHelpers.getColumnIndexCompat(cursor, "id")
            val columnIndexOrThrow2 = DataHelpers.getColumnIndexCompat(cursor, "idParam")
            val columnIndexOrThrow3 = DataHelpers.getColumnIndexCompat(cursor, "title")
            val columnIndexOrThrow4 = DataHelpers.getColumnIndexCompat(cursor, "subTitle")
            val columnIndexOrThrow5 = DataHelpers.getColumnIndexCompat(cursor, "body")
            val columnIndexOrThrow6 = DataHelpers.getColumnIndexCompat(cursor, "imageUrl")
            val columnIndexOrThrow7 = DataHelpers.getColumnIndexCompat(cursor, "redirectionType")
            val columnIndexOrThrow8 = DataHelpers.getColumnIndexCompat(cursor, "redirectTo")
            val columnIndexOrThrow9 = DataHelpers.getColumnIndexCompat(cursor, "displayOrder")
            return AdsEntity(
                if (columnIndexOrThrow == -1) {
                    0
                } else {
                    cursor.getInt(columnIndexOrThrow)
                },
                if (columnIndexOrThrow2 == -1) {
                    ""
                } else if (cursor.isNull(columnIndexOrThrow2)) {
                    ""
                } else {
                    cursor.getString(columnIndexOrThrow2)
                },
                if (columnIndexOrThrow3 == -1) {
                    null
                } else if (cursor.isNull(columnIndexOrThrow3)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow3)
                },
                if (columnIndexOrThrow4 == -1) {
                    null
                } else if (cursor.isNull(columnIndexOrThrow4)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow4)
                },
                if (columnIndexOrThrow5 == -1) {
                    null
                } else if (cursor.isNull(columnIndexOrThrow5)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow5)
                },
                if (columnIndexOrThrow6 == -1) {
                    null
                } else if (cursor.isNull(columnIndexOrThrow6)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow6)
                },
                if (columnIndexOrThrow7 == -1) {
                    null
                } else if (cursor.isNull(columnIndexOrThrow7)) {
                    null
                } else {
                    cursor.getInt(columnIndexOrThrow7)
                },
                if (columnIndexOrThrow8 == -1) {
                    null
                } else if (cursor.isNull(columnIndexOrThrow8)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow8)
                },
                if (columnIndexOrThrow9 == -1) {
                    null
                } else if (cursor.isNull(columnIndexOrThrow9)) {
                    null
                } else {
                    cursor.getInt(columnIndexOrThrow9)
                })
        }
    }

    /**
     * Asserts the thread, then loops on moveToNext starting from before the first row, so every
     * row is mapped exactly once. Zero rows give an empty list.
     */
    override fun e(query: RawSqlQuery): java.util.ArrayList<AdsEntity> {
        database.assertNotMainThread()
        val cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val result = java.util.ArrayList<AdsEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(readAd(cursor));
            }
            return result
        } finally {
            cursor.close()
        }
    }

    /**
     * Returns column 0 of the first row, or 0 when the query has no rows. Later rows and columns
     * are ignored.
     */
    override fun i(query: RawSqlQuery): Int {
        database.assertNotMainThread()
        val cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0)
            }
            return 0
        } finally {
            cursor.close()
        }
    }

}
