/*
 * Reads bestoffersforyou_table query results into BestOffersForYouEntity objects. Flag columns are
 * decoded to Booleans, and JSON text columns to lists and objects through the Gson instance held
 * by typeConverters. The list query e passes every cursor row through readBestOffer, and i returns
 * the first column of the first row, or 0. Unlike the other DAOs, the row mapper is an instance
 * method because it needs typeConverters, which is set up in the constructor before any query can
 * run. Each query method closes its cursor in finally, whether mapping succeeds or throws.
 */
package app.database.dao

import android.database.Cursor
import androidx.compose.ui.platform.b_2
import app.dispatch2.TypeConverters
import app.query.RawSqlQuery
import app.text.DataHelpers
import app.text.ViewHelpers
import com.gardelia.korek.apis.models.main.initializationresponse.RatingOfferItem
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.data.database.MyKorekDatabase

class BestOffersForYouDaoImpl(
    database: MyKorekDatabase
) : b_2<BestOffersForYouEntity>("bestoffersforyou_table", database) {
    /**
     * Holds the Gson that readBestOffer uses to decode the JSON columns; every read on this DAO
     * shares it.
     */
    val typeConverters: TypeConverters = TypeConverters(20)

    val database: MyKorekDatabase = database
    /**
     * Receives this DAO as well as the database, unlike the plain insert adapters in the other
     * DAOs.
     */
    val insertionAdapter = BestOffersInsertAdapter(this, database, 0)

    init {
        EntityDeleteOrUpdateAdapter(database, 4, false)
        EntityDeleteOrUpdateAdapter(database, 5)
    }

    /**
     * Follows the same path as the other DAOs: a thread check, one cursor, every row mapped in
     * order, and the cursor closed in finally.
     */
    override fun e(query: RawSqlQuery): java.util.ArrayList<BestOffersForYouEntity> {
        database.assertNotMainThread()
        val cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            val result = java.util.ArrayList<BestOffersForYouEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(this.readBestOffer(cursor));
            }
            return result
        } finally {
            cursor.close()
        }
    }

    /**
     * Yields column 0 of the first row as an Int, or 0 on an empty result.
     */
    override fun i(query: RawSqlQuery): Int {
        database.assertNotMainThread()
        val cursor = ViewHelpers.queryCursor(this.database, query)
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0)
            }
            return 0
        } finally {
            cursor.close()
        }
    }

    /**
     * Maps the cursor's current row to an entity by column name. 26 columns are looked up; any the
     * query does not select come back as -1, and the matching field falls back to a default (0 for
     * id, the empty string for idData, null for the rest). If Gson throws on malformed JSON, the
     * exception propagates out of e, and the cursor is still closed by its finally block.
     */
    fun readBestOffer(cursor: Cursor): BestOffersForYouEntity {
        val columnIndexOrThrow = DataHelpers.getColumnIndexCompat(cursor, "id")
        val columnIndexOrThrow2 = DataHelpers.getColumnIndexCompat(cursor, "idData")
        val columnIndexOrThrow3 =
            DataHelpers.getColumnIndexCompat(cursor, "subscriptionStatus")
        val columnIndexOrThrow4 = DataHelpers.getColumnIndexCompat(cursor, "price")
        val columnIndexOrThrow5 = DataHelpers.getColumnIndexCompat(cursor, "giftDataId")
        val columnIndexOrThrow6 = DataHelpers.getColumnIndexCompat(cursor, "idRequest")
        val columnIndexOrThrow7 = DataHelpers.getColumnIndexCompat(cursor, "dataKey")
        val columnIndexOrThrow8 = DataHelpers.getColumnIndexCompat(cursor, "idParam")
        val columnIndexOrThrow9 = DataHelpers.getColumnIndexCompat(cursor, "name")
        val columnIndexOrThrow10 = DataHelpers.getColumnIndexCompat(cursor, "subTitle")
        val columnIndexOrThrow11 = DataHelpers.getColumnIndexCompat(cursor, "imageUrl")
        val columnIndexOrThrow12 = DataHelpers.getColumnIndexCompat(cursor, "isRenewable")
        val columnIndexOrThrow13 = DataHelpers.getColumnIndexCompat(cursor, "expiryDate")
        val columnIndexOrThrow14 = DataHelpers.getColumnIndexCompat(cursor, "isAllowedToGift")
        val columnIndexOrThrow15 = DataHelpers.getColumnIndexCompat(cursor, "nextRenewalDate")
        val columnIndexOrThrow16 = DataHelpers.getColumnIndexCompat(cursor, "priceFloat")
        val columnIndexOrThrow17 = DataHelpers.getColumnIndexCompat(cursor, "items")
        val columnIndexOrThrow18 = DataHelpers.getColumnIndexCompat(cursor, "quariVio")
        val columnIndexOrThrow19 = DataHelpers.getColumnIndexCompat(cursor, "otherPackages")
        val columnIndexOrThrow20 = DataHelpers.getColumnIndexCompat(cursor, "description")
        val columnIndexOrThrow21 = DataHelpers.getColumnIndexCompat(cursor, "offerDuration")
        val columnIndexOrThrow22 = DataHelpers.getColumnIndexCompat(cursor, "idOfferType")
        val columnIndexOrThrow23 = DataHelpers.getColumnIndexCompat(cursor, "rating")
        val columnIndexOrThrow24 = DataHelpers.getColumnIndexCompat(cursor, "boosts")
        val columnIndexOrThrow25 = DataHelpers.getColumnIndexCompat(cursor, "showRating")
        val columnIndexOrThrow26 = DataHelpers.getColumnIndexCompat(cursor, "isViewAll")
        return BestOffersForYouEntity(
            if (columnIndexOrThrow == -1) {
                0
            } else {
                cursor.getInt(columnIndexOrThrow)
            },
            if (columnIndexOrThrow2 == -1) {
                ""
            } else if (cursor.isNull(columnIndexOrThrow2)) {
                ""
            } else {
                cursor.getString(columnIndexOrThrow2)
            },
            if (columnIndexOrThrow3 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow3)) {
                null
            } else {
                cursor.getInt(columnIndexOrThrow3)
            },
            if (columnIndexOrThrow4 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow4)) {
                null
            } else {
                // price comes back as text; priceFloat further down is read separately with
                // getFloat.
                cursor.getString(columnIndexOrThrow4)
            },
            if (columnIndexOrThrow5 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow5)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow5)
            },
            if (columnIndexOrThrow6 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow6)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow6)
            },
            if (columnIndexOrThrow7 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow7)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow7)
            },
            if (columnIndexOrThrow8 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow8)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow8)
            },
            if (columnIndexOrThrow9 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow9)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow9)
            },
            if (columnIndexOrThrow10 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow10)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow10)
            },
            if (columnIndexOrThrow11 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow11)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow11)
            },
            if (columnIndexOrThrow12 == -1) {
                null
            } else {
                var tmp: Int? = null
                tmp = if (cursor.isNull(columnIndexOrThrow12)) {
                    null
                } else {
                    cursor.getInt(columnIndexOrThrow12)
                }
                if (tmp == null) {
                    null
                } else {
                    tmp != 0
                }
            },
            if (columnIndexOrThrow13 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow13)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow13)
            },
            if (columnIndexOrThrow14 == -1) {
                null
            } else {
                var tmp_1: Int? = null
                tmp_1 = if (cursor.isNull(columnIndexOrThrow14)) {
                    null
                } else {
                    cursor.getInt(columnIndexOrThrow14)
                }
                if (tmp_1 == null) {
                    null
                } else {
                    tmp_1 != 0
                }
            },
            if (columnIndexOrThrow15 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow15)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow15)
            },
            if (columnIndexOrThrow16 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow16)) {
                null
            } else {
                cursor.getFloat(columnIndexOrThrow16)
            },
            // JSON columns; a NULL value reads as an empty list
            if (columnIndexOrThrow17 == -1) {
                // Only an absent column gives null here, which keeps "not selected" apart from
                // "stored as NULL".
                null
            } else {
                val json: String? = if (cursor.isNull(columnIndexOrThrow17)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow17)
                }
                if (json == null) {
                    emptyList()
                } else {
                    // Decodes the text into the list type captured by OfferItemListToken. An empty
                    // JSON array gives an empty list, and a JSON null literal gives null, not an
                    // empty list.
                    typeConverters.gson.fromJson(json, OfferItemListToken().type)
                }
            },
            if (columnIndexOrThrow18 == -1) {
                null
            } else {
                val json: String? = if (cursor.isNull(columnIndexOrThrow18)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow18)
                }
                if (json == null) {
                    emptyList()
                } else {
                    // quariVio uses a different token type from items, so each column's JSON must
                    // match the shape its own token describes, or Gson throws.
                    typeConverters.gson.fromJson(json, OfferModelListToken().type)
                }
            },
            if (columnIndexOrThrow19 == -1) {
                null
            } else {
                val json: String? = if (cursor.isNull(columnIndexOrThrow19)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow19)
                }
                if (json == null) {
                    emptyList()
                } else {
                    // otherPackages follows the same list pattern with its own token type.
                    typeConverters.gson.fromJson(json, OfferPackagesListToken().type)
                }
            },
            if (columnIndexOrThrow20 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow20)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow20)
            },
            if (columnIndexOrThrow21 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow21)) {
                null
            } else {
                // offerDuration is read as an integer, while idOfferType just below is read as
                // text.
                cursor.getInt(columnIndexOrThrow21)
            },
            if (columnIndexOrThrow22 == -1) {
                null
            } else if (cursor.isNull(columnIndexOrThrow22)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow22)
            },
            if (columnIndexOrThrow23 == -1) {
                null
            } else {
                val json: String? = if (cursor.isNull(columnIndexOrThrow23)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow23)
                }
                if (json == null) {
                    null
                } else {
                    typeConverters.gson.fromJson<RatingOfferItem>(json, RatingOfferItemToken().type)
                }
            },
            if (columnIndexOrThrow24 == -1) {
                null
            } else {
                val json: String? = if (cursor.isNull(columnIndexOrThrow24)) {
                    null
                } else {
                    cursor.getString(columnIndexOrThrow24)
                }
                if (json == null) {
                    emptyList()
                } else {
                    // boosts follows the list pattern again, so a NULL value becomes an empty
                    // list.
                    typeConverters.gson.fromJson(json, BoostItemListToken().type)
                }
            },
            if (columnIndexOrThrow25 == -1) {
                null
            } else {
                var tmp_2: Int? = null
                tmp_2 = if (cursor.isNull(columnIndexOrThrow25)) {
                    null
                } else {
                    cursor.getInt(columnIndexOrThrow25)
                }
                if (tmp_2 == null) {
                    null
                } else {
                    tmp_2 != 0
                }
            },
            if (columnIndexOrThrow26 == -1) {
                null
            } else {
                var tmp_3: Int? = null
                tmp_3 = if (cursor.isNull(columnIndexOrThrow26)) {
                    null
                } else {
                    cursor.getInt(columnIndexOrThrow26)
                }
                if (tmp_3 == null) {
                    null
                } else {
                    tmp_3 != 0
                }
            })
    }

}
