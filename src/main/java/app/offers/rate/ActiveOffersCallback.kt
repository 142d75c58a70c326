/*
 * Handles results for the active offers screen and picks its behaviour from the type given at
 * construction. Type 0 takes a fetched offers response and wraps each offer in its own
 * ListSection. It then either replaces the adapter's items or shows the no-data view. Type 1 marks
 * the offer matching a given OfferModel as not renewable in the held LiveData value and
 * republishes it. Any other type asks the view model to load active offers again.
 */
package app.offers.rate

import app.locale.hide
import app.locale.show
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.getListOfOffers.GetActiveOffersRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersFragment

class ActiveOffersCallback(
    private val fragment: ActiveOffersFragment,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val response = result as ApiDataModel<*, GetActiveOffersRsp>?
                val fragment = fragment
                fragment.onLoadingChanged(false)
                fragment.mainViewModel.showBillsLoaded()
                // Stays empty when the response, its inner response or its list is null or empty.
                val list = ArrayList<ListSection>()
                response?.run {
                    this.response?.run {
                        val items = this.list
                        if (items != null && items.isNotEmpty()) {
                            items.map {
                                list.add(ListSection(arrayListOf(it))) }
                        }
                    }
                }
                // Existing items are kept when the new list is empty. For example, an adapter with
                // 3 items and an empty list changes nothing, and an empty adapter with an empty
                // list shows clNoData. Any non-empty list replaces the items.
                if (fragment._adapter.items.isEmpty() || list.isNotEmpty())
                    if (fragment._adapter.items.isEmpty() && list.isEmpty())
                        fragment.binding.clNoData.show()
                    else {
                        fragment.binding.clNoData.hide()
                        fragment.binding.recyclerView.run {
                            // A fresh adapter is created and attached, with the fragment as its
                            // interaction, before the items are filled in.
                            fragment._adapter = ActiveOffersAdapter(fragment)
                            adapter = fragment._adapter
                        }
                        fragment._adapter.run {
                            this.items.clear()
                            this.items.addAll(list)
                            notifyDataSetChanged()
                        }
                    }
            }
            1 -> {
                val item = result as OfferModel?
                val fragment = fragment
                item?.run {
                    val data = fragment.activeOffersViewModel.offersLiveData.value
                    data?.run {
                        (this.response?.list)?.run {
                            forEach {
                                if (it.id == item.id)
                                    it.isRenewable = false; }
                        }
                    }
                    // Setting the same object back notifies observers of the change made in place.
                    fragment.activeOffersViewModel.offersLiveData.setValue(data)
                    fragment.mainViewModel.billsResult.setValue(null)
                }
            }
            else -> {
                val response = result as ApiDataModel<*, GetActiveOffersRsp>?
                val fragment = fragment
                fragment.activeOffersViewModel.loadActiveOffers(false, false)
            }
        }
    }

}
