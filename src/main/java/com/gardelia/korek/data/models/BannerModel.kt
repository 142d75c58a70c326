/*
 * Holds one banner's text, image address, redirection settings and display order, each defaulting
 * to empty or zero.
 */
package com.gardelia.korek.data.models

data class BannerModel(
    val id: String? = "",
    var idParam: String = "",
    var title: String?= "",
    var subTitle:String?= "",
    var body: String? =    "",
    var imageUrl: String? = "",
    var redirectionType: Int? = 0,
    var redirectTo: String? = "",
    var displayOrder: Int? = 0,
)
