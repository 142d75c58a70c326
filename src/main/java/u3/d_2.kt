package u3

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.WeakHashMap

/**
 * The app's entity statement: one reusable statement of [database] whose SQL comes from [c] and
 * whose arguments [p] binds from an entity. Each statement is kept with its database, so a table's
 * DAO ([androidx.compose.ui.platform.b_2]) can find the statement that writes its rows.
 */
abstract class d_2(database: RoomDatabase) : SharedSQLiteStatement(database) {

    constructor(database: RoomDatabase, @Suppress("UNUSED_PARAMETER") mode: Int) : this(database)

    init {
        synchronized(statements) { statements.getOrPut(database) { mutableListOf() }.add(this) }
    }

    abstract fun c(): String

    /** Binds [obj]'s values; a statement that is never bound from an entity keeps this default. */
    open fun p(statement: SupportSQLiteStatement, obj: Any?): Unit =
        throw UnsupportedOperationException("No entity binding for: " + c())

    override fun createQuery(): String = c()

    companion object {
        private val statements = WeakHashMap<RoomDatabase, MutableList<d_2>>()

        /** The first statement of [database] whose SQL starts with [sqlPrefix], or null. */
        @JvmStatic
        fun find(database: RoomDatabase, sqlPrefix: String): d_2? =
            synchronized(statements) { statements[database]?.firstOrNull { it.c().startsWith(sqlPrefix) } }
    }
}
