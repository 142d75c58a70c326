/*
 * Holds one upper banner from the draw list response and converts it to BannerModel. Every field
 * is nullable and defaults to an empty string or zero.
 */
package com.gardelia.korek.apis.models.draw.list

import com.gardelia.korek.data.models.BannerModel

data class DrawUpperBanner(
    val id: String?="",
    val title: String?="",
    val subTitle: String?="",
    val body: String?="",
    val imageUrl: String?="",
    val redirectionType: Int?=0,
    val redirectTo: String?="",
    val displayOrder: Int?=0
)
{
    /**
     * Copies each field as is, so a null from the response stays null in BannerModel.
     */
    fun toModel():BannerModel
    {
        return BannerModel(
            id = id,
            title = title,
            subTitle = subTitle,
            body = body,
            imageUrl = imageUrl,
            redirectionType = redirectionType,
            redirectTo = redirectTo,
            displayOrder = displayOrder
        )
    }
}
