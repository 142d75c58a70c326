/*
 * Requests the next page of international call rates as the user scrolls. It checks the fragment's
 * loading flag first, so no new request starts while a load is running. A request is made only
 * when the list ends in the loading row of view type 1 and that row is completely visible.
 */
package app.zalnelia

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsFragment

class InternationalCallsScrollListener(
    val fragment: InternationalCallsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (fragment.loading) {
            return
        }

        // Load the next page once the trailing loading row is fully visible
        if (fragment._adapter.items.isNotEmpty() &&
            fragment._adapter.items.last().viewType() == 1
        ) {
            val layoutManager = (recyclerView.layoutManager as LinearLayoutManager?) ?: return
            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            // With 21 items the loading row sits at index 20, so page + 1 is requested once
            // position 20 is fully on screen, using the trimmed search text.
            if (lastVisible == fragment._adapter.items.size - 1) {
                fragment.viewModel.apply {
                    loadRates(
                        page + 1,
                        fragment.binding.searchEditText.customText.text.toString().trim(), false
                    )
                }
            }
        }
    }
}
