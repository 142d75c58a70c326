package com.gardelia.korek.apis.models.main.initializationresponse

import com.gardelia.korek.data.database.NewsEntity

data class NewsAPiModel(
    val body: String? = "",
    val dateMs: String? = "",
    val dateOffset: String? = "",
    val date: String? = "",
    val dateUtc: String? = "",
    val displayOrder: Int? = 0,
    val id: String? = "",
    val imageUrl: String? = "",
    val redirectTo: String? = "",
    val redirectionType: Int? = 0,
    val subTitle: String? = "",
    val title: String? = "",
    val bannerUrl: String? = ""
){
	fun toEntity(): NewsEntity {
		// The first argument is always 0 and date is always stored empty; only dateUtc, dateMs and
		// dateOffset are copied. A null id becomes an empty idParam.
		return NewsEntity(
			0,
			idParam = id ?:"",
			title = title,
			subTitle = subTitle,
			body = body,
			imageUrl = imageUrl,
			redirectionType = redirectionType,
			redirectTo = redirectTo,
			displayOrder = displayOrder,
			dateUtc = dateUtc,
			dateMs = dateMs,
			date = "",
			dateOffset = dateOffset,
			bannerUrl = bannerUrl
		)
	}
}
