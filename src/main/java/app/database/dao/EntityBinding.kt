package app.database.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson

/**
 * Binds [values] to the 1-based placeholders of [statement] in order: NULL for null, numbers and
 * booleans (1 or 0) as integers or reals, text as text, and lists or objects as their JSON text.
 */
internal fun bindColumns(statement: SupportSQLiteStatement, gson: Gson, vararg values: Any?) {
    values.forEachIndexed { i, value ->
        val index = i + 1
        when (value) {
            null -> statement.bindNull(index)
            is String -> statement.bindString(index, value)
            is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
            is Int -> statement.bindLong(index, value.toLong())
            is Long -> statement.bindLong(index, value)
            is Float -> statement.bindDouble(index, value.toDouble())
            is Double -> statement.bindDouble(index, value)
            else -> statement.bindString(index, gson.toJson(value))
        }
    }
}
