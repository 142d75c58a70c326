/*
 * Routes a tap on a game by type. Type 0 opens a screen with the game serialized to JSON under
 * "ARG_GAME". Any other type asks to play the game, unless the stored user type is guest, in which
 * case a login prompt is shown instead. Both paths require holder.interaction to be a
 * GamesFragment, or the cast throws.
 */
package games

import android.os.Bundle
import android.view.View
import app.feedback.FunctionObserver
import app.games.GamesFragmentCallback
import app.json.toJson
import app.linkedaccounts.UserType
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.games.list.GameModel
import com.gardelia.korek.apis.models.games.play_game.PlayGameReq
import com.gardelia.korek.mainPage.otherFragments.games.list.GamesFragment

class GameClickListener(val holder: GameViewHolder, val game: GameModel, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val mainViewModel = (holder.interaction as GamesFragment).mainViewModel
                val bundle = Bundle()
                bundle.putString("ARG_GAME", game.toJson())
                mainViewModel.openScreen(2131362318, bundle)

            }
            else -> {
                val fragment = holder.interaction as GamesFragment
                // When the user type pref is missing, it falls back to 3 before the guest check.
                if (UserType.fromValue(PrefsMigration.setupPrefsRef.getInt("com.gardelia.korek.pref_user_type_key", 3)) == UserType.GUEST) {
                    fragment.showLoginConfirmation()
                } else {
                    // The play result is observed on the view lifecycle, so updates stop once the
                    // fragment's view is destroyed.
                    fragment.gamesViewModel.playGame(PlayGameReq(id = game.idGame))
                        .observe(fragment.viewLifecycleOwner, FunctionObserver(11, GamesFragmentCallback(fragment, 2)))
                }
            }
        }
    }
}
