/*
 * Holds a banner row's view binding so the adapter can reach its image view.
 */
package ads.banner

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.BannerItemBinding

class BannerViewHolder(val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root)
