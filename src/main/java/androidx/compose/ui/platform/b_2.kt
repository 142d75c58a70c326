package androidx.compose.ui.platform

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.query.RawSqlQuery
import u3.d_2

/**
 * The app's base DAO for one table of a database: subclasses read the rows of a query ([e]) and
 * the single number a query returns ([i]); the table's rows are written through the insert
 * statement its DAO made ([d_2]).
 */
abstract class b_2<T>(@JvmField val tableName: String, @JvmField val roomDatabase: RoomDatabase) {

    abstract fun e(query: RawSqlQuery): ArrayList<T>

    abstract fun i(query: RawSqlQuery): Int

    /** Every row of the table. */
    fun loadAllList(): List<T> = e(RawSqlQuery("SELECT * FROM `$tableName`"))

    /** The table's rows, read again whenever the table changes while observed. */
    fun liveData(): LiveData<List<T>> =
        roomDatabase.invalidationTracker.createLiveData(arrayOf(tableName), false) { loadAllList() }

    /** Writes [entities] in one transaction; a row with the same key is replaced. */
    fun insert(entities: List<T>) {
        val adapter = d_2.find(roomDatabase, "INSERT OR REPLACE INTO `$tableName`")
            ?: throw IllegalStateException("No insert statement for $tableName")
        roomDatabase.assertNotSuspendingTransaction()
        roomDatabase.runInTransaction {
            val statement = adapter.acquire()
            try {
                for (entity in entities) {
                    adapter.p(statement, entity)
                    statement.executeInsert()
                }
            } finally {
                adapter.release(statement)
            }
        }
    }

    fun insertAll(entities: List<T>) = insert(entities)

    /** Removes every row of the table. */
    fun deleteAll() {
        roomDatabase.assertNotSuspendingTransaction()
        roomDatabase.runInTransaction {
            roomDatabase.compileStatement("DELETE FROM `$tableName`").use { it.executeUpdateDelete() }
        }
    }
}
