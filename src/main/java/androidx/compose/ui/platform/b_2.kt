package androidx.compose.ui.platform

import androidx.room.RoomDatabase
import app.query.RawSqlQuery

/**
 * The app's base DAO for one table of a database: subclasses read the rows of a query ([e]) and
 * the single number a query returns ([i]).
 */
abstract class b_2<T>(@JvmField val tableName: String, @JvmField val roomDatabase: RoomDatabase) {

    abstract fun e(query: RawSqlQuery): ArrayList<T>

    abstract fun i(query: RawSqlQuery): Int
}
