/*
 * Shows a list of OfferModel entries, each in a similar_offer_view card whose click goes through
 * an ActionClickListener built from the holder and the model. Callers fill items directly.
 */
package ui.similar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale.UiHelpers
import app.offers.ActionClickListener
import app.offerdetails.loading.PackageInteraction
import app.quarivio.SimilarOfferViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.databinding.SimilarOfferViewBinding
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment
import app.image.loadImage
import display.screenWidth

class QuariVioAdapter(val interaction: PackageInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<OfferModel?>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = SimilarOfferViewBinding.bind(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.similar_offer_view, parent, false)
        )
        return SimilarOfferViewHolder(itemBinding, interaction)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever reused
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SimilarOfferViewHolder
        val model = items[position]
        // A null model leaves the holder's views and click listener as they were.
        if (model != null) {
            UiHelpers.setClickListener(holder.itemView, ActionClickListener(holder, 14, model))
            val binding = holder.binding
            binding.imageView.loadImage(model.imageUrl, 2131231042)
            // The image is sized to two fifths of the screen width; for example, 1080 px gives
            // 1080 * 2 / 5 = 432 px. This needs interaction to be an OfferDetailsFragment attached
            // to an activity, or the cast or requireActivity() throws.
            binding.imageView.layoutParams.width = (holder.interaction as OfferDetailsFragment).requireActivity().screenWidth() * 2 / 5
            binding.titleText.text = model.name
            binding.subtitleText.text = model.price
        }
    }

}
