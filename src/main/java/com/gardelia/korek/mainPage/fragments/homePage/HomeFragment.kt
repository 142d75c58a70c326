/*
 * Runs the home screen as a RecyclerView of fixed section slots and serves as the adapter's
 * callback contract. The list is seeded in onCreate, reattached to each new view in onViewCreated,
 * and refilled by showSections whenever the activity-scoped MainViewModel's initializationState
 * changes. Clicks coming back through AppContract either navigate or open links via MainViewModel,
 * or start requests on HomeViewModel. Each request's returned LiveData is observed with
 * viewLifecycleOwner, mostly so the progress indicator can be hidden when a result arrives.
 */
package com.gardelia.korek.mainPage.fragments.homePage

import app.linkedaccounts.AccountType
import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.list.BannerPosition as BannerType
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.apis.models.loadOffers.CategoryType
import com.gardelia.korek.apis.models.loadOffers.OfferCategory
import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection
import com.gardelia.korek.apis.models.main.initializationresponse.InitializationRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.apis.models.perk.rate.RatingPerkItem
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.data.models.BannerModel
import com.gardelia.korek.databinding.FragmentHomeBinding
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import bridge.callback.DismissCallback as DismissAction
import bridge.callback.ShowLoaderCallback as LoaderAction
import display.screenWidth
import app.offers4.AppContract
import app.offers4.HomeAdapter
import app.json.toJson
import listing.DisplayMode
import ui.location.LocationClientHolder
import app.text.OfferDialogLauncher
import app.prefs.PrefsMigration as AppPreferences
import app.offers.OfferListItem as HomeSection
import home.shortcut.QuickShortcutType
import touch.attachSwipeRefreshTouchHandler
import app.locale.setClickListenerSafe as onClick
import app.locale.setVisible
import app.locale.hide
import dagger.hilt.android.internal.managers.ViewComponentManager

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeViewModel>(0), AppContract {
    /**
     * Eight slots in display order, each with null items until data arrives; showSections matches
     * each type number to a field of the initialization data, and type 4 is not matched there.
     */
    private var offers = listOf(
        HomeSection(null, 11),
        HomeSection(null, 2),
        HomeSection(null, 1),
        HomeSection(null, 3),
        HomeSection(null, 7),
        HomeSection(null, 8),
        HomeSection(null, 5),
        HomeSection(null, 4)
    )

    val binding: FragmentHomeBinding by t_2(FragmentHomeBinding::class.java, this)
    /**
     * Created in onCreate, so it outlives the view and is reattached to each new RecyclerView; any
     * use before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var _adapter: HomeAdapter
    /**
     * Activity-scoped, so this instance is shared with the host activity and supplies the
     * initialization data, navigation and bill calls.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Fragment-scoped; holds the selected category, the request cache and the location-permission
     * flag read below.
     */
    val homeViewModel: HomeViewModel by viewModels()
    internal val viewModel get() = homeViewModel


    /**
     * Nullable, so the safe calls in requestLocationPermission do nothing before onCreate has
     * assigned it.
     */
    private var permissionHelper: LocationClientHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _adapter = HomeAdapter(this)
        // Seeding the adapter with the empty slots lets the list render its section rows before
        // any initialization data is available.
        _adapter.items.addAll(offers)
        permissionHelper = LocationClientHolder(this)
        perkHelper = c0_2(this)
    }

    override fun getDisplayMode(): DisplayMode {
        return DisplayMode.LIST
    }


    override fun onShortcutsLoaded() {
        // noop
    }

    /**
     * Clears every loading indicator (pull-to-refresh spinner, placeholder, progress) before
     * showing the error, so none stays stuck on screen.
     */
    override fun onStatusError(code: StatusCode) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.loadingPlaceholder.hide()
        showProgress(false)
        showStatusError(code)
    }

    /**
     * Observers are held in fields so the same instances can be passed to removeObserver; a fresh
     * lambda would never match the registered one.
     */
    private val mainViewModelObserver = Observer<Any?> { showSections() }
    private val mainViewModelDynamicRedirectionUIObserver = Observer<Any?> { _adapter.notifyDataSetChanged() }
    override fun onDestroyView() {
        mainViewModel.initializationState.removeObserver(mainViewModelObserver)
        mainViewModel.initializationState.removeObserver(mainViewModelDynamicRedirectionUIObserver)
        super.onDestroyView()
    }

    /**
     * Repeats the removal from onDestroyView; LiveData ignores removeObserver for an observer that
     * is no longer registered, so the second call is harmless.
     */
    override fun onDetach() {
        mainViewModel.initializationState.removeObserver(mainViewModelObserver)
        mainViewModel.initializationState.removeObserver(mainViewModelDynamicRedirectionUIObserver)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so the first replayed initializationState
        // value updates a list that is already bound.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HomeFragment._adapter
        }

        // LiveData replays its latest value once the view lifecycle is started, so a recreated
        // view is refilled without a new load.
        mainViewModel.initializationState.observe(viewLifecycleOwner, mainViewModelObserver)
        mainViewModel.initializationState.observe(
            viewLifecycleOwner,
            mainViewModelDynamicRedirectionUIObserver
        )
        binding.notificationButton.onClick { mainViewModel.navigateTo(R.id.profileFragment) }
        binding.rechargeBtn.onClick { openRechargeScreen() }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Results arrive back through initializationState, and showSections then stops the
            // refresh spinner.
            mainViewModel.loadData(false, true, true, true)
        }
        binding.menuBtn.onClick { mainViewModel.openMenu() }
        // Anonymous observer that cannot be removed explicitly; it is dropped only when
        // viewLifecycleOwner is destroyed.
        mainViewModel.initializationState.observe(viewLifecycleOwner) { _adapter.notifyDataSetChanged() }

        binding.recyclerView.attachSwipeRefreshTouchHandler(binding.root)
    }

    /**
     * Puts the initialization data into the home sections (account items, banners, shortcuts, best
     * offers, news); each section keeps its place, and the dashboard and bill card bind without it.
     */
    private fun showSections() {
        // May be null, and then every matched slot gets null items (for example, type 11 becomes
        // HomeSection(null, 11)). Unmatched types keep their previous items, and map keeps the
        // slot order.
        val data = mainViewModel.getInitializationData()
        offers = offers.map {
            HomeSection(when (it.type) {
                11 -> data?.accountItems?.map { item -> item.toEntity() }
                2 -> data?.upperCarouselItems?.map { item -> item.toModel() }
                1 -> data?.shortcuts
                3 -> data?.quickAccess
                7 -> data?.middleCarouselItems?.map { item -> item.toModel() }
                8 -> data?.bestOffersForYou?.list?.map { item -> item.toBestOfferEntity() }
                5 -> data?.news?.list?.map { item -> item.toEntity() }
                else -> it.items
            }, it.type)
        }
        // The adapter's own list is cleared and refilled in place rather than replaced.
        _adapter.items.clear()
        _adapter.items.addAll(offers)
        _adapter.notifyDataSetChanged()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun isSliderVisible(): Boolean {
        // Is false when there is no initialization data, and otherwise requires showPayBill
        // together with a stored account type of POSTPAID; if the preference is missing, 3 is
        // passed to AccountType.fromValue.
        return (mainViewModel.getInitializationData()?.showPayBill ?: false) &&
            AccountType.fromValue(
                AppPreferences.preferences.getInt("com.gardelia.korek.pref_account_type_key", 3)
            ) == AccountType.POSTPAID
    }

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * Whatever the value of isLoading, the spinner and placeholder are hidden; only the loader
     * follows isLoading, and any exception while setting it is swallowed.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        Log.e("hackino_dfasdf", "hhide LOAdererrr")
        binding.swipeRefreshLayout.isRefreshing = false
        binding.loadingPlaceholder.hide()
        runCatching {
            binding.loader.setVisible(isLoading)
        }
    }

    fun buyOffer(data: OfferModel, type: Int){
        // Only type 4 starts a purchase; other types do nothing.
        when(type){
            1 ->{

            }
            4 ->{
                // Falls back to the default locale string both when the key is absent and when
                // getString returns null.
                val language = AppPreferences.preferences.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    AppPreferences.defaultLocale.toString()
                ) ?: AppPreferences.defaultLocale.toString()
                val offersKeyword =
                    homeViewModel.requestCache["category_${homeViewModel.selectedIndex}_offer_main_$language"]?.offersKeyword
                homeViewModel.buyOffer(data, offersKeyword).observe(viewLifecycleOwner) {
                    // Hides the progress indicator on every emission, whether the purchase
                    // succeeded or not.
                    showProgress(false)
                }
            }
        }
    }

    fun openCategoryScreen() {
        // The app-offer category goes to a fixed destination; every other category switches the
        // main selection to that tab at sub-tab 0.
        if (homeViewModel.selectedIndex == CategoryType.APP_OFFER.value) {
            mainViewModel.navigateTo(2131361908)
        } else {
            mainViewModel.setSelection(homeViewModel.selectedIndex, subTabIndex = 0)
        }
    }

    fun createBackgroundGradient(): GradientDrawable? {
        // Returns null when the data or the color list is missing or empty; otherwise each color
        // string is parsed in order, so ["#FF0000", "#0000FF"] gives a left-to-right gradient from
        // red to blue.
        return mainViewModel.getInitializationData()?.designCharacteristics?.backgroundColors
            ?.takeIf { it.isNotEmpty() }
            ?.let { listOfColors ->
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    listOfColors.map {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse.
                        Color.parseColor(it)
                    }.toIntArray()
                )
            }
    }

    override fun onPerkClicked(data: PerkItem) {
        // Does nothing while perkHelper is null.
        perkHelper?.s(data)
    }

    override fun onPerkQrCodeScanned(item: PerkItem?, qrCodeValue: String?) {
        showProgress(true)
        // A null item passes a null id; the progress indicator shown above is hidden when the
        // validation result arrives.
        homeViewModel.validatePerkQrCode(
            qrCodeValue,
            item?.id
        ).observe(viewLifecycleOwner) {
            showProgress(false)
        }
    }

    override fun onBillOptionClicked(data: Data) {
        mainViewModel.payBill(data).observe(viewLifecycleOwner) {
            showProgress(false)
        }
    }

    override fun fetchDueBills(data: (List<Data>) -> Unit) {
        mainViewModel.getBills().observe(viewLifecycleOwner) {
            // Invoked for every emission, and a null response is passed on as an empty list.
            data(it.response ?: emptyList())
        }
    }

    override fun onBillClicked(data: Data) {
        // The bill travels as a JSON string under the arg_bill key of the navigation arguments.
        mainViewModel.navigateTo(2131362680, Bundle().apply {
            putString("arg_bill", data.toJson())
        })
    }

    override fun onBillActionClicked(data: Data) {
        mainViewModel.payBill(
            data
        ).observe(viewLifecycleOwner) {
            showProgress(false)
        }
    }

    override fun showPaymentDialog(data: BestOffersForYouEntity) {
        // Guests get a login prompt and never reach the payment dialog.
        if (isGuest) {

            showLoginConfirmation()
            return
        }

        mainViewModel.getLoadOffersResponse()?.paymentMethodsFees
        // The cast relies on Hilt giving injected fragments a FragmentContextWrapper context; any
        // other context type throws ClassCastException.
        context?.let { context ->
            OfferDialogLauncher.show(
                context as ViewComponentManager.FragmentContextWrapper,
                childFragmentManager,
                data.toOfferModel()
            )
            {
                // Confirming in the dialog runs the type 4 purchase path of buyOffer.
                buyOffer(data.toOfferModel(), 4)
            }
        }
    }

    override fun sendStream(offer: String, dismiss: DismissAction, showLoader: LoaderAction) {
        // noop
    }

    override fun sendRequest(offer: String, dismiss: DismissAction, showLoader: LoaderAction) {
        // noop
    }

    override fun sendCommand(payload: String, dismiss: DismissAction, showLoader: LoaderAction) {
        // noop
    }

    override fun onBannerClicked(
        bannerModel: BannerModel,
        type: BannerType
    ) {
        // Type 1 passes redirectTo as it is, even when null; type 2 opens the web view only for a
        // non-null link; other values do nothing.
        when (bannerModel.redirectionType) {
            0 -> {

            }
            1 -> {
                mainViewModel.openLink(bannerModel.redirectTo)
            }
            2 -> {
                bannerModel.redirectTo?.let { link ->
                    mainViewModel.openWebView(link)
                }
            }

        }
    }

    override fun getPriority(data: DynamicRedirection): Int {
        // Ignores data and returns 15% of the screen width; multiplying before dividing keeps the
        // integer result, so 1080 gives 162.
        return screenWidth() * 15 / 100
    }

    override fun openTopUpScreen() {
        mainViewModel.navigateTo(2131362689)
    }


    override fun cancel(link: String) {
        mainViewModel.openWebView(link)
    }

    override fun isAutoScrollEnabled(type: BannerType): Boolean {
        return true
    }

    override fun showQuickAccess(quickShortcutType: QuickShortcutType) {

    }

    override fun hideQuickAccess(quickShortcutType: QuickShortcutType) {

    }


    override fun onViewAllOffersClicked() {
        mainViewModel.navigateTo(2131361908)
    }

    override fun onBestOfferClick() = onViewAllOffersClicked()

    override fun getHostFragment(): Fragment {
        return this
    }

    override fun getItemWidth(): Int {
        // Multiplying first matters because 2 / 5 in Int arithmetic is 0; a width of 1080 gives
        // 432. getBannerHeight uses the same formula.
        return screenWidth() * 2 / 5
    }

    override fun getBannerHeight(): Int {
        return screenWidth() * 2 / 5
    }

    override fun screenWidth(): Int {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return requireActivity().screenWidth()
    }

    override fun requestLocationPermission() {
        // Only checks locationPermissionAsked and never sets it; the helper's started flag is set
        // before the fine and coarse location request is launched.
        if (!homeViewModel.locationPermissionAsked) {
            permissionHelper?.started = true
            permissionHelper?.permissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    override fun onSelect(data: BestOffersForYouEntity) {
        // noop
    }

    override fun applyRedirection(data: DynamicRedirection) {
        // Type 0 checks the account's loyalty status using the current initialization response,
        // where a missing or non-InitializationRsp-typed response gives null values. Type 2 opens
        // the web view only for a non-null link, while type 1 and every other value pass the link,
        // possibly null, to openLink.
        when (data.redirectionType) {
            0 -> {
                val responseData =
                    mainViewModel.initializationState.value?.mainInit?.response as InitializationRsp?
                checkAccountStatus(
                    responseData?.loyaltyStatus(),
                    responseData?.loyaltyStatusMessage(),
                    true
                ) {}
            }
            1 -> {

                mainViewModel.openLink(data.link)
            }
            2 -> {
                data.link?.let { url ->
                    mainViewModel.openWebView(url)
                }
            }
            else -> {
                mainViewModel.openLink(data.link)
            }
        }
    }

    /**
     * Assigned in onCreate.
     */
    var perkHelper: c0_2? = null
    override fun subscribe(message: String?, isSuccess: Boolean, action: (Boolean) -> Unit, showLoader: (Boolean) -> Unit) {
    }

    override fun getPageTitle(): String {
        return getString(2132017518)
    }

    override fun getLabel(quickShortcutType: QuickShortcutType): String {
        // Maps by ordinal: ordinal 0 gets one label, ordinals 1 and 2 share another, and any other
        // ordinal throws NoWhenBranchMatchedException.
        return when (quickShortcutType.ordinal) {
            0 -> {
                getString(2132018067)
            }
            1, 2 -> {
                getString(2132018139)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getTitle(): String {
        return getString(2132017356)
    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun isSearchVisible(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun getHostFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun onSubmitNumber(et: TextInputEditText, scratchCardCode: String) {
        // Uses the stored logged-in number, or an empty string if it is absent, and clears the
        // input field on every result, success or failure.
        homeViewModel.rechargeScratchCard(
            RechargeScratchCardReq(
                AppPreferences.preferences.getString("com.gardelia.korek.pref_logged_in_number", "") ?: "",
                scratchCardCode
            )
        ).observe(viewLifecycleOwner) {
            et.setText("")
        }
    }

    override fun shouldShowIndicator(type: BannerType): Boolean {
        return true
    }

    override fun onCategorySelected(category: OfferCategory?) {
        // A null category sends -1 as the id and a null keyword.
        homeViewModel.loadCategoryOffers(
            mainViewModel.initializationState,
            category?.idParam?.toInt() ?: -1,
            category?.mappingKeyword
        )
    }


    override fun isPayBillEnabled(): Boolean {
        // The pay-bill option follows the same rule as isSliderVisible.
        return isSliderVisible()
    }

    override fun clearTopic(link: String) {
        mainViewModel.openLink(link)
    }

    override fun getHostContext(): Context {
        return requireContext()
    }

    override fun openRechargeScreen() {
        mainViewModel.navigateTo(2131361973)
    }

    override val noOffersSwipe: Boolean
        get() = true

    override fun getScreenWidth(): Int = screenWidth()

    override fun onOfferEntity(offer: BestOffersForYouEntity) = showPaymentDialog(offer)

    /**
     * The holder is ignored, and this callback, the view callback and the download callback all
     * open the same bill detail screen.
     */
    override fun onBillClicked(holder: RecyclerView.ViewHolder, bill: Data) = onBillClicked(bill)

    override fun onBillViewClicked(holder: RecyclerView.ViewHolder, bill: Data) = onBillClicked(bill)

    override fun onBillDownloadClicked(holder: RecyclerView.ViewHolder, bill: Data) = onBillClicked(bill)

    override fun onViewAllClicked() = mainViewModel.navigateTo(com.gardelia.korek.R.id.billHistoryFragment)

    override fun onTotalBalanceClicked() = openRechargeScreen()

    override fun onBalanceDetailsClicked() = openTopUpScreen()

    override fun onLoyaltyPointsHistoryClicked() = onLoyaltyCardClicked()

    /**
     * Switches the main selection to the category's tab at sub-tab 0, as openCategoryScreen does
     * for non-app categories.
     */
    override fun onBuyInternetClicked() = mainViewModel.setSelection(CategoryType.INTERNET.value, subTabIndex = 0)

    override fun onBuyVoiceClicked() = mainViewModel.setSelection(CategoryType.VOICE.value, subTabIndex = 0)

    override fun onBalanceClicked() = openTopUpScreen()

    override fun onGoUnitsClicked() = openCategoryScreen()

    /**
     * Builds a redirection of type 0, so it takes the loyalty status check in applyRedirection.
     */
    override fun onLoyaltyCardClicked() = applyRedirection(DynamicRedirection(redirectionType = 0))

    override fun onPerkRated(perkId: String?, rationPerkItem: RatingPerkItem) {
        // The returned LiveData is observed with an empty body, so nothing in the UI reacts to the
        // rating result.
        homeViewModel.ratePerk(
            perkId,
            rationPerkItem
        ).observe(viewLifecycleOwner) { }
    }

}
