/*
 * Shows banners from an offer list item in a horizontal pager that snaps one page at a time, with
 * a page indicator and an optional timed auto-advance. The recycler, indicator and snap helper are
 * wired once at construction, and onBind refills the shared adapter from the bound item.
 * Auto-scroll starts in onAttach and stops in onDetach. Both steps are gated by the same
 * interaction check. While it runs, the scroll listener reposts the runnable on the main-thread
 * handler after each scroll.
 */
package banners

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.PagerSnapHelper

import banner.list.BannerAdapter
import banner.list.BannerInteraction
import banner.list.BannerPosition
import com.gardelia.korek.databinding.BannerCarouselRecyclerBinding
import esim3.ESimTaskRunnable
import app.locale.setVisible
import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import com.gardelia.korek.data.models.BannerModel
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

class BannerCarouselViewHolder @JvmOverloads constructor(
    binding: BannerCarouselRecyclerBinding,
    private val interaction: BannerInteraction,
    private val bannersType: BannerPosition = BannerPosition.NONE,
) : BaseViewHolder(binding) {
    private val adapter = BannerAdapter(interaction = interaction, bannerType = bannersType)

    /**
     * Assigned only in onAttach when auto-scroll is enabled, and readers check the same condition
     * first, because reading it while unassigned throws.
     */
    lateinit var autoScrollRunnable: Runnable
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single lazy instance, so onDetach removes the same listener that onAttach added.
     */
    private val autoScrollListener by lazy { AutoScrollListener(carousel = this) }

    init {
        binding.recycler.apply {
            adapter = this@BannerCarouselViewHolder.adapter
            setHasFixedSize(true)
        }
        binding.indicator.apply {
            attachToPager(binding.recycler, RecyclerViewAttacher())
            setLooped(false)
        }
        PagerSnapHelper().attachToRecyclerView(binding.recycler)

        binding.indicator.setVisible(interaction.shouldShowIndicator(bannersType))
    }

    override fun onAttach() {
        if (interaction.isAutoScrollEnabled(bannersType)) {
            // A fresh runnable is made on each attach and first fires 3000 ms later.
            autoScrollRunnable = ESimTaskRunnable(2, this)
            (binding as BannerCarouselRecyclerBinding).recycler.addOnScrollListener(autoScrollListener)
            handler.postDelayed(autoScrollRunnable, 3000)
        }
    }

    override fun onBind() {
        adapter.banners.clear()
        (binding as BannerCarouselRecyclerBinding).indicator.setVisible(
            interaction.shouldShowIndicator(bannersType) && ((item as OfferListItem?)?.items()?.size ?: 0) > 1
        )
        adapter.banners.addAll((item as OfferListItem?)?.items().orEmpty().filterIsInstance<BannerModel>())
        adapter.notifyDataSetChanged()
    }

    override fun onDetach() {
        if (interaction.isAutoScrollEnabled(bannersType)) {
            (binding as BannerCarouselRecyclerBinding).recycler.removeOnScrollListener(autoScrollListener)
            handler.removeCallbacks(autoScrollRunnable)
        }
    }
}
