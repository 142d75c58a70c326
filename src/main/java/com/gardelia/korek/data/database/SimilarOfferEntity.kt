package com.gardelia.korek.data.database

/**
 * Only id has a default, so every other argument must be passed, even when it is null. items
 * cannot be null, but quariVio and otherPackages can. Equality compares every field,
 * including all three lists, and both price and priceFloat.
 */
data class SimilarOfferEntity(val id: Int = 0,
                              val idData: String,
                              val subscriptionStatus: Int?,
                              val price: String?,
                              val giftDataId: String?,
                              val idRequest: String?,
                              val dataKey: String?,
                              val idParam: String?,
                              val expiryDate: String?,
                              val priceFloat: Float?,
                              val name: String?,
                              val subTitle: String?,
                              val imageUrl: String?,
                              val isRenewable: Boolean?,
                              val isAllowedToGift: Boolean?,
                              val nextRenewalDate: String?,
                              val items: List<Any?>,
                              val quariVio: List<Any?>?,
                              val otherPackages: List<Any?>?,
                              val description: String?,
                              val offerDuration: Int?,
                              val idOfferType: String?)
