package app.database.dao

import androidx.room.SharedSQLiteStatement
import com.gardelia.korek.data.database.MyKorekDatabase

/** The reusable statement that marks every stored notification as read. */
class NotificationWriter(database: MyKorekDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE `notification_table` SET `isRead` = 1"
}
