/*
 * Shows a paged list of ads as banner images. Each row is inflated from banner_item, and binding
 * loads the ad's image URL into it with Glide, using a placeholder and a short cross-fade.
 * PagingDataAdapter supplies the items and compares them with the given DiffUtil callback.
 * diffCallback offers a shared AdsDiffCallback instance to pass in.
 */
package ads.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gardelia.korek.R
import com.gardelia.korek.data.database.AdsEntity
import com.gardelia.korek.databinding.BannerItemBinding
import androidx.paging.PagingDataAdapter

class BannerAdapter(
    callback: DiffUtil.ItemCallback<AdsEntity>
) : PagingDataAdapter<AdsEntity, RecyclerView.ViewHolder>(callback) {

    companion object {
        val diffCallback = AdsDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bannerItemVH = holder as BannerViewHolder
        val ads = getItem(position)
        // getItem can return null for a position that is not loaded yet, and an empty URL is then
        // passed to Glide.
        val url = ads?.imageUrl ?: ""
        Glide.with(bannerItemVH.binding.root.context)
            .load(url)
            .placeholder(R.drawable.placeholder)
            .transition(DrawableTransitionOptions.withCrossFade(20))
            .into(bannerItemVH.binding.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(BannerItemBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_item, parent, false)))
    }
}
