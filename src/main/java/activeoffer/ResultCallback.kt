/*
 * Routes results from observers, dialogs, rating bars and permission prompts back to the screen
 * that asked for them. Each ResultCallback stores a kind code that picks one branch of invoke,
 * plus a target and an argument captured when it is built; the value passed to invoke is the event
 * payload, and its type depends on the branch. The request branches follow one pattern: a Job is
 * stored under the request class name in the view model's jobs map, a liveData block runs on
 * Dispatchers.IO with that job and the view model's exception handler, and the fragment's view
 * lifecycle owner observes it. Branches 16 and 20 pass their results to new ResultCallback
 * instances with kinds 17 and 21, so each purchase is followed by its success dialog. Any kind
 * outside 0 to 28 falls into the store map branch.
 */
package activeoffer

import app.callbacks.FunctionObserver
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.liveData
import bestoffers.BestOfferBuyBlock
import app.blue.page.ConfirmActionListener
import app.callbacks.FunctionObserver as CallbackObserver
import app.feedback.FeedbackFormCallback
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.NotificationObject
import com.gardelia.korek.apis.models.accounts.Account
import com.gardelia.korek.apis.models.accounts.SwitchAccountRsp
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.apis.models.entertainment.rate.RateVasOfferReq
import com.gardelia.korek.apis.models.entertainment.rate.RatingVasOfferItem
import com.gardelia.korek.apis.models.esim.history.ESimInfo
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletRsp
import com.gardelia.korek.apis.models.esim.nasswallet.check.ESimCheckNassWalletStatusRsp
import com.gardelia.korek.apis.models.esim.pay_me.number.ESimPayMeNumberRsp
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.apis.models.file.upload_feedback_attachment.UploadFeedbackAttachmentRsp
import com.gardelia.korek.apis.models.initBlueData.LoyaltyIntitRsp
import com.gardelia.korek.apis.models.listOfBills.DownloadBillRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.apis.models.main.initializationresponse.RatingOfferItem
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.rate.RateOfferReq
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixItem
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.apis.models.perk.rate.RatingPerkItem
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersFragment
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceFragment
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.bill.history.BillDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormFragment
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment
import com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveNorroLorFragment
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersFragment
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllMobileBestOffersFragment
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseFragment
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixFragment
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixViewModel
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresHuaweiMapFragment
import com.google.android.gms.internal.measurement.c0_2
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions
import app.util2.AppUtils as BlueDialog
import app.offers.confirmDialogInterface
import app.ui.esim.EsimClickAction
import imagepicker.ImagePickerBuilder
import imagesource.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.json.DeviceUtils
import kotlin.coroutines.CoroutineContext
import app.callbacks2.MultiDispatchCallback as InfoWindowClickListener
import mobileoffers.MobileOfferBuyBlock
import app.callbacks.FunctionObserver as LambdaObserver
import app.offers.rate.ActiveOffersCallback
import offerrating.RateOfferBlock
import app.perks.ui.ClickListenerFactory as PerkActionListener
import app.permission.ImagePickerDefaults
import app.viewmodel.jobs.BuyOfferFetcher as BuyOfferBlock
import app.viewmodel.jobs.PurchaseResponseHandler as PurchaseResultHandler
import fenvatix.FenvaTixBuyBlock
import app.fenvatix.load.FenvaTixResponseHandler
import app.text.DataHelpers
import app.session2.LinkedAccounts2 as QuickPayEventLogReq
import norrolor.RateVasOfferBlock
import norrolor.RateVasOfferResultHandler
import web.WebIntents

// One callback class for many screens: kind picks the branch, target and argument are the values it captured.
class ResultCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : Function1<Any?, Unit> {
    /**
     * Every branch casts target, argument and receiver to the exact types it expects, so a
     * callback built with a kind that does not match its values throws ClassCastException here
     * instead of being ignored. For example, ResultCallback(fragment, 17, offerModel) needs an
     * AllBestOffersFragment, an OfferModel and an ApiDataModel receiver.
     */
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // The receiver is unused here. The captured offer is passed to the holder's
                // interaction as the rated offer, so the holder must have been built with that
                // interaction set.
                val holder = this.target as ActiveOfferHolder

