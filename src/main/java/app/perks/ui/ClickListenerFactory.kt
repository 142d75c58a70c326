package app.perks.ui

import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.apis.models.perk.rate.RatingPerkItem
import listing.DisplayMode

/**
 * What a row of perk cards asks of its page: how the cards are laid out and how wide they are,
 * the row's title, and the taps on a perk, its "view all" card, its QR scan and its rating.
 */
interface ClickListenerFactory {
    fun getDisplayMode(): DisplayMode
    fun getItemWidth(): Int
    fun getPageTitle(): String
    fun isSearchVisible(): Boolean
    fun onViewAllOffersClicked()
    fun onPerkClicked(data: PerkItem)
    fun onPerkQrCodeScanned(item: PerkItem?, qrCodeValue: String?)
    fun onPerkRated(perkId: String?, rationPerkItem: RatingPerkItem)
}
