package searchoffers

import android.text.TextWatcher

/**
 * The search offers page: it follows the typed search text and shows when a search is loading.
 */
interface OffersInteraction : TextWatcher {
    fun onLoadingChanged(loading: Boolean)
}
