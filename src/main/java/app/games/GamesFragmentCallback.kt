/*
 * Handles results for the games screen, with the branch chosen by the kind fixed at construction.
 * 0 asks the view model to reload the games, 1 turns a games list response into adapter rows, and
 * any other value opens the returned game URL in a web page when that URL is not null. It writes
 * directly into the fragment's adapter, binding and view models, and requireContext throws when
 * the fragment is not attached.
 */
package app.games

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.games.list.GamesListRsp
import com.gardelia.korek.apis.models.games.play_game.PlayGameRsp
import com.gardelia.korek.mainPage.otherFragments.games.list.GamesFragment
import app.offers.OfferListItem
import app.locale.hide
import app.locale.show
import web.WebIntents

class GamesFragmentCallback(val fragment: GamesFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val isLater: Boolean? = it as Boolean?
                fragment.gamesViewModel.loadGames(true)
            }
            1 -> {
                val apiDataModel = it as ApiDataModel<*, GamesListRsp>?
                fragment.onLoadingChanged(isLoading = false)
                fragment.mainViewModel.showBillsLoaded()
                // Each game becomes its own type 0 item holding a one-element list.
                val list = mutableListOf<Any>()
                apiDataModel?.response?.list?.forEach {
                    list.add(OfferListItem(arrayListOf(it), type = 0))
                }
                // Loading has already ended by this check, so an empty reply over a filled list
                // only keeps the old rows. With 3 games shown and none returned, the 3 stay and
                // the no-data view is untouched.
                if (fragment._adapter.items.isNotEmpty() && list.isEmpty()) {
                    return
                }
                if (fragment._adapter.items.isEmpty() && list.isEmpty()) {
                    fragment.binding.clNoData.show()
                } else {
                    fragment.binding.clNoData.hide()
                    fragment._adapter.items.clear()
                    fragment._adapter.items.addAll(list)
                    fragment._adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val apiDataModel = it as ApiDataModel<*, PlayGameRsp>
                val url = apiDataModel.response?.url
                if (url != null) {
                    fragment.startActivity(
                        WebIntents.bilio(
                            fragment.requireContext(),
                            url,
                            "",
                            isGamesPage = true
                        )
                    )
                }
            }
        }
    }
}
