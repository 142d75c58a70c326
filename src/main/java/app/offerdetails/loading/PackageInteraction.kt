package app.offerdetails.loading

import offerdetails.HomeInteraction

/**
 * The offer details page as its list sees it: besides the page's own callbacks, the tap on the
 * packages card's activate button.
 */
interface PackageInteraction : HomeInteraction {
    fun onActivateClicked()
}
