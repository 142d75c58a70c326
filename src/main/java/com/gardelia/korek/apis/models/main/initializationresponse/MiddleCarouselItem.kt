package com.gardelia.korek.apis.models.main.initializationresponse

import com.gardelia.korek.data.database.MiddleCarouselEntity
import com.gardelia.korek.data.models.BannerModel

data class MiddleCarouselItem (

	val body : String?=null,
	val displayOrder : Int?=null,
	val id : String?=null,
	val imageUrl : String?=null,
	val redirectTo : String?=null,
	val redirectionType : Int?=null,
	val subTitle : String?=null,
	val title : String?=null
) {
	fun toEntity(): MiddleCarouselEntity {
		// A null id is stored as "-1", so every item without an id gets the same id; the row id is
		// always 0.
		return MiddleCarouselEntity(
			0,
			id ?:"-1",
			title,
			subTitle,
			body,
			imageUrl,
			redirectionType,
			redirectTo,
			displayOrder,
		)
	}

	fun toModel(): BannerModel {
		return BannerModel(
			id = id,
			subTitle = subTitle,
			imageUrl = imageUrl,
			body = body,
			redirectTo = redirectTo,
			redirectionType = redirectionType,
			displayOrder = displayOrder,
			title = title
		)
	}
}
