package searchoffers

/**
 * The search offers page: it shows when a search is loading.
 */
interface OffersInteraction {
    fun onLoadingChanged(loading: Boolean)
}
