package com.gardelia.korek

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.announcements.HideAnnouncementsCoroutine
import app.announcements.InitializationLoaderLambda
import app.announcements.LogoutJob
import app.announcements.MainApiResponse
import app.announcements.accountLoadTask
import app.announcements.updateLanguageContinuation
import com.gardelia.korek.apis.models.UpdateLanguageReq
import com.gardelia.korek.apis.models.UpdateLanguageResp
import app.announcements.billsLoad
import app.navigation.NavigationModel
import app.network.ApiRepository
import app.network.AuthRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.nasswallet.WalletUrlReq
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.apis.models.announcements.hide.HideAnnouncementsReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.main.initializationresponse.InitializationRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The main screen's activity-scoped model, shared by MainActivity and the fragments it hosts
 * (through activityViewModels). The request bodies in app.announcements run against its
 * repositories and publish into its state.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val mainRepository: ApiRepository,
    val authRepository: AuthRepository,
) : BaseViewModel() {
    /** Set when the initialization data is being loaded for the first time this session. */
    var isFirstLoad = false

    /**
     * The initialization (home) response. It starts empty, since the loaders copy their answers into the
     * current value, and the first load starts with the model.
     */
    val initializationState = MutableLiveData<MainApiResponse?>(MainApiResponse(null, null, null, null))

    /** A failure of an offers request, kept apart from the other failures on eventLiveData. */
    val offersState = MutableLiveData<StatusCode?>()

    /** Loading of the offers requests. */
    val billState = MutableLiveData<Boolean>()

    /** Loading of the initialization requests. */
    val isLoading = MutableLiveData<Boolean>()

    /** The spin-and-win wheel: the slot it last stopped at, and whether a spin is under way. */
    val selectedWheelIndex = MutableLiveData<Int>()
    val spinIsRunning = MutableLiveData<Boolean>()

    /** The screen the activity should open next; NavigationModel(0) means none. */
    val navigationEvent = MutableLiveData<NavigationModel>()

    /** A bottom-navigation item id to select; -1 re-selects the current item and 0 means none. */
    val selectedTabIndex = MutableLiveData(0)

    /** The offers sub-tab to open: 0 or 1 on the mobile offers tab, 100 or 101 on entertainment. */
    val selectedIndex = MutableLiveData<Int>()

    /** Category, plan and offer that the offers page selects once its data is loaded; -1 for none. */
    val pendingCategoryId = MutableLiveData(-1)
    val pendingPlanId = MutableLiveData(-1)
    var pendingOfferId: String? = null

    val selectedSubTab = MutableLiveData<Int>()
    val pendingCount = MutableLiveData<Int>()
    val statusMessage = MutableLiveData<String>()
    val isRefreshing = MutableLiveData<Boolean>()

    /**
     * One-shot flags the activity observes; each observer acts on true and sets its flag back to
     * false.
     */
    val showLoading = MutableLiveData<Boolean>()
    val showDialog = MutableLiveData<Boolean>()
    val isSessionValid = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Boolean?>()
    val showRetry = MutableLiveData<Boolean?>()
    val isOfferExpanded = MutableLiveData<Boolean?>()
    val isBillPaid = MutableLiveData<Boolean?>()

    /** Set while a status code waits for the activity's dialog; the dialog clears it. */
    var isStatusPending = false

    /** Set when a scratch-card recharge starts, so the line data is fetched again. */
    var shouldGetLineData = false

    /** The eSIM purchase under way, shared by its screens; the summary clears it when done. */
    var eSimRequest: com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq? = null
    var eSimResponse: com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp? = null

    /** What the eSIM search screen loaded: the activation steps, the disclaimer and the payment methods. */
    var eSimActivationHtml: String? = null
    var eSimDisclaimer: String? = null
    var paymentMethods: List<com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees>? = null

    fun getInitializationData(): InitializationRsp? =
        initializationState.value?.mainInit?.response as InitializationRsp?

    fun navigateTo(navId: Int, bundle: Bundle? = null) {
        navigationEvent.value = NavigationModel(navId, bundle)
    }

    fun setNavigation(navId: Int) = navigateTo(navId)

    /** The name the click listeners use for navigateTo. */
    fun openScreen(navId: Int, bundle: Bundle? = null) = navigateTo(navId, bundle)
    fun navigate(navId: Int) = navigateTo(navId)

    /** A sub page that the toolbar titles with [title]. */
    fun navigateOnScreen(title: String?, navigationId: Int, destinationData: Bundle?) = setNavigation(title, navigationId, destinationData)

    /** Opens main tab [tab] on its sub-tab [index]: 1 is the mobile offers tab (0, 1), 2 entertainment (100, 101). */
    fun switchTab(tab: Int, index: Int) {
        selectedIndex.value = if (tab == 2) 100 + index else index
    }

    /** The previous draw's winners: their page opens from its link. */
    fun showPreviousWinner(link: String) = openWebView(link)

    /** The offers-load response of the initialization, once loaded. */
    fun getLoadOffersResponse(): LoadOffersDataRsp? =
        initializationState.value?.offersLoadData?.response as LoadOffersDataRsp?

    /** The subscriber's bills; the loader is cleared when they arrive. */
    fun getBills() = liveData<ApiDataModel<*, List<Data>>> { billsLoad(this@MainViewModel, mainRepository) }

    /** A page for the in-app web view; the activity opens it and clears it. */
    val webViewLink = MutableLiveData<String?>()

    /** The offers an offer screen was opened from; the details screen lists the others of the same plan. */
    val billsResult = MutableLiveData<List<com.gardelia.korek.apis.models.main.initializationresponse.OfferModel>?>()

    /** The offers page's last loaded page, kept for the payment screen it opens. */
    val currentPageData = MutableLiveData<ApiDataModel<com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq, com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersRsp?>>()

    fun openWebView(link: String?) {
        webViewLink.value = link
    }

    /** Fetches the payment page of [bill] and opens it in the in-app web view. */
    fun payBill(bill: Data) = liveData {
        val result = mainRepository.fetchBillPaymentUrl(WalletUrlReq(amount = bill.amount))
        when (result) {
            is Result.Success -> result.value.url?.let { openWebView(it) }
            is Result.ServerFailure -> eventLiveData.value = result.statusCode
            is Result.Failure -> eventLiveData.value = toStatusCode(result, "payBill")
            is Result.Caching -> Unit
        }
        emit(result)
    }

    /** Opens [navId] with [bundle] under the toolbar title [title]. */
    fun setNavigation(title: String?, navId: Int, bundle: Bundle?) {
        navigationEvent.value = NavigationModel(navId, bundle, title)
    }

    /** The link goes to messageLiveData, which BaseActivity reads as a deep link. */
    fun openLink(link: String?) = setMessage(link)

    /** A notification's redirection: a deep link (type 1) or an outside page (type 2). */
    fun openRedirectionLink(link: String?) = openLink(link)
    fun openRedirectionPage(link: String?) = openWebView(link)

    fun setSelection(categoryId: Int, planId: Int? = null, subTabIndex: Int, offerId: String? = null) {
        pendingCategoryId.value = categoryId
        pendingPlanId.value = planId ?: -1
        pendingOfferId = offerId
        selectedIndex.value = subTabIndex
    }

    /** Refreshes the toolbar for a sub page (showBillsLoaded) or a main tab (showRetryDialog). */
    fun showBillsLoaded() {
        showProgress.value = true
    }

    /** The add-balance screen's voucher entry to open: 1 a QR scan, 2 the scratch-card sheet; the screen sets it back to 0. */
    val voucherEntry = MutableLiveData(0)

    fun openScanner() {
        voucherEntry.value = 1
    }

    fun openScratchCard() {
        voucherEntry.value = 2
    }

    fun openRechargeHistory() = navigateTo(2131362759)

    fun refreshData(showLoading: Boolean, forceRefresh: Boolean, notifyLive: Boolean, saveToCache: Boolean) =
        loadData(showLoading, forceRefresh, notifyLive, saveToCache)

    companion object {
        fun showBillsLoaded(model: MainViewModel) = model.showBillsLoaded()
    }

    fun showRetryDialog() {
        showRetry.value = true
    }

    /** After a purchase or recharge: the activity reloads the account (showDialog's observer). */
    fun showPopup() {
        showDialog.value = true
    }

    /** Opens the side menu: the activity's drawer observer (isBillPaid) acts on true; set back at once, so a new observer does not open it again. */
    fun openMenu() {
        isBillPaid.value = true
        isBillPaid.value = false
    }

    /** True makes the activity leave the current screen. */
    fun resetState(value: Boolean = true) {
        isSessionValid.value = value
    }

    /** Reloads the account data in the background, as after a game or a purchase changed it. */
    fun refresh(showLoading: Boolean = false, saveToCache: Boolean = true) = loadData(showLoading, true, true, saveToCache)

    fun loadData(showLoading: Boolean, forceRefresh: Boolean, notifyLive: Boolean, saveToCache: Boolean) {
        viewModelScope.launch {
            InitializationLoaderLambda(this, this@MainViewModel, showLoading, forceRefresh, notifyLive, saveToCache)
        }
    }

    fun getAccountApi() = liveData(Dispatchers.IO) {
        accountLoadTask({ mainRepository.getAccount() }, this@MainViewModel)
    }

    fun logout(): LiveData<Any?> = liveData<Any?>(Dispatchers.IO) {
        with(LogoutJob(this@MainViewModel, mainRepository)) { execute() }
    }

    /** Tells the server the app's language (the language call), by its id. */
    fun updateLanguage(request: UpdateLanguageReq) = liveData<ApiDataModel<UpdateLanguageReq, UpdateLanguageResp?>>(Dispatchers.IO) {
        updateLanguageContinuation("updateLanguage", request, this@MainViewModel, mainRepository)
    }

    fun hideAnnouncements(request: HideAnnouncementsReq) = liveData(Dispatchers.IO) {
        HideAnnouncementsCoroutine("hideAnnouncements", request, this@MainViewModel, mainRepository).run(this)
    }

    /** Forgets the signed-in subscriber's loaded data before the session is dropped. */
    fun clearUserData() {
        // The home data stays: the activity closes right after, taking this model with it, and home
        // emptied while it still shows would leave its banner carousel's posted auto-scroll with no banners.
        billsResult.value = null
        currentPageData.value = null
        eSimRequest = null
        eSimResponse = null
    }

    /** Sends a loan request; the response is null when it failed (the failure goes to eventLiveData). */
    fun applyLoan(req: ApplyLoanReq) = liveData(Dispatchers.IO) {
        emit(ApiDataModel(req, mainRepository.applyLoan(req).also { onFail(it) }.data))
    }

    /** Buys an offer; the response is null when it failed (the failure goes to eventLiveData). */
    fun buyOffer(req: BuyOfferReq) = liveData(Dispatchers.IO) {
        emit(ApiDataModel(req, mainRepository.buyOffer(req).also { onFail(it) }.data))
    }

    /** Uploads the picture at [path] as the subscriber's profile photo. */
    fun uploadProfilePhoto(path: String) = liveData(Dispatchers.IO) {
        val file = File(path)
        val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        emit(ApiDataModel(path, mainRepository.uploadProfilePicture(part).also { onFail(it) }.data))
    }

    // The home data loads once the model exists (kept last, so every state above is in place).
    init {
        loadData(true, false, false, true)
    }
}
