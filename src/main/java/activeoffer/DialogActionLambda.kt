/*
 * Runs one of nineteen numbered actions, or a fallback for any other number, chosen by the kind
 * given at construction. Because the class is a () -> Unit, an instance can be passed anywhere a
 * no-argument callback is expected, and its action runs when it is invoked. Target and payload are
 * untyped, so each branch casts them to the types its kind expects. A wrong type, or a null where
 * a non-null cast is used, throws when the action runs, not when it is built. Most branches return
 * to the home page for a set of listed status codes, open the payment confirmation screen with a
 * JSON eSIM bundle, or show a centred announcement dialog from a purchase response.
 */
package activeoffer

import android.net.Uri
import android.view.Gravity
import announcement.AnnouncementDialog
import app.esim2.PurchasesESimResponseHandler
import app.json.DeviceUtils.Companion.showNotificationDialog
import app.json.toJson
import app.permission.ImagePickerDefaults
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import blockednumbers.CaseDispatchFunction
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.NotificationObject
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.common.PromoItem
import com.gardelia.korek.apis.models.esim.history.ESimInfo
import com.gardelia.korek.apis.models.esim.pay_me.pincode.verify.ESimPayMePincodeVerifyRsp
import com.gardelia.korek.apis.models.esim.scratch_card.ESimPayScratchCardRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.data.database.NotificationEntity
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardFragment
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersFragment
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllMobileBestOffersFragment
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseFragment
import imagepicker.ImagePickerBuilder
import imagesource.ImageSource
import androidx.compose.runtime.State
import notification.Loading
import notification.PageState
import notification.RefreshEvent

/**
 * Zero-argument action whose behaviour is selected by [kind];
 * [target] and [payload] are the values captured for that action.
 */
