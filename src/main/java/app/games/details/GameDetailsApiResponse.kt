/*
 * Wraps the possibly null API result of a game lookup, kept in detailsLiveData.
 */
package app.games.details

import com.gardelia.korek.apis.models.ApiDataModel

data class GameDetailsApiResponse(val gameIdResponse: ApiDataModel<*, *>?)
