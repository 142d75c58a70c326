/*
 * Shows the buy-plan screen. Once the view exists, it sets up a vertical list backed by
 * PurchaseItemAdapter and requests the account through the view model's repository, passing each
 * emitted answer to PurchaseResponseHandler. The fragment is itself the AccountInteraction handed
 * to the adapter, so list actions come back here. From here they go to the activity-scoped
 * MainViewModel, the QR scanner activity or the scratch-card bottom sheet. statusLiveData is set
 * true before the request and false when the repository returns.
 */
package com.gardelia.korek.mainPage.otherFragments.purchase

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.FragmentPurchaseBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import bridge.callback.ShowLoaderCallback as ActiveOfferInteraction
import bridge.callback.DismissCallback as LogRecord
import display.screenWidth
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.text.OfferDialogLauncher
import app.core.MultiTypeHandler
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.qrReader.QrCodeActivity
import app.viewmodel.jobs.AccountInteraction
import app.viewmodel.jobs.PurchaseItemAdapter
import app.viewmodel.jobs.PurchaseResponseHandler
import com.gardelia.korek.apis.models.data
import app.prefs.PrefsMigration as PrefsManager
import app.linkedaccounts.UserType
import app.locale.setVisible
import app.locale.show

@AndroidEntryPoint
class PurchaseFragment : Hilt_PurchaseFragment<PurchaseViewModel>(0), AccountInteraction {
    val binding: FragmentPurchaseBinding by t_2(FragmentPurchaseBinding::class.java, this)
    /**
     * Scoped to the activity, so every fragment of that activity shares this instance; navigation
     * and link opening go through it.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    private val purchaseViewModel: PurchaseViewModel by viewModels()
    /**
     * Assigned in onViewCreated. onStatusError reads it, so that callback must not run before the
     * view is created.
     */
    lateinit var _adapter: PurchaseItemAdapter
    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires; onScanClicked launches the QR scanner through it.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->

    }

    override fun shouldShowBottomSheet(): Boolean = true

    override fun getViewModel(): PurchaseViewModel = purchaseViewModel
    override fun getContentView() = binding.root

    override val screenWidth: Int
        get() = requireActivity().screenWidth()

    /**
     * Uses integer math on the screen width: a 1080 px wide screen gives 1080 * 2 / 5 = 432.
     */
    override fun getPeekHeight(): Int {
        return (screenWidth * 2) / 5
    }

    override fun getTitle() = getString(R.string.buy_plan)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.itemsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            _adapter = PurchaseItemAdapter(this@PurchaseFragment)
            adapter = _adapter
            setHasFixedSize(true)
        }

        loadOffers()
    }

    private fun loadOffers() {
        val model = purchaseViewModel
        val jobs = model.jobs
        // Cancel any previous request under this key before starting a new one
        jobs["getAccountApi"]?.cancel()
        jobs["getAccountApi"] = SupervisorJob()
        model.statusLiveData.postValue(true)
        // A job was just stored under the key, so the coroutine runs on IO as a child of that
        // SupervisorJob. The next loadOffers call can then cancel it through the same key.
        val context: CoroutineContext = jobs["getAccountApi"]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
        // The block runs once observed. Status goes false and onFail sees the result before
        // anything is emitted, and only non-null data is emitted, so a failed call gives the
        // observer nothing. The block stays alive for 5000 ms after the last observer leaves.
        val accountData = liveData(context + model.exceptionHandler, 5000L) {
            val result = model.mainRepository.getAccount()
            model.statusLiveData.postValue(false)
            model.onFail(result)
            result.data?.let { emit(ApiDataModel(null, it)) }
        }
        val onResponse: (ApiDataModel<*, *>) -> Unit = PurchaseResponseHandler(this, 0)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the handler
        // fills the page's list from the account answer.
        accountData.observe(viewLifecycleOwner, onResponse)
    }

    override fun onStatusError(status: StatusCode) {
        // An empty list shows the no-data panel in place of the error; once items exist, the
        // inherited showStatusError reports the status.
        if (_adapter.items.isEmpty()) binding.clNoData.show()
        else showStatusError(status)
    }

    /**
     * Unlike openLink, which only passes the link to the purchase view model as a message, this
     * opens it through the shared MainViewModel.
     */
    override fun submitLink(link: String) {
        mainViewModel.openLink(link)
    }

    override fun openLink(link: String) {
        purchaseViewModel.setMessage(link)
    }

    override fun showDefaultError() {
        mainViewModel.navigateTo(R.id.mobileNumbersFragment)
    }

    override fun onLoadingChanged(isBusy: Boolean) {
        binding.loader.setVisible(isBusy)
    }

    override fun showPaymentDialog(data: BestOffersForYouEntity) {
        val userTypeValue = PrefsManager.sharedPreferences.getInt("com.gardelia.korek.pref_user_type_key", 3)
        // The stored int is matched against each UserType's type and defaults to 3 when the key is
        // absent. A value matching none becomes UNKOWN, and only GUEST is stopped here with a
        // login confirmation.
        val userType = UserType.values().firstOrNull { it.type == userTypeValue } ?: UserType.UNKOWN
        if (userType == UserType.GUEST) {
            showLoginConfirmation()
            return
        }
        val paymentFees = purchaseViewModel.liveData.value?.response
            ?.paymentMethodsFees
        context?.let {
            // The cast expects the Hilt fragment context wrapper and throws for any other context.
            // A null context shows no dialog, and the dialog's callback passes the same entity on
            // to onOfferEntity.
            OfferDialogLauncher.launch(
                it as ViewComponentManager.FragmentContextWrapper,
                childFragmentManager,
                data.toOfferModel()
            ) { onOfferEntity(data) }
        }
    }

    override fun onOfferEntity(offer: BestOffersForYouEntity) {}

    override val noOffersSwipe: Boolean
        get() = true

    // Two fifths of the screen, as the peek height.
    override fun getItemWidth(): Int = (screenWidth * 2) / 5

    override fun onSelect(offer: BestOffersForYouEntity) {}

    override fun onBestOfferClick() {
        mainViewModel.navigateTo(2131361908)
    }

    override fun onScanClicked() {
        activity?.let { launcher.launch(Intent(it, QrCodeActivity::class.java)) }
    }

    override fun onScratchClicked() {
        val sheet = RechargeScratchCardBottomSheet()
        // The sheet's view model is set from a handler built with this fragment and the sheet,
        // before show is called.
        sheet.scratchCardViewModel = MultiTypeHandler(this, 20, sheet)
        sheet.show(childFragmentManager, "")
    }

    override fun showOfferDialog(
        offer: String,
        dismiss: LogRecord,
        showLoader: ActiveOfferInteraction
    ) {
    }

    override fun showPaymentDialog(
        offer: String,
        dismiss: LogRecord,
        showLoader: ActiveOfferInteraction
    ) {
    }

    override fun showPayloadDialog(
        payload: String,
        dismiss: LogRecord,
       showLoader: ActiveOfferInteraction
    ) {
    }

    override fun onPaymentAction(
        value: String?,
        enabled: Boolean,
        action: (Any?) -> Unit,
        showLoader: (Any?) -> Unit
    ) {
    }
}
