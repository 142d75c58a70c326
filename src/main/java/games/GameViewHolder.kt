/*
 * Binds one game row by taking the first entry of the bound list item as a GameModel and filling
 * in its title and icon. It attaches GameClickListener twice: type 0 on the whole row and type 1
 * on textView.
 */
package games

import android.view.ViewGroup
import app.core.ui.BaseViewHolder
import app.offers.OfferListItem as GameListItem
import app.games.GamesInteraction
import app.locale.setClickListenerSafe
import coil.load
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.games.list.GameModel
import com.gardelia.korek.databinding.GameItemViewBinding

class GameViewHolder(binding: GameItemViewBinding, val interaction: GamesInteraction) : BaseViewHolder(binding) {

    override fun onBind() {
        // Returns without binding when the item or its items list is null.
        val game = (item as GameListItem?)?.items?.get(0) as GameModel? ?: return
        val binding = binding as GameItemViewBinding

        binding.rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        itemView.setClickListenerSafe(GameClickListener(this, game, 0))

        binding.title.text = game.title

        binding.textView.setClickListenerSafe(GameClickListener(this, game, 1))

        // The same drawable serves as the placeholder while loading and as the fallback on
        // failure.
        binding.image.load(game.icon) {
            error(R.drawable.ic_error)
            placeholder(R.drawable.ic_error)
        }
    }
}
