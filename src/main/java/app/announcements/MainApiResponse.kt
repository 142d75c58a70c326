/*
 * Groups four API result models, each nullable, so any of them may be absent.
 */
package app.announcements

import com.gardelia.korek.apis.models.ApiDataModel

data class MainApiResponse(
    val offersLoadData: ApiDataModel<*, *>?,
    val mainInit: ApiDataModel<*, *>?,
    val offersData: ApiDataModel<*, *>?,
    val discountsData: ApiDataModel<*, *>?
)
