package promo

import com.gardelia.korek.apis.models.common.PromoItem

/** Takes the tap on a promo card's button. */
fun interface PromoActionHandler {
    fun onPromoClicked(promo: PromoItem?)
}
