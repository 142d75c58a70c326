/*
 * Reacts to a draw API result for DrawFragment in one of two ways, fixed at construction by mode.
 * In load mode it turns a DrawListRsp into an ordered list of rows, each tagged with a DrawAdapter
 * type constant, and swaps that list into the fragment's adapter. In any other mode it ignores the
 * data, shows the retry and success dialogs and asks the view model to load the draws again. It
 * reads and writes the fragment's adapter, binding and view models directly.
 */
package app.draw.fetch

import app.offers.adapter.DrawRewardsRow
import app.locale.UiHelpers
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListRsp
import com.gardelia.korek.mainPage.otherFragments.draw.DrawFragment

/**
 * Handles the draw list response (mode 0) and the draw submission result (any other mode) for [DrawFragment].
 */
class DrawListCallback(
    private val fragment: DrawFragment,
    private val mode: Int,
) : Function1<ApiDataModel<*, *>?, Unit> {
    override fun invoke(data: ApiDataModel<*, *>?) {
        when (mode) {
            // A null data or null response leaves the current list and the no-data view untouched;
            // a response of another type makes the cast below throw.
            Load -> {
                fragment.run {
                    fragment.let { fragment ->
                        if (data != null) {
                            val response = data.response as DrawListRsp?
                            if (response != null) {
                                // Rows are added in display order (banners, total entries, winner,
                                // then offers), so the adapter shows them top to bottom in that
                                // sequence.
                                val items: ArrayList<Any> = ArrayList()

                                // Banners
                                response.upperBanners
                                    ?.map { it.toModel() }
                                    ?.also {
                                        // The banner row is skipped when upperBanners is null or
                                        // maps to an empty list.
                                        if (it.isNotEmpty()) items.add(
                                            DrawRewardsRow(
                                                ArrayList(it),
                                                DrawAdapter.DRAW_BANNER_ITEM,
                                                1
                                            )
                                        )
                                    }

                                // Total draw entries
                                items.add(
                                    DrawRewardsRow(
                                        ArrayList(listOf(response.totalDrawEntries.toString())),
                                        DrawAdapter.DRAW_TOTAL_ITEM,
                                        1
                                    )
                                )

                                // Winner
                                items.add(
                                    DrawRewardsRow(
                                        ArrayList(listOf(response)),
                                        DrawAdapter.DRAW_WINNER_ITEM,
                                        1
                                    )
                                )

                                // Draw offers
                                response.rewards?.list
                                    ?.map {
                                        // Each reward is replaced by the result of update() given
                                        // the user's availablePoints, and the offer row holds
                                        // those results rather than the raw rewards.
                                        it.update(
                                            userPoints = response.availablePoints
                                        )
                                    }
                                    ?.also {
                                        if (it.isNotEmpty()) items.add(
                                            DrawRewardsRow(
                                                ArrayList(it),
                                                DrawAdapter.DRAW_OFFER_ITEM,
                                                1
                                            )
                                        )
                                    }

                                // The list is replaced when the adapter is empty or the new list
                                // has rows; a non-empty adapter given an empty new list keeps its
                                // old rows. The total and winner rows are always added, so a
                                // non-null response always brings at least two rows here.
                                if (fragment._adapter.items.isEmpty() || items.isNotEmpty()) {
                                    if (fragment._adapter.items.isEmpty() && items.isEmpty()) {
                                        UiHelpers.show(fragment.binding.clNoData)
                                    } else {
                                        UiHelpers.hide(fragment.binding.clNoData)
                                        fragment._adapter.items.clear()
                                        fragment._adapter.items.addAll(items)
                                        // The whole list is swapped at once, so a full refresh is
                                        // signalled instead of per-item changes.
                                        fragment._adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Non-load modes make these three calls in order: retry dialog, success dialog
                // with the congratulations text and gift icon, then loadDraws(false).
                fragment.mainViewModel.showRetryDialog()
                fragment.showSuccessDialogWithDefaults(
                    fragment.getString(R.string.popUpTextRatingDraw),
                    fragment.getString(R.string.congratulations),
                    R.drawable.ic_gift
                )
                fragment.viewModel.loadDraws(false)
            }
        }
    }

    companion object {
        /**
         * Only 0 selects the load path; every other mode value is handled as a submission result.
         */
        private const val Load = 0

    }
}
