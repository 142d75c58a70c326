package app.offerdetails.loading

import com.gardelia.korek.apis.models.ApiDataModel

/**
 * Bundles three API results (offer loading data, offer by id and VAS offer by id), each defaulting
 * to an empty ApiDataModel.
 */
data class OfferDetailsApiResponse(
    val offersLoadData: ApiDataModel<*, *>? = ApiDataModel<Any?, Any?>(),
    val offerIdResponse: ApiDataModel<*, *>? = ApiDataModel<Any?, Any?>(),
    val vasOfferIdResponse: ApiDataModel<*, *>? = ApiDataModel<Any?, Any?>(),
)
