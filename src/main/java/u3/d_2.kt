package u3

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The app's entity statement: one reusable statement of [database] whose SQL comes from [c] and
 * whose arguments [p] binds from an entity.
 */
abstract class d_2(database: RoomDatabase) : SharedSQLiteStatement(database) {

    constructor(database: RoomDatabase, @Suppress("UNUSED_PARAMETER") mode: Int) : this(database)

    abstract fun c(): String

    abstract fun p(statement: SupportSQLiteStatement, obj: Any?)

    override fun createQuery(): String = c()
}
