/*
 * Holds the binding of one offer row so the adapter can fill its views.
 */
package app.searchoffers

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.OfferpageOfferViewBinding

class OfferViewHolder(
    /** The view bindings. */
    val binding: OfferpageOfferViewBinding
) : RecyclerView.ViewHolder(binding.root)
