/*
 * Maps upper_carousel_table rows to UpperCarouselEntity objects for the b_2 base class, which is
 * given the table name and database. e queries on the calling thread and converts every row with
 * readUpperCarousel, while i reads a single integer from the first row. readUpperCarousel resolves
 * nine columns by name, so partial projections still work. An unselected or NULL column becomes
 * null, except id, which becomes 0, and idParam, which becomes an empty string. The constructor
 * builds one insert adapter, kept in helper, and two delete-or-update adapters.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.data.database.MyKorekDatabase
import com.gardelia.korek.data.database.UpperCarouselEntity

class UpperCarouselDao(
  private val database: MyKorekDatabase,
) : b_2<UpperCarouselEntity>("upper_carousel_table", database) {
  private val helper: EntityInsertAdapter

  init {
    helper = EntityInsertAdapter(database, 9)
    EntityDeleteOrUpdateAdapter(database, 22)
    EntityDeleteOrUpdateAdapter(database, 23)
  }

  /**
   * Indexes are resolved again on every call, so the method copes with any column order or subset,
   * at the cost of nine name lookups per row.
   */
  fun readUpperCarousel(_cursor: Cursor): UpperCarouselEntity {
    val _cursorIndexOfId: Int = DataHelpers.getColumnIndexCompat(_cursor, "id")

    val _cursorIndexOfIdParam: Int = DataHelpers.getColumnIndexCompat(_cursor, "idParam")

    val _cursorIndexOfTitle: Int = DataHelpers.getColumnIndexCompat(_cursor, "title")

    val _cursorIndexOfSubTitle: Int = DataHelpers.getColumnIndexCompat(_cursor, "subTitle")

    val _cursorIndexOfBody: Int = DataHelpers.getColumnIndexCompat(_cursor, "body")

    val _cursorIndexOfImageUrl: Int = DataHelpers.getColumnIndexCompat(_cursor, "imageUrl")

    val _cursorIndexOfRedirectionType: Int = DataHelpers.getColumnIndexCompat(_cursor, "redirectionType")

    val _cursorIndexOfRedirectTo: Int = DataHelpers.getColumnIndexCompat(_cursor, "redirectTo")

    val _cursorIndexOfDisplayOrder: Int = DataHelpers.getColumnIndexCompat(_cursor, "displayOrder")

    val _tmpId: Int

    // A missing id falls back to 0. Unlike the other fields, there is no null check here, so an
    // SQL NULL id goes straight to getInt.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = _cursor.getInt(_cursorIndexOfId)
    }

    val _tmpIdParam: String?

    if (_cursorIndexOfIdParam == -1) {
      _tmpIdParam = null
    } else {
      if (_cursor.isNull(_cursorIndexOfIdParam)) {
        _tmpIdParam = null
      } else {
        _tmpIdParam = _cursor.getString(_cursorIndexOfIdParam)
      }
    }

    val _tmpTitle: String?

    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null
    } else {
      if (_cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null
      } else {
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
      }
    }

    val _tmpSubTitle: String?

    if (_cursorIndexOfSubTitle == -1) {
      _tmpSubTitle = null
    } else {
      if (_cursor.isNull(_cursorIndexOfSubTitle)) {
        _tmpSubTitle = null
      } else {
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle)
      }
    }

    val _tmpBody: String?

    if (_cursorIndexOfBody == -1) {
      _tmpBody = null
    } else {
      if (_cursor.isNull(_cursorIndexOfBody)) {
        _tmpBody = null
      } else {
        _tmpBody = _cursor.getString(_cursorIndexOfBody)
      }
    }

    val _tmpImageUrl: String?

    if (_cursorIndexOfImageUrl == -1) {
      _tmpImageUrl = null
    } else {
      if (_cursor.isNull(_cursorIndexOfImageUrl)) {
        _tmpImageUrl = null
      } else {
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
      }
    }

    // Integer fields are boxed as Int?, so a NULL cell stays null and is kept distinct from a
    // stored 0.
    val _tmpRedirectionType: Int?

    if (_cursorIndexOfRedirectionType == -1) {
      _tmpRedirectionType = null
    } else {
      if (_cursor.isNull(_cursorIndexOfRedirectionType)) {
        _tmpRedirectionType = null
      } else {
        _tmpRedirectionType = _cursor.getInt(_cursorIndexOfRedirectionType)
      }
    }

    val _tmpRedirectTo: String?

    if (_cursorIndexOfRedirectTo == -1) {
      _tmpRedirectTo = null
    } else {
      if (_cursor.isNull(_cursorIndexOfRedirectTo)) {
        _tmpRedirectTo = null
      } else {
        _tmpRedirectTo = _cursor.getString(_cursorIndexOfRedirectTo)
      }
    }

    // displayOrder follows the same rule: for example, a NULL cell yields null and a stored 3
    // yields 3.
    val _tmpDisplayOrder: Int?

    if (_cursorIndexOfDisplayOrder == -1) {
      _tmpDisplayOrder = null
    } else {
      if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
        _tmpDisplayOrder = null
      } else {
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder)
      }
    }

    // idParam is the only field made non-null here; a missing or NULL value becomes an empty
    // string.
    return UpperCarouselEntity(_tmpId, _tmpIdParam.orEmpty(), _tmpTitle, _tmpSubTitle, _tmpBody, _tmpImageUrl, _tmpRedirectionType, _tmpRedirectTo, _tmpDisplayOrder)
  }

  /**
   * Builds the list in cursor order, presized to cursor.count, and closes the cursor in finally so
   * that a failing row still releases it.
   */
  override fun e(query: RawSqlQuery): ArrayList<UpperCarouselEntity> {
    val database = database
    database.assertNotSuspendingTransaction()
    val cursor = ViewHelpers.queryCursor(database, query)
    return try {
      val result = ArrayList<UpperCarouselEntity>(cursor.count)
      while (cursor.moveToNext()) {
        result += readUpperCarousel(cursor)
      }
      result
    } finally {
      cursor.close()
    }
  }

  /**
   * Reads column 0 of the first row as an Int. With no rows the result is 0, so an empty result
   * and a stored 0 look the same.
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

}
