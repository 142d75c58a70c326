/*
 * Holds the bound offer-dialog layout for one page, plus the adapter that created it.
 */
package bridge.callback

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.BtlOfferDialogBinding

class AnnouncementViewHolder(
    val adapter: BannerPagerAdapter,
    val binding: BtlOfferDialogBinding,
) : RecyclerView.ViewHolder(binding.root)
