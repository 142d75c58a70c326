/*
 * Pairs a non-null list of offer models with an integer total count.
 */
package com.gardelia.korek.apis.models.accountRsp

import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

data class BestOffersForYou(
        val list: List<com.gardelia.korek.apis.models.main.initializationresponse.OfferModel>,
        val totalCount: Int
) {
             /**
              * The count is a separate field, and nothing here ties its value to list.size.
              */
             override fun toString(): kotlin.String {
              return ("BestOffersForYou(" + "list=" + list + ", " +
        "totalCount=" + totalCount + ")")
        }
}
