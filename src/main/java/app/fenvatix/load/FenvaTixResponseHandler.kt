/*
 * A function object that handles an ApiDataModel in one of two ways, fixed by the mode passed at
 * construction. The response is cast to FenvaTixRsp in mode 0 and to BuyOfferRsp otherwise, so the
 * mode must match the request that produced the model. Mode 0 updates the fragment's adapter and
 * no-data view; other modes show a dialog and reload the main view model.
 */
package app.fenvatix.load

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixRsp
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixFragment
import app.locale.hide
import app.locale.show
import app.offers.OfferListItem

class FenvaTixResponseHandler(
    val fragment: FenvaTixFragment,
    val mode: Int,
) : (ApiDataModel<*, *>) -> Unit {
    // Mode 0 fills the offer list, any other mode shows the purchase result.
    override fun invoke(model: ApiDataModel<*, *>) {
        when (mode) {
            0 -> {
                // Only a response marked as not from cache ends loading; a null flag leaves it on.
                if (model.isFromCache == false) {
                    fragment.onLoadingChanged(false)
                }
                // Each list element becomes its own OfferListItem.
                val items = mutableListOf<OfferListItem>()
                (model.response as FenvaTixRsp?)?.list?.forEach { item ->
                    items.add(OfferListItem(listOf(item), 0, 4))
                }
                // An empty new list leaves already shown rows in place; the no-data view appears
                // only when both lists are empty, and otherwise the rows are fully replaced.
                if (fragment._adapter.items.isEmpty() || !items.isNullOrEmpty()) {
                    if (fragment._adapter.items.isEmpty() && items.isNullOrEmpty()) {
                        fragment.binding.clNoData.show()
                    } else {
                        fragment.binding.clNoData.hide()
                        fragment._adapter.items.clear()
                        fragment._adapter.items.addAll(items)
                        fragment._adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val response = model.response as BuyOfferRsp?
                val message = response?.statusCode?.message ?: fragment.getString(R.string.can_not_process)
                val positiveTxt = fragment.getString(R.string.ok)
                fragment.showSuccessDialogWithDefaults(
                    message,
                    positiveTxt,
                )
                // Data is reloaded after the dialog is shown, whether the purchase succeeded or
                // not.
                fragment.mainViewModel.loadData(false, true, true, true)
            }
        }
    }
}
