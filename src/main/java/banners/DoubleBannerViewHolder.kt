/*
 * Shows two independent banner pagers in one row, a start pager and an end pager. Each has its own
 * adapter, snap helper and page indicator. All wiring happens once in the constructor, and onBind
 * clears and refreshes both adapters each time an item is bound.
 */
package banners

import androidx.recyclerview.widget.PagerSnapHelper

import banner.list.BannerAdapter
import banner.list.BannerInteraction
import banner.list.BannerPosition
import com.gardelia.korek.databinding.BannerDoubleCarouselRecyclerBinding
import app.locale.setVisible
import app.core.ui.BaseViewHolder
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

class DoubleBannerViewHolder @JvmOverloads constructor(
    binding: BannerDoubleCarouselRecyclerBinding,
    interaction: BannerInteraction,
    bannersType: BannerPosition = BannerPosition.DOUBLE,
) : BaseViewHolder(binding) {
    /**
     * The two adapters are fixed to START and END whatever bannersType is passed, so the banners
     * in each pager are built with those positions.
     */
    private val startAdapter = BannerAdapter(interaction = interaction, bannerType = BannerPosition.START)
    private val endAdapter = BannerAdapter(interaction = interaction, bannerType = BannerPosition.END)

    init {
        binding.recycler.apply {
            adapter = startAdapter
            setHasFixedSize(true)
        }
        binding.indicator.apply {
            attachToPager(binding.recycler, RecyclerViewAttacher())
            setLooped(false)
        }
        // Each recycler gets its own snap helper, because attaching a PagerSnapHelper to a second
        // recycler would detach it from the first.
        PagerSnapHelper().attachToRecyclerView(binding.recycler)
        binding.secondRecycler.apply {
            adapter = endAdapter
            setHasFixedSize(true)
        }
        binding.secondIndicator.apply {
            attachToPager(binding.secondRecycler, RecyclerViewAttacher())
            setLooped(false)
        }
        PagerSnapHelper().attachToRecyclerView(binding.secondRecycler)

        // each indicator's visibility follows the setting of its own position
        binding.secondIndicator.setVisible(interaction.shouldShowIndicator(BannerPosition.END))
        binding.indicator.setVisible(interaction.shouldShowIndicator(BannerPosition.START))
    }

    override fun onBind() {
        // Clearing first keeps a rebind from appending to the banners of the previously bound
        // item.
        startAdapter.banners.clear()
        android.support.v4.media.b_2.A(item)
        startAdapter.banners.addAll(emptyList())
        startAdapter.notifyDataSetChanged()

        endAdapter.banners.clear()
        android.support.v4.media.b_2.A(item)
        endAdapter.banners.addAll(emptyList())
        endAdapter.notifyDataSetChanged()

    }
}
