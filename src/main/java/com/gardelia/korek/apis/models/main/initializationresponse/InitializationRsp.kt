/*
 * Bundles the data of one initialization response into a single data class whose fields are all
 * nullable, with two helpers that read loyalty values through the nested profile.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

import com.gardelia.korek.apis.models.AppVersion
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.common.AccountItem
import com.gardelia.korek.apis.models.common.PromoItem
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import com.gardelia.korek.apis.models.initBlueData.LoyaltyDetails

/**
 * The first twelve properties have no default and must be passed; later flags default to false,
 * most later lists to empty, and the rest to null. Only announcements, hideAll and showViewAll are
 * var, and since data-class equality and hashCode cover them, changing them alters both.
 */
data class InitializationRsp(
    val accountItems: List<AccountItem>?,
    val appInfo: AppInfo?,
    val bestOffersForYou: BestOffersForYous?,
    val middleCarouselItems: List<MiddleCarouselItem>?,
    val news: News?,
    val profile: Profile?,
    val loyaltyDetails: LoyaltyDetails?,
    val statusCode: StatusCode?,
    val upperCarouselItems: List<UpperCarouselItem>?,
    val upperNewCarousellItems: List<UpperCarouselItem>?,
    val userSettings: UserSettings?,
    val appVersion: AppVersion?,
    val showPayBill :Boolean? = false,
    val isShowPerk : Boolean? = false,
    val designCharacteristics: DesignCharacteristics? = null,
    val isNormalOfferRatingVisible :Boolean? = false,
    val isBestOfferRatingVisible :Boolean? = false,
    val isVasOfferRatingVisible :Boolean? = false,
    val isPerkRatingVisible :Boolean? = false,
    val isEsimVisible:Boolean? = false,
    val quickAccessBlue:List<DynamicRedirection>? = emptyList(),
    val quickAccess:List<DynamicRedirection>? = emptyList(),
    val shortcuts:List<DynamicRedirection>? = emptyList(),
    val newShortcuts:List<DynamicRedirection>? = emptyList(),
    var announcements:List<Announcement>? = emptyList(),
    var hideAll:Boolean? = false,
    val checkType: Int? =null,
    val mainLoadData: MainLoadData? = null,
    var showViewAll : Boolean? = false,
    val mainPageOffers: Offers? = null,
    val cache: Int? = null,
    val promo: List<PromoItem>?=null,
    val paymentMethodsFees: List<PaymentMethodFees>? = emptyList(),


    ) {

    // Yields null both when profile is missing and when it carries no status, so callers cannot
    // tell these cases apart.
    fun loyaltyStatus(): Int? {
        return profile?.loyaltyAccountStatus
    }

    // Reads through profile the same way as loyaltyStatus, giving null if either level is absent.
    fun loyaltyStatusMessage(): String? {
        return profile?.loyaltyMessage
    }

}
