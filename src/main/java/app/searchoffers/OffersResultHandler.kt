/*
 * Turns a finished request into what the search screen shows. Type 0, used after a purchase,
 * ignores the result and shows a success dialog. Any other type, used for searches, sorts the
 * returned offers by category and puts a header item before each run of one category. It then
 * replaces the adapter's items with that list.
 */
package app.searchoffers

import app.locale.hide
import app.locale.show
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.SearchRsp
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersFragment

class OffersResultHandler(
    private val fragment: SearchOffersFragment,
    private val type: Int,
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    showSuccessDialogWithDefaults(
                        title = getString(R.string.success_screen_header),
                        desc = getString(R.string.offer_activated_text)
                    )
                }
                else -> {
                    // p1 must be a non-null ApiDataModel or the cast throws. A null response or
                    // offer list leaves finalList null.
                    val data = (p1 as ApiDataModel<*, *>).response as SearchRsp?
                    val offerList = data?.offers

                    // Offers grouped by category, each group preceded by a header item
                    val finalList = offerList?.sortedBy { it.idCategory }?.let { sortedList ->
                        buildList<OfferModel> {
                            sortedList.forEach {
                                // Sorting puts equal categories side by side, so comparing with
                                // the last item starts a new group only when the category changes.
                                // Null sorts first, and offers with a null category share one
                                // header. Example: categories 2, 1, 2 give header, 1, header, 2,
                                // 2.
                                if (isNotEmpty() && it.idCategory == last().idCategory) {
                                    add(it)
                                } else {
                                    // A null category looks up the title of category 0. The title
                                    // comes from the offerCategories of the loaded
                                    // LoadOffersDataRsp, matching the entry whose idParam parses
                                    // to this id, or is an empty string when none matches.
                                    val categoryId = it.idCategory ?: 0
                                    add(
                                        OfferModel(
                                            null,
                                            viewType = "header",
                                            viewHeaderTitle = (searchViewModel.results.value?.response as LoadOffersDataRsp?)?.offerCategories?.find { category ->
                                                category.idParam?.toIntOrNull() == categoryId
                                            }?.value ?: "",
                                        )
                                    )
                                    add(it)
                                }
                            }
                        }
                    }

                    with(_adapter) {
                        // The no-data view shows when the result is an empty list, and any
                        // previous items are cleared. A null list clears the items instead.
                        if (finalList != null && finalList.isEmpty()) {
                            binding.clNoData.show()
                            items.clear()
                            // The items were changed in place, so the whole list is redrawn.
                            notifyDataSetChanged()
                        } else {
                            binding.clNoData.hide()
                            items.clear()
                            items.addAll(finalList ?: emptyList())
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
