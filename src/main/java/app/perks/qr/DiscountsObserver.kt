/*
 * Turns results delivered to it into UI updates on a DiscountsFragment, with the mode fixed at
 * construction choosing the branch. Mode 0 expects a GetPerkRsp, rebuilds the adapter's rows in
 * one swap and toggles the no-data view. Any other mode passes a LoadPerkDataRsp's categories and
 * cities to the filters bottom sheet, if one exists. A null value or null response does nothing,
 * while a value of another type fails the cast and throws.
 */
package app.perks.qr

import app.locale.hide
import app.locale.show
import app.offers.adapter.DrawRewardsRow
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.LoadPerkDataRsp
import com.gardelia.korek.apis.models.perk.list.GetPerkRsp
import com.gardelia.korek.mainPage.otherFragments.perks.DiscountsFragment
import app.offers.OfferListItem

class DiscountsObserver(val fragment: DiscountsFragment, val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (mode) {
            0 -> {
                (t as ApiDataModel<*, *>?)?.let { apiDataModel ->
                    (apiDataModel.response as GetPerkRsp?)?.let { data ->
                        val items = mutableListOf<OfferListItem>()
                        // The header row is added first and unconditionally, so the list always
                        // holds at least this row.
                        items.add(DrawRewardsRow(itemsList = arrayListOf(), filterType = 2, sectionId = 2))
                        // A null or empty list skips the second row: five perks give two rows, the
                        // header plus one row holding all five, while none give the header alone.
                        if(data.list.orEmpty().isNotEmpty()) {
                            val draws = data.list.orEmpty().toMutableList()
                            if (draws.isNotEmpty())
                                items.add(
                                    DrawRewardsRow(
                                        itemsList = draws,
                                        filterType = 3,
                                        sectionId = 2
                                    )
                                )
                        }
                        if ((fragment._adapter.items.isNotEmpty() && items.isEmpty()))
                            return
                        if (fragment._adapter.items.isEmpty() && items.isEmpty()){
                            fragment.binding.clNoData.show()
                        }
                        else {
                            fragment.binding.clNoData.hide()
                            // Clearing and refilling keeps the same list object, and
                            // notifyDataSetChanged redraws every row because no finer change is
                            // reported.
                            fragment._adapter.items.clear()
                            fragment._adapter.items.addAll(items)
                            fragment._adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            else -> {
                (t as ApiDataModel<*, *>?)?.let { apiDataModel ->
                    (apiDataModel.response as LoadPerkDataRsp?)?.let { rsp ->
                        fragment.filtersBottomSheet?.setFilterTags(rsp.category, rsp.city)
                    }
                }
            }
        }
    }
}
