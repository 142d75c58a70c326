/*
 * Reads stores_table rows into StoreEntity objects for the b_2 base class, which is given the
 * table name and database. e runs a query on the calling thread and maps every cursor row through
 * readStore. i returns the first column of the first row as an Int. readStore finds columns by
 * name, so a query that selects only some columns still yields an entity. Its two list columns
 * hold JSON text, decoded with the Gson taken from converter.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.dispatch2.Converters
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.MyKorekDatabase
import com.gardelia.korek.data.database.StoreEntity
import com.google.gson.Gson
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class StoreDao(
  private val database: MyKorekDatabase,
) : b_2<StoreEntity>("stores_table", database) {
  /**
   * Its target is cast to Gson in readStore; a target of any other type makes that cast throw
   * ClassCastException.
   */
  private val converter: Converters = Converters(20)

  val upsertHelper = HomeInteraction(this, database, 1)

  init {
    EntityDeleteOrUpdateAdapter(database, 20, false)
    EntityDeleteOrUpdateAdapter(database, 21)
  }

  /**
   * Returns rows in cursor order in a list presized to cursor.count; the finally block closes the
   * cursor even if readStore throws partway through.
   */
  override fun e(query: RawSqlQuery): ArrayList<StoreEntity> {
    val database = database
    database.assertNotSuspendingTransaction()
    val cursor = ViewHelpers.queryCursor(database, query)
    return try {
      val result = ArrayList<StoreEntity>(cursor.count)
      while (cursor.moveToNext()) {
        result += readStore(cursor)
      }
      result
    } finally {
      cursor.close()
    }
  }

  /**
   * Count-style read: only column 0 of the first row is used, so a query with no rows gives 0, and
   * extra rows or columns are ignored.
   */
  override fun i(query: RawSqlQuery): Int {
    val database = database
    database.assertNotSuspendingTransaction()
    val return_value: Int
    val _cursor = ViewHelpers.queryCursor(database, query)

    try {
      if (_cursor.moveToFirst()) {
        return_value = _cursor.getInt(0)
      } else {
        return_value = 0
      }

      return return_value
    } finally {
      _cursor.close()
    }

  }


  /**
   * Column indexes are looked up by name for each row. An index of -1 means the query did not
   * select that column, and the field then falls back to a default instead of throwing.
   */
  fun readStore(_cursor: Cursor): StoreEntity {
    val _cursorIndexOfId: Int = DataHelpers.getColumnIndexCompat(_cursor, "id")

    val _cursorIndexOfStoreName: Int = DataHelpers.getColumnIndexCompat(_cursor, "storeName")

    val _cursorIndexOfLongitude: Int = DataHelpers.getColumnIndexCompat(_cursor, "longitude")

    val _cursorIndexOfLatitude: Int = DataHelpers.getColumnIndexCompat(_cursor, "latitude")

    val _cursorIndexOfContactNumbers: Int = DataHelpers.getColumnIndexCompat(_cursor, "contactNumbers")

    val _cursorIndexOfOpeningTimes: Int = DataHelpers.getColumnIndexCompat(_cursor, "openingTimes")

    val _cursorIndexOfAddress: Int = DataHelpers.getColumnIndexCompat(_cursor, "address")

    val _tmpId: Int

    // A missing id column gives 0, not null, because the field is a non-null Int.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = _cursor.getInt(_cursorIndexOfId)
    }

    val _tmpStoreName: String?

    if (_cursorIndexOfStoreName == -1) {
      _tmpStoreName = null
    } else {
      if (_cursor.isNull(_cursorIndexOfStoreName)) {
        _tmpStoreName = null
      } else {
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName)
      }
    }

    val _tmpLongitude: String?

    if (_cursorIndexOfLongitude == -1) {
      _tmpLongitude = null
    } else {
      if (_cursor.isNull(_cursorIndexOfLongitude)) {
        _tmpLongitude = null
      } else {
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude)
      }
    }

    val _tmpLatitude: String?

    if (_cursorIndexOfLatitude == -1) {
      _tmpLatitude = null
    } else {
      if (_cursor.isNull(_cursorIndexOfLatitude)) {
        _tmpLatitude = null
      } else {
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude)
      }
    }

    var _tmpContactNumbers: List<String>?

    if (_cursorIndexOfContactNumbers == -1) {
      _tmpContactNumbers = null
    } else {
      var _tmp: String?
      if (_cursor.isNull(_cursorIndexOfContactNumbers)) {
        _tmp = null
      } else {
        _tmp = _cursor.getString(_cursorIndexOfContactNumbers)
      }

      // An SQL NULL gives an empty list, but a missing column gives null. For example, a NULL
      // contactNumbers cell yields [], while leaving the column out yields null. Text such as
      // ["123","456"] is parsed by Gson into a two-element list.
      _tmpContactNumbers = if (_tmp == null) {
        ArrayList<String>()
      } else {
        val _gsonTempList: List<String?>?

        val _gson: Gson = (converter.target as Gson)

        val _type: Type = StringListToken().type

        _gsonTempList = _gson.fromJson<List<String?>?>(_tmp, _type)

        // The cast only changes the static type; null elements from the JSON are not filtered out.
        _gsonTempList as List<String>?
      }
    }

    var _tmpOpeningTimes: List<String>?

    if (_cursorIndexOfOpeningTimes == -1) {
      _tmpOpeningTimes = null
    } else {
      var _tmp_1: String?
      if (_cursor.isNull(_cursorIndexOfOpeningTimes)) {
        _tmp_1 = null
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfOpeningTimes)
      }

      // Same rule as contactNumbers: a NULL cell becomes an empty list, and a missing column
      // becomes null.
      _tmpOpeningTimes = if (_tmp_1 == null) {
        ArrayList<String>()
      } else {
        val _gsonTempList_1: List<String?>?

        val _gson_1: Gson = (converter.target as Gson)

        val _type_1: Type = StringListToken().type

        _gsonTempList_1 = _gson_1.fromJson<List<String?>?>(_tmp_1, _type_1)

        _gsonTempList_1 as List<String>?
      }
    }

    val _tmpAddress: String?

    if (_cursorIndexOfAddress == -1) {
      _tmpAddress = null
    } else {
      if (_cursor.isNull(_cursorIndexOfAddress)) {
        _tmpAddress = null
      } else {
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
      }
    }

    // storeName is the only string forced non-null: a missing or NULL name becomes an empty
    // string, while longitude, latitude and address stay null.
    return StoreEntity(_tmpId, _tmpStoreName.orEmpty(), _tmpLongitude, _tmpLatitude, _tmpContactNumbers, _tmpOpeningTimes, _tmpAddress)
  }

}
