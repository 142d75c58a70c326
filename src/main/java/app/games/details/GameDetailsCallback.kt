/*
 * Handles results for a game details screen, with behaviour chosen by id. For id 0 it refreshes
 * the fragment from the game response stored in the view model. For any other id it opens the play
 * URL from a PlayGameRsp in a web activity.
 */
package app.games.details

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.games.game_by_id.GameByIdRsp
import com.gardelia.korek.apis.models.games.play_game.PlayGameRsp
import com.gardelia.korek.mainPage.otherFragments.games.games_details.GameDetailsFragment
import web.WebIntents

class GameDetailsCallback(val fragment: GameDetailsFragment, val id: Int) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (id) {
            0 -> {
                (it as GameDetailsApiResponse?)?.run {
                    fragment.apply {
                        ((getViewModel().detailsLiveData.value as GameDetailsApiResponse?)?.gameIdResponse?.response as GameByIdRsp?)?.run {
                            data?.run {
                                game = this
                                populateDetails()
                            }
                        }
                    }
                }
            }
            else -> {
                val playNumber = it as ApiDataModel<*, *>
                fragment.apply {
                    playNumber.response?.run { this as PlayGameRsp }?.run {
                        url?.let {
                            startActivity(WebIntents.createIntent(requireContext(), it, "", true))
                        }
                    }
                }
            }
        }
    }

}
