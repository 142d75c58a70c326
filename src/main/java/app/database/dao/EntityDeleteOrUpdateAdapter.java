/*
 * Supplies the SQL text for keyed DELETE and UPDATE statements on twelve tables, chosen by the
 * kind given at construction. Kinds come in pairs per table: an even kind deletes and the next odd
 * kind updates, so 8 deletes from genders_table and 9 updates it, with the default branch standing
 * in for the upper_carousel_table update. Each statement finds its rows through one key column,
 * which is id, idParam, idData, date or storeName depending on the table. The two constructors
 * differ only in the base-class constructor they call.
 */
package app.database.dao;

import com.gardelia.korek.data.database.MyKorekDatabase;

public final class EntityDeleteOrUpdateAdapter extends u3.d_2 {
    // Selects the table and operation (delete or update) of the statement.
    public final int kind;

    /**
     * kind is stored without a range check; any value outside 0 to 22, such as 23, -1 or 99,
     * reaches the default branch of c() and yields the upper_carousel_table update.
     */
    public EntityDeleteOrUpdateAdapter(MyKorekDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        // The numbering here differs from EntityInsertAdapter, where genders_table is kind 3
        // rather than 8 and 9, so a kind value cannot be shared between the two classes.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `account_items_table` WHERE `id` = ?";
            case 1:
                // Seven placeholders: the first six set the columns in the listed order and the
                // seventh matches the row's current id. Because id is also in the SET list, an
                // update can change a row's id; with OR ABORT, a constraint violation such as a
                // duplicate id aborts this statement and undoes its own changes.
                return "UPDATE OR ABORT `account_items_table` SET `id` = ?,`itemName` = ?,`itemValue` = ?,`itemSubTitle` = ?,`idType` = ?,`percentage` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `ads_table` WHERE `idParam` = ?";
            case 3:
                return "UPDATE OR ABORT `ads_table` SET `id` = ?,`idParam` = ?,`title` = ?,`subTitle` = ?,`body` = ?,`imageUrl` = ?,`redirectionType` = ?,`redirectTo` = ?,`displayOrder` = ? WHERE `idParam` = ?";
            case 4:
                return "DELETE FROM `bestoffersforyou_table` WHERE `idData` = ?";
            case 5:
                // The longest statement here: 26 SET placeholders followed by a 27th that matches
                // idData, so the key value belongs at index 27.
                return "UPDATE OR ABORT `bestoffersforyou_table` SET `id` = ?,`idData` = ?,`subscriptionStatus` = ?,`price` = ?,`giftDataId` = ?,`idRequest` = ?,`dataKey` = ?,`idParam` = ?,`name` = ?,`subTitle` = ?,`imageUrl` = ?,`isRenewable` = ?,`expiryDate` = ?,`isAllowedToGift` = ?,`nextRenewalDate` = ?,`priceFloat` = ?,`items` = ?,`quariVio` = ?,`otherPackages` = ?,`description` = ?,`offerDuration` = ?,`idOfferType` = ?,`rating` = ?,`boosts` = ?,`showRating` = ?,`isViewAll` = ? WHERE `idData` = ?";
            case 6:
                // call_history rows are matched on date rather than id, so this delete removes
                // every row whose date equals the bound value.
                return "DELETE FROM `call_history_table` WHERE `date` = ?";
            case 7:
                return "UPDATE OR ABORT `call_history_table` SET `id` = ?,`date` = ?,`amount` = ?,`amountUnit` = ?,`duration` = ?,`durationUnit` = ?,`msisdn` = ?,`type` = ? WHERE `date` = ?";
            case 8:
                return "DELETE FROM `genders_table` WHERE `idParam` = ?";
            case 9:
                return "UPDATE OR ABORT `genders_table` SET `id` = ?,`idParam` = ?,`value` = ? WHERE `idParam` = ?";
            case 10:
                return "DELETE FROM `locations_table` WHERE `idParam` = ?";
            case 11:
                return "UPDATE OR ABORT `locations_table` SET `id` = ?,`idParam` = ?,`value` = ? WHERE `idParam` = ?";
            case 12:
                return "DELETE FROM `middle_carousel_table` WHERE `idParam` = ?";
            case 13:
                return "UPDATE OR ABORT `middle_carousel_table` SET `id` = ?,`idParam` = ?,`title` = ?,`subTitle` = ?,`body` = ?,`imageUrl` = ?,`redirectionType` = ?,`redirectTo` = ?,`displayOrder` = ? WHERE `idParam` = ?";
            case 14:
                return "DELETE FROM `news_table` WHERE `idParam` = ?";
            case 15:
                return "UPDATE OR ABORT `news_table` SET `id` = ?,`idParam` = ?,`title` = ?,`subTitle` = ?,`body` = ?,`imageUrl` = ?,`redirectionType` = ?,`redirectTo` = ?,`displayOrder` = ?,`date` = ?,`dateMs` = ?,`dateUtc` = ?,`dateOffset` = ?,`bannerUrl` = ? WHERE `idParam` = ?";
            case 16:
                return "DELETE FROM `notification_table` WHERE `idParam` = ?";
            case 17:
                return "UPDATE OR ABORT `notification_table` SET `id` = ?,`idParam` = ?,`title` = ?,`date` = ?,`dateFormatted` = ?,`subTitle` = ?,`imageUrl` = ?,`isRead` = ?,`redirectionType` = ?,`redirectTo` = ?,`displayOrder` = ?,`tag` = ? WHERE `idParam` = ?";
            case 18:
                return "DELETE FROM `sim_languages_table` WHERE `idParam` = ?";
            case 19:
                return "UPDATE OR ABORT `sim_languages_table` SET `id` = ?,`idParam` = ?,`value` = ?,`idParent` = ? WHERE `idParam` = ?";
            case 20:
                return "DELETE FROM `stores_table` WHERE `storeName` = ?";
            case 21:
                // storeName is set at index 2 and matched at index 8, so the two bound values may
                // differ and the update can rename a store.
                return "UPDATE OR ABORT `stores_table` SET `id` = ?,`storeName` = ?,`longitude` = ?,`latitude` = ?,`contactNumbers` = ?,`openingTimes` = ?,`address` = ? WHERE `storeName` = ?";
            case 22:
                return "DELETE FROM `upper_carousel_table` WHERE `idParam` = ?";
            // Also reached by any kind not listed above; ten placeholders, the tenth matching
            // idParam.
            default:
                return "UPDATE OR ABORT `upper_carousel_table` SET `id` = ?,`idParam` = ?,`title` = ?,`subTitle` = ?,`body` = ?,`imageUrl` = ?,`redirectionType` = ?,`redirectTo` = ?,`displayOrder` = ? WHERE `idParam` = ?";
        }
    }

    // The boolean only selects this overload, which passes mode 0 to the base class.
    public EntityDeleteOrUpdateAdapter(MyKorekDatabase database, int kind, boolean flag) {
        super(database, 0);
        this.kind = kind;
    }
}
