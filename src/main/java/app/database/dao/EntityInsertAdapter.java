/*
 * Produces INSERT OR REPLACE statements for ten tables and binds an entity object's fields into
 * them. The kind given at construction drives both c(), which returns the SQL text, and p(), which
 * casts the object to that table's entity class and binds its getters to the placeholders in the
 * same column order. The two switches must stay aligned: a column added to one SQL string needs a
 * bind at the matching index in p(), and the object passed to p() must be of the entity class for
 * the kind, or the cast throws ClassCastException. Nullable getter values become SQL NULL, while
 * the id getter is always bound with bindLong at index 1.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardelia.korek.data.database.AccountItemsEntity;
import com.gardelia.korek.data.database.AdsEntity;
import com.gardelia.korek.data.database.CallHistoryEntity;
import com.gardelia.korek.data.database.GenderEntity;
import com.gardelia.korek.data.database.LocationEntity;
import com.gardelia.korek.data.database.MiddleCarouselEntity;
import com.gardelia.korek.data.database.MyKorekDatabase;
import com.gardelia.korek.data.database.NewsEntity;
import com.gardelia.korek.data.database.NotificationEntity;
import com.gardelia.korek.data.database.SimLanguagesEntity;
import com.gardelia.korek.data.database.UpperCarouselEntity;

public final class EntityInsertAdapter extends u3.d_2 {
    // Selects the table whose insert statement this adapter builds and binds.
    public final int kind;

    /**
     * Passes 1 to the base constructor. kind is not range-checked: anything outside 0 to 8 selects
     * upper_carousel_table in both c() and p(), so the SQL and the binding still agree. These
     * numbers differ from EntityDeleteOrUpdateAdapter's, where genders_table is 8 and 9 rather
     * than 3.
     */
    public EntityInsertAdapter(MyKorekDatabase database, int kind) {
        super(database, 1);
        this.kind = kind;
    }

    @Override
    public final String c() {
        // OR REPLACE means a row that clashes with a stored one on a uniqueness constraint, such
        // as the same primary key, replaces the stored row instead of making the insert fail.
        switch (this.kind) {
            case 0:
                // Six placeholders, filled by case 0 of p() at indexes 1 to 6 in this column
                // order.
                return "INSERT OR REPLACE INTO `account_items_table` (`id`,`itemName`,`itemValue`,`itemSubTitle`,`idType`,`percentage`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `ads_table` (`id`,`idParam`,`title`,`subTitle`,`body`,`imageUrl`,`redirectionType`,`redirectTo`,`displayOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 2:
                // Eight columns; date is the column EntityDeleteOrUpdateAdapter uses to find
                // call_history rows when deleting or updating.
                return "INSERT OR REPLACE INTO `call_history_table` (`id`,`date`,`amount`,`amountUnit`,`duration`,`durationUnit`,`msisdn`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                // genders_table and locations_table share this three-column shape, and p() fills
                // idParam and value from the entities' spinnerID and caption.
                return "INSERT OR REPLACE INTO `genders_table` (`id`,`idParam`,`value`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `locations_table` (`id`,`idParam`,`value`) VALUES (?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `middle_carousel_table` (`id`,`idParam`,`title`,`subTitle`,`body`,`imageUrl`,`redirectionType`,`redirectTo`,`displayOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 6:
                // Fourteen columns: the nine columns shared with the carousel and ads tables, then
                // the four date columns and bannerUrl at indexes 10 to 14.
                return "INSERT OR REPLACE INTO `news_table` (`id`,`idParam`,`title`,`subTitle`,`body`,`imageUrl`,`redirectionType`,`redirectTo`,`displayOrder`,`date`,`dateMs`,`dateUtc`,`dateOffset`,`bannerUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                // Twelve columns; isRead sits at index 8 and is the one column here filled from a
                // boolean.
                return "INSERT OR REPLACE INTO `notification_table` (`id`,`idParam`,`title`,`date`,`dateFormatted`,`subTitle`,`imageUrl`,`isRead`,`redirectionType`,`redirectTo`,`displayOrder`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `sim_languages_table` (`id`,`idParam`,`value`,`idParent`) VALUES (?,?,?,?)";
            default:
                // Used for kind 9 and for every value not listed above.
                return "INSERT OR REPLACE INTO `upper_carousel_table` (`id`,`idParam`,`title`,`subTitle`,`body`,`imageUrl`,`redirectionType`,`redirectTo`,`displayOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void p(SupportSQLiteStatement statement, Object obj) {
        // Switches on the same kind as c(), so the branch taken binds exactly the columns of the
        // SQL that c() returned.
        switch (this.kind) {
            case 0:
                // A wrong object type fails here, before any parameter is bound.
                AccountItemsEntity accountItemsEntity = (AccountItemsEntity) obj;
                // id is bound without a null check, so it is never NULL in the id column.
                statement.bindLong(1, accountItemsEntity.getId());
                // Each nullable value takes this shape: null becomes bindNull on the same index,
                // so the column stores SQL NULL instead of null being handed to bindString.
                String itemName = accountItemsEntity.getItemName();
                if (itemName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, itemName);
                }
                String itemValue = accountItemsEntity.getItemValue();
                if (itemValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, itemValue);
                }
                String itemSubTitle = accountItemsEntity.getItemSubTitle();
                if (itemSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, itemSubTitle);
                }
                // Integer values are unboxed and widened to long for bindLong; an idType of 3 is
                // bound as 3L.
                Integer idType = accountItemsEntity.getIdType();
                if (idType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, idType.intValue());
                }
                // percentage is the only floating-point value bound in this method and goes
                // through bindDouble, so 12.5 is stored as the number 12.5.
                Double percentage = accountItemsEntity.getPercentage();
                if (percentage == null) {
                    statement.bindNull(6);
                    // Returning here, and in the else branch, ends case 0; the same pattern closes
                    // every case.
                    return;
                } else {
                    statement.bindDouble(6, percentage.doubleValue());
                    return;
                }
            // The ads, middle carousel and upper carousel branches bind the same nine columns in
            // the same order, and each must follow its own SQL string in c().
            case 1:
                AdsEntity adsEntity = (AdsEntity) obj;
                statement.bindLong(1, adsEntity.getId());
                String adsIdParam = adsEntity.getIdParam();
                if (adsIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, adsIdParam);
                }
                String adsTitle = adsEntity.getTitle();
                if (adsTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, adsTitle);
                }
                String adsSubTitle = adsEntity.getSubTitle();
                if (adsSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, adsSubTitle);
                }
                String adsBody = adsEntity.getBody();
                if (adsBody == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, adsBody);
                }
                String adsImageUrl = adsEntity.getImageUrl();
                if (adsImageUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, adsImageUrl);
                }
                // redirectionType and displayOrder are the Integer fields of this shape, at
                // indexes 7 and 9; the others after id are strings.
                Integer adsRedirectionType = adsEntity.getRedirectionType();
                if (adsRedirectionType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, adsRedirectionType.intValue());
                }
                String adsRedirectTo = adsEntity.getRedirectTo();
                if (adsRedirectTo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, adsRedirectTo);
                }
                // displayOrder is the last column of the ads statement, so its bind carries the
                // returns that end case 1.
                Integer adsDisplayOrder = adsEntity.getDisplayOrder();
                if (adsDisplayOrder == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, adsDisplayOrder.intValue());
                    return;
                }
            // Every call-history field except id is a String, so date, amount and duration are
            // stored as text exactly as the getters return them.
            case 2:
                CallHistoryEntity callHistoryEntity = (CallHistoryEntity) obj;
                statement.bindLong(1, callHistoryEntity.getId());
                // Index 2 holds date, the value EntityDeleteOrUpdateAdapter matches on for call
                // history.
                String callDate = callHistoryEntity.getDate();
                if (callDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, callDate);
                }
                String callAmount = callHistoryEntity.getAmount();
                if (callAmount == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, callAmount);
                }
                String callAmountUnit = callHistoryEntity.getAmountUnit();
                if (callAmountUnit == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, callAmountUnit);
                }
                String callDuration = callHistoryEntity.getDuration();
                if (callDuration == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, callDuration);
                }
                String callDurationUnit = callHistoryEntity.getDurationUnit();
                if (callDurationUnit == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, callDurationUnit);
                }
                String callMsisdn = callHistoryEntity.getMsisdn();
                if (callMsisdn == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, callMsisdn);
                }
                String callType = callHistoryEntity.getType();
                if (callType == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindString(8, callType);
                    // Both returns end case 2 before the GenderEntity cast below could be reached.
                    return;
                }
            case 3:
                GenderEntity genderEntity = (GenderEntity) obj;
                // Field names differ from column names: spinnerID goes into idParam (index 2) and
                // caption into value (index 3). Case 4 maps its fields the same way.
                statement.bindLong(1, genderEntity.getId());
                String genderSpinnerId = genderEntity.getSpinnerID();
                if (genderSpinnerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, genderSpinnerId);
                }
                String genderCaption = genderEntity.getCaption();
                if (genderCaption == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, genderCaption);
                    return;
                }
            case 4:
                LocationEntity locationEntity = (LocationEntity) obj;
                statement.bindLong(1, locationEntity.getId());
                String locationSpinnerId = locationEntity.getSpinnerID();
                if (locationSpinnerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, locationSpinnerId);
                }
                String locationCaption = locationEntity.getCaption();
                if (locationCaption == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, locationCaption);
                    return;
                }
            // Mirrors case 1 field for field; only the cast and the target table differ.
            case 5:
                MiddleCarouselEntity middleCarouselEntity = (MiddleCarouselEntity) obj;
                statement.bindLong(1, middleCarouselEntity.getId());
                String middleIdParam = middleCarouselEntity.getIdParam();
                if (middleIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, middleIdParam);
                }
                String middleTitle = middleCarouselEntity.getTitle();
                if (middleTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, middleTitle);
                }
                String middleSubTitle = middleCarouselEntity.getSubTitle();
                if (middleSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, middleSubTitle);
                }
                String middleBody = middleCarouselEntity.getBody();
                if (middleBody == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, middleBody);
                }
                String middleImageUrl = middleCarouselEntity.getImageUrl();
                if (middleImageUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, middleImageUrl);
                }
                Integer middleRedirectionType = middleCarouselEntity.getRedirectionType();
                if (middleRedirectionType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, middleRedirectionType.intValue());
                }
                String middleRedirectTo = middleCarouselEntity.getRedirectTo();
                if (middleRedirectTo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, middleRedirectTo);
                }
                Integer middleDisplayOrder = middleCarouselEntity.getDisplayOrder();
                if (middleDisplayOrder == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, middleDisplayOrder.intValue());
                    return;
                }
            // The first nine indexes match the ads shape; indexes 10 to 14 carry the date fields
            // and bannerUrl.
            case 6:
                NewsEntity newsEntity = (NewsEntity) obj;
                statement.bindLong(1, newsEntity.getId());
                String newsIdParam = newsEntity.getIdParam();
                if (newsIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, newsIdParam);
                }
                String newsTitle = newsEntity.getTitle();
                if (newsTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, newsTitle);
                }
                String newsSubTitle = newsEntity.getSubTitle();
                if (newsSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, newsSubTitle);
                }
                String newsBody = newsEntity.getBody();
                if (newsBody == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, newsBody);
                }
                String newsImageUrl = newsEntity.getImageUrl();
                if (newsImageUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, newsImageUrl);
                }
                Integer newsRedirectionType = newsEntity.getRedirectionType();
                if (newsRedirectionType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, newsRedirectionType.intValue());
                }
                String newsRedirectTo = newsEntity.getRedirectTo();
                if (newsRedirectTo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, newsRedirectTo);
                }
                // displayOrder is not the last field in this case, so neither branch returns and
                // control continues to the date fields.
                Integer newsDisplayOrder = newsEntity.getDisplayOrder();
                if (newsDisplayOrder == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, newsDisplayOrder.intValue());
                }
                String newsDate = newsEntity.getDate();
                if (newsDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, newsDate);
                }
                // dateMs comes from a String getter and is bound with bindString, so it is stored
                // as text rather than as an integer.
                String newsDateMs = newsEntity.getDateMs();
                if (newsDateMs == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, newsDateMs);
                }
                String newsDateUtc = newsEntity.getDateUtc();
                if (newsDateUtc == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, newsDateUtc);
                }
                String newsDateOffset = newsEntity.getDateOffset();
                if (newsDateOffset == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, newsDateOffset);
                }
                String newsBannerUrl = newsEntity.getBannerUrl();
                if (newsBannerUrl == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    statement.bindString(14, newsBannerUrl);
                    // bannerUrl at index 14 is the final placeholder of the news statement.
                    return;
                }
            // Unlike news, the date here is a Long bound with bindLong at index 4, while
            // dateFormatted at index 5 holds text.
            case 7:
                NotificationEntity notificationEntity = (NotificationEntity) obj;
                statement.bindLong(1, notificationEntity.getId());
                String notificationIdParam = notificationEntity.getIdParam();
                if (notificationIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notificationIdParam);
                }
                String notificationTitle = notificationEntity.getTitle();
                if (notificationTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notificationTitle);
                }
                Long notificationDate = notificationEntity.getDate();
                if (notificationDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, notificationDate.longValue());
                }
                String notificationDateFormatted = notificationEntity.getDateFormatted();
                if (notificationDateFormatted == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, notificationDateFormatted);
                }
                String notificationSubTitle = notificationEntity.getSubTitle();
                if (notificationSubTitle == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, notificationSubTitle);
                }
                String notificationImageUrl = notificationEntity.getImageUrl();
                if (notificationImageUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, notificationImageUrl);
                }
                // isRead is written as 1 for true and 0 for false with no null branch, so this
                // column never receives NULL from this method.
                statement.bindLong(8, notificationEntity.isRead() ? 1L : 0L);
                Integer notificationRedirectionType = notificationEntity.getRedirectionType();
                if (notificationRedirectionType == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, notificationRedirectionType.intValue());
                }
                String notificationRedirectTo = notificationEntity.getRedirectTo();
                if (notificationRedirectTo == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, notificationRedirectTo);
                }
                // displayOrder moves to index 11 here because date, dateFormatted and isRead come
                // earlier in this table's column list.
                Integer notificationDisplayOrder = notificationEntity.getDisplayOrder();
                if (notificationDisplayOrder == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, notificationDisplayOrder.intValue());
                }
                String notificationTag = notificationEntity.getTag();
                if (notificationTag == null) {
                    statement.bindNull(12);
                    return;
                } else {
                    statement.bindString(12, notificationTag);
                    return;
                }
            // Binds four values as text after id: spinnerID into idParam at 2, caption into value
            // at 3 and idParent at 4.
            case 8:
                SimLanguagesEntity simLanguagesEntity = (SimLanguagesEntity) obj;
                statement.bindLong(1, simLanguagesEntity.getId());
                String simSpinnerId = simLanguagesEntity.getSpinnerID();
                if (simSpinnerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, simSpinnerId);
                }
                String simCaption = simLanguagesEntity.getCaption();
                if (simCaption == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, simCaption);
                }
                // idParent is the fourth column that sets this table apart from the genders and
                // locations tables.
                String simIdParent = simLanguagesEntity.getIdParent();
                if (simIdParent == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, simIdParent);
                    return;
                }
            // Reached for kind 9 and any unlisted kind, matching the default SQL in c(); an object
            // that is not an UpperCarouselEntity throws ClassCastException at this cast.
            default:
                UpperCarouselEntity upperCarouselEntity = (UpperCarouselEntity) obj;
                statement.bindLong(1, upperCarouselEntity.getId());
                String upperIdParam = upperCarouselEntity.getIdParam();
                if (upperIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, upperIdParam);
                }
                String upperTitle = upperCarouselEntity.getTitle();
                if (upperTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, upperTitle);
                }
                String upperSubTitle = upperCarouselEntity.getSubTitle();
                if (upperSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, upperSubTitle);
                }
                String upperBody = upperCarouselEntity.getBody();
                if (upperBody == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, upperBody);
                }
                String upperImageUrl = upperCarouselEntity.getImageUrl();
                if (upperImageUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, upperImageUrl);
                }
                Integer upperRedirectionType = upperCarouselEntity.getRedirectionType();
                if (upperRedirectionType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, upperRedirectionType.intValue());
                }
                String upperRedirectTo = upperCarouselEntity.getRedirectTo();
                if (upperRedirectTo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, upperRedirectTo);
                }
                // Last bind of the default branch; its returns end p().
                Integer upperDisplayOrder = upperCarouselEntity.getDisplayOrder();
                if (upperDisplayOrder == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, upperDisplayOrder.intValue());
                    return;
                }
        }
    }
}
