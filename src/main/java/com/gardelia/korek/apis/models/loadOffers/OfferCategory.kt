/*
 * Holds one offer category whose fields are nullable strings, and picks an icon for it by parsing
 * idParam as an integer and matching it against the CategoryType values, with a generic base icon
 * as the fallback.
 */
package com.gardelia.korek.apis.models.loadOffers

import android.content.res.Resources
import android.graphics.drawable.Drawable

import com.gardelia.korek.R

import app.text.getDrawableCompat

data class OfferCategory(
    val idParam: String?,
    val idParent: String?,
    val value: String?,

    val mappingKeyword: String? = null,
    val isDefault: Boolean? = false,
    var isSelected: Boolean? = false
) {

    fun getItemIcon(resources: Resources): Drawable? {

        // A null or non-numeric idParam gives a null id, for example "12a" becomes null.
        val id = idParam?.toIntOrNull()

        // Any id that matches none of the listed values gets the all-purpose base icon.
        val drawableId = when (id) {

            CategoryType.VOICE.value -> R.drawable.ic_voice_category_offers
            CategoryType.INTERNET.value -> R.drawable.ic_internet_category_icon
            CategoryType.CASHBACK.value -> R.drawable.ic_sim_card_download
            CategoryType.ROAMING.value -> R.drawable.ic_roaming_category_offer
            CategoryType.ADDON.value -> R.drawable.ic_all_purpose_price
            CategoryType.APP_OFFER.value -> R.drawable.ic_app_offer_category_icon

            else -> R.drawable.ic_all_purpose_base
        }

        return resources.getDrawableCompat(drawableId)
    }
}
