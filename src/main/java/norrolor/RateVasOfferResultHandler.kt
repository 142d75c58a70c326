package norrolor

import com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveNorroLorFragment

/** The answer to a VAS offer's rating: the loader ends and the active VAS offers are loaded again. */
class RateVasOfferResultHandler(
    private val fragment: ActiveNorroLorFragment,
    @Suppress("unused") private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        fragment.showLoading(false)
        fragment.viewModel.loadData()
    }
}
