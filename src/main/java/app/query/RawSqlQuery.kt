/*
 * Wraps a fixed SQL string as a SupportSQLiteQuery with no bound arguments, so its SQL must carry
 * no placeholders; a null query reads as an empty string.
 */
package app.query

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class RawSqlQuery() : SupportSQLiteQuery {

    var query: String? = null

    constructor(query: String) : this() {
        this.query = query
    }

    override val sql: String get() {
        return query.orEmpty()
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        // Do nothing ...
    }

    override val argCount: Int get() {
        return 0
    }
}
