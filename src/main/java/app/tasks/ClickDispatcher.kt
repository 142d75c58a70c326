/*
 * Handles clicks for many screens through one View.OnClickListener: the integer task picks a
 * branch, and that branch casts binding to the fragment, activity, view holder, view or dialog it
 * expects, so each task must be paired with a matching binding object or the cast throws
 * ClassCastException. Many branches only forward the click to a listener, dismiss something or go
 * back. The rest validate form input and then open a confirmation dialog, navigate or start a
 * network request. Each request branch does the same thing: it cancels the Job stored in the view
 * model's jobs map under the request class's simple name, stores a fresh Job, sets statusLiveData
 * to true, runs a liveData block on Dispatchers.IO plus that Job plus the view model's helper, and
 * observes it through CallbackDispatcher until the fragment's view is destroyed.
 */
package app.tasks

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ChangePassReq
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherReq
import com.gardelia.korek.apis.models.esim.scratch_card.ESimPayScratchCardReq
import com.gardelia.korek.components.consumption.RoundConsumptionView
import com.gardelia.korek.components.fields.MyInvitationCodeView
import com.gardelia.korek.components.spinner.FilterDropDown
import com.gardelia.korek.databinding.BottomSheetTransferBalanceBinding
import com.gardelia.korek.mainPage.bottomsheet.confirmlogout.ConfirmLogoutBottomSheet
import com.gardelia.korek.mainPage.bottomsheet.filters.PerksFiltersBottomSheet
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.balance.add.TransferBalanceBottomSheet
import com.gardelia.korek.mainPage.otherFragments.blue_voucher.RedeemVoucherFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomerInfoFragment
import com.gardelia.korek.mainPage.otherFragments.perks.DiscountsFragment
import com.gardelia.korek.mainPage.otherFragments.profile.changePassword.ChangePasswordFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedProfileFragment
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.mainPage.payment.WebActivity
import com.gardelia.korek.qrReader.QrCodeActivity
import com.gardelia.korek.registration.RegistrationActivity
import com.gardelia.korek.registration.fragments.createPassword.CreatePasswordFragment
import com.skydoves.powermenu.AbstractPowerMenu
import app.ui.password.ActionCreatePasswordToCompleteprofile
import app.perks.ui.PerkGridViewHolder as FilterHeaderHolder
import nn.PerksHolder
import app.handlers.CallbackDispatcher
import app.handlers.ApiCallReference
import app.callbacks.FunctionObserver
import app.profile.changePasswordFetchCoroutine
import app.redeemvoucher.RedeemVoucherWithCache
import app.esim.ScratchCardPaymentCoroutine
import app.offers2.OfferViewHolder
import app.offers2.OfferSectionViewHolder
import app.holder.TaggedHolder
import app.core.MultiTypeHandler
import app.text.ViewHelpers
import app.locale.hideKeyboard
import app.json.NetworkHelpers
import app.util2.AppUtils
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.ui.layout.IdValidator
import snackbar.SnackbarHelper
import validation.CryptoUtils
import app.network.ApiRepository
import androidx.fragment.app.DialogFragment
import android.app.Dialog
import com.google.android.material.snackbar.Snackbar
import offers.best.BestOfferCardViewHolder
import offers.best.BestOffersSectionViewHolder
import app.quarivio.QuariVioSectionViewHolder
import permissions.ui.AllowPermissionViewHolder
import app.listeners3.ListenerCallbacks
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

