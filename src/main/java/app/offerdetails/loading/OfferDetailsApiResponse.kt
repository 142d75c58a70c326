package app.offerdetails.loading

import com.gardelia.korek.apis.models.ApiDataModel

/**
 * Each response defaults to an empty ApiDataModel; null appears only when passed explicitly.
 */
data class OfferDetailsApiResponse(
    val offersLoadData: ApiDataModel? = ApiDataModel(),
    val offerIdResponse: ApiDataModel? = ApiDataModel(),
    val vasOfferIdResponse: ApiDataModel? = ApiDataModel(),
)
