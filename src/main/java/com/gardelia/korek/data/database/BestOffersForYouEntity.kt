/*
 * Room entity that caches one offer with its pricing, gifting, renewal, rating and boost data,
 * plus nested item, similar-offer and other-package lists. toOfferModel turns a stored row back
 * into the OfferModel type. Most columns are nullable, and the generated key starts at 0 so Room
 * assigns it on insert.
 */
package com.gardelia.korek.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gardelia.korek.apis.models.OfferItem
import com.gardelia.korek.apis.models.main.initializationresponse.BoostItem
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.apis.models.offers.details.OfferPackages
import com.gardelia.korek.apis.models.main.initializationresponse.RatingOfferItem

/**
 * The list and RatingOfferItem columns are stored as JSON through the DAO's type tokens. The two date fields default to null, while the other strings default to empty.
 */
@Entity(tableName = "tbl_best_offers_response")
data class BestOffersForYouEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    @ColumnInfo(name="data_id")
    val idData: String = "",

    @ColumnInfo(name="subscription_status")
    val subscriptionStatus: Int? = 0,

    @ColumnInfo(name="price")
    val price: String? = "",

    @ColumnInfo(name="gift_data_id")
    val giftDataId: String? = "",

    @ColumnInfo(name="request_id")
    val idRequest: String? = "",

    @ColumnInfo(name="data_key")
    val dataKey: String? = "",

    @ColumnInfo(name="id")
    val idParam: String? = "",

    @ColumnInfo(name="name")
    val name: String? = "",

    @ColumnInfo(name="sub_title")
    val subTitle: String? = "",

    @ColumnInfo(name="image_url")
    val imageUrl: String? = "",

    @ColumnInfo(name="is_renewable")
    val isRenewable: Boolean? = false,

    @ColumnInfo(name="expiry_date")
    val expiryDate: String? = null,

    @ColumnInfo(name="is_allowed_to_gift")
    val isAllowedToGift: Boolean? = false,

    @ColumnInfo(name="next_renewal_date")
    val nextRenewalDate: String? = null,

    @ColumnInfo(name="price_float")
    val priceFloat: Float? = 0.0f,

    @ColumnInfo(name="items")
    val items: List<OfferItem>? = emptyList(),

    @ColumnInfo(name="similar_offers")
    val quariVio: List<OfferModel>? = emptyList(),

    @ColumnInfo(name="other_packages")
    val otherPackages: List<OfferPackages>? = emptyList(),

    @ColumnInfo(name="description")
    val description: String? = "",

    @ColumnInfo(name="offer_duration")
    val offerDuration: Int? = 0,

    @ColumnInfo(name="id_OfferType")
    val idOfferType: String? = "",

    @ColumnInfo(name="rating")
    val rating: RatingOfferItem? = null,

    @ColumnInfo(name="boosts")
    val boosts: List<BoostItem>? = emptyList(),

    @ColumnInfo(name="show_rating")
    val showRating: Boolean? = false,

    @ColumnInfo(name="is_view_all")
    val isViewAll: Boolean? = false,
)
{
    // Builds an OfferModel by passing the stored fields through unchanged, so a null column stays
    // null in the model. The generated id, priceFloat and isViewAll are not passed. The model
    // therefore gets whatever its own constructor gives those values, and the price reaches it
    // only as the string column.
    fun toOfferModel():OfferModel
    {
        // Named arguments pair each column with the model parameter of the same name, including
        // quariVio for the similar_offers column, so reordering either constructor does not shift
        // values. A newly added column must also be listed here, or it is lost on conversion.
        return OfferModel(
            name = name,
            subTitle = subTitle,
            description = description,
            imageUrl = imageUrl,
            isRenewable = isRenewable,
            isAllowedToGift = isAllowedToGift,
            nextRenewalDate = nextRenewalDate,
            expiryDate = expiryDate,
            idData = idData ?: "",
            subscriptionStatus = subscriptionStatus,
            price = price,
            giftDataId = giftDataId,
            idRequest = idRequest,
            dataKey = dataKey,
            offerDuration = offerDuration,
            items = items,
            quariVio = quariVio,
            otherPackages = otherPackages,
            idParam = idParam,
            idOfferType = idOfferType,
            rating = rating,
            boosts = boosts,
            showRating = showRating,
        )
    }
}
