/*
 * Hosts the blue page. It asks BlueViewModel for initialization data on creation, on
 * pull-to-refresh, and on resume when nothing has been published, and it hands each published
 * response to a new BlueResponseHandler. User actions come back through handleAction, which
 * navigates through the activity-scoped MainViewModel. showPromoDialog either shows a failure
 * dialog or opens the voucher redemption dialog. A shimmer placeholder runs from view creation
 * until onViewReady, and the refresh spinner is cleared on loading changes and on status errors.
 */
package com.gardelia.korek.mainPage.fragments.bluePage

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.common.PromoItem
import com.gardelia.korek.databinding.FragmentBlueBinding
import com.gardelia.korek.dialogs.FailedDialog
import com.gardelia.korek.dialogs.redeem.voucher.RedeemVoucherDialog
import com.gardelia.korek.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.blue.page.BlueActionHost
import app.blue.page.BlueDialogHost
import app.blue.page.BlueResponseHandler
import com.google.android.gms.internal.measurement.c0_2
import app.blue.page.DrawKey
import app.blue.page.RewardsAdapter
import app.blue.page.ViewBundlesAction
import app.blue.page.ViewPlansAction
import app.context.UiAction
import app.json.NetworkHelpers
import app.listeners.FailedDialogCallback
import app.ui.layout.SpacingItemDecoration

@AndroidEntryPoint
class BlueFragment : Hilt_BlueFragment<BlueViewModel>(0), BlueDialogHost, BlueActionHost {
    internal val viewModel: BlueViewModel by viewModels()
    override fun getViewModel() = viewModel
    val binding: FragmentBlueBinding by viewBinding()
    /**
     * Shared with the hosting activity, so navigation requests go to the activity's MainViewModel
     * instance rather than to one owned by this fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Created disabled, so it does not take back presses until its isEnabled is set to true.
     * Registering it in onCreate with this fragment as owner ties it to the fragment's lifecycle.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
        }
    }

    /**
     * Assigned in onCreate before any view exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewardsAdapter: RewardsAdapter

    /**
     * Codes 1 and 2 map to named strings; every other code, including 3, resolves the same raw
     * resource id.
     */
    private fun getTitleString(code: Int): String {

        return when (code) {
            1 -> getString(R.string.blue_congratulations_title)
            2 -> getString(R.string.redeem_success_title)
            3 -> getString(2132017381)
            else -> getString(2132017381)
        }

    }

    override fun getContentView() = binding.root

    /** Shows the string [resId] as a toast. */
    fun showMessage(resId: Int) = NetworkHelpers.showMessage(requireContext(), getString(resId))

    /**
     * Ends the placeholder shimmer started in onViewCreated: the first call stops the animation,
     * and the second hides the shimmer effect.
     */
    override fun onViewReady() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
    }

    /**
     * Turns off showProgress and the pull-to-refresh spinner before passing the code to
     * showStatusError, so no loading indicator stays visible over the error.
     */
    override fun onStatusError(statusCode: StatusCode) {
        showProgress(false)
        binding.refreshContainer.isRefreshing = false
        showStatusError(statusCode)
    }

    /**
     * Runs before the view exists. It registers the back callback, creates the adapter with this
     * fragment as host, and starts the first fetch with the loading flag set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
        rewardsAdapter = RewardsAdapter(this)
        viewModel.getInitializationData(true)
    }

    override fun onResume() {
        super.onResume()

        // A null value means no cached or fetched response has been published yet, so the data is
        // requested again with loading shown.
        if (viewModel.initializationLiveData.value == null) {
            viewModel.getInitializationData(true)
        }


        // When refreshLiveData holds true, a click on the first option radio is simulated so its
        // click handling runs again; false or unset does nothing.
        if (viewModel.refreshLiveData.value == true) {
            binding.optionOneRadio.performClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is set up before super.onViewCreated runs. The spacing is read from a dimension
        // resource already converted to pixels, and items are laid out in a horizontal,
        // non-reversed row.
        binding.itemList.let {
            val spacingDp = binding.root.resources.getDimensionPixelSize(R.dimen.dimen_item_spacing)
            it.addItemDecoration(SpacingItemDecoration(spacingDp))
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
        }

        super.onViewCreated(view, savedInstanceState)

        binding.shimmerLayout.startShimmer()

        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed
        // and added again when it is recreated. Each emitted response is passed to a freshly built
        // BlueResponseHandler constructed with 0.
        viewModel.initializationLiveData.observe(viewLifecycleOwner) { apiDataModel ->
            BlueResponseHandler(this, 0)(apiDataModel)
        }

        // Pull-to-refresh repeats the full initialization request; the spinner is cleared later by
        // onLoadingChanged or onStatusError.
        binding.refreshContainer.setOnRefreshListener {
            viewModel.getInitializationData(true)
        }
    }

    fun handleAction(action: UiAction) {
        // Statement-form when. DrawKey is matched by type and carries a key, the other two cases
        // are single objects compared by equality, and any other UiAction is ignored.
        when (action) {
            is DrawKey -> mainViewModel.navigateTo(R.id.action_openDrawDetailsPage, Bundle().apply {
                // The key travels as its toString() text under ARG_DRAW_ID.
                putString("ARG_DRAW_ID", action.key.toString())

            }
            )

            ViewPlansAction -> mainViewModel.navigateTo(R.id.action_openBlueSubscriptions)

            ViewBundlesAction -> mainViewModel.navigateTo(R.id.action_openBluePlans)

        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // isLoading is never read, so both true and false only stop the pull-to-refresh spinner.
        binding.refreshContainer.isRefreshing = false
    }

    fun showPromoDialog(
        item: PromoItem?,
    ) {

        // A null item fails the == true check and opens the redeem dialog. Only an item with
        // disablePromoButton true gets the failure dialog, with an empty description when
        // disableMessage is null.
        if (item?.disablePromoButton == true) {
            showFailedDialogWithDefaults(
                desc = item.disableMessage ?: "",
                title = getString(R.string.error_your_sorry),
            )
        } else {
            // Shown through childFragmentManager, so the dialog belongs to this fragment rather
            // than to the activity.
            RedeemVoucherDialog().also { dialog ->
                dialog.arguments = Bundle().apply { putBoolean("ARS_DISMISS", true) }
                // The entered code goes to BlueResponseHandler(1), which shows progress and redeems it.
                dialog.tracker = c0_2(BlueResponseHandler(this, 1), 1, dialog)
            }.also { redeemDialog ->
                redeemDialog.show(childFragmentManager, null)
            }
        }


    }

    /** A failure dialog with the string [resourceId]. */
    fun showErrorDialog(resourceId: Int) = showFailedDialog(resourceId)

    /**
     * Builds a FailedDialog purely from arguments: the resolved message under ARG_BUNDLE_NAME, a
     * fixed icon id, the common sorry title, and a dismissable flag.
     */
    private fun showFailedDialog(resourceId: Int) {
        val message = getString(resourceId)
        val title = getString(R.string.error_your_sorry)
        val dialog = FailedDialog()
        dialog.arguments = Bundle().apply {
            putString("ARG_BUNDLE_NAME", message)
            putInt("ARG_ICON", 2131231096)
            putString("ARG_TITLE", title)
            putBoolean("ARG_Dismissable", true)
        }
        // Closing only dismisses the dialog; nothing else is notified.
        dialog.listener = object : FailedDialogCallback { override fun onClose() = dialog.dismiss() }
        dialog.show(childFragmentManager, null)
    }

}
