/*
 * Observer callback for SearchESimFragment that casts each response to the type chosen by index.
 * The handler must therefore be attached to a LiveData of the matching kind. Index 0 fills both
 * spinners from the load-data response and copies three of its values into mainViewModel. Any
 * other index replaces the adapter's SIM list and posts a delayed scroll through ESimTaskRunnable.
 */
package esim3

import android.os.Handler
import android.os.Looper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.search.load_data.ESimLoadDataRsp
import com.gardelia.korek.apis.models.esim.search.search.ESimSearchRsp
import com.gardelia.korek.mainPage.otherFragments.esim.list.SearchESimFragment
import app.locale.setVisible
import app.locale.show

/** Handles eSIM load-data (index 0) and search (other index) responses for [SearchESimFragment]. */
class ESimResponseHandler(
    val fragment: SearchESimFragment,
    val index: Int
) : Function1<ApiDataModel<*, *>, Unit> {

    override fun invoke(it: ApiDataModel<*, *>) {
        when (index) {
            0 -> {
                (it.response as ESimLoadDataRsp?)?.positions?.let { positions ->
                    val firstSpinner = fragment.binding.firstSpinner
                    // A list is only built when the response has positions. The first entry is
                    // selected only when the list is non-empty. With an empty list nothing is
                    // selected, so ESimClickListener sends "-1".
                    firstSpinner.setItems(
                        positions.toCollection(arrayListOf()),
                        "",
                        false
                    )
                    if (positions.isNotEmpty())
                        firstSpinner.setSelectedIndex(0)
                }
                (it.response as ESimLoadDataRsp?)?.prefixes?.let { prefixes ->
                    val secondSpinner = fragment.binding.secondSpinner
                    secondSpinner.setItems(
                        prefixes.toCollection(arrayListOf()),
                        "",
                        false
                    )
                    if (prefixes.isNotEmpty())
                        secondSpinner.setSelectedIndex(0)
                }
                // These three fields are assigned on every load response. A null response sets all
                // of them to null.
                fragment.mainViewModel.value.apply {
                    eSimActivationHtml =
                        (it.response as ESimLoadDataRsp?)?.esimActivationHtml
                    eSimDisclaimer = (it.response as ESimLoadDataRsp?)?.disclaimerMessage
                    paymentMethods = (it.response as ESimLoadDataRsp?)?.paymentMethodsFees
                }
            }
            else -> {
                (it.response as ESimSearchRsp?)?.list?.let { list ->
                    fragment.binding.bottomLayout.show()
                    // The bottom layout is shown even for an empty result, and in that case the
                    // no-data label is also made visible.
                    fragment.binding.tvNoData.setVisible(list.isEmpty())
                    fragment._adapter.apply {
                        // The selection index is cleared before the old SIMs are swapped for the
                        // new list.
                        selectedPosition = -1
                        sims.clear()
                        sims.addAll(list)
                        notifyDataSetChanged()
                    }
                    // When the current thread has no Looper, the scroll is skipped. Otherwise
                    // ESimTaskRunnable index 0 runs 200 ms later on that thread.
                    Looper.myLooper()?.let { looper ->
                        Handler(looper).postDelayed(ESimTaskRunnable(0, fragment), 200L)
                    }
                }
            }
        }
    }

}
