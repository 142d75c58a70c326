/*
 * Holds a home shortcut item's view binding and the RedirectHandler it uses, passing the binding's
 * root view to RecyclerView.ViewHolder.
 */
package home.shortcut

import androidx.recyclerview.widget.RecyclerView
import app.home.shortcuts.RedirectHandler
import com.gardelia.korek.databinding.HomeShortcutViewBinding

class HomeShortcutViewHolder(binding: HomeShortcutViewBinding, interaction: RedirectHandler) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: HomeShortcutViewBinding
    val interaction: RedirectHandler

    init {
        this.binding = binding
        this.interaction = interaction
    }
}
