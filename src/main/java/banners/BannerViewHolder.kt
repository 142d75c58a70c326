/*
 * Holds the binding for one banner together with the interaction and position it was created with,
 * all exposed as public properties.
 */
package banners

import androidx.recyclerview.widget.RecyclerView

import banner.list.BannerInteraction
import banner.list.BannerPosition
import com.gardelia.korek.databinding.BannerViewBinding

class BannerViewHolder(
    val binding: BannerViewBinding,
    val interaction: BannerInteraction,
    val bannerType: BannerPosition,
) : RecyclerView.ViewHolder(binding.root)