// Shared click listener: [task] selects the action that runs on the [binding] target.
class ClickDispatcher(
    val task: Int,
    val binding: Any
): View.OnClickListener {

    /**
     * The view argument is read only by task 27, which hides the keyboard through it; every other
     * branch works solely from binding.
     */
    override fun onClick(view: View) {
        // There is no branch for 6, 7 or 8, so those values, like any negative value or any value
        // above 27, fall into the else branch and must come with a
        // ConfirmPaymentScratchCardFragment.
        when (this.task) {
            0 -> (this.binding as RoundConsumptionView).listener?.onItemClick()
            1 -> {
                val discountsFragment = (this.binding as FilterHeaderHolder).interaction as DiscountsFragment
                // The new sheet is stored on the fragment before it is shown, so the fragment
                // keeps a reference to the sheet it opened; showing it with the child fragment
                // manager ties the sheet to that fragment.
                val filtersBottomSheet = PerksFiltersBottomSheet(PerksHolder(19, discountsFragment))
                discountsFragment.filtersBottomSheet = filtersBottomSheet
                filtersBottomSheet.show(discountsFragment.childFragmentManager, null)
            }
            2 -> MyInvitationCodeView.copyCodeToClipboard(this.binding as MyInvitationCodeView)
            3 -> {
                val changePasswordFragment = this.binding as ChangePasswordFragment
                // Checks run in a fixed order and stop at the first failure, so only one message
                // appears per click: offline state, empty current password, blank current
                // password, new-password strength, empty confirmation, then a mismatch between the
                // two new-password fields.
                if (!NetworkHelpers.isOnline(changePasswordFragment.requireContext())) {
                    SnackbarHelper.show(changePasswordFragment.requireContext(), changePasswordFragment.getString(2132017941), changePasswordFragment.binding.root)
                } else if (changePasswordFragment.binding.btnCurrentPassword.text.length == 0) {
                    ViewHelpers.setTextAndHideKeyboard(changePasswordFragment.binding.firstPasswordError, changePasswordFragment.getString(2132018097))
                } else if (changePasswordFragment.binding.btnCurrentPassword.text.isBlank()) {
                    ViewHelpers.setTextAndHideKeyboard(changePasswordFragment.binding.firstPasswordError, changePasswordFragment.getString(2132017695))
                } else if (!changePasswordFragment.binding.btnNewPasswordStrength.binding.strengthMeter.strongEnough) {
                    SnackbarHelper.show(changePasswordFragment.requireContext(), changePasswordFragment.getString(2132018249), changePasswordFragment.binding.root)
                } else if (changePasswordFragment.binding.btnNewPassword.text.length == 0) {
                    ViewHelpers.setTextAndHideKeyboard(changePasswordFragment.binding.secondPasswordError, changePasswordFragment.getString(2132018097))
                } else if (changePasswordFragment.binding.btnNewPasswordStrength.text != changePasswordFragment.binding.btnNewPassword.text) {
                    ViewHelpers.setTextAndHideKeyboard(changePasswordFragment.binding.secondPasswordError, changePasswordFragment.getString(2132017996))
                } else {
                    val changePasswordViewModel = changePasswordFragment.viewModel
                    val oldPassword = changePasswordFragment.binding.btnCurrentPassword.text
                    val newPassword = changePasswordFragment.binding.btnNewPasswordStrength.text
                    val confirmPassword = changePasswordFragment.binding.btnNewPassword.text
                    // The request carries the current password, the new password and its
                    // confirmation, in that order.
                    val changePassReq = ChangePassReq(oldPassword, newPassword, confirmPassword)
                    // simpleName of a named class is never null, so the key is always
                    // "ChangePassReq"; the null check only satisfies the nullable type.
                    val requestKey = ChangePassReq::class.simpleName
                    val jobs = changePasswordViewModel.jobs
                    // A new request of the same type cancels the previous one
                    if (requestKey != null) {
                        (jobs[requestKey] as Job?)?.cancel(null)
                        jobs[requestKey] = Job()
                    }
                    // The status flag is raised before the request starts, so whatever observes
                    // statusLiveData sees the busy state even if the request is cancelled right
                    // away.
                    changePasswordViewModel.statusLiveData.setValue(true)
                    // When a Job is stored under the key, it is added to the context, so the next
                    // click's cancel on that Job also cancels this liveData block; without a Job
                    // the block runs on Dispatchers.IO alone.
                    val requestContext = (jobs[requestKey] as Job?)?.let { Dispatchers.IO + it as Job } ?: Dispatchers.IO
                    // The 5000 ms timeout tells the liveData builder to cancel the block only
                    // after the LiveData has had no active observer for five seconds, so a brief
                    // loss of observers, such as a configuration change, does not stop the
                    // request.
                    liveData(requestContext + changePasswordViewModel.helper, 5000L) { changePasswordFetchCoroutine(requestKey, changePassReq, changePasswordViewModel, changePasswordViewModel.repository) }
                        .observe(changePasswordFragment.viewLifecycleOwner, FunctionObserver(0, CallbackDispatcher(3, changePasswordFragment)))
                }
            }
            4 -> {
                val rechargeScratchCardBottomSheet = this.binding as RechargeScratchCardBottomSheet
                // The input is trimmed first, so an input made only of spaces counts as empty and
                // shows the toast in the else branch.
                val cardNumber = rechargeScratchCardBottomSheet.binding.input.text.toString().trim()
                if (cardNumber.length != 0) {
                    if (cardNumber.isBlank()) {
                        // context is null once the sheet is detached; in that case no toast is
                        // shown and the click does nothing.
                        val context = rechargeScratchCardBottomSheet.context
                        if (context != null) {
                            NetworkHelpers.showToast(context, rechargeScratchCardBottomSheet.getString(2132018026), false)
                        }
                    } else {
                        // The safe call means that with no scratch-card view model the trimmed
                        // number is dropped without any feedback.
                        rechargeScratchCardBottomSheet.scratchCardViewModel?.redeemVoucher(cardNumber)
                    }
                } else {
                    val context = rechargeScratchCardBottomSheet.context
                    if (context != null) {
                        NetworkHelpers.showToast(context, rechargeScratchCardBottomSheet.getString(2132018026), false)
                    }
                }
            }
            5 -> {
                val transferBalanceBottomSheet = this.binding as TransferBalanceBottomSheet
                val bindingDelegate = transferBalanceBottomSheet.binding
                // An amount that is empty after trimming only shows a toast; the amount field is
                // not checked any further here.
                if (bindingDelegate.input.text.toString().trim().length == 0) {
                    val context = transferBalanceBottomSheet.context
                    if (context != null) {
                        NetworkHelpers.showToast(context, transferBalanceBottomSheet.getString(2132018023), false)
                    }
                } else {
                    // pendingAmount is set through the TransferBalanceBottomSheet class, not the
                    // instance, so one value is shared by all sheets and stays set after this
                    // sheet closes; both dialog strings are formatted from it.
                    TransferBalanceBottomSheet.pendingAmount = bindingDelegate.input.text.toString().trim()
                    val title = transferBalanceBottomSheet.resources.getString(2132018209, TransferBalanceBottomSheet.pendingAmount)
                    // The message is formatted with the amount and the "number" argument; if the
                    // sheet has no arguments, null is passed as that format argument.
                    val message = transferBalanceBottomSheet.resources.getString(2132018208, TransferBalanceBottomSheet.pendingAmount, transferBalanceBottomSheet.arguments?.getString("number"))
                    val positiveText = transferBalanceBottomSheet.resources.getString(2132017476)
                    val negativeText = transferBalanceBottomSheet.resources.getString(2132017404)
                    val dialog = AppUtils.createConfirmationDialog(title, message, 2131231444, okBtn = positiveText, cancelBtn = negativeText, isBlueSection = false)
                    // The listener receives both the sheet and the dialog, so the dialog's buttons
                    // can reach the sheet and the pending amount it set.
                    dialog.listener = TaggedHolder(transferBalanceBottomSheet, 4, dialog)
                    dialog.show(transferBalanceBottomSheet.childFragmentManager, null)
                }
            }
            9 -> {
                val offerViewHolder = this.binding as OfferViewHolder
                // The cast is nullable, so a holder with no interaction does nothing; an
                // interaction that is not a HomeFragment still throws.
                val homeFragment = offerViewHolder.interaction as HomeFragment?
                homeFragment?.openCategoryScreen()
            }
            // Unlike task 9, this cast is not nullable, so the section holder's interaction must
            // always be a HomeFragment.
            10 -> ((this.binding as OfferSectionViewHolder).interaction as HomeFragment).openCategoryScreen()
            11 -> (this.binding as WebActivity).onBackPressedDispatcher.onBackPressed()
            // interaction may be null here, and then the click is ignored; task 13 assumes the
            // section holder always has one.
            12 -> (this.binding as BestOfferCardViewHolder).interaction?.onBestOfferClick()
            13 -> (this.binding as BestOffersSectionViewHolder).interaction.onBestOfferClick()
            14 -> {
                val redeemVoucherFragment = this.binding as RedeemVoucherFragment
                val tvNumberError = redeemVoucherFragment.binding.messageText
                // An input that is empty after trimming gets the same error text as the
                // blank-input branch below, so either kind of empty input shows one message under
                // the field.
                if (redeemVoucherFragment.binding.voucherCodeInput.text.toString().trim().length == 0) {
                    ViewHelpers.setTextAndHideKeyboard(tvNumberError, redeemVoucherFragment.getString(2132017573))
                } else {
                    val voucherText = redeemVoucherFragment.binding.voucherCodeInput.text
                    if (!(voucherText != null && voucherText.toString().trim().isBlank())) {
                        val redeemVoucherViewModel = redeemVoucherFragment.viewModel
                        // The voucher code is trimmed again before it goes into the request, so
                        // spaces around a pasted code are never sent.
                        val voucherNumber = redeemVoucherFragment.binding.voucherCodeInput.text.toString().trim()
                        val redeemVoucherReq = RedeemVoucherReq(voucherNumber)
                        val requestKey = RedeemVoucherReq::class.simpleName
                        val jobs = redeemVoucherViewModel.jobs
                        // A new request of the same type cancels the previous one
                        if (requestKey != null) {
                            (jobs[requestKey] as Job?)?.cancel(null)
                            jobs[requestKey] = Job()
                        }
                        redeemVoucherViewModel.statusLiveData.setValue(true)
                        val requestContext = (jobs[requestKey] as Job?)?.let { Dispatchers.IO + it as Job } ?: Dispatchers.IO
                        // RedeemVoucherWithCache does its loading inside the liveData scope it is
                        // given, so what it emits becomes this LiveData's value and is handed to
                        // CallbackDispatcher task 11 on the fragment.
                        liveData(requestContext + redeemVoucherViewModel.helper, 5000L) { RedeemVoucherWithCache(requestKey, redeemVoucherReq, redeemVoucherViewModel, redeemVoucherViewModel.repository).load(this) }
                            .observe(redeemVoucherFragment.viewLifecycleOwner, FunctionObserver(0, CallbackDispatcher(11, redeemVoucherFragment)))
                    } else {
                        ViewHelpers.setTextAndHideKeyboard(redeemVoucherFragment.binding.messageText, redeemVoucherFragment.getString(2132017573))
                    }
                }
            }
            15 -> (this.binding as FilterDropDown).listener?.onFetchListOfItems()
            16 -> (this.binding as QuariVioSectionViewHolder).interaction
            17 -> {
                val unblockedProfileFragment = this.binding as UnblockedProfileFragment
                val title = unblockedProfileFragment.resources.getString(2132018224)
                // The name argument is used when present and the mobile-number argument otherwise;
                // the confirmation message is formatted with whichever is found.
                val displayName = unblockedProfileFragment.arguments?.getString("ARG_NAME")
                    ?: unblockedProfileFragment.arguments?.getString("ARG_MOBILeNUMBER")
                val message = unblockedProfileFragment.resources.getString(2132018225, displayName)
                val positiveText = unblockedProfileFragment.resources.getString(2132017476)
                val negativeText = unblockedProfileFragment.resources.getString(2132017404)
                val dialog = AppUtils.createConfirmationDialog(title, message, 2131231444, okBtn = positiveText, cancelBtn = negativeText, isBlueSection = false)
                // Same dialog shape as the transfer confirmation, but its listener is a
                // MultiTypeHandler holding the fragment and the dialog, so the positive action is
                // handled through that handler.
                dialog.listener = MultiTypeHandler(unblockedProfileFragment, 12, dialog)
                dialog.show(unblockedProfileFragment.childFragmentManager, null)
            }
            // Tasks 18, 21 and 23 only close the surface they are bound to: a DialogFragment is
            // dismissed, a Dialog is cancelled and a popup menu is dismissed.
            18 -> (this.binding as DialogFragment).dismiss()
            19 -> ((this.binding as AllowPermissionViewHolder).interaction as ListenerCallbacks).requestLocationPermission()
            // scanner is nullable, so a click before the scanner exists does nothing instead of
            // throwing.
            20 -> (this.binding as QrCodeActivity).scanner?.releaseResources()
            21 -> (this.binding as Dialog).cancel()
            22 -> (this.binding as RegistrationActivity).onBackPressed()
            23 -> (this.binding as AbstractPowerMenu<*, *>).dismiss()
            24 -> {
                val customerInfoFragment = this.binding as CustomerInfoFragment
                val nameText = customerInfoFragment.binding.firstInput.customText
                val tvCustomerNameError = customerInfoFragment.binding.nameError
                // Unlike the password checks, every field here is checked on every click; isValid
                // only ever moves from true to false, so all failing fields show their errors
                // together and navigation happens only if none fails.
                var isValid: Boolean
                // CryptoUtils.isInvalid gets the name text and its error view; when it returns
                // true a snackbar is shown as well.
                if (CryptoUtils.isInvalid(nameText, tvCustomerNameError)) {
                    SnackbarHelper.show(customerInfoFragment.requireContext(), customerInfoFragment.getString(2132017706), customerInfoFragment.binding.root)
                    isValid = false
                } else {
                    isValid = true
                }
                val idText = customerInfoFragment.binding.secondInput.customText
                // The ID is required; a value that passes IdValidator.matches must also pass
                // hasLength(6), and the "6" passed to the message is the same length; a value that
                // does not match gets a separate format error.
                if (idText.text.toString().trim().length == 0) {
                    ViewHelpers.setTextAndHideKeyboard(customerInfoFragment.binding.idError, idText.context.getString(2132018097))
                    isValid = false
                } else if (IdValidator.matches(idText.text.toString().trim())) {
                    if (!IdValidator.hasLength(6, idText.text.toString().trim())) {
                        ViewHelpers.setTextAndHideKeyboard(customerInfoFragment.binding.idError, idText.context.getString(2132017682, "6"))
                        isValid = false
                    }
                } else {
                    ViewHelpers.setTextAndHideKeyboard(customerInfoFragment.binding.idError, idText.context.getString(2132017683))
                    isValid = false
                }
                val numberText = customerInfoFragment.binding.phoneNumberInput.customText
                // An empty phone number is an error; a value for which IdValidator.isNumeric
                // returns true gets no further checks; any other value must pass matches and
                // hasLength(8) and then start with "07", each failure setting its own message,
                // with "8" quoted in the length message.
                if (numberText.text.toString().trim().length == 0) {
                    ViewHelpers.setTextAndHideKeyboard(customerInfoFragment.binding.numberError, numberText.context.getString(2132018097))
                    isValid = false
                } else if (!IdValidator.isNumeric(numberText.text.toString().trim())) {
                    if (IdValidator.matches(numberText.text.toString().trim())) {
                        if (IdValidator.hasLength(8, numberText.text.toString().trim())) {
                            if (numberText.text.toString().trim().substring(0, 2) != "07") {
                                ViewHelpers.setTextAndHideKeyboard(customerInfoFragment.binding.numberError, numberText.context.getString(2132018158))
                                isValid = false
                            }
                        } else {
                            ViewHelpers.setTextAndHideKeyboard(customerInfoFragment.binding.numberError, numberText.context.getString(2132017963, "8"))
                            isValid = false
                        }
                    } else {
                        ViewHelpers.setTextAndHideKeyboard(customerInfoFragment.binding.numberError, numberText.context.getString(2132017964))
                        isValid = false
                    }
                }
                // Area and city are required only as a selection: a null selectedID on either
                // drop-down sets that drop-down's error text.
                if (customerInfoFragment.binding.areaDropDown.selectedID == null) {
                    ViewHelpers.setTextAndHideKeyboard(customerInfoFragment.binding.areaDropDown.error, customerInfoFragment.getString(2132018097))
                    isValid = false
                }
                if (customerInfoFragment.binding.cityDropDown.selectedID == null) {
                    ViewHelpers.setTextAndHideKeyboard(customerInfoFragment.binding.cityDropDown.error, customerInfoFragment.getString(2132018097))
                    isValid = false
                }
                if (isValid) {
                    // If the fragment has no arguments bundle, none of the values are saved and
                    // openScreen still runs, receiving null.
                    val arguments = customerInfoFragment.arguments
                    if (arguments != null) {
                        arguments.putString("ARG_NAME", customerInfoFragment.binding.firstInput.text)
                        arguments.putString("ARG_ID_NUMBER", customerInfoFragment.binding.secondInput.text)
                        // The contact number saved here is the raw text and is not trimmed, while
                        // the validation above looked at the trimmed value.
                        arguments.putString("ARG_CONTACT_NUMBER", customerInfoFragment.binding.phoneNumberInput.customText.text.toString())
                        arguments.putString("ARG_LOCATION", customerInfoFragment.binding.cityDropDown.selectedText.toString())
                        // Only the city is saved, as its text and its id; the area selection is
                        // validated but not put in the bundle.
                        arguments.putString("ARG_LOCATION_ID", customerInfoFragment.binding.cityDropDown.selectedID.toString())
                    }
                    customerInfoFragment.mainViewModel.openScreen(2131362965, arguments)
                }
            }
            25 -> {
                val confirmLogoutBottomSheet = this.binding as ConfirmLogoutBottomSheet
                val logoutHandler = confirmLogoutBottomSheet.logoutHandler
                // With no logout handler the click does nothing; with one, logout runs on the
                // ProfileFragment's main view model.
                if (logoutHandler != null) {
                    val logoutResult = (logoutHandler.b as ProfileFragment).mainViewModel.logout()
                    val logoutSheet = logoutHandler.c as ConfirmLogoutBottomSheet
                    // The activity is used as the lifecycle owner, so the logout result is still
                    // delivered while the activity is alive, and it goes to CallbackDispatcher
                    // task 18 on this sheet.
                    logoutResult.observe(logoutSheet.requireActivity(), FunctionObserver(23, CallbackDispatcher(18, logoutSheet)))
                }
            }
            26 -> {
                val pincodeFragment = this.binding as PayMeConfirmPinCodeFragment
                // The pin text is passed to the listener as it is, with no length or content check
                // here.
                pincodeFragment.otpCompleteListener.onPinCodeEntered(pincodeFragment.binding.pinField.text.toString())
            }
            27 -> {
                val createPasswordFragment = this.binding as CreatePasswordFragment
                // The keyboard is hidden before any check, so it closes whether or not the input
                // turns out to be valid.
                view.hideKeyboard()
                val context = createPasswordFragment.context
                // The offline check is skipped when the fragment has no context, and validation
                // then continues with the strength check.
                if (context != null && !NetworkHelpers.isOnline(context)) {
                    Snackbar.make(createPasswordFragment.binding.root, 2132017941, Snackbar.LENGTH_LONG).show()
                } else if (!createPasswordFragment.binding.passwordStrength.binding.strengthMeter.strongEnough) {
                    // A weak password is reported before an empty one, since the strength meter is
                    // read before passwordInput's length.
                    ViewHelpers.showError(createPasswordFragment.binding.messageText, createPasswordFragment.binding.passwordInput, createPasswordFragment.getString(2132017695) + " " + createPasswordFragment.getString(2132017695))
                } else if (createPasswordFragment.binding.passwordInput.text.length == 0) {
                    ViewHelpers.showError(createPasswordFragment.binding.messageText, createPasswordFragment.binding.passwordInput, createPasswordFragment.getString(2132017996))
                } else if (createPasswordFragment.binding.passwordStrength.text != createPasswordFragment.binding.passwordInput.text) {
                    Snackbar.make(createPasswordFragment.binding.root, 2132017996, Snackbar.LENGTH_LONG).show()
                } else if (createPasswordFragment.binding.passwordStrength.text.length > 0 && createPasswordFragment.binding.passwordInput.text.length > 0) {
                    val navArgs = createPasswordFragment.navArgs
                    // For a flow that is not linked, the registration step "COMPLETEPROFILE" is
                    // written to the setup preferences, so the stored step points to the
                    // profile-completion screen.
                    if (!navArgs.isLinked) {
                        PrefsMigration.saveString(PrefsHelper.setupPrefsRef, "com.gardelia.korek.registration_flow_step", "COMPLETEPROFILE")
                    }
                    val password = createPasswordFragment.binding.passwordStrength.text
                    // A linked flow keeps the password only in the registration view model; an
                    // unlinked flow passes it to the preferences call below instead.
                    if (navArgs.isLinked) {
                        val registrationViewModel = createPasswordFragment.registrationViewModel
                        registrationViewModel.password = password
                    } else {
                        android.support.v4.media.b_2.x(PrefsHelper.setupPrefsRef, "com.gardelia.korek.pref_registration_password_key", password)
                    }
                    // The navigation action carries both the linked flag and the password, so the
                    // next destination gets them as arguments whichever branch stored the
                    // password.
                    val directions = ActionCreatePasswordToCompleteprofile(navArgs.isLinked, password)
                    createPasswordFragment.findNavController().navigate(directions)
                }
            }
            else -> {
                val confirmPaymentScratchCardFragment = this.binding as ConfirmPaymentScratchCardFragment
                // The keyboard is closed using the fragment's root view, not the clicked view,
                // before the card number is read.
                confirmPaymentScratchCardFragment.requireContext().hideKeyboard(confirmPaymentScratchCardFragment.binding.root)
                val cardNumber = confirmPaymentScratchCardFragment.binding.scratchCardET.text
                // A null or empty card number shows a toast; the card number is not trimmed before
                // this check, unlike task 4.
                if (cardNumber != null && cardNumber.length != 0) {
                    if (cardNumber.isBlank()) {
                        NetworkHelpers.showToast(confirmPaymentScratchCardFragment.requireContext(), confirmPaymentScratchCardFragment.getString(2132018026), false)
                    } else {
                        // The request sends a list with one element, the trimmed card number,
                        // together with the token stored on the fragment.
                        val eSimPayScratchCardReq = ESimPayScratchCardReq(listOf(cardNumber.toString().trim()), confirmPaymentScratchCardFragment.token)
                        val scratchCardViewModel = confirmPaymentScratchCardFragment.viewModel.value
                        // ApiCallReference names the repository's eSimPayScratchCard suspend
                        // function by name and JVM descriptor, with
                        // scratchCardViewModel.repository as the receiver, so
                        // ScratchCardPaymentCoroutine can call it without a direct call appearing
                        // here.
                        val apiCall = ApiCallReference(
                            2,
                            scratchCardViewModel.repository,
                            ApiRepository::class.java,
                            "eSimPayScratchCard",
                            "eSimPayScratchCard(Lcom/gardelia/korek/apis/models/esim/scratch_card/ESimPayScratchCardReq;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            0,
                            1
                        )
                        val requestKey = ESimPayScratchCardReq::class.simpleName
                        val jobs = scratchCardViewModel.jobs
                        // A new request of the same type cancels the previous one
                        if (requestKey != null) {
                            (jobs[requestKey] as Job?)?.cancel(null)
                            jobs[requestKey] = Job()
                        }
                        scratchCardViewModel.statusLiveData.setValue(true)
                        val requestContext = (jobs[requestKey] as Job?)?.let { Dispatchers.IO + it as Job } ?: Dispatchers.IO
                        // The block runs collectPayment on a ScratchCardPaymentCoroutine built
                        // from the key, the API reference, the request and the view model; its
                        // results go to CallbackDispatcher task 21 on the fragment.
                        liveData(requestContext + scratchCardViewModel.helper, 5000L) { with(ScratchCardPaymentCoroutine(requestKey, apiCall, eSimPayScratchCardReq, scratchCardViewModel)) { collectPayment() } }
                            .observe(confirmPaymentScratchCardFragment.viewLifecycleOwner, FunctionObserver(0, CallbackDispatcher(21, confirmPaymentScratchCardFragment)))
                    }
                } else {
                    NetworkHelpers.showToast(confirmPaymentScratchCardFragment.requireContext(), confirmPaymentScratchCardFragment.getString(2132018026), false)
                }
            }
        }
    }
}
