/*
 * Holds a quick shortcut item's view binding and its RedirectHandler, giving the binding's root
 * view to RecyclerView.ViewHolder as the item view.
 */
package home.shortcut

import androidx.recyclerview.widget.RecyclerView
import app.home.shortcuts.RedirectHandler
import com.gardelia.korek.databinding.QuickShortcutViewBinding

class QuickShortcutViewHolder(binding: QuickShortcutViewBinding, interaction: RedirectHandler) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: QuickShortcutViewBinding
    val interaction: RedirectHandler

    init {
        this.binding = binding
        this.interaction = interaction
    }
}
