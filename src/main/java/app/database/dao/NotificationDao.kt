/*
 * Reads notification_table rows into NotificationEntity objects. Each query method calls
 * ensureOpen, opens a cursor for the caller's RawSqlQuery through ViewHelpers.queryCursor and
 * closes it in a finally block, so a read that throws still releases the cursor. Listing relies on
 * the static mapNotification for every row. The class also holds a NotificationWriter built on the
 * same database.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.MyKorekDatabase
import com.gardelia.korek.data.database.NotificationEntity

class NotificationDao(database: MyKorekDatabase) : b_2<NotificationEntity>("notification_table", database) {
    val database: MyKorekDatabase = database
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 7)

    /**
     * Returns one mapped entity per row in cursor order. The list is presized to the cursor count
     * and is empty when the query matches nothing.
     */
    override fun e(query: RawSqlQuery): ArrayList<NotificationEntity> {
        this.database.ensureOpen()
        val cursorQueryCursor: Cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val arrayList: ArrayList<NotificationEntity> = ArrayList<NotificationEntity>(cursorQueryCursor.getCount())
            while (cursorQueryCursor.moveToNext()) {
                arrayList.add(mapNotification(cursorQueryCursor))
            }
            return arrayList
        } finally {
            cursorQueryCursor.close()
        }
    }

    /**
     * Returns the first cell of the first row as an int, or 0 for an empty result. No further rows
     * are read.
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
        fun mapNotification(cursor: Cursor): NotificationEntity {
            val columnIndex: Int = DataHelpers.getColumnIndexCompat(cursor, "id")
            val columnIndex2: Int = DataHelpers.getColumnIndexCompat(cursor, "idParam")
            val columnIndex3: Int = DataHelpers.getColumnIndexCompat(cursor, "title")
            val columnIndex4: Int = DataHelpers.getColumnIndexCompat(cursor, "date")
            val columnIndex5: Int = DataHelpers.getColumnIndexCompat(cursor, "dateFormatted")
            val columnIndex6: Int = DataHelpers.getColumnIndexCompat(cursor, "subTitle")
            val columnIndex7: Int = DataHelpers.getColumnIndexCompat(cursor, "imageUrl")
            val columnIndex8: Int = DataHelpers.getColumnIndexCompat(cursor, "isRead")
            val columnIndex9: Int = DataHelpers.getColumnIndexCompat(cursor, "redirectionType")
            val columnIndex10: Int = DataHelpers.getColumnIndexCompat(cursor, "redirectTo")
            val columnIndex11: Int = DataHelpers.getColumnIndexCompat(cursor, "displayOrder")
            val columnIndex12: Int = DataHelpers.getColumnIndexCompat(cursor, "tag")
            return NotificationEntity(if (columnIndex == -1) 0 else cursor.getInt(columnIndex), if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) "" else cursor.getString(columnIndex2), if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) null else cursor.getString(columnIndex3), if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) null else cursor.getLong(columnIndex4), if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) null else cursor.getString(columnIndex5), if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) null else cursor.getString(columnIndex6), if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) null else cursor.getString(columnIndex7), columnIndex8 != -1 && cursor.getInt(columnIndex8) != 0, if (columnIndex9 == -1 || cursor.isNull(columnIndex9)) null else Integer.valueOf(cursor.getInt(columnIndex9)), if (columnIndex10 == -1 || cursor.isNull(columnIndex10)) null else cursor.getString(columnIndex10), if (columnIndex11 == -1 || cursor.isNull(columnIndex11)) null else Integer.valueOf(cursor.getInt(columnIndex11)), if (columnIndex12 == -1 || cursor.isNull(columnIndex12)) null else cursor.getString(columnIndex12))
        }
    }

    init {
        EntityDeleteOrUpdateAdapter(database, 16)
        EntityDeleteOrUpdateAdapter(database, 17)
    }

    /**
     * Created after the init block has run, because Kotlin runs property initializers and init
     * blocks in the order they appear in the class.
     */
    val notificationWriter: NotificationWriter = NotificationWriter(database)
}
