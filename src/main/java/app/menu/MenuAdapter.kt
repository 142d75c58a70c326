/*
 * Binds menu entries to rows inflated from one layout, and each row hands its clicks to a listener
 * built from the holder and the item. A row shows the item's title and an icon loaded from the
 * item's icon value when one is given, otherwise from a resource id, otherwise a default logo.
 */
package app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale.setClickListenerSafe
import app.offers.ActionClickListener
import coil.load
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.menu.load_data.MenuItem
import com.gardelia.korek.databinding.MenuViewBinding
import menu.MenuItemHolder
import menu2.MenuInteraction

class MenuAdapter(
    val interaction: MenuInteraction,
) : RecyclerView.Adapter<MenuItemHolder>() {

    val items = ArrayList<Any?>()

    /**
     * Returning the position makes every row its own view type, so holders are never reused across
     * positions.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder {
        return MenuItemHolder(
            MenuViewBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.menu_view, parent, false),
            ),
            interaction,
        )
    }

    override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
        // Entries must be MenuItem or null; a null entry ends the bind and leaves the holder's
        // views as they were.
        val item = items[position] as MenuItem? ?: return

        with(holder.binding) {
            rootView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            holder.itemView.setClickListenerSafe(ActionClickListener(holder, 2, item))

            val icon = item.icon
            if (icon != null) {
                image.load(icon)
            } else {
                // Fall back to the local icon, then to the default logo
                val iconRes = item.iconRes
                when {
                    // iconRes is converted to an Int and used as a drawable resource id.
                    iconRes != null -> image.setImageResource(iconRes.toInt())
                    else -> image.setImageResource(R.drawable.ic_menu_logo)
                }
            }

            title.text = item.title
        }
    }
}
