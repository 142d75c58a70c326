/*
 * Shows perks in a PerkAdapter list, with this fragment as the adapter's host for filters,
 * banners, layout and perk actions. Two PerksViewModel LiveData drive the screen: the perk list
 * and the filter data, each handed to DiscountsObserver with a different second argument. The
 * filters sheet calls back into applyFiltersFromBottomSheet or resetFiltersFromBottomSheet. These
 * mark tags on the loaded filter data and ask perkList for a new list. QR scans and ratings go
 * through the view model and are observed for the view's lifetime.
 */
package com.gardelia.korek.mainPage.otherFragments.perks

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.locale.setVisible
import app.perks.qr.DiscountsObserver
import app.perks.qr.FilterInteraction
import app.perks.qr.PerkAdapter
import banner.list.BannerPosition
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.perk.list.FilterItem
import com.gardelia.korek.data.models.BannerModel
import com.gardelia.korek.databinding.FragmentPerksBinding
import com.gardelia.korek.mainPage.bottomsheet.filters.PerksFiltersBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import nn.PerksHolder
import app.perks.ui.ClickListenerFactory
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.apis.models.perk.rate.RatingPerkItem
import com.google.android.gms.internal.measurement.c0_2
import display.screenWidth
import listing.DisplayMode

/**
 * Perks and discounts: the filter button row and the grid of perks, filtered by category and city
 * through the filters sheet.
 */
@AndroidEntryPoint
class DiscountsFragment : Hilt_DiscountsFragment<PerksViewModel>(0), FilterInteraction,
    ClickListenerFactory {

    /**
     * This is set in onViewCreated and is lateinit, so reading it before the view exists throws.
     */
    lateinit var _adapter: PerkAdapter

    val binding by t_2(FragmentPerksBinding::class.java, this)

    internal val perksViewModel by viewModels<PerksViewModel>()

    /** The sheet currently open, so a late perk-data response can fill its tags. */
    var filtersBottomSheet: PerksFiltersBottomSheet? = null

    /** Title above the perk grid, as the opener passed it. */
    val screenTitle: String
        get() = arguments?.getString("ARG_TITLE").orEmpty()

    override fun getViewModel(): PerksViewModel = perksViewModel

    fun getPerksViewModel(): PerksViewModel = perksViewModel

    override fun getContentView(): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            _adapter = PerkAdapter(this@DiscountsFragment)
            adapter = _adapter
        }
        // The two observers differ only in the second argument given to DiscountsObserver, and
        // both receive this fragment.
        perksViewModel.perkListLiveData.observe(viewLifecycleOwner) { DiscountsObserver(this, 0).invoke(it) }
        perksViewModel.perkDataLiveData.observe(viewLifecycleOwner) { DiscountsObserver(this, 1).invoke(it) }
    }

    override fun onLoadingChanged(loading: Boolean) {
        showLoading(loading)
    }

    override fun onStatusError(code: StatusCode) {
        showLoading(false)
        showStatusError(code)
    }

    fun showLoading(show: Boolean) {
        binding.loader.setVisible(show)
    }

    override fun onFilterClicked() {
        // A new sheet is made on each press. The field keeps only the latest one, so later
        // callbacks reach the sheet that is showing.
        val sheet = PerksFiltersBottomSheet(PerksHolder(19, this))
        filtersBottomSheet = sheet
        sheet.show(childFragmentManager, null)
    }

    /** Marks the picked tags on the loaded filters and reloads the perks for them. */
    fun applyFiltersFromBottomSheet(cities: List<FilterItem>, categories: List<FilterItem>) {
        perksViewModel.perkDataLiveData.value?.response?.let { data ->
            data.city?.forEach { it.isSelected = cities.contains(it) }
            data.category?.forEach { it.isSelected = categories.contains(it) }
        }
        // mapNotNull drops tags without an id, so such a tag stays marked but does not filter.
        // Empty lists ask for the unfiltered perks, as reset does.
        perksViewModel.perkList(categories.mapNotNull { it.id }, cities.mapNotNull { it.id })
        // After apply the sheet closes. After reset it stays open and redraws its tags instead.
        filtersBottomSheet?.dismiss()
    }

    /** Clears every picked tag and reloads the unfiltered perks. */
    fun resetFiltersFromBottomSheet() {
        perksViewModel.perkDataLiveData.value?.response?.let { data ->
            data.city?.forEach { it.isSelected = false }
            data.category?.forEach { it.isSelected = false }
            // This happens only once filter data has loaded; otherwise the open sheet keeps its
            // tags.
            filtersBottomSheet?.setFilterTags(data.category, data.city)
        }
        perksViewModel.perkList(emptyList(), emptyList())
    }

    // This screen's list holds no banner rows.
    override fun onBannerClicked(bannerModel: BannerModel, type: BannerPosition) = Unit

    override fun shouldShowIndicator(type: BannerPosition): Boolean = false

    override fun isAutoScrollEnabled(type: BannerPosition): Boolean = false

    /** The perk rows' host (PerkAdapter's type 4): a scannable perk opens the QR reader through this helper. */
    private val perkHelper = c0_2(this)

    override fun getDisplayMode(): DisplayMode = DisplayMode.LIST

    /**
     * Items are two fifths of the screen width, so a 1080 px screen gives 432.
     */
    override fun getItemWidth(): Int = requireActivity().screenWidth() * 2 / 5

    override fun getPageTitle(): String = screenTitle

    override fun isSearchVisible(): Boolean = false

    override fun onViewAllOffersClicked() = Unit

    override fun onPerkClicked(data: PerkItem) = perkHelper.s(data)

    override fun onPerkQrCodeScanned(item: PerkItem?, qrCodeValue: String?) {
        // The loader shows until the validation's LiveData emits anything. Each scan adds a new
        // observer tied to the view.
        showLoading(true)
        perksViewModel.validatePerkQrCode(qrCodeValue, item?.id).observe(viewLifecycleOwner) { showLoading(false) }
    }

    override fun onPerkRated(perkId: String?, rationPerkItem: RatingPerkItem) {
        // The empty observer body gives the returned LiveData an active observer while the view
        // lives.
        perksViewModel.ratePerk(perkId, rationPerkItem).observe(viewLifecycleOwner) { }
    }
}
