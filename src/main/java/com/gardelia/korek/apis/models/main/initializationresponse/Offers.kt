/*
 * Groups offers under a nullable integer category id, defaulting to 0 and empty.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class Offers (

	val idOfferCategory : Int? = 0,
	val offers : List<OfferModel>? = emptyList()
)
