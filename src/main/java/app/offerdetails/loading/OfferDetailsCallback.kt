/*
 * Runs one of seven fragment reactions picked by the branch value, casting the argument to the
 * type that branch expects. The branches apply navigation result flags, show a reconnection
 * success dialog, reset state on back press, apply loaded offer data, send two kinds of
 * stop-renewal request, and apply the result of stopping renewal. Branches create further
 * instances of this class: branch 1 registers branch 2 as a back handler, and branch 4 observes
 * its request with branch 6, which falls into else. Most branches write fragment state or the main
 * view model's billsResult before updateOfferDetails runs.
 */
package app.offerdetails.loading

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.findNavController
import activeoffer.DialogActionLambda
import app.callbacks.FunctionObserver
import app.linkedaccounts.UserType
import app.prefs.PrefsMigration
import app.util.AppUtils
import blockednumbers.CaseDispatchFunction
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.entertainment.by_id.VasOfferByIdRsp
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.offers.by_id.OfferByIdRsp
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment

class OfferDetailsCallback(
    val fragment: OfferDetailsFragment,
    val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val b = fragment
        when (branch) {
            0 -> {
                val boolean = p0 as Boolean?
                if (boolean == true) {
                    // Only an exact true does anything. It clears goBack on the previous entry and
                    // sets key on the current entry before resetting state. Null and false leave
                    // everything unchanged.
                    b.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "goBack",
                        false
                    )
                    b.findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "key",
                        true
                    )
                    b.mainViewModel.resetState()
                }

                return Unit
            }

            1 -> {
                val d = p0 as ApiDataModel<*, *>

                b.activity?.onBackPressedDispatcher?.let {
                    AppUtils.addBackPressedHandler(
                        it,
                        b,
                        OfferDetailsCallback(b, 2)
                    )
                }

                // DialogActionLambda receives the API result d, so the dialog's action can use the
                // response that triggered it.
                b.showSuccessDialogWithDefaults(
                    b.getString(R.string.str_successfulreconnectionrequest),
                    b.getString(2132018170),
                    callback = DialogActionLambda(d, 15, b)
                )
                b.mainViewModel.showPopup()

                return Unit
            }

            2 -> {
                (p0 as OnBackPressedCallback?)
                // Only the state reset happens here; the cast callback is not consulted.
                b.mainViewModel.resetState()
                return Unit
            }

            3 -> {
                // The argument only gates this work. All three responses are read from the current
                // value of viewModel.stopRenewalState, not from result.
                val result = p0 as OfferDetailsApiResponse?

                var isLoad = false

                if (result != null) {

                    val offerByIdResult = (b.viewModel.stopRenewalState.value)?.offerIdResponse
                    // A null state or null response gives null and skips the block. A response of
                    // another type would throw on the cast.
                    val getByID = if ((b.viewModel.stopRenewalState.value) == null) null
                    else if (offerByIdResult == null) null
                    else offerByIdResult.response as OfferByIdRsp?
                    getByID?.data?.let {
                        b.offerModel = it
                        b.arguments?.putBoolean(
                            "ARG_IS_RATING_VISIBLE",
                            it.showRating == true
                        )
                        b.mainViewModel.billsResult.value = listOf(it)
                        isLoad = true
                    }

                    // When both the offer and VAS responses carry data, the VAS data is applied
                    // last and wins for offerModel, the rating flag and billsResult.
                    val vasOfferByIdResult =
                        (b.viewModel.stopRenewalState.value)?.vasOfferIdResponse
                    val getVasByID =
                        if ((b.viewModel.stopRenewalState.value) == null) null
                        else if (vasOfferByIdResult == null) null
                        else vasOfferByIdResult.response as VasOfferByIdRsp?
                    getVasByID?.data?.let {
                        b.offerModel = it
                        b.arguments?.putBoolean(
                            "ARG_IS_RATING_VISIBLE",
                            it.showRating == true
                        )
                        b.mainViewModel.billsResult.value = listOf(it)
                        isLoad = true
                    }

                    val loadData = (b.viewModel.stopRenewalState.value)?.offersLoadData
                    val getLoadData = if ((b.viewModel.stopRenewalState.value) == null) null
                    else if (loadData == null) null
                    else loadData.response as LoadOffersDataRsp?
                    getLoadData?.let {
                        // methodFees is set whenever a load response exists, even if its fee list
                        // is null.
                        b.methodFees = it.paymentMethodsFees
                        isLoad = true
                    }

                    // For example, if the offer response has data and the other two are null,
                    // offerModel comes from the offer and one update runs. If all three are empty,
                    // nothing is updated.
                    if (isLoad)
                        b.updateOfferDetails()
                }

                return Unit
            }

            4 -> {
                val switchCompat = p0 as SwitchCompat

                // Resolve the stored user type, falling back to UNKOWN
                val userTypeValue = PrefsMigration.prefs.getInt("com.gardelia.korek.pref_user_type_key", 3)
                val userType = UserType.values().firstOrNull { it.type == userTypeValue } ?: UserType.UNKOWN
                val isGuest = userType == UserType.GUEST
                if (isGuest) {
                    return Unit
                }

                // The pending flag is set before the request is sent. Observing with
                // viewLifecycleOwner detaches the observer when the view is destroyed.
                b.isRenewPending = true

                b.viewModel.stopRenewal(
                    b.offerModel,
                    b.arguments?.getBoolean("arg_is_active") ?: false
                )
                    .observe(
                        b.viewLifecycleOwner,
                        FunctionObserver(25, OfferDetailsCallback(b, 6))
                    )

                return Unit
            }

            5 -> {
                val switchCompat = p0 as SwitchCompat

                // Resolve the stored user type, falling back to UNKOWN
                val userTypeValue = PrefsMigration.prefs.getInt("com.gardelia.korek.pref_user_type_key", 3)
                val userType = UserType.values().firstOrNull { it.type == userTypeValue } ?: UserType.UNKOWN
                val isGuest = userType == UserType.GUEST
                if (isGuest) {
                    return Unit
                }

                b.isRenewPending = true

                // This sends the same request as branch 4, but the result goes to
                // CaseDispatchFunction(12) instead of this class.
                b.viewModel.stopRenewal(
                    b.offerModel,
                    b.arguments?.getBoolean("arg_is_active") ?: false
                )
                    .observe(
                        b.viewLifecycleOwner,
                        FunctionObserver(
                            25,
                            CaseDispatchFunction(12)
                        )
                    )

                return Unit
            }

            else -> {
                // The API result is only cast; the update relies on the fragment's own offerModel.
                val d = p0 as ApiDataModel<*, *>

                // A null offerModel stays null and is still published to billsResult.
                b.offerModel = b.offerModel?.disableRenew()
                b.mainViewModel.billsResult.value = b.offerModel?.let { listOf(it) }

                b.updateOfferDetails()

                return Unit
            }
        }
    }
}
