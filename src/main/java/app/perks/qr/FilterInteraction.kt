package app.perks.qr

import banner.list.BannerInteraction

/**
 * The perks screen as its list sees it: the banner rows' callbacks, and the filter button that
 * opens the filters.
 */
interface FilterInteraction : BannerInteraction {
    fun onFilterClicked()
}
