package banner.list

import com.gardelia.korek.data.models.BannerModel

/**
 * What a banner list asks of its screen: the click on one banner, and per position whether the page
 * indicator shows and whether the carousel scrolls by itself.
 */
interface BannerInteraction {
    fun onBannerClicked(bannerModel: BannerModel, type: BannerPosition)

    fun shouldShowIndicator(type: BannerPosition): Boolean

    fun isAutoScrollEnabled(type: BannerPosition): Boolean
}
