/*
 * Routes a callback result to one screen or state object chosen by an integer kind, acting as a
 * plain function from value to result. Each branch casts both the stored target and the incoming
 * value to the types it expects, then updates views, adapters, flags or state. Most list branches
 * follow one pattern: they build a working list of OfferListItem rows from the response, then
 * either show the no-data view or replace the adapter contents. The kind and the target must
 * match, because a mismatched pair fails at the first cast with a ClassCastException.
 */
package app.ui.response

import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import coil.Coil
import coil.request.ImageRequest
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.apis.models.menu.feedback.feedback_history.FeedbackHistoryRsp
import com.gardelia.korek.apis.models.menu.feedback.feedback_id.FeedbackIdRsp
import com.gardelia.korek.apis.models.menu.load_data.MenuLoadDataRsp
import com.gardelia.korek.apis.models.menuDetails.MenuDetailsRsp
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import com.gardelia.korek.apis.models.offers.app_offers.AppOfferRsp
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferRsp
import com.gardelia.korek.base.DrawerActivity
import com.gardelia.korek.databinding.AttachmentItemBinding
import com.gardelia.korek.databinding.SimBillViewBinding
import com.gardelia.korek.mainPage.fragments.menuPage.MenuFragment
import com.gardelia.korek.mainPage.fragments.menuPage.menuDetails.MenuDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment
import com.gardelia.korek.mainPage.otherFragments.feedback.details.FeedbackDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.feedback.history.FeedbackHistoryFragment
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersFragment
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllMobileBestOffersFragment
import com.gardelia.korek.mainPage.otherFragments.rechargeHistory.RechargeHistoryFragment
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores.StoresFragment
import app.locale.UiHelpers
import app.offers.OfferListItem
import app.image.ImageHelper
import sim.bill.SimBillViewHolder

