/*
 * Turns rows from account_items_table query cursors into AccountItemsEntity objects, and runs the
 * two query shapes its base class requires: a full list of rows and a single integer. Both query
 * methods open a cursor through ViewHelpers, read from it, and close it in a finally block, so
 * each call owns its cursor from start to end. The row mapping lives in the static
 * readAccountItem, so it can be used without a DAO instance.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.AccountItemsEntity
import com.gardelia.korek.data.database.MyKorekDatabase

class AccountItemsDaoImpl(
    database: MyKorekDatabase
) : b_2<AccountItemsEntity>("account_items_table", database) {
    val database: MyKorekDatabase = database
    val insertionAdapter = EntityInsertAdapter(database, 0)

    init {
        EntityDeleteOrUpdateAdapter(database, 0)
        EntityDeleteOrUpdateAdapter(database, 1)
    }

    companion object {
        @JvmStatic
        fun readAccountItem(cursor: Cursor): AccountItemsEntity {
            val columnIndexOrThrow = DataHelpers.getColumnIndexCompat(cursor, "id")
            val columnIndexOrThrow2 = DataHelpers.getColumnIndexCompat(cursor, "itemName")
            val columnIndexOrThrow3 = DataHelpers.getColumnIndexCompat(cursor, "itemValue")
            val columnIndexOrThrow4 = DataHelpers.getColumnIndexCompat(cursor, "itemSubTitle")
            val columnIndexOrThrow5 = DataHelpers.getColumnIndexCompat(cursor, "idType")
            val columnIndexOrThrow6 = DataHelpers.getColumnIndexCompat(cursor, "percentage")
            return AccountItemsEntity(
                if (columnIndexOrThrow == -1) {
                    0
                } else {
                    cursor.getInt(columnIndexOrThrow)
                },
                if (columnIndexOrThrow2 == -1) {
                    null
                } else if (cursor.isNull(columnIndexOrThrow2)) {
                    null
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
                    cursor.getInt(columnIndexOrThrow5)
                },
                if (columnIndexOrThrow6 == -1) {
                    null
                } else if (cursor.isNull(columnIndexOrThrow6)) {
                    null
                } else {
                    cursor.getDouble(columnIndexOrThrow6)
                })
        }
    }

    /**
     * Checks the thread before opening the cursor, then reads every row in order. The list is
     * pre-sized to the row count, and an empty result returns an empty list.
     */
    override fun e(query: RawSqlQuery): java.util.ArrayList<AccountItemsEntity> {
        database.assertNotMainThread()
        val cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val result = java.util.ArrayList<AccountItemsEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(readAccountItem(cursor));
            }
            return result
        } finally {
            // Runs even when mapping a row throws, so no cursor is left open.
            cursor.close()
        }
    }

    /**
     * Reads column 0 of the first row only, which fits aggregate queries. An empty result gives 0
     * instead of throwing.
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
