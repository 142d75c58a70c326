/*
 * Plain RecyclerView holder that keeps its binding and package interaction, with the binding's
 * root as its view.
 */
package app.quarivio

import androidx.recyclerview.widget.RecyclerView
import app.offerdetails.loading.PackageInteraction
import com.gardelia.korek.databinding.SimilarOfferViewBinding

class SimilarOfferViewHolder(
    val binding: SimilarOfferViewBinding,
    val interaction: PackageInteraction
) : RecyclerView.ViewHolder(binding.root)