                val offerModel = this.argument as OfferModel

                holder.interaction.onOfferRated(offerModel)
            }
            1 -> {
                val fragment = this.target as AddBalanceFragment

                // The bottom sheet is cast but not read in this branch; the strings come from the
                // fragment.
                val bottomSheet = this.argument as RechargeScratchCardBottomSheet

                val message = fragment.getString(2132017352)
                val title = fragment.getString(2132018170)
                // The progress indicator is turned off before the success dialog appears, and
                // showBillsLoaded on the shared MainViewModel runs only after the dialog has been
                // requested.
                fragment.showProgress(false)
                fragment.showSuccessDialogWithDefaults(message, title, callback = null)

                (fragment.mainViewModelDelegate.value as MainViewModel).showBillsLoaded()
            }
            2 -> {
                // Handles a bill download. A PDF viewer intent opens only when the response is a
                // DownloadBillRsp with non-null base64 content, and the bill's title comes from
                // the captured Data.
                val model = receiver as ApiDataModel<*, *>
                val fragment = this.target as BillDetailsFragment

                // The startActivity call uses context?., so a detached fragment opens nothing, and
                // requireContext is reached only when a context exists.
                val data = this.argument as Data

                (model.response as DownloadBillRsp?)?.contentbase64?.let { base64 ->
                    fragment.context?.startActivity(
                        WebIntents.createPdfIntent(fragment.requireContext(), base64, data.title)
                    )
                }
            }
            3 -> {
                // The receiver is the star value from a rating widget, for example 4.0f, and it is
                // wrapped in RatingPerkItem together with the captured perk's id.
                val stars = receiver as Float

                val holder = this.target as c0_2
                val baseHolder = holder.b as PerkActionListener
                val perkItem = this.argument as PerkItem

                baseHolder.onPerkRated(perkItem.id, RatingPerkItem(stars))
            }
            4 -> {
                // In this branch target and argument swap their usual roles: target holds the
                // session token string and argument holds the ProfileFragment.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.argument as ProfileFragment

                // A null response or profile stores an empty msisdn and profile id rather than
                // null, because orEmpty turns each missing value into "".
                QuickPayEventLogReq.setMsisdn((model.response as SwitchAccountRsp?)?.profile?.msisdn.orEmpty())
                QuickPayEventLogReq.setIdUserProfile((model.response as SwitchAccountRsp?)?.profile?.idUserProfile.orEmpty())
                // The token captured as target becomes the stored session token, so the switched
                // account's id, msisdn and token are all set before the UI is told.
                QuickPayEventLogReq.setSessionToken(this.target as String)
                // accountSwitched is posted before loadProfile is called, so observers see the
                // switch flag no matter when the new profile data arrives.
                fragment.getViewModel().accountSwitched.postValue(true)
                fragment.getViewModel().loadProfile()
            }
            5 -> {
                val fragment = this.target as ProfileFragment
                val account = this.argument as Account

                // The account's full name is formatted as "firstname lastname" into the success
                // message, for example "Ali Hasan".
                val message = fragment.getString(
                    2132017183,
                    "${account.firstname} ${account.lastname}"
                )
                val title = fragment.getString(2132018170)
                fragment.showSuccessDialogWithDefaults(message, title)
                val token = QuickPayEventLogReq.getAccountToken(account.msisdn)
                // The msisdn is added to the stored accounts only when a token lookup returns a
                // non-null, empty string. A null token or a non-empty token leaves the stored
                // accounts unchanged.
                if (token != null && token.isEmpty()) {
                    QuickPayEventLogReq.addAccount(account.msisdn)
                }
            }
            6 -> {
                // Runs after the PayMe number request succeeds. It packs everything the PIN code
                // screen needs into a Bundle and then navigates there.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.target as PayMeConfirmNumberFragment
                val msisdn = this.argument as String
                val mainViewModel = fragment.mainViewModelDelegate.value as MainViewModel

                val result = Bundle()
                // Each key is read from the PIN code fragment's own argument constants, so both
                // screens agree on the names.
                result.putString(PayMeConfirmPinCodeFragment.argApplicationId.value, fragment.applicationId)
                result.putString(PayMeConfirmPinCodeFragment.argNumber.value, msisdn)
                result.putString(
                    PayMeConfirmPinCodeFragment.argSubmitData.value,
                    DeviceUtils.toJson(fragment.submitReq)
                )
                // When the response or its nextResendDuration is null, the PIN screen gets 0 as
                // its resend duration.
                result.putInt(
                    PayMeConfirmPinCodeFragment.argResendDuration.value,
                    (model.response as ESimPayMeNumberRsp?)?.nextResendDuration ?: 0
                )
                result.putInt(
                    PayMeConfirmPinCodeFragment.argFlowType.value,
                    fragment.flowType
                )
                // The origin argument this fragment received is passed on unchanged, or as null
                // when the fragment has no arguments or no origin.
                result.putString(
                    PayMeConfirmPinCodeFragment.argOrigin.value,
                    fragment.arguments?.getString(PayMeConfirmNumberFragment.argOrigin.value)
                )
                // Navigation goes through the shared MainViewModel with a fixed action id, so this
                // branch only works from the PayMe number screen.
                mainViewModel.openScreen(R.id.action_PayMeConfirmNumberFragment_to_PayMeConfirmPinCodeFragment, result)
            }
            7 -> {
                // Buys a best offer from the purchase screen. The entity is first turned into an
                // OfferModel.
                val fragment = this.target as PurchaseFragment

                val item = this.argument as BestOffersForYouEntity

                val viewModel = fragment.getViewModel()

                val offerModel = item.toOfferModel()
                // The first boost with isSelected true supplies both the boost id and text. If
                // boosts is null or none are selected, both are null; a null offer name becomes
                // "".
                val buyOfferReq = BuyOfferReq(
                    offerModel.idData,
                    offerModel.idRequest,
                    offerModel.name ?: "",
                    offerModel.idOfferType,
                    offerModel.boosts?.firstOrNull { it.isSelected }?.id,
                    offerModel.boosts?.firstOrNull { it.isSelected }?.text
                )
                // A new request of the same type cancels the one still running.
                val key = BuyOfferReq::class.simpleName
                val jobs = viewModel.jobs
                if (key != null) {
                    jobs[key]?.cancel(null)
                    jobs[key] = Job()
                }
                // statusLiveData is set to true synchronously before the request starts, so the
                // loading state shows before any network work runs.
                viewModel.statusLiveData.setValue(true)
                // When the key is null, no job is registered, and the request runs on plain
                // Dispatchers.IO, where nothing can cancel it later.
                val context: CoroutineContext =
                    jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                // The 5000 ms timeout is the liveData builder's grace period: the block keeps
                // running for five seconds after the last observer goes inactive before it is
                // cancelled. The result is passed to PurchaseResultHandler with mode 1.
                liveData(
                    context + viewModel.exceptionHandler,
                    5000L,
                    BuyOfferBlock(key, buyOfferReq, viewModel, viewModel.mainRepository)
                ).observe(fragment.viewLifecycleOwner, FunctionObserver(29) { PurchaseResultHandler(fragment, 1)(it as ApiDataModel<*, *>) })
            }
            8 -> {
                val fragment = this.target as PurchaseFragment
                // The success strings here come from the bottom sheet's getString, not from the
                // fragment, so the bottom sheet must still be attached when this runs.
                val bottomSheet = this.argument as RechargeScratchCardBottomSheet

                val message = bottomSheet.getString(2132017352)
                val title = bottomSheet.getString(2132018170)
                fragment.showSuccessDialogWithDefaults(message, title, callback = null)

                fragment.mainViewModel.showBillsLoaded()
            }
            9 -> {
                // The receiver is the link or page value from a notification. What happens to it
                // depends on the notification's redirectionType.
                val link = receiver as String

                val holder = this.target as NotificationObject
                val fragment = this.argument as NotificationFragment

                // Type 1 opens it as a link, and type 2 opens it as an in-app page. Any other type
                // does nothing.
                when (holder.redirectionType) {
                    1 -> (fragment.mainViewModelDelegate.value as MainViewModel).openRedirectionLink(link)
                    2 -> (fragment.mainViewModelDelegate.value as MainViewModel).openRedirectionPage(link)
                }
            }
            10 -> {
                // The receiver is a product name chosen on the loyalty screen, and target is the
                // cached loyalty response, which may be null.
                val productName = receiver as String

                val blueFragment = this.argument as BlueFragment

                // An empty product name skips everything, including the status message reset
                // below.
                if (productName.isNotEmpty()) {
                    // Only the first bundle whose idProductName equals the chosen name is shown.
                    // If none match or the response is null, no dialog opens.
                    val response = this.target as LoyaltyIntitRsp?
                    response?.purchasePointsBundles?.firstOrNull { it.idProductName == productName }?.let { bundle ->
                        val alertDialog = BlueDialog.newInstance(
                            title = blueFragment.getString(2132018058) + " ${bundle.value} " + blueFragment.getString(
                                2132018052
                            ),
                            content = bundle.description ?: blueFragment.resources.getString(
                                2132018056,
                                bundle.bundleName,
                                bundle.price
                            ),
                            icon = bundle.imageUrl,
                            confirmText = blueFragment.resources.getString(2132017476),
                            abortText = blueFragment.resources.getString(2132017404),
                            shouldRemoveMargins = true
                        )
                        // Confirmation is handled by ConfirmActionListener in mode 1, which
                        // receives the dialog, the chosen bundle and the fragment.
                        alertDialog.confirmDialogInterface =
                            ConfirmActionListener(
                                alertDialog,
                                bundle,
                                blueFragment,
                                1
                            )
                        // The dialog goes through childFragmentManager, so its lifetime is tied to
                        // the loyalty fragment.
                        alertDialog.show(blueFragment.childFragmentManager, null)
                    }
                    // The status message is cleared whenever a non-empty product name arrives,
                    // whether or not a bundle matched.
                    blueFragment.mainViewModel.statusMessage.setValue("")
                }
            }
            11 -> {
                // Rates an active VAS offer. The receiver is the star value, and the captured
                // offer supplies the id.
                val stars = receiver as Float

                val fragment = this.target as ActiveNorroLorFragment

                val data = this.argument as OfferModel

                // Loading is shown before the request. Hiding it is left to
                // RateVasOfferResultHandler when the result arrives.
                fragment.showLoading(true)
                val viewModel = fragment.getViewModel()
                val offerId = data.id
                val rating = RatingVasOfferItem(stars)
                val request = RateVasOfferReq(offerId, rating)
                // The repository call is passed as a function reference, and RateVasOfferBlock
                // invokes it with the request inside the coroutine.
                val call = viewModel.repository::rateVasOffer
                // A new request of the same type cancels the one still running.
                val key = RateVasOfferReq::class.simpleName
                val jobs = viewModel.jobs
                if (key != null) {
                    jobs[key]?.cancel(null)
                    jobs[key] = Job()
                }
                val context: CoroutineContext =
                    jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                // The result is observed with mode 14 and passed to RateVasOfferResultHandler with
                // mode 1.
                liveData(
                    context + viewModel.exceptionHandler,
                    5000L,
                    RateVasOfferBlock(key, call, request, viewModel, null)
                ).observe(fragment.viewLifecycleOwner, LambdaObserver(14, RateVasOfferResultHandler(fragment, 1)))
            }
            12 -> {
                // Hides the progress and passes the captured perk to the fragment's perkHelper.
                // Nothing happens to the perk when perkHelper is null.
                val fragment = this.target as HomeFragment

                fragment.showProgress(false)
                val perksFragment = fragment.perkHelper
                perksFragment?.s(this.argument as PerkItem)
            }
            13 -> {
                // The receiver is an action code, and it is forwarded unchanged to buyOffer with
                // the entity converted to an OfferModel.
                val action = receiver as Int

                val fragment = this.target as HomeFragment

                val item = this.argument as BestOffersForYouEntity

                fragment.buyOffer(item.toOfferModel(), action)
            }
            14 -> {
                // Same PDF handling as branch 2, but for a bill downloaded from the home screen.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.target as HomeFragment
                val data = this.argument as Data

                (model.response as DownloadBillRsp?)?.contentbase64?.let { base64 ->
                    fragment.context?.startActivity(
                        WebIntents.createPdfIntent(fragment.requireContext(), base64, data.title)
                    )
                }
            }
            15 -> {
                // Shows the success dialog, clears the captured input field so the same code is
                // not sent twice, and then calls showBillsLoaded.
                val fragment = this.target as HomeFragment

                val widgetDisplayDialogText = this.argument as EditText

                val message = fragment.getString(2132017352)
                val title = fragment.getString(2132018170)
                fragment.showSuccessDialogWithDefaults(message, title, callback = null)
                widgetDisplayDialogText.setText("")
                fragment.mainViewModel.showBillsLoaded()
            }
            16 -> {
                // Buys a best offer from the list of all best offers. The request fields are built
                // exactly as in branch 7.
                val fragment = this.target as AllBestOffersFragment

                val entity = this.argument as BestOffersForYouEntity

                val offerModel = entity.toOfferModel()
                val viewModel = fragment.getViewModel()
                val buyOfferReq = BuyOfferReq(
                    offerModel.idData,
                    offerModel.idRequest,
                    offerModel.name ?: "",
                    offerModel.idOfferType,
                    offerModel.boosts?.firstOrNull { it.isSelected }?.id,
                    offerModel.boosts?.firstOrNull { it.isSelected }?.text
                )
                // A new request of the same type cancels the one still running.
                val key = BuyOfferReq::class.simpleName
                val jobs = viewModel.jobs
                if (key != null) {
                    jobs[key]?.cancel(null)
                    jobs[key] = Job()
                }
                viewModel.statusLiveData.setValue(true)
                val context: CoroutineContext =
                    jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                // The result is passed to a new ResultCallback with kind 17 that captures the same
                // OfferModel, so the success dialog can name the purchased offer.
                liveData(
                    context + viewModel.exceptionHandler,
                    5000L,
                    BestOfferBuyBlock(key, buyOfferReq, viewModel, null, viewModel.repository)
                ).observe(
                    fragment.viewLifecycleOwner,
                    LambdaObserver(19, ResultCallback(fragment, 17, offerModel))
                )
            }
            17 -> {
                // Runs when the branch 16 purchase returns, whatever its result. The fragment is
                // marked as having completed a purchase before anything else happens.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.target as AllBestOffersFragment

                val offerModel = this.argument as OfferModel

                fragment.purchaseCompleted = true
                // The purchased offer's name is inserted into the success message, so a null name
                // is formatted by getString as text.
                val message = fragment.getString(
                    2132018171,
                    offerModel.name
                )
                val title = fragment.getString(2132018170)
                // DialogActionLambda with mode 10 receives the API result and the fragment, so it
                // runs when the dialog's callback fires.
                fragment.showSuccessDialogWithDefaults(message, title, callback = DialogActionLambda(model, 10, fragment))
                // Offers reload with true, and the popup shows right after the dialog opens,
                // without waiting for the user to close it.
                fragment.getViewModel().loadOffers(true)
                fragment.mainViewModel.showPopup()
            }
            18 -> {
                // After an eSIM purchase, the selected number is highlighted inside the success
                // message.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.target as PurchasesESimFragment

                val positiveButtonText = fragment.getString(2132017480)
                // A null submit request highlights an empty number, and a detached fragment
                // produces a null message.
                val submitReq = this.argument as ESimSubmitReq?
                val message = fragment.context?.let {
                    DataHelpers.highlightNumber(
                        it,
                        submitReq?.numberselected.orEmpty()
                    )
                }
                // EsimClickAction in mode 1 receives the request and the API result. Branch 23
                // uses the same pattern with mode 2.
                fragment.showSuccessDialogWithDefaults(
                    message,
                    positiveButtonText,
                    callback = EsimClickAction(fragment, submitReq, model, 1)
                )
            }
            19 -> {
                // Handles the wallet payment status check for an eSIM.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.target as PurchasesESimFragment

                val selectedEsim = this.argument as ESimInfo

                // Only status 2 opens the SIM details. Any other status, or a null response,
                // leaves the screen unchanged.
                when ((model.response as ESimCheckNassWalletStatusRsp?)?.idStatus) {
                    2 -> {
                        // The selected eSIM is copied with the response's referenceId as its
                        // pending application id and the response's image. All other fields keep
                        // their values.
                        fragment.openSimDetails(
                            selectedEsim.copy(
                                idPendingEsimApplication = (model.response as ESimCheckNassWalletStatusRsp?)?.referenceId,
                                image = (model.response as ESimCheckNassWalletStatusRsp?)?.image
                            )
                        )
                    }
                }
            }
            20 -> {
                // The receiver is an action code, and only action 4 starts a purchase. Any other
                // code only converts the entity and stops.
                val action = receiver as Int

                val fragment = this.target as AllMobileBestOffersFragment

                val item = this.argument as BestOffersForYouEntity

                val offerModel = item.toOfferModel()
                when (action) {
                    4 -> {
                        val viewModel = fragment.getViewModel()
                        val buyOfferReq = BuyOfferReq(
                            offerModel.idData,
                            offerModel.idRequest,
                            offerModel.name ?: "",
                            offerModel.idOfferType,
                            offerModel.boosts?.firstOrNull { it.isSelected }?.id,
                            offerModel.boosts?.firstOrNull { it.isSelected }?.text
                        )
                        // A new request of the same type cancels the one still running.
                        val key = BuyOfferReq::class.simpleName
                        val jobs = viewModel.jobs
                        if (key != null) {
                            jobs[key]?.cancel(null)
                            jobs[key] = Job()
                        }
                        viewModel.statusLiveData.setValue(true)
                        val context: CoroutineContext =
                            jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                        // The mobile offer purchase is observed with mode 23 and chained to kind
                        // 21, which shows the success dialog.
                        liveData(
                            context + viewModel.exceptionHandler,
                            5000L,
                            MobileOfferBuyBlock(key, buyOfferReq, viewModel, null, viewModel.repository)
                        ).observe(
                            fragment.viewLifecycleOwner,
                            LambdaObserver(23, ResultCallback(fragment, 21, offerModel))
                        )
                    }
                }
            }
            21 -> {
                // Success handling for branch 20. It follows branch 17, but the DialogActionLambda
                // is mode 13, is passed as onClose, and the app offers reload instead.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.target as AllMobileBestOffersFragment

                val offerModel = this.argument as OfferModel

                fragment.purchaseCompleted = true
                val message = fragment.getString(
                    2132018171,
                    offerModel.name
                )
                val title = fragment.getString(2132018170)
                fragment.showSuccessDialogWithDefaults(message, title, onClose = DialogActionLambda(model, 13, fragment))
                fragment.getViewModel().loadAppOffers(true)
                fragment.mainViewModel.showPopup()
            }
            22 -> {
                // Starts the web payment for an eSIM. Nothing launches unless the response is an
                // ESimPayNassWalletRsp with a non-null url.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.target as ESimSummaryFragment

                (model.response as ESimPayNassWalletRsp?)?.let { rsp ->
                    rsp.url?.let {
                        // The pending application id comes from the captured submit response and
                        // is null when that argument is null. The activity result returns through
                        // the fragment's paymentLauncher.
                        fragment.paymentLauncher.launch(
                            WebIntents.createWebIntent(
                                fragment.requireContext(),
                                it,
                                null,
                                false,
                                (this.argument as ESimSubmitRsp?)?.idPendingEsimApplication,
                                false
                            )
                        )
                    }
                }
            }
            23 -> {
                // Success dialog for the eSIM summary screen. It matches branch 18, but the click
                // action runs in mode 2.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.target as ESimSummaryFragment

                val positiveButtonText = fragment.getString(2132017480)
                val submitReq = this.argument as ESimSubmitReq?
                val message = fragment.context?.let {
                    DataHelpers.highlightNumber(
                        it,
                        submitReq?.numberselected.orEmpty()
                    )
                }
                fragment.showSuccessDialogWithDefaults(
                    message,
                    positiveButtonText,
                    callback = EsimClickAction(fragment, submitReq, model, 2)
                )
            }
            24 -> {
                // Buys a FenvaTix item through the FenvaTix view model.
                val fragment = this.target as FenvaTixFragment

                val item = this.argument as FenvaTixItem

                val value = fragment.viewModel
                // No request id and no boost are sent, a null title becomes "", and the numeric
                // offer type is sent as a string.
                val buyOfferReq = BuyOfferReq(
                    item.idData,
                    null,
                    item.title ?: "",
                    item.idOfferType.toString()
                )
                // A new request of the same type cancels the one still running.
                val key = BuyOfferReq::class.simpleName
                val jobs = value.jobs
                if (key != null) {
                    jobs[key]?.cancel(null)
                    jobs[key] = Job()
                }
                // Loading is set to true before the request, and FenvaTixResponseHandler with mode
                // 1 handles the result.
                value.statusLiveData.setValue(true)
                val context: CoroutineContext =
                    jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                liveData(
                    context + value.exceptionHandler,
                    5000L,
                    FenvaTixBuyBlock(key, buyOfferReq, value, null, value.mainRepository)
                ).observe(fragment.viewLifecycleOwner, LambdaObserver(26) { FenvaTixResponseHandler(fragment, 1)(it as ApiDataModel<*, *>) })
            }
            25 -> {
                // The receiver is the result of the camera permission request.
                val granted = receiver as Boolean

                val imageUrisNeeded = this.target as ImagePickerBuilder

                val imageUriResult = this.argument as Function1<*, *>

                // When permission is denied nothing happens. When it is granted, the picker
                // switches to the camera source before launching, and the captured callback
                // receives the chosen images.
                if (granted) {
                    imageUrisNeeded.source = ImageSource.CAMERA
                    ImagePickerDefaults.launch(imageUrisNeeded, imageUriResult as FeedbackFormCallback)
                }
            }
            26 -> {
                // Handles an attachment upload. The captured local path is matched to the server
                // file name.
                val model = receiver as ApiDataModel<*, *>

                val fragment = this.target as FeedbackFormFragment

                val path = this.argument as String

                val uploadFeedbackAttachmentRsp = model.response as UploadFeedbackAttachmentRsp?
                val fileName = uploadFeedbackAttachmentRsp?.fileName
                // A file name means the upload succeeded. The path to file name pair goes into the
                // view model's attachments map and the on-screen attachment list. A missing
                // response or file name shows a retry snackbar instead.
                if (fileName != null) {
                    fragment.getViewModel().attachments.put(path, fileName)
                    fragment.binding.attachments.addAttachment(path, fileName)
                } else {
                    fragment.showRetrySnackbar(fragment.getString(2132018150))
                }
            }
            27 -> {
                // Rates an active offer. It follows branch 11, but uses the offer request types
                // and the fragment's onLoadingChanged.
                val stars = receiver as Float

                val fragment = this.target as ActiveOffersFragment

                val data = this.argument as OfferModel

                fragment.onLoadingChanged(true)
                val viewModel = fragment.getViewModel()
                val offerId = data.id
                val rating = RatingOfferItem(stars)
                val request = RateOfferReq(offerId, rating)
                val call = viewModel.repository::rateOffer
                // A new request of the same type cancels the one still running.
                val key = RateOfferReq::class.simpleName
                val jobs = viewModel.jobs
                if (key != null) {
                    jobs[key]?.cancel(null)
                    jobs[key] = Job()
                }
                // Unlike the purchase branches, this one does not set statusLiveData. Loading is
                // signalled only through the fragment's onLoadingChanged.
                val context: CoroutineContext =
                    jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                // The result is observed with mode 4 and passed to ActiveOffersCallback with mode
                // 2.
                liveData(
                    context + viewModel.exceptionHandler,
                    5000L,
                    RateOfferBlock(key, call, request, viewModel, null)
                ).observe(fragment.viewLifecycleOwner, CallbackObserver(4, ActiveOffersCallback(fragment, 2)))
            }
            28 -> {
                // Opens the details screen for the tapped offer, converted from its stored entity.
                val fragment = this.target as OffersFragment

                val entity = this.argument as BestOffersForYouEntity

                entity.toOfferModel().let { fragment.openOfferDetails(it) }
            }
            else -> {
                // Store map branch. Here the receiver may be null, target is the map and may be
                // null, and argument is the map fragment.
                val model = receiver as ApiDataModel<*, *>?

                val fragment = this.argument as StoresHuaweiMapFragment

                val map = this.target as HuaweiMap?

                model?.let { data ->
                    val storeMenu = data.response as MenuRsp?
                    val entities = storeMenu?.list?.map { it.toEntity() }
                    // Each store from the menu response is converted to an entity and gets at most
                    // one marker.
                    entities?.forEach { entity ->
                        // A store without coordinates gets no marker.
                        if ((entity.latitude?.toDouble() ?: 0.0) == -1.0) {
                            // This return skips only this store. The remaining stores still get
                            // markers, and the camera move below still runs.
                            return@forEach
                        }
                        val longitude = entity.longitude
                        // A null coordinate becomes 0.0, so it passes these checks and the marker
                        // is placed at 0.0 on that axis. Only an exact -1 skips the store.
                        if ((longitude?.toDouble() ?: 0.0) == -1.0) {
                            return@forEach
                        }
                        // When the map is null, the loop still runs but adds no markers.
                        if (map != null) {
                            // The marker title holds the whole entity as JSON and the snippet
                            // holds its id, so the info window click handler can rebuild the store
                            // from the marker.
                            val marker = map.addMarker(
                                MarkerOptions().position(
                                    LatLng(
                                        entity.latitude?.toDouble() ?: 0.0,
                                        longitude?.toDouble() ?: 0.0
                                    )
                                ).title(
                                    DeviceUtils.toJson(entity)
                                ).snippet(
                                    entity.id.toString()
                                ).icon(
                                    BitmapDescriptorFactory.fromResource(
                                        2131231380
                                    )
                                )
                            )
                            // The info window click listener is set again for each marker added,
                            // and the map keeps only the last one set.
                            if (marker != null) {
                                marker.tag = 0
                                map.setOnInfoWindowClickListener(InfoWindowClickListener(29, fragment))
                            }
                        }
                    }
                }
                // The camera always moves to this fixed point at zoom 5 when a map is present,
                // even if the response was null or held no stores.
                val location = LatLng(33.312805, 44.361488)
                if (location.latitude != 0.0 && location.longitude != 0.0 && map != null) {
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            location,
                            5.0f
                        )
                    )
                }
            }
        }
    }
}
