package banners

import androidx.recyclerview.widget.RecyclerView

import banner.list.BannerInteraction
import banner.list.BannerPosition
import com.gardelia.korek.databinding.BannerViewBinding

/**
 * Holds the binding, interaction and banner position for one banner row.
 */
class BannerViewHolder(
    private val binding: BannerViewBinding,
    private val interaction: BannerInteraction,
    private val bannerType: BannerPosition,
) : RecyclerView.ViewHolder(binding.root)