class DialogActionLambda(private val target: Any?, private val kind:Int, private val payload: Any?) : () -> Unit {
    /**
     * Every branch reads only the three constructor values, so invoking the same instance again
     * repeats the same action with the same captured objects.
     */
    override fun invoke() {
        // Kinds 0 to 18 have their own branches, and any other value, including a negative one,
        // goes to the notification branch at the end.
        when (kind) {
            0 -> {
                // The non-null casts here throw if either target or payload is null, so this kind
                // needs both values to be present.
                val holder = target as ActiveOfferHolder
                holder.interaction.onOfferClicked(payload as OfferModel)
            }
            1 -> {
                // A null fragment skips the call completely. The promo item is passed on as it is,
                // so it may be null.
                val fragment = target as BlueFragment?
                fragment?.showPromoDialog((payload as PromoItem?))
            }
            2 -> {
                run {
                    // Kinds 2, 4, 6, 11 and 14 repeat the same check and differ only in the
                    // fragment type they cast the payload to.
                    val statusCode = target as StatusCode?
                    val fragment = payload as PayMeConfirmNumberFragment
                    // A null status code makes the left side null, and null is never in the list,
                    // so nothing happens. A code of 690 pops the stack, and a code such as 0 does
                    // not.
                    if (statusCode?.code in
                        listOf(
                            1,
                            2,
                            690,
                            691,
                            692,
                            805,
                            694,
                            826,
                            828,
                            829
                        )
                    ) {
                        // Passing false keeps the home destination and removes everything above
                        // it. If home is not on the back stack, Navigation pops nothing.
                        fragment.findNavController().popBackStack(R.id.homePageFragment, false)
                    }
                }
            }
            3 -> {
                // Here target holds the fragment and payload holds the response, which is the
                // reverse of the status-code kinds.
                val fragment = target as PayMeConfirmPinCodeFragment
                // The screen gets three extras: the fragment's resendCount, the string the
                // fragment received under its own extra key (forwarded under the details screen's
                // HTML key), and the eSIM info as JSON.
                fragment.mainViewModel.openScreen(
                    R.id.pay_me_payment_confirmation,
                    bundleOf(
                        "ARG_GO_BACK_TO" to fragment.resendCount,
                        ESimDetailsFragment.ARG_HTML to fragment.arguments?.getString(
                            PayMeConfirmPinCodeFragment.extraKey
                        ),
                        "ARG_SIM_INFO" to (payload as ESimPayMePincodeVerifyRsp?).let {
                            // If the payload is null, the let block still runs, so an ESimInfo is
                            // built with a null QR code, reference ID and messages. Only the
                            // number chosen in the submit request is then filled in.
                            ESimInfo(
                                msisdn = fragment.submitRequest?.numberselected,
                                qrCode = it?.qrCode,
                                referenceId = it?.referenceId,
                                messages = it?.messages
                            ).toJson()
                        },
                    )
                )
            }
            4 -> {
                run {
                    // This is the same status-code check as kind 2, here for the pincode
                    // confirmation fragment.
                    val statusCode = target as StatusCode?
                    val fragment = payload as PayMeConfirmPinCodeFragment
                    if (statusCode?.code in
                        listOf(
                            1,
                            2,
                            690,
                            691,
                            692,
                            805,
                            694,
                            826,
                            828,
                            829
                        )
                    ) {
                        fragment.findNavController().popBackStack(R.id.homePageFragment, false)
                    }
                }
            }
            5 -> {
                run {
                    // Kinds 5, 9, 10, 13 and 18 share this body. A null model, a null response,
                    // null announcements, or a null or empty list all end without showing
                    // anything.
                    val apiDataModel = target as ApiDataModel<*, *>?
                    val fragment = payload as PurchaseFragment
                    if (apiDataModel != null) {
                        // This cast throws if the response is present but is not a BuyOfferRsp.
                        val rsp = apiDataModel.response as BuyOfferRsp?
                        if (rsp != null) {
                            val annou = rsp.announcements
                            if (annou != null) {
                                if (annou.list != null && annou.list.isNotEmpty()) {
                                    // The fragment is passed as the dialog's third argument, and
                                    // the last argument is false in every use in this class.
                                    val announcementDialog =
                                        AnnouncementDialog(
                                            fragment.requireActivity(),
                                            annou.list,
                                            fragment,
                                            false
                                        )
                                    // Gravity is set only when both the window and its attributes
                                    // exist. It is set before show() so the dialog first appears
                                    // centred.
                                    if (announcementDialog.window != null && announcementDialog.window?.attributes != null) announcementDialog.window?.attributes!!.gravity =
                                        Gravity.CENTER
                                    announcementDialog.show()
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                run {
                    // This is the same status-code check as kind 2, here for the scratch-card
                    // confirmation fragment.
                    val statusCode = target as StatusCode?
                    val fragment = payload as ConfirmPaymentScratchCardFragment
                    if (statusCode?.code in
                        listOf(
                            1,
                            2,
                            690,
                            691,
                            692,
                            805,
                            694,
                            826,
                            828,
                            829
                        )
                    ) {
                        fragment.findNavController().popBackStack(R.id.homePageFragment, false)
                    }
                }
            }
            7 -> {
                // This works like kind 3, but the view model is read through a value property, the
                // go-back value comes from count, and the forwarded string is read under
                // spareArgKey.
                val fragment = target as ConfirmPaymentScratchCardFragment
                fragment.mainViewModel.value.openScreen(
                    R.id.pay_me_payment_confirmation,
                    bundleOf(
                        "ARG_GO_BACK_TO" to fragment.count,
                        ESimDetailsFragment.ARG_HTML to fragment.arguments?.getString(
                            ConfirmPaymentScratchCardFragment.spareArgKey
                        ),
                        "ARG_SIM_INFO" to (payload as ApiDataModel<*, *>).let {
                            // The payload cast is non-null, so a null payload throws here. A
                            // response that is null or of another type is read through safe calls
                            // and gives null fields.
                            ESimInfo(
                                msisdn = fragment.submitRequest?.numberselected,
                                qrCode = (it.response as ESimPayScratchCardRsp?)?.qrCode,
                                referenceId = (it.response as ESimPayScratchCardRsp?)?.referenceId,
                                messages = (it.response as ESimPayScratchCardRsp?)?.messages
                            ).toJson()
                        },
                    )
                )
            }
            8 -> {
                // If state is null, the comparison is null != Loading, which is true, so a refresh
                // is still sent. The refresh is skipped only while the page is in the Loading
                // state.
                val state = target as State<*>?
                val fragment = payload as NotificationFragment?
                if (state?.value as PageState? != Loading) {
                    // Each link is a safe call, so a missing fragment, delegate or view model
                    // drops the event without an error.
                    fragment?.viewModelDelegate?.value?.onUiEvent(RefreshEvent)
                }
            }
            9 -> {
                run {
                    // This is the same announcement flow as kind 5, with the home fragment as the
                    // host.
                    val apiDataModel = target as ApiDataModel<*, *>?
                    val fragment = payload as HomeFragment
                    if (apiDataModel != null) {
                        val rsp = apiDataModel.response as BuyOfferRsp?
                        if (rsp != null) {
                            val annou = rsp.announcements
                            if (annou != null) {
                                if (annou.list != null && annou.list.isNotEmpty()) {
                                    val announcementDialog =
                                        AnnouncementDialog(
                                            fragment.requireActivity(),
                                            annou.list,
                                            fragment,
                                            false
                                        )
                                    if (announcementDialog.window != null && announcementDialog.window?.attributes != null) announcementDialog.window?.attributes!!.gravity =
                                        Gravity.CENTER
                                    announcementDialog.show()
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                run {
                    // This is the same announcement flow as kind 5, with the all-best-offers
                    // fragment as the host.
                    val apiDataModel = target as ApiDataModel<*, *>?
                    val fragment = payload as AllBestOffersFragment
                    if (apiDataModel != null) {
                        val rsp = apiDataModel.response as BuyOfferRsp?
                        if (rsp != null) {
                            val annou = rsp.announcements
                            if (annou != null) {
                                if (annou.list != null && annou.list.isNotEmpty()) {
                                    val announcementDialog =
                                        AnnouncementDialog(
                                            fragment.requireActivity(),
                                            annou.list,
                                            fragment,
                                            false
                                        )
                                    if (announcementDialog.window != null && announcementDialog.window?.attributes != null) announcementDialog.window?.attributes!!.gravity =
                                        Gravity.CENTER
                                    announcementDialog.show()
                                }
                            }
                        }
                    }
                }
            }
            11 -> {
                run {
                    // This is the same status-code check as kind 2, here for the purchased-eSIM
                    // list fragment.
                    val statusCode = target as StatusCode?
                    val fragment = payload as PurchasesESimFragment
                    if (statusCode?.code in
                        listOf(
                            1,
                            2,
                            690,
                            691,
                            692,
                            805,
                            694,
                            826,
                            828,
                            829
                        )
                    ) {
                        fragment.findNavController().popBackStack(R.id.homePageFragment, false)
                    }
                }
            }
            12 -> {
                // Both values sent to the view model come from the same ESimInfo payload, so a
                // null payload sends null for the pending ID and the amount.
                val fragment = target as PurchasesESimFragment
                // The returned LiveData is observed on the view lifecycle, so the handler is
                // removed when the fragment's view is destroyed.
                fragment.purchasesViewModel.onNasspayClicked(
                    pendingId = (payload as ESimInfo?)?.idPendingEsimApplication,
                    amount = (payload as ESimInfo?)?.amount
                ).observe(fragment.viewLifecycleOwner, Observer(PurchasesESimResponseHandler(fragment, 0)))
            }
            13 -> {
                run {
                    // This is the same announcement flow as kind 5, with the
                    // all-mobile-best-offers fragment as the host.
                    val apiDataModel = target as ApiDataModel<*, *>?
                    val fragment = payload as AllMobileBestOffersFragment
                    if (apiDataModel != null) {
                        val rsp = apiDataModel.response as BuyOfferRsp?
                        if (rsp != null) {
                            val annou = rsp.announcements
                            if (annou != null) {
                                if (annou.list != null && annou.list.isNotEmpty()) {
                                    val announcementDialog =
                                        AnnouncementDialog(
                                            fragment.requireActivity(),
                                            annou.list,
                                            fragment,
                                            false
                                        )
                                    if (announcementDialog.window != null && announcementDialog.window?.attributes != null) announcementDialog.window?.attributes!!.gravity =
                                        Gravity.CENTER
                                    announcementDialog.show()
                                }
                            }
                        }
                    }
                }
            }
            14 -> {
                run {
                    // This is the same status-code check as kind 2, here for the eSIM summary
                    // fragment.
                    val statusCode = target as StatusCode?
                    val fragment = payload as ESimSummaryFragment
                    if (statusCode?.code in
                        listOf(
                            1,
                            2,
                            690,
                            691,
                            692,
                            805,
                            694,
                            826,
                            828,
                            829
                        )
                    ) {
                        fragment.findNavController().popBackStack(R.id.homePageFragment, false)
                    }
                }
            }
            15 -> {
                run {
                    // This is the only announcement kind with an else path. A null model, response
                    // or announcements object leads to that path, while an announcements object
                    // with an empty list does nothing.
                    val apiDataModel = target as ApiDataModel<*, *>?
                    val fragment = payload as OfferDetailsFragment
                    val rsp = apiDataModel?.response as BuyOfferRsp?
                    val annou = rsp?.announcements
                    if (annou != null) {
                        if (annou.list != null && annou.list.isNotEmpty()) {
                            val announcementDialog =
                                AnnouncementDialog(
                                    fragment.requireActivity(),
                                    annou.list,
                                    fragment,
                                    false
                                )
                            if (announcementDialog.window != null && announcementDialog.window?.attributes != null) announcementDialog.window?.attributes!!.gravity =
                                Gravity.CENTER
                            announcementDialog.show()
                        }
                    } else {
                        // This sets "key" to true on the previous back stack entry's saved state,
                        // which that screen can read. It is skipped when there is no previous
                        // entry, and then the view model state is reset.
                        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("key", true)
                        fragment.mainViewModel.resetState()
                    }
                }
            }
            16 -> {
                // A null deactivation description shows an empty message, and the button is
                // labelled with the OK string.
                val fragment = target as OfferDetailsFragment
                fragment.showInfoDialog(
                    R.drawable.ic_info_status_offer,
                    (payload as OfferModel).deactivationDescription ?: "", fragment.getString(
                        R.string.ok
                    )
                )
            }
            17 -> {
                run {
                    // The cast to Function1<Uri, Unit> is unchecked, so a function with the wrong
                    // parameter type only fails when it is called.
                    val config = target as ImagePickerBuilder
                    val callback = payload as Function1<Uri, Unit>
                    // The source is set to the gallery before the builder goes to the shared
                    // defaults, so the configure step receives a builder that already chooses the
                    // gallery.
                    config.source = ImageSource.GALLERY
                    ImagePickerDefaults.configure(config, callback)
                }
            }
            18 -> {
                run {
                    // This is the same announcement flow as kind 5, with the offers list fragment
                    // as the host.
                    val apiDataModel = target as ApiDataModel<*, *>?
                    val fragment = payload as OffersFragment
                    if (apiDataModel != null) {
                        val rsp = apiDataModel.response as BuyOfferRsp?
                        if (rsp != null) {
                            val annou = rsp.announcements
                            if (annou != null) {
                                if (annou.list != null && annou.list.isNotEmpty()) {
                                    val announcementDialog =
                                        AnnouncementDialog(
                                            fragment.requireActivity(),
                                            annou.list,
                                            fragment,
                                            false
                                        )
                                    if (announcementDialog.window != null && announcementDialog.window?.attributes != null) announcementDialog.window?.attributes!!.gravity =
                                        Gravity.CENTER
                                    announcementDialog.show()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Both casts here are nullable, and the whole branch does nothing unless both the
                // fragment and the notification are present.
                val fragment = target as NotificationFragment?
                val notification = payload as NotificationEntity?
                if (fragment != null && notification != null) {
                    // Only unread notifications are marked as read, so opening one that is already
                    // read sends no request. The result is observed on the view lifecycle.
                    if (!notification.isRead) {
                        // The mark-as-read request and the dialog below are not linked, so the
                        // dialog opens without waiting for the request to finish.
                        fragment.viewModelDelegate.value.markNotificationAsRead(notification.idParam)
                            .observe(fragment.viewLifecycleOwner, Observer { CaseDispatchFunction(3)(it) })
                    }
                    // The arguments are positional, so their order must match NotificationObject's
                    // constructor. The final argument is always null here.
                    val notificationObject = NotificationObject(
                        notification.subTitle,
                        notification.idParam,
                        notification.redirectTo,
                        notification.tag,
                        notification.imageUrl,
                        notification.title,
                        null,
                    )
                    // The same notification object is shown in the dialog and captured by the
                    // callback, together with the value 9 and the fragment.
                    showNotificationDialog(
                        fragment.childFragmentManager, notificationObject,
                        ResultCallback(notificationObject, 9, fragment)
                    )
                }
            }
        }
    }
}
