/*
 * Shows validity offers as rows with name, price, image and a button. The button passes the row's
 * position and its offer to the shared interaction. setData swaps the whole list, and every view
 * holder carries the interaction the adapter was built with.
 */
package app.validity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.bridge.AddValidityInteraction
import app.locale.setClickListenerSafe
import app.image.loadImage
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.validity.AddValidityOffer
import com.gardelia.korek.databinding.AddValidityRowBinding

class AddValidityAdapter(private val interaction: AddValidityInteraction) :
    RecyclerView.Adapter<AddValidityViewHolder>() {
    var items: List<AddValidityOffer?> = emptyList()

    fun setData(list: List<AddValidityOffer?>) {
        items = list
        // Replaces the list reference and rebinds every row, with no per-item diff.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AddValidityViewHolder, position: Int) {
        // A null entry skips binding, so a reused row keeps whatever its last bind showed.
        items[position]?.let { offer ->
            holder.binding.apply {
                textView2.text = offer.name
                textView.text = offer.price
                appCompatImageView.loadImage(offer.image, R.drawable.noimage)
                korekSmallButton.setClickListenerSafe {
                    // adapterPosition is read at click time, so it reflects any moves made after
                    // the row was bound.
                    holder.interaction.onItemSelected(
                        holder.adapterPosition,
                        offer
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddValidityViewHolder {
        val binding = AddValidityRowBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.add_validity_row, parent, false)
        )
        // The row is inflated without attaching to the parent, because RecyclerView attaches item
        // views itself.
        return AddValidityViewHolder(binding, interaction)
    }

}
