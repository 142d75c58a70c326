/*
 * Describes one promotion: display text, images, button label, redirection type and target,
 * display order and button disabling; every field defaults to null.
 */
package com.gardelia.korek.apis.models.common

data class PromoItem(
    val id: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val content: String? = null,
    val btnText: String? = null,
    val imageUrl: String? = null,
    val backgroundUrl: String? = null,
    val redirectionType: Int? = null,
    val redirectTo: String? = null,
    val displayOrder: Int? = null,
    val disablePromoButton: Boolean? = null,
    val disableMessage: String? = null
)
