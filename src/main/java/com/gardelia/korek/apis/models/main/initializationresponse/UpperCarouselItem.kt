/*
 * Holds one upper carousel entry and converts it either to a database entity for storage or to a
 * display model, copying the same fields into each.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

import com.gardelia.korek.data.database.UpperCarouselEntity
import com.gardelia.korek.data.models.BannerModel

data class UpperCarouselItem(
    val body: String?,
    val displayOrder: Int?,
    val id: String?,
    val imageUrl: String?,
    val redirectTo: String?,
    val redirectionType: Int?,
    val subTitle: String?,
    val title: String?
) {
    fun toEntity(): UpperCarouselEntity {
        return UpperCarouselEntity(
            0,
            id ?: "-1",
            title,
            subTitle,
            body,
            imageUrl,
            redirectionType,
            redirectTo,
            displayOrder,
        )
    }

    /**
     * Copies every field by name; unlike toEntity, a null id stays null.
     */
    fun toModel(): BannerModel {
        return BannerModel(
            id = id,
            body = body,
            displayOrder = displayOrder,
            imageUrl = imageUrl,
            redirectTo = redirectTo,
            redirectionType =  redirectionType,
            subTitle = subTitle,
            title = title
        )
    }
}
