/*
 * Feeds a menu screen's RecyclerView from a list of offer items. It picks a holder by each item's
 * own view type and forwards bind, attach and detach calls to that holder. items is a public
 * mutable list with no change tracking, so any edit needs an explicit notify call on the adapter.
 */
package menu2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gardelia.korek.databinding.SimpleRecyclerBinding
import app.core.ui.BaseViewHolder
import menu.MenuListHolder
import app.offers.OfferListItem
import home.shortcut.QuickShortcutSectionViewHolder
import home.shortcut.QuickShortcutType

class MenuAdapter(private val interaction: MenuInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<OfferListItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 2 gives a menu list. Type 1 and any unknown type fall back to a quick-access
        // shortcut section, so an unexpected type still gets a holder.
        return when (viewType) {
            1 -> {
                QuickShortcutSectionViewHolder(
                    SimpleRecyclerBinding.inflateWithParent(LayoutInflater.from(parent.context), parent),
                    interaction,
                    QuickShortcutType.QUICK_ACCESS
                )
            }

            2 -> MenuListHolder(
                SimpleRecyclerBinding.inflateWithParent(LayoutInflater.from(parent.context), parent),
                interaction,
            )

            else -> QuickShortcutSectionViewHolder(
                SimpleRecyclerBinding.inflateWithParent(LayoutInflater.from(parent.context), parent),
                interaction,
                QuickShortcutType.QUICK_ACCESS
            )
        }
    }

    /**
     * bindItem receives the item at the same position that getItemViewType used to choose the
     * holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    /**
     * Forwarded so holders can start work that should run only while on screen, such as timers,
     * and stop it on detach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onAttach()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onDetach()
        super.onViewDetachedFromWindow(holder)
    }
}
