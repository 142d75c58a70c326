/*
 * Builds the home screen list: each OfferListItem in items reports a view type, onCreateViewHolder
 * maps that number to a binding and a section holder, and onBindViewHolder hands the item to the
 * holder through BaseViewHolder.bindItem. Every holder receives the same AppContract, so clicks
 * and requests from any section go back to one interaction object. Window attach and detach events
 * are forwarded to each holder's onAttach and onDetach. Items must be in the items list, and
 * RecyclerView notified, before layout runs.
 */
package app.offers4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.holders.DashboardItemHolder
import app.offers.OfferListItem
import home.shortcut.QuickShortcutSectionViewHolder
import home.shortcut.QuickShortcutType
import app.ui.adapter.BindingViewHolder
import app.listeners.SwitchClickListener
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.offers2.OfferSectionViewHolder
import app.perks.ui.PerkRowViewHolder
import banner.list.BannerPosition
import banners.BannerCarouselViewHolder
import banners.DoubleBannerViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BannerCarouselRecyclerBinding
import com.gardelia.korek.databinding.BannerDoubleCarouselRecyclerBinding
import com.gardelia.korek.databinding.DashboardHomeBinding
import com.gardelia.korek.databinding.DashboardVhBinding
import com.gardelia.korek.databinding.KorekNewsViewBinding
import com.gardelia.korek.databinding.NoOffersAvailableBinding
import com.gardelia.korek.databinding.SimBillViewBinding
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import com.gardelia.korek.databinding.SimpleRecyclerviewRowBinding
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import home.news.NewsItemHolder
import home.news.NewsSectionHolder
import offers.best.BestOffersSectionViewHolder
import offers.best.NoOffersViewHolder
import offers.categories.CategoryRowHolder
import offers.categories.CategoryType
import sim.bill.SimBillViewHolder

/**
 * interaction is passed unchanged to every holder built here; view type 9 also requires it to be a
 * HomeFragment.
 */
