/*
 * Supplies the insert SQL with 26 placeholders and fills them from one BestOffersForYouEntity; the
 * column order in c() and the argument order in p() must stay identical.
 */
package app.database.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.data.database.MyKorekDatabase

/**
 * The INSERT OR REPLACE statement of bestoffersforyou_table: the list and rating columns are
 * stored as JSON text through the DAO's type converters, as the DAO reads them back.
 */
class BestOffersInsertAdapter(
    private val dao: BestOffersForYouDaoImpl,
    database: MyKorekDatabase,
    mode: Int,
) : u3.d_2(database, mode) {

    override fun c(): String =
        "INSERT OR REPLACE INTO `bestoffersforyou_table` (`id`,`idData`,`subscriptionStatus`,`price`,`giftDataId`,`idRequest`,`dataKey`,`idParam`,`name`,`subTitle`,`imageUrl`,`isRenewable`,`expiryDate`,`isAllowedToGift`,`nextRenewalDate`,`priceFloat`,`items`,`quariVio`,`otherPackages`,`description`,`offerDuration`,`idOfferType`,`rating`,`boosts`,`showRating`,`isViewAll`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun p(statement: SupportSQLiteStatement, obj: Any?) {
        // Any object other than a BestOffersForYouEntity throws ClassCastException here.
        val e = obj as BestOffersForYouEntity
        // The nth argument binds placeholder n, so e.rating, the 23rd, lands in `rating`. A new
        // column must go in at the same position in both the SQL and this call.
        bindColumns(
            statement, dao.typeConverters.gson,
            e.id, e.idData, e.subscriptionStatus, e.price, e.giftDataId, e.idRequest, e.dataKey,
            e.idParam, e.name, e.subTitle, e.imageUrl, e.isRenewable, e.expiryDate,
            e.isAllowedToGift, e.nextRenewalDate, e.priceFloat, e.items, e.quariVio,
            e.otherPackages, e.description, e.offerDuration, e.idOfferType, e.rating, e.boosts,
            e.showRating, e.isViewAll,
        )
    }
}
