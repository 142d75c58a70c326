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

/**
 * Builds and binds one INSERT OR REPLACE statement for each of nine tables, chosen by kind. The
 * kind numbers here do not match EntityDeleteOrUpdateAdapter: kind 1 is ads_table here but an
 * account_items_table UPDATE there.
 */
public final class EntityInsertAdapter extends u3.d_2 {
    // Selects the table whose insert statement this adapter builds and binds.
    public final int kind;

    /**
     * Kinds 0 to 8 map to the cases below, and every other value, negatives included, selects
     * upper_carousel_table. Because kind is final, one instance only ever serves one table.
     */
    public EntityInsertAdapter(MyKorekDatabase database, int kind) {
        super(database, 1);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `account_items_table` (`id`,`itemName`,`itemValue`,`itemSubTitle`,`idType`,`percentage`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `ads_table` (`id`,`idParam`,`title`,`subTitle`,`body`,`imageUrl`,`redirectionType`,`redirectTo`,`displayOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `call_history_table` (`id`,`date`,`amount`,`amountUnit`,`duration`,`durationUnit`,`msisdn`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `genders_table` (`id`,`idParam`,`value`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `locations_table` (`id`,`idParam`,`value`) VALUES (?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `middle_carousel_table` (`id`,`idParam`,`title`,`subTitle`,`body`,`imageUrl`,`redirectionType`,`redirectTo`,`displayOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `news_table` (`id`,`idParam`,`title`,`subTitle`,`body`,`imageUrl`,`redirectionType`,`redirectTo`,`displayOrder`,`date`,`dateMs`,`dateUtc`,`dateOffset`,`bannerUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `notification_table` (`id`,`idParam`,`title`,`date`,`dateFormatted`,`subTitle`,`imageUrl`,`isRead`,`redirectionType`,`redirectTo`,`displayOrder`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `sim_languages_table` (`id`,`idParam`,`value`,`idParent`) VALUES (?,?,?,?)";
            // Reached for any kind outside 0 to 8, so an unexpected value writes to this table
            // rather than throwing.
            default:
                return "INSERT OR REPLACE INTO `upper_carousel_table` (`id`,`idParam`,`title`,`subTitle`,`body`,`imageUrl`,`redirectionType`,`redirectTo`,`displayOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Bind indexes are 1-based and follow the column order of the matching string in c(). obj must
     * be the entity class for this kind, or the cast throws ClassCastException. Every placeholder
     * is bound, null or not, so a reused statement keeps no value from an earlier bind.
     */
    @Override
    public final void p(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                AccountItemsEntity accountItemsEntity = (AccountItemsEntity) obj;
                // entityId is bound without a null check, so it is never NULL in the id column.
                statement.bindLong(1, accountItemsEntity.entityId);
                String itemName = accountItemsEntity.itemName;
                if (itemName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, itemName);
                }
                String itemValue = accountItemsEntity.itemValue;
                if (itemValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, itemValue);
                }
                String itemSubTitle = accountItemsEntity.itemSubTitle;
                if (itemSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, itemSubTitle);
                }
                Integer idType = accountItemsEntity.idType;
                if (idType == null) {
                    statement.bindNull(5);
                } else {
                    // The Integer is widened to long; sign and value are kept.
                    statement.bindLong(5, idType.intValue());
                }
                Double percentage = accountItemsEntity.percentage;
                // Each case ends with a return in both branches of its last field. Without them,
                // control would fall into the next case and recast obj to another entity type.
                if (percentage == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    // Stored as a floating-point value, so percentage keeps its fraction, for
                    // example 12.5.
                    statement.bindDouble(6, percentage.doubleValue());
                    return;
                }
            // ads_table uses the same nine columns, in the same order, as both carousel tables
            // (cases 5 and default). A column change has to be made in all three places.
            case 1:
                AdsEntity adsEntity = (AdsEntity) obj;
                statement.bindLong(1, adsEntity.entityId);
                String adsIdParam = adsEntity.idParam;
                if (adsIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, adsIdParam);
                }
                String adsTitle = adsEntity.title;
                if (adsTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, adsTitle);
                }
                String adsSubTitle = adsEntity.subTitle;
                if (adsSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, adsSubTitle);
                }
                String adsBody = adsEntity.body;
                if (adsBody == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, adsBody);
                }
                String adsImageUrl = adsEntity.imageUrl;
                if (adsImageUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, adsImageUrl);
                }
                Integer adsRedirectionType = adsEntity.redirectionType;
                if (adsRedirectionType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, adsRedirectionType.intValue());
                }
                String adsRedirectTo = adsEntity.redirectTo;
                if (adsRedirectTo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, adsRedirectTo);
                }
                Integer adsDisplayOrder = adsEntity.displayOrder;
                if (adsDisplayOrder == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, adsDisplayOrder.intValue());
                    return;
                }
            case 2:
                // Every field after id is text, including amount and duration, so no numeric
                // conversion happens here.
                CallHistoryEntity callHistoryEntity = (CallHistoryEntity) obj;
                statement.bindLong(1, callHistoryEntity.entityId);
                String callDate = callHistoryEntity.date;
                if (callDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, callDate);
                }
                String callAmount = callHistoryEntity.amount;
                if (callAmount == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, callAmount);
                }
                String callAmountUnit = callHistoryEntity.amountUnit;
                if (callAmountUnit == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, callAmountUnit);
                }
                String callDuration = callHistoryEntity.duration;
                if (callDuration == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, callDuration);
                }
                String callDurationUnit = callHistoryEntity.durationUnit;
                if (callDurationUnit == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, callDurationUnit);
                }
                String callMsisdn = callHistoryEntity.msisdn;
                if (callMsisdn == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, callMsisdn);
                }
                String callType = callHistoryEntity.type;
                if (callType == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindString(8, callType);
                    return;
                }
            case 3:
                GenderEntity genderEntity = (GenderEntity) obj;
                // Field names differ from column names: spinnerId goes into idParam (index 2) and
                // caption into value (index 3). Case 4 maps its fields the same way.
                statement.bindLong(1, genderEntity.entityId);
                String genderSpinnerId = genderEntity.spinnerId;
                if (genderSpinnerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, genderSpinnerId);
                }
                String genderCaption = genderEntity.caption;
                if (genderCaption == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, genderCaption);
                    return;
                }
            case 4:
                LocationEntity locationEntity = (LocationEntity) obj;
                statement.bindLong(1, locationEntity.entityId);
                String locationSpinnerId = locationEntity.spinnerId;
                if (locationSpinnerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, locationSpinnerId);
                }
                String locationCaption = locationEntity.caption;
                if (locationCaption == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, locationCaption);
                    return;
                }
            case 5:
                MiddleCarouselEntity middleCarouselEntity = (MiddleCarouselEntity) obj;
                // This entity exposes id rather than entityId, but it is still bound to the id
                // column.
                statement.bindLong(1, middleCarouselEntity.id);
                String middleIdParam = middleCarouselEntity.idParam;
                if (middleIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, middleIdParam);
                }
                String middleTitle = middleCarouselEntity.title;
                if (middleTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, middleTitle);
                }
                String middleSubTitle = middleCarouselEntity.subTitle;
                if (middleSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, middleSubTitle);
                }
                String middleBody = middleCarouselEntity.body;
                if (middleBody == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, middleBody);
                }
                String middleImageUrl = middleCarouselEntity.imageUrl;
                if (middleImageUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, middleImageUrl);
                }
                Integer middleRedirectionType = middleCarouselEntity.redirectionType;
                if (middleRedirectionType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, middleRedirectionType.intValue());
                }
                String middleRedirectTo = middleCarouselEntity.redirectTo;
                if (middleRedirectTo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, middleRedirectTo);
                }
                Integer middleDisplayOrder = middleCarouselEntity.displayOrder;
                if (middleDisplayOrder == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, middleDisplayOrder.intValue());
                    return;
                }
            case 6:
                // The first nine columns match the carousel layout. Indexes 10 to 13 are date
                // fields, all bound as text (dateMs included), and bannerUrl is index 14, the last
                // of 14 placeholders.
                NewsEntity newsEntity = (NewsEntity) obj;
                statement.bindLong(1, newsEntity.id);
                String newsIdParam = newsEntity.idParam;
                if (newsIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, newsIdParam);
                }
                String newsTitle = newsEntity.title;
                if (newsTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, newsTitle);
                }
                String newsSubTitle = newsEntity.subTitle;
                if (newsSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, newsSubTitle);
                }
                String newsBody = newsEntity.body;
                if (newsBody == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, newsBody);
                }
                String newsImageUrl = newsEntity.imageUrl;
                if (newsImageUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, newsImageUrl);
                }
                Integer newsRedirectionType = newsEntity.redirectionType;
                if (newsRedirectionType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, newsRedirectionType.intValue());
                }
                String newsRedirectTo = newsEntity.redirectTo;
                if (newsRedirectTo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, newsRedirectTo);
                }
                Integer newsDisplayOrder = newsEntity.displayOrder;
                if (newsDisplayOrder == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, newsDisplayOrder.intValue());
                }
                String newsDate = newsEntity.date;
                if (newsDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, newsDate);
                }
                String newsDateMs = newsEntity.dateMs;
                if (newsDateMs == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, newsDateMs);
                }
                String newsDateUtc = newsEntity.dateUtc;
                if (newsDateUtc == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, newsDateUtc);
                }
                String newsDateOffset = newsEntity.dateOffset;
                if (newsDateOffset == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, newsDateOffset);
                }
                String newsBannerUrl = newsEntity.bannerUrl;
                if (newsBannerUrl == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    statement.bindString(14, newsBannerUrl);
                    return;
                }
            case 7:
                NotificationEntity notificationEntity = (NotificationEntity) obj;
                statement.bindLong(1, notificationEntity.id);
                String notificationIdParam = notificationEntity.idParam;
                if (notificationIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notificationIdParam);
                }
                String notificationTitle = notificationEntity.title;
                if (notificationTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notificationTitle);
                }
                // Unlike the text date in news_table, this date is a nullable Long, bound as an
                // integer.
                Long notificationDate = notificationEntity.date;
                if (notificationDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, notificationDate.longValue());
                }
                String notificationDateFormatted = notificationEntity.dateFormatted;
                if (notificationDateFormatted == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, notificationDateFormatted);
                }
                String notificationSubTitle = notificationEntity.subTitle;
                if (notificationSubTitle == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, notificationSubTitle);
                }
                String notificationImageUrl = notificationEntity.imageUrl;
                if (notificationImageUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, notificationImageUrl);
                }
                // A primitive boolean, stored as 1 for true and 0 for false, so this column is
                // never NULL.
                statement.bindLong(8, notificationEntity.isRead ? 1L : 0L);
                Integer notificationRedirectionType = notificationEntity.redirectionType;
                if (notificationRedirectionType == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, notificationRedirectionType.intValue());
                }
                String notificationRedirectTo = notificationEntity.redirectTo;
                if (notificationRedirectTo == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, notificationRedirectTo);
                }
                Integer notificationDisplayOrder = notificationEntity.displayOrder;
                if (notificationDisplayOrder == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, notificationDisplayOrder.intValue());
                }
                String notificationTag = notificationEntity.tag;
                if (notificationTag == null) {
                    statement.bindNull(12);
                    return;
                } else {
                    statement.bindString(12, notificationTag);
                    return;
                }
            case 8:
                // spinnerID goes into idParam and caption into value, the same mapping used for
                // genders and locations. idParent is index 4.
                SimLanguagesEntity simLanguagesEntity = (SimLanguagesEntity) obj;
                statement.bindLong(1, simLanguagesEntity.id);
                String simSpinnerId = simLanguagesEntity.spinnerID;
                if (simSpinnerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, simSpinnerId);
                }
                String simCaption = simLanguagesEntity.caption;
                if (simCaption == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, simCaption);
                }
                String simIdParent = simLanguagesEntity.idParent;
                if (simIdParent == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, simIdParent);
                    return;
                }
            default:
                // Handles every kind not matched above, not only upper_carousel_table's own
                // number.
                UpperCarouselEntity upperCarouselEntity = (UpperCarouselEntity) obj;
                statement.bindLong(1, upperCarouselEntity.id);
                String upperIdParam = upperCarouselEntity.idParam;
                if (upperIdParam == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, upperIdParam);
                }
                String upperTitle = upperCarouselEntity.title;
                if (upperTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, upperTitle);
                }
                String upperSubTitle = upperCarouselEntity.subTitle;
                if (upperSubTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, upperSubTitle);
                }
                String upperBody = upperCarouselEntity.body;
                if (upperBody == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, upperBody);
                }
                String upperImageUrl = upperCarouselEntity.imageUrl;
                if (upperImageUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, upperImageUrl);
                }
                Integer upperRedirectionType = upperCarouselEntity.redirectionType;
                if (upperRedirectionType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, upperRedirectionType.intValue());
                }
                String upperRedirectTo = upperCarouselEntity.redirectTo;
                if (upperRedirectTo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, upperRedirectTo);
                }
                Integer upperDisplayOrder = upperCarouselEntity.displayOrder;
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
