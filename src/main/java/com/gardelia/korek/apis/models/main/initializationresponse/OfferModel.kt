/*
 * Holds one offer as received from the server, with nullable fields defaulting mostly to empty
 * values. getValidity and disableRenew work together on the renewal and expiry dates. The two
 * mapping methods turn an offer into database entities for the best-offers and similar-offers
 * tables.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

import com.gardelia.korek.apis.models.OfferItem
import com.gardelia.korek.apis.models.offers.details.OfferPackages
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.data.database.SimilarOfferEntity

/**
 * isRenewable, idParam, viewType and viewHeaderTitle are var, so an instance can be changed in
 * place after it is built. quariVio nests further OfferModel instances.
 */
data class OfferModel(
    val id: String? = "",
    val idPlan: Int = 0,
    val name: String? = "",
    val subTitle: String? = "",
    val description: String? = "",
    val imageUrl: String? = "",
    var isRenewable: Boolean? = false,
    val isAllowedToGift: Boolean? = false,
    val nextRenewalDate: String? = null,
    val expiryDate: String? = null,
    val idData: String? = "",
    val idCategory: Int? = 0,
    val subscriptionStatus: Int? = 0,
    val price: String? = "",
    val priceFloat: Float? = 0f,
    val giftDataId: String? = "",
    val idRequest: String? = "",
    val dataKey: String? = "",
    val offerDuration: Int? = 0,
    val items: List<OfferItem>? = listOf(),
    val quariVio: List<OfferModel>? = listOf(),
    val otherPackages: List<OfferPackages>? = listOf(),
    var idParam:String? = "",
    var viewType : String="ITEM",
    var viewHeaderTitle : String="",
    val idOfferType : String?= "",
    val deactivationDescription : String?="",
    val rating:RatingOfferItem? = null,
    val boosts:List<BoostItem>? = listOf(),
    val showRating:Boolean? = false,
    val isViewAll:Boolean?=false
) {

    /**
     * Only an explicit true counts as renewable; false or null returns expiryDate.
     */
    fun getValidity() = if (isRenewable == true) nextRenewalDate else expiryDate

    /**
     * Returns a new instance and leaves this one unchanged. For example, with nextRenewalDate "D",
     * the copy has expiryDate "D" and isRenewable false, so its getValidity still returns "D".
     */
    fun disableRenew() = copy(isRenewable = false, expiryDate = nextRenewalDate)

    /**
     * Arguments are positional, so they must follow the entity constructor's order. A null idData
     * becomes "" and null items become an empty list. id is 0; idPlan, idCategory and the view
     * fields are not passed.
     */
    fun toBestOfferEntity() = BestOffersForYouEntity(
        0,
        idData ?: "",
        subscriptionStatus,
        price,
        giftDataId,
        idRequest,
        dataKey,
        idParam,
                name,
        subTitle,
        imageUrl,
        isRenewable,
        expiryDate,
        isAllowedToGift,
        nextRenewalDate,
        priceFloat,
        items ?: listOf(),
        quariVio,
        otherPackages,
        description,
        offerDuration,
        idOfferType,
        rating,
        boosts,
        showRating,
    )
    /**
     * Positional, like toBestOfferEntity, but in a different order: expiryDate comes right after
     * idParam and before priceFloat. rating, boosts and showRating are not passed.
     */
    fun toSimilarOfferEntity() = SimilarOfferEntity(
        0,
        idData ?: "",
        subscriptionStatus,
        price,
        giftDataId,
        idRequest,
        dataKey,
        idParam,
        expiryDate,
        priceFloat,
        name,
        subTitle,
        imageUrl,
        isRenewable,
        isAllowedToGift,
        nextRenewalDate,
        items ?: listOf(),
        quariVio,
        otherPackages,
        description,
        offerDuration,
        idOfferType,
    )
}
