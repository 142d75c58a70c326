/*
 * Handles two API responses for the purchases screen, chosen by kind. Kind 0 takes the URL from a
 * NassWallet payment response and launches an intent built by WebIntents through the fragment's
 * activity launcher. Any other kind turns an eSIM history response into list rows, then updates
 * the adapter or shows the empty state.
 */
package app.esim2

import android.content.Context
import app.offers.OfferListItem
import app.locale.UiHelpers as ViewUtils
import web.WebIntents
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.history.ESimHistoryRsp
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletRsp
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment

class PurchasesESimResponseHandler(
    val fragment: PurchasesESimFragment,
    val kind: Int
) : Function1<ApiDataModel<*, *>?, Unit> {
    override fun invoke(model: ApiDataModel<*, *>?) {
        val fragment = fragment
        when (kind) {
            0 -> {
                val response = model!!.response as ESimPayNassWalletRsp? ?: return
                val url = response.url ?: return
                val context: Context = fragment.requireContext()
                fragment.activityLauncher.launch(
                    WebIntents.createIntent(context, url)
                )
            }
            else -> {
                // Loading is cleared before parsing, so it ends even for a null or empty response.
                fragment.onLoadingChanged(false)
                val content = ArrayList<OfferListItem>()
                if (model != null) {
                    val response = model.response as ESimHistoryRsp?
                    if (response != null) {
                        val infos = response.list
                        if (infos != null && infos.isNotEmpty()) {
                            for (info in infos) {
                                // Each ESimInfo is wrapped in its own single-element row.
                                content.add(OfferListItem(mutableListOf(info), 0, 4))
                            }
                        }
                    }
                }
                // An empty result leaves an already filled list untouched
                if (fragment._adapter.items.isEmpty() || content.isNotEmpty()) {
                    // Example: an adapter with 3 rows and an empty result skips this block
                    // entirely. An empty adapter with an empty result shows the no-data view. Any
                    // new rows replace the old ones wholesale. The title is hidden in both
                    // branches.
                    if (fragment._adapter.items.isEmpty() && content.isEmpty()) {
                        ViewUtils.show(fragment.binding.clNoData)
                        ViewUtils.hide(fragment.binding.title)
                    } else {
                        ViewUtils.hide(fragment.binding.title)
                        ViewUtils.hide(fragment.binding.clNoData)
                        fragment._adapter.items.clear()
                        fragment._adapter.items.addAll(content)
                        fragment._adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }
}
