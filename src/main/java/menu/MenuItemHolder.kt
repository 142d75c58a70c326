/*
 * Keeps a menu item's view binding, rooted at its rootView, together with a MenuInteraction.
 */
package menu

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.MenuViewBinding
import menu2.MenuInteraction

class MenuItemHolder(
    val binding: MenuViewBinding,
    val interaction: MenuInteraction
) : RecyclerView.ViewHolder(binding.rootView)
