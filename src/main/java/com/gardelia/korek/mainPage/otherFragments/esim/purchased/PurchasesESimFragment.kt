/*
 * Shows the purchased eSIMs with pull-to-refresh, a loader and an empty-state view, backed by a
 * fragment-scoped PurchasesESimViewModel and the activity-shared MainViewModel. onCreate reads a
 * destination id from the arguments and enables a back-press callback only when that id is
 * non-zero. The view observes purchasesLiveData through a FunctionObserver wrapping
 * PurchasesESimResponseHandler. PurchasesESimResultListener handles both refresh gestures and
 * results from activityLauncher. Tapping an item opens a summary bottom sheet through
 * MainViewModel.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.purchased

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BackPressCallback
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.esim.history.ESimInfo
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import app.blue.page.ActionRunner
import dagger.hilt.android.AndroidEntryPoint
import activeoffer.DialogActionLambda
import app.esim2.EsimAdapter
import app.esim2.EsimInteraction
import app.esim2.PurchasesESimResponseHandler
import app.esim2.PurchasesESimResultListener
import app.esim.payment.ArgumentKeyProvider as ArgKeyProvider
import app.esim.FunctionObserver
import app.locale.hide
import app.locale.show
import app.locale.setVisible as showIf
import app.json.TextUtils2
import app.json.toJson

@AndroidEntryPoint
class PurchasesESimFragment() :
    Hilt_PurchasesESimFragment<PurchasesESimViewModel>(0),
    EsimInteraction {

    companion object {
        val defaultKeyLazy = lazy(ArgKeyProvider(2))
        /**
         * The key is read once, on first use, from ArgKeyProvider(3), and cast to String.
         */
        val argKey: String by lazy { ArgKeyProvider(3).invoke() as String }
        /** The argument that names the screen the purchases list was opened from. */
        val sourceKey: String get() = argKey
    }
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * 0 means no destination was passed; it stays 0 unless onCreate finds a non-zero argument.
     */
    var argValue = 0
    val backDestinationId get() = argValue
    /**
     * Registered in a property initializer because registration must happen before the fragment is
     * started.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PurchasesESimResultListener(this))

    private val backPressedCallback = BackPressCallback(11, this)

    override fun getViewModel(): PurchasesESimViewModel  {

        return purchasesViewModel
    }

    val purchasesViewModel: PurchasesESimViewModel by viewModels()

    val binding : FragmentSimpleRecyclerBinding by t_2(FragmentSimpleRecyclerBinding::class.java, this)

    lateinit var _adapter : EsimAdapter

    override fun getContentView(): View  = binding.root
    override fun onStatusError(code: StatusCode) {

        // With an empty list, only the no-data view is shown; with items present, the refresh
        // spinner stops and an error is shown with a DialogActionLambda action.
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
        } else {
            binding.refreshLayout.isRefreshing = false
            val onErrorClick = DialogActionLambda(code,11,this)
            showStatusError(code, action = onErrorClick)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // takeIf drops 0, so a missing or zero argument keeps 0, while an argument of 5 sets
        // argValue to 5 and enables the back callback.
        argValue = arguments?.getInt(argKey, 0)?.takeIf { it != 0 } ?: argValue
        backPressedCallback.isEnabled =  argValue != 0
        // Passing this as lifecycle owner keeps the callback active only while the fragment is
        // started, and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.showIf(isLoading)
        // The spinner is cleared on both true and false, so the swipe indicator never stays up
        // alongside the loader.
        binding.refreshLayout.isRefreshing = false
    }

    fun openSimDetails(esim: ESimInfo) {
        mainViewModel.navigateTo(
            R.id.esimSummaryBottomSheetFragment,
            Bundle().apply {
                // The eSIM travels as JSON, and this fragment's destination id tells the sheet
                // where to return.
                putString("ARG_SIM_INFO", esim.toJson())
                putInt("ARG_GO_BACK_TO", R.id.esimPurchasedFragment)
            }
        )
    }

    /**
     * Shows a dialog with [type] and runs [onAccept] through it.
     * Without [type] or a context, [onAccept] runs directly.
     */
    fun showDialogThenRun(type: String?, onAccept: () -> Unit){
        type?.let { msg->
            context?.let {
                context -> TextUtils2.showConfirmDialog(
                    context,
                    childFragmentManager,
                    msg,
                    ActionRunner(onAccept, 1)
            )
            } ?:  onAccept()
        } ?:  onAccept()
    }

    fun shouldShowDisclaimer(id: Int): Boolean{
        // The first payment method with a matching idMapping is taken. A null list, no match or a
        // non-PaymentMethodFees config all give false; otherwise the return inside the block exits
        // the function with that config's showDisclaimer.
        return mainViewModel.paymentMethods?.firstOrNull {
            it.idMapping == id
        }.let { config ->
            if(config is PaymentMethodFees){
                return config.showDisclaimer
            }
            false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // A new adapter is made for each view, with this fragment as its EsimInteraction.
            _adapter = EsimAdapter(this@PurchasesESimFragment)
            this@run.adapter = _adapter
            // This vertical, non-reversed manager replaces the one set above and is the one the
            // list keeps.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }
        // The shared simple-recycler layout's "view all" link and title are hidden on this screen.
        binding.viewAll.hide()
        binding.title.hide()

        purchasesViewModel.purchasesLiveData.observe(viewLifecycleOwner, FunctionObserver(22, PurchasesESimResponseHandler(this@PurchasesESimFragment, 1)))

        binding.refreshLayout.setOnRefreshListener(PurchasesESimResultListener(this@PurchasesESimFragment))
    }


}
