/*
 * Shows a list of banner models, all styled for the single banner position the adapter was built
 * with. Each holder receives the shared interaction and position, so a click reports the item and
 * its position. On bind, the enum ordinal picks the card's margins, corner radius and aspect
 * ratio. The image is then loaded, and null entries leave the holder as it was.
 */
package banner.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.locale.setClickListenerSafe
import app.locale.setMarginsDp as setMargins
import banners.BannerViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.data.models.BannerModel
import com.gardelia.korek.databinding.BannerViewBinding
import app.image.loadData

class BannerAdapter(private val interaction: BannerInteraction, private val bannerType: BannerPosition) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Callers fill this list directly and must notify the adapter themselves, since nothing here
     * does.
     */
    val banners = ArrayList<BannerModel?>()

    /**
     * Returning the position makes each row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always builds a BannerViewHolder, so this cast holds.
        val viewHolder = holder as BannerViewHolder
        val recyclerItem = banners[position]

        recyclerItem?.let { item ->
            with(viewHolder.binding) {
                // Margins, corners and aspect ratio depend on the banner position
                when (viewHolder.bannerType.ordinal) {
                    // These ordinals get edge-to-edge square cards; 360:160 gives a width 2.25
                    // times the height.
                    1, 3 -> {
                        cardView.setMargins(0, 0, 0, 0)
                        cardView.radius = 0f
                        // The cast requires the card's parent to be a ConstraintLayout, and
                        // reassigning the params makes the new ratio take effect.
                        val params = cardView.layoutParams as ConstraintLayout.LayoutParams
                        params.dimensionRatio = "360:160"
                        cardView.layoutParams = params
                    }
                    5, 6 -> {
                        cardView.setMargins(8, 8, 0, 0)
                        cardView.radius = 12f
                        val params = cardView.layoutParams as ConstraintLayout.LayoutParams
                        // A ratio of 175:97 is about 1.80, taller relative to its width than the
                        // 2.25 of the other branches.
                        params.dimensionRatio = "175:97"
                        cardView.layoutParams = params
                    }
                    else -> {
                        cardView.setMargins(16, 16, 0, 0)
                        cardView.radius = 12f
                        val params = cardView.layoutParams as ConstraintLayout.LayoutParams
                        params.dimensionRatio = "360:160"
                        cardView.layoutParams = params
                    }
                }
                // This replaces the inflated root params on every bind with full width and content
                // height.
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            viewHolder.itemView.setClickListenerSafe {
                viewHolder.interaction.onBannerClicked(item, viewHolder.bannerType)
            }
            with(viewHolder.binding) {
                image.loadData(data = item.imageUrl ,dummyResourceId = 2131231037)
            }
        }


    }

    /**
     * Inflating with attachToRoot false leaves attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(
            BannerViewBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.banner_view, parent, false)
            )
            , interaction
            , bannerType
        )
    }


}
