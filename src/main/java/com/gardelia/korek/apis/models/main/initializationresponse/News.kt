/*
 * Pairs a nullable news list with a nullable count, defaulting to empty and 0.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class News
    (

		val list: List<NewsAPiModel>? = emptyList(),
		val totalCount: Int? = 0
    )
