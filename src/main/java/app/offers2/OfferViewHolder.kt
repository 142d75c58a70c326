/*
 * Holds an offer card's binding and the nullable AppContract that its clicks and width sizing
 * depend on.
 */
package app.offers2

import androidx.recyclerview.widget.RecyclerView

import com.gardelia.korek.databinding.OfferViewBinding

import app.offers4.AppContract

class OfferViewHolder constructor(
    val binding:OfferViewBinding,
    val interaction: AppContract?
):RecyclerView.ViewHolder(binding.root)