/** Delivers a callback result to the screen or state selected by [kind]. */
class ResponseHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * The suppression covers casts to generic types such as List<Nothing> and
     * MutableState<IntSize>, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 10 each have their own branch; any other value falls to else, which expects a
        // MutableState<IntSize> target and a LayoutCoordinates value.
        when (kind) {
            // A null value is treated the same as an empty list: the no-data view is shown and
            // both lists become empty.
            0 -> {
                // List<Nothing> fits whatever element type the fragment keeps
                val it = value as List<Nothing>?
                val target = target as RechargeHistoryFragment
                // For example, a list of 3 records hides clNoData, while null or an empty list
                // shows it.
                UiHelpers.setVisible(target.binding.clNoData, it == null || it.isEmpty())
                // The fragment field and the adapter both receive the list value, so they always
                // hold the same records.
                target.rechargeHistory = it ?: emptyList()
                target.myAdapter.items = it ?: emptyList()
                // No diff is computed, so every row is rebound.
                target.myAdapter.notifyDataSetChanged()
            }
            1 -> {
                val it = value as ApiDataModel<*, *>?
                val target = target as AllBestOffersFragment
                // The refresh spinner stops before the response is examined, so it stops even when
                // the response is null.
                target.binding.refreshLayout.isRefreshing = false
                val workingSet = ArrayList<OfferListItem>()
                // Each offer becomes its own OfferListItem wrapping a one-element list; a null
                // model, response or offer list gives an empty working set.
                val bestOffers = it?.response?.let {
                    (it as BestOfferRsp?)?.bestOffersForYou?.map { it.toBestOfferEntity() }
                }
                if (bestOffers != null && bestOffers.isNotEmpty()) {
                    bestOffers.forEach {
                        workingSet.add(OfferListItem(mutableListOf(it), 0, 4))
                    }
                }
                // When hasPendingLoad is set, the old rows are dropped first, so the check below
                // sees an empty adapter and an empty response shows no-data instead of keeping
                // stale rows.
                if (target.hasPendingLoad) {
                    target._adapter.items.clear()
                    target.hasPendingLoad = false
                }
                // Adapter empty and no new rows shows no-data; any new rows replace the adapter
                // contents. Adapter non-empty with no new rows changes nothing. For example, 3 old
                // rows, an empty response and hasPendingLoad false leave the 3 rows on screen.
                if (target._adapter.items.isEmpty() || workingSet.isNotEmpty()) {
                    if (target._adapter.items.isEmpty() && workingSet.isEmpty()) {
                        UiHelpers.show(target.binding.clNoData)
                        UiHelpers.hide(target.binding.title)
                    } else {
                        // The title stays hidden here even when rows are shown, unlike kind 2,
                        // which shows it.
                        UiHelpers.hide(target.binding.title)
                        UiHelpers.hide(target.binding.clNoData)
                        with(target._adapter) {
                            items.clear()
                            items.addAll(workingSet)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            // Same flow as kind 1, but for app offers, with isLoaded as the clear-first flag.
            2 -> {
                val it = value as ApiDataModel<*, *>?
                val target = target as AllMobileBestOffersFragment
                target.binding.refreshLayout.isRefreshing = false
                val workingSet = ArrayList<OfferListItem>()
                // The map runs after the let, so a null response or a null appOffers list yields
                // null and no rows.
                val bestOffers = it?.response?.let {
                    (it as AppOfferRsp?)?.appOffers
                }?.map { it.toBestOfferEntity() }
                if (bestOffers != null && bestOffers.isNotEmpty()) {
                    bestOffers.forEach {
                        workingSet.add(OfferListItem(mutableListOf(it), 0, 4))
                    }
                }
                if (target.isLoaded) {
                    target._adapter.items.clear()
                    target.isLoaded = false
                }
                if (target._adapter.items.isEmpty() || workingSet.isNotEmpty()) {
                    if (target._adapter.items.isEmpty() && workingSet.isEmpty()) {
                        UiHelpers.show(target.binding.clNoData)
                        UiHelpers.hide(target.binding.title)
                    } else {
                        // The title is shown only when there are rows to display.
                        UiHelpers.show(target.binding.title)
                        UiHelpers.hide(target.binding.clNoData)
                        with(target._adapter) {
                            items.clear()
                            items.addAll(workingSet)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            3 -> {
                // This cast is non-null, so a null value fails here before any view changes.
                val req = value as ApiDataModel<*, *>
                val target = target as ESimSummaryFragment
                // The back callback is re-enabled before the payment methods are shown; the
                // request and response are passed on even if either is null.
                target.backPressedCallback.isEnabled = true
                target.showPaymentMethods(req.request as ESimSubmitReq?, req.response as ESimSubmitRsp?)
            }
            4 -> {
                // The value is the back callback itself, so this branch can remove it.
                val callback = value as OnBackPressedCallback
                val target = target as DrawerActivity<*>
                // The branch only acts when id 1 is absent from menuItemIds; otherwise the back
                // press is consumed with no effect.
                if (1 !in DrawerActivity.Companion.menuItemIds) {
                    // The first back press switches the bottom navigation to the others tab.
                    if (target.drawerBinding.appBar.bottomNavigationView.selectedItemId != R.id.others) {
                        target.drawerBinding.appBar.bottomNavigationView.selectedItemId = R.id.others
                    } else {
                        // The callback is removed before the press is re-dispatched, so the
                        // dispatcher does not route the press back to this same callback.
                        callback.remove()
                        target.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            5 -> {
                val model = value as ApiDataModel<*, *>?
                val target = target as MenuFragment
                // The loading state is cleared first, whatever the response holds.
                target.onLoadingChanged(false)
                val workingSet = ArrayList<OfferListItem>()
                // Quick-access items form one row and list items form another, so the working set
                // holds at most two rows.
                val quickAccess = model?.response?.let {
                    (it as MenuLoadDataRsp?)?.quickAccess
                }
                if (quickAccess != null && quickAccess.isNotEmpty()) {
                    workingSet.add(OfferListItem(4, quickAccess.toMutableList()))
                }
                val list = model?.response?.let {
                    (it as MenuLoadDataRsp?)?.list
                }
                if (list != null && list.isNotEmpty()) {
                    workingSet.add(OfferListItem(list.toMutableList(), 2, 4))
                }
                // Same decision as kind 1, but with no clear-first flag and no title, so an empty
                // response leaves earlier rows in place.
                if (target.adapter.items.isEmpty() || workingSet.isNotEmpty()) {
                    if (target.adapter.items.isEmpty() && workingSet.isEmpty()) {
                        UiHelpers.show(target.binding.clNoData)
                    } else {
                        UiHelpers.hide(target.binding.clNoData)
                        with(target.adapter) {
                            items.clear()
                            items.addAll(workingSet)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            6 -> {
                // A non-null model is required; only its response may be null.
                val response = value as ApiDataModel<*, *>
                val target = target as FeedbackDetailsFragment
                // The title and description fall back to an empty string, while the date is
                // assigned as-is and may be null.
                target.binding.titleText.text = response.response?.let {
                    (it as FeedbackIdRsp?)?.title
                } ?: ""
                target.binding.firstText.text = response.response?.let {
                    (it as FeedbackIdRsp?)?.formattedDate
                }
                target.binding.secondText.text = response.response?.let {
                    (it as FeedbackIdRsp?)?.description
                } ?: ""
                // One attachment view is added per file; views already in flexLayout are not
                // removed first.
                response.response?.let {
                    (it as FeedbackIdRsp?)?.files
                }?.let { files ->
                    for (file in files) {
                        // The binding is inflated without a parent; it joins flexLayout only when
                        // addView runs below.
                        val layout = AttachmentItemBinding.inflate(
                            LayoutInflater.from(
                                target.context
                            )
                        )
                        // Only the image is shown; the close button, size and name stay hidden.
                        UiHelpers.hide(layout.closeBtn)
                        UiHelpers.hide(layout.fileSize)
                        UiHelpers.hide(layout.fileName)
                        // The same drawable serves as both placeholder and error image, so a
                        // failed load looks like one that has not finished.
                        val imageLoader = Coil.imageLoader(layout.attachment.context)
                        val request = ImageRequest.Builder(layout.attachment.context)
                            .data(file)
                            .target(layout.attachment)
                            .placeholder(R.drawable.settings_contact_us)
                            .error(R.drawable.settings_contact_us)
                            .build()
                        // The load is asynchronous; the view is added right away and the image
                        // appears later.
                        imageLoader.enqueue(request)
                        target.binding.flexLayout.addView(layout.root)
                        // Margins are applied after the root has been added to flexLayout.
                        UiHelpers.setMarginsDpDefaults(layout.root, 4, 4)
                    }
                }
            }
            7 -> {
                // If the model or its response is null, nothing on screen changes.
                val model = value as ApiDataModel<*, *>?
                val target = target as MenuDetailsFragment
                (model?.response as MenuDetailsRsp?)?.let { response ->
                    response.body?.let {
                        // The HTML body is loaded with a null base URL; a null body leaves the web
                        // view as it was.
                        target.binding.webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                    }
                    response.title?.let {
                        target.binding.title.text = it
                    }
                    // The value text is cleared on every response that is not null.
                    target.binding.value.text = ""
                    // The banner loads only when it is neither null nor empty.
                    if (!response.banner.isNullOrEmpty()) {
                        ImageHelper.load(
                            target.binding.image,
                            response.banner,
                            R.drawable.news
                        )
                    }
                }
            }
            8 -> {
                val model = value as ApiDataModel<*, *>?
                val target = target as FeedbackHistoryFragment
                // Same list flow as kind 1, with the loading state cleared first and no
                // clear-first flag.
                target.onLoadingChanged(false)
                val workingSet = ArrayList<OfferListItem>()
                val feedbackItems = model?.response?.let {
                    (it as FeedbackHistoryRsp?)?.list
                }
                if (feedbackItems != null && feedbackItems.isNotEmpty()) {
                    feedbackItems.forEach {
                        workingSet.add(OfferListItem(mutableListOf(it), 0, 4))
                    }
                }
                if (target._adapter.items.isEmpty() || workingSet.isNotEmpty()) {
                    if (target._adapter.items.isEmpty() && workingSet.isEmpty()) {
                        UiHelpers.show(target.binding.clNoData)
                        UiHelpers.hide(target.binding.title)
                    } else {
                        UiHelpers.hide(target.binding.title)
                        UiHelpers.hide(target.binding.clNoData)
                        with(target._adapter) {
                            items.clear()
                            items.addAll(workingSet)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            9 -> {
                // A non-null model is required, and no loading or refresh state is touched here.
                val model = value as ApiDataModel<*, *>
                val target = target as StoresFragment
                val workingSet = ArrayList<OfferListItem>()
                val stores = model.response?.let {
                    (it as MenuRsp?)?.list
                }
                if (stores != null && stores.isNotEmpty()) {
                    stores.forEach {
                        // Each store becomes its own row.
                        workingSet.add(OfferListItem(5, mutableListOf(it)))
                    }
                }
                if (target._adapter.items.isEmpty() || workingSet.isNotEmpty()) {
                    if (target._adapter.items.isEmpty() && workingSet.isEmpty()) {
                        UiHelpers.show(target.binding.clNoData)
                    } else {
                        UiHelpers.hide(target.binding.clNoData)
                        with(target._adapter) {
                            items.clear()
                            items.addAll(workingSet)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            10 -> {
                // The value must be a non-null list; its elements are later treated as Data
                // without a check.
                val it = value as List<Any>
                val holder = target as SimBillViewHolder
                val binding = holder.binding as SimBillViewBinding
                // Only an empty list counts as no data, so the no-data text hides for any bill.
                UiHelpers.setVisible(binding.tvNoData, it.isEmpty())
                // The adapter contents are replaced wholesale with the new bills.
                with(holder.adapter) {
                    items.clear()
                    @Suppress("UNCHECKED_CAST")
                    items.addAll(it as List<Data>)
                    notifyDataSetChanged()
                }
            }
            else -> {
                (target as MutableState<IntSize>).value = (value as LayoutCoordinates).size
            }
        }
        // Every branch returns Unit, so callers get no result back.
        return Unit
    }
}
