/*
 * Shows a list of DynamicRedirection items as tappable shortcut cards in one of two layouts,
 * chosen once by quickShortcutType at construction. The caller fills items, onCreateViewHolder
 * builds a holder for that layout, and onBindViewHolder casts the holder back to the same type,
 * which holds because quickShortcutType never changes. Each bind sets the card width and loads the
 * picture from a remote image, an icon resource or the logo. It also sets the title and sends taps
 * to interaction.applyRedirection.
 */
package app.home.shortcuts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale.setClickListenerSafe
import coil.imageLoader
import coil.request.ImageRequest
import com.gardelia.korek.MyKorekApplication
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection
import com.gardelia.korek.databinding.HomeShortcutViewBinding
import com.gardelia.korek.databinding.QuickShortcutViewBinding
import home.shortcut.HomeShortcutViewHolder
import home.shortcut.QuickShortcutType
import home.shortcut.QuickShortcutViewHolder

class ShortcutAdapter(val interaction: RedirectHandler, private val quickShortcutType: QuickShortcutType) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled directly by callers; nothing here calls a notify method, so whoever changes this list
     * must tell the adapter.
     */
    val items = ArrayList<DynamicRedirection>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position; viewType is then ignored when creating holders.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Every type other than HOME falls through to the quick layout.
        when (quickShortcutType) {
            QuickShortcutType.HOME -> {
                return HomeShortcutViewHolder(
                    HomeShortcutViewBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.home_shortcut_view,
                            parent, false
                        )
                    ), interaction
                )
            }

            else -> {
                return QuickShortcutViewHolder(
                    QuickShortcutViewBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.quick_shortcut_view,
                            parent, false
                        )
                    ), interaction
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (quickShortcutType) {
            QuickShortcutType.HOME -> {
                (holder as HomeShortcutViewHolder).let { bindHomeItem(it, position) }
            }

            else -> {
                (holder as QuickShortcutViewHolder).let { bindQuickItem(it, position) }
            }
        }
    }

    private fun bindHomeItem(holder: HomeShortcutViewHolder, position: Int) {
        val item = items[position]

        if (item != null) {
            with(holder) {
                // Set on every bind so a reused holder redirects to the item it now shows, not an
                // earlier one.
                itemView.setClickListenerSafe {
                    interaction.applyRedirection(item)
                }


                // 21% of the screen width in integer math: 1080 px gives 1080*21/100 = 226 px, and
                // the image matches the card.
                binding.card.layoutParams.width = interaction.screenWidth().times(21).div(100)
                binding.image.layoutParams.width = binding.card.layoutParams.width
                // A remote image wins, with the device densityDpi appended as a query parameter,
                // e.g. 420 gives "...&density=420"; otherwise icon is read as a resource id, and
                // with neither the logo is shown.
                item.image?.let {
                    val imageUrl = it + "&density=" + MyKorekApplication.instance
                        .appContext.resources.displayMetrics.densityDpi
                    binding.image.context.imageLoader.enqueue(
                        ImageRequest.Builder(
                            binding.image.context
                        ).data(imageUrl).target(binding.image).build()
                    )
                } ?: item.icon?.let { resId -> binding.image.setImageResource(resId.toInt()) } ?: binding.image.setImageResource(
                    R.drawable.logo
                )
                // A string resource title takes precedence over the plain name.
                item.titleRes?.let {
                    binding.title.text = itemView.context.getString(it.toInt())
                } ?: run { binding.title.text = item.name }

            }


        }

    }

    private fun bindQuickItem(holder: QuickShortcutViewHolder, position: Int) {
        val item = items[position]

        if (item != null) {
            with(holder) {
                itemView.setClickListenerSafe {
                    interaction.applyRedirection(item)
                }


                // Width comes from interaction.getPriority for this item and the image takes half,
                // e.g. 200 gives 100 with integer division.
                binding.card.layoutParams.width = interaction.getPriority(item)
                binding.image.layoutParams.width = binding.card.layoutParams.width / 2
                item.image?.let {
                    val imageUrl: String =
                        it + "&density=" + MyKorekApplication.instance.appContext.resources.displayMetrics.densityDpi
                    binding.image.context.imageLoader.enqueue(
                        ImageRequest.Builder(binding.image.context).data(imageUrl).target(binding.image).build()
                    )
                } ?: item.icon?.let { resId -> binding.image.setImageResource(resId.toInt()) } ?: binding.image.setImageResource(
                    R.drawable.logo
                )
                item.titleRes?.let {
                    binding.title.text = itemView.context.getString(it.toInt())
                } ?: run { binding.title.text = item.name }

            }
        }
    }

}