class HomeAdapter(val interaction: AppContract): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, and this adapter calls no notify method itself, so whoever changes the
     * list must notify RecyclerView. Adapter positions index straight into this list.
     */
    val items = arrayListOf<OfferListItem>()

    override fun getItemCount(): Int = items.size

    /**
     * The number the item reports becomes the RecyclerView view type, so it must match a branch in
     * onCreateViewHolder. For example, an item returning 8 gets a BestOffersSectionViewHolder,
     * while an unmatched value such as 99 falls to the else branch and gets a news section holder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType()
    }

    /**
     * Holders are reused across positions, so bindItem runs again with whatever item now sits at
     * that position. The cast requires every holder made by onCreateViewHolder to be a
     * BaseViewHolder; otherwise a ClassCastException is thrown.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Every branch returns, so the let block only gives the interaction the name listener for
        // the holder constructors.
        interaction.let { listener->
            when (viewType) {
                // Types 1 and 3 use the same layout and holder class; only the QuickShortcutType
                // passed in differs.
                1 -> {
                    val binding = SimpleRecyclerBinding.inflateWithParent(
                        LayoutInflater.from(parent.context), parent)
                    return QuickShortcutSectionViewHolder(binding, listener, QuickShortcutType.SHORTCUTS_HOME)
                }
                // Types 2 and 7 both build a banner carousel; the only difference is the
                // BannerPosition, which is UPPER here and MIDDLE for type 7.
                2 -> {
                    val binding = BannerCarouselRecyclerBinding.inflateWithParent(
                        LayoutInflater.from(parent.context), parent)
                    return BannerCarouselViewHolder(binding, listener, BannerPosition.UPPER)
                }
                //My Shortcut view
                3 -> {
                    val binding = SimpleRecyclerBinding.inflateWithParent(
                        LayoutInflater.from(parent.context), parent)
                    return QuickShortcutSectionViewHolder(binding, listener, quickShortcutType = QuickShortcutType.QUICK_ACCESS)
                }
                //SIM Bill view
                4 -> {
                    // attachToRoot is false, so parent supplies only layout params. RecyclerView
                    // attaches the row itself and would throw if the view already had a parent.
                    val binding = SimBillViewBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.sim_bill_view, parent, false))
                    return SimBillViewHolder(binding, listener)
                }
                //News Section view
                5 -> {
                    val binding = SimpleRecyclerBinding.inflateWithParent(
                        LayoutInflater.from(parent.context), parent)
                    return NewsSectionHolder(binding, listener)
                }
                //News item view
                6 -> {
                    val binding = KorekNewsViewBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.korek_news_view, parent, false))
                    return NewsItemHolder(binding, listener)
                }
                7 -> {
                    val binding = BannerCarouselRecyclerBinding.inflateWithParent(
                        LayoutInflater.from(parent.context), parent)
                    return BannerCarouselViewHolder(binding, listener, BannerPosition.MIDDLE)
                }
                //Best Offer section view
                8 -> {
                    val binding = SimpleRecyclerBinding.inflateWithParent(
                        LayoutInflater.from(parent.context), parent)
                    return BestOffersSectionViewHolder(binding, listener)
                }
                //Dashboard widget view
                9 -> {
                    val binding = DashboardVhBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.dashboard_vh, parent, false))
                    // The dashboard view and the plus button are wired once here, at creation, not
                    // on each bind. So a reused holder keeps the listener and visibility set at
                    // that time.
                    return BindingViewHolder (binding, 2).apply {
                        binding.dashboardView.setDashBoardInteraction(listener)
                        binding.plus.setClickListenerSafe(SwitchClickListener(10, listener))
                        // This cast requires the interaction to be a HomeFragment. Any other
                        // AppContract throws here. The plus button is hidden for guests.
                        binding.plus.setVisible((listener as HomeFragment).isGuest.not())
                    }
                }
                //Perk section view
                10 -> {
                    val binding = SimpleRecyclerBinding.inflateWithParent(
                        LayoutInflater.from(parent.context), parent)
                    return PerkRowViewHolder(binding, listener)
                }
                //Dashboard section view
                11 -> {
                    val binding = DashboardHomeBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.dashboard_home, parent, false))
                    return DashboardItemHolder(binding, listener)
                }
                //Categories section view
                12 -> {
                    val binding = SimpleRecyclerviewRowBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.simple_recyclerview_row, parent, false))
                    return CategoryRowHolder(binding, listener, CategoryType.HOME_CATEGORY)
                }
                //Middle Advertise section view
                13 -> {
                    val binding = BannerDoubleCarouselRecyclerBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.banner_double_carousel_recycler, parent, false))
                    return DoubleBannerViewHolder(binding, listener)
                }
                //MY Offer section view
                14 -> {
                    val binding = SimpleRecyclerBinding.inflateWithParent(
                        LayoutInflater.from(parent.context), parent)
                    return OfferSectionViewHolder(binding, listener)
                }
                //No Offer section view
                15 -> {
                    val binding =NoOffersAvailableBinding.bind( LayoutInflater.from(parent.context).inflate(R.layout.no_offers_available, parent, false))
                    return NoOffersViewHolder(binding, listener)
                }
                else -> {
                    // Any view type not listed above falls back to a news section holder instead
                    // of throwing.
                    val binding = SimpleRecyclerBinding.inflateWithParent(
                        LayoutInflater.from(parent.context), parent)
                    return NewsSectionHolder(binding, listener)
                }
            }
        }
    }


    /**
     * The holder's onAttach runs before the default RecyclerView handling. The cast carries the
     * same BaseViewHolder requirement as onBindViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onAttach()
        super.onViewAttachedToWindow(holder)
    }

    /**
     * onDetach can run many times for one holder, because a row leaves and re-enters the window as
     * it scrolls and is recycled.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onDetach()
        super.onViewDetachedFromWindow(holder)
    }
}
