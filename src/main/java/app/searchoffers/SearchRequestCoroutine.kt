/*
 * Runs an offer search for the text in the fragment's search field. It cancels any search still
 * running and starts a new one on the IO dispatcher through a liveData. OffersResultHandler type 1
 * then rebuilds the offer list from the response.
 */
package app.searchoffers

import androidx.lifecycle.liveData
import app.feedback.FunctionObserver
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.SearchRequest
import com.gardelia.korek.apis.models.SearchRsp
import com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

class SearchRequestCoroutine(
    private val fragment: SearchOffersFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val model = searchViewModel
            val request = SearchRequest(
                search = binding.searchEditText.customText.text.toString()
            )
            val key = SearchRequest::class.simpleName
            val jobs = model.jobs
            // A new request of the same type cancels the one still running
            if (key != null) {
                jobs[key]?.cancel(null)
                jobs[key] = Job()
            }
            // The stored job in the context lets the next search cancel this one. With a null key
            // the fetch runs on plain IO.
            val context = key?.let { jobs[it] }?.let { Dispatchers.IO + it } ?: Dispatchers.IO
            // The fetch is cancelled after 5000 ms without an active observer.
            liveData<ApiDataModel<*, SearchRsp>>(
                context + model.exceptionHandler,
                5000L,
                { searchOffersFetch(key, request, false, true, model, model.repository) }
            ).observe(viewLifecycleOwner, FunctionObserver(6, OffersResultHandler(fragment, 1)))
        }
    }
}
