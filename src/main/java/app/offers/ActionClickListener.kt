/*
 * Routes clicks from many screens, list rows and dialogs to the matching handler, picked by the
 * integer action code fixed at construction. Each code expects one pairing of types in target and
 * payload, and both are cast with as, so a mismatched pairing throws ClassCastException when the
 * view is clicked. Most branches pass the payload to a fragment, adapter or holder callback.
 * Others build confirmation dialogs, fill in a date, toggle a tag or start network requests. The
 * request branches follow one sequence: cancel and replace the view model's job for the request
 * class, set its loading flag, then observe a liveData block on the IO dispatcher for the
 * fragment's view lifecycle.
 */
package app.offers

import activeoffer.ActiveOfferHolder
import activeoffer.ResultCallback
import addbalance.AddBalanceCallback
import addbalance.ApplyLoanCoroutine
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.liveData
import android.content.Context
import app.compat.CompatHelper
import app.core.MultiTypeHandler
import app.listeners.DialogCallback
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.nasswallet.WalletUrlRsp
import app.session2.LinkedAccounts2
import offers.best.BestOfferSmallViewHolder
import app.bills.ui.BillRowHolder as BillHolder
import blockednumbers.BlockedNumbersAdapter
import app.callbacks.FunctionObserver
import app.zalnelia.InternationalCallViewHolder
import app.crypto.CallbackRunnable
import app.datepicker.DatePickerDialog
import java.util.Date
import app.dialogs.ConfirmDialogListener
import app.dispatch.TaggedDispatcher
import draws.ui.DrawWinnersViewHolder
import ui.dropdown.DropdownAdapter
import ui.dropdown.LocationPickData
import app.fetch.ContactAdapter
import app.fetch.LoadCachedOrRemoteCoroutine
import app.fetch.ProfileControlsCallback
import app.handlers.CallbackDispatcher
import app.invite.InviteShareListener
import app.json.toJson
import app.blue.page.ConfirmActionListener
import app.blue.page.RewardViewHolder
import menu.MenuItemHolder
import payment.wallet.WalletUrlFetch as WalletUrlCoroutine
import purchase.PurchaseAccountItemViewHolder
import home.shortcut.HomeShortcutViewHolder
import home.shortcut.QuickShortcutViewHolder
import app.quarivio.SimilarOfferViewHolder
import profile.switchAccountSuspend
import app.util2.AppUtils
import app.validity.AddValidityViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.CallHistoryInterface
import com.gardelia.korek.apis.models.accounts.Account
import com.gardelia.korek.apis.models.accounts.SwitchAccountReq
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.apis.models.block.Contact
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalCallItem
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListRsp
import com.gardelia.korek.apis.models.initBlueData.LoyaltyBundle
import com.gardelia.korek.apis.models.initBlueData.LoyaltyIntitRsp
import com.gardelia.korek.apis.models.loadOffers.OfferPlan
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.apis.models.loans.details.Loan
import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.apis.models.menu.load_data.MenuItem
import com.gardelia.korek.apis.models.nasswallet.WalletUrlReq
import com.gardelia.korek.apis.models.rewards.RewardItem
import com.gardelia.korek.apis.models.validity.AddValidityOffer
import com.gardelia.korek.components.PhoneBookSubmitEditText
import com.gardelia.korek.components.fields.ShareSocialMediaView
import com.gardelia.korek.components.spinner.FilterDropDown
import com.gardelia.korek.components.tagView.TagView
import com.gardelia.korek.components.DateEditText
import com.gardelia.korek.data.database.AccountItemsEntity
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.DialogRatingBinding
import com.gardelia.korek.databinding.DropDownRecyclerPopUpBinding
import com.gardelia.korek.databinding.FragmentBlueBinding
import com.gardelia.korek.databinding.FragmentOfferDetailsBinding
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.dialogs.RatingDialog
import com.gardelia.korek.mainPage.accounts.SwitchAccountBottomSheet
import com.gardelia.korek.mainPage.bottomsheet.map_info_bottomsheet.MapInfoBottomSheet
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.gardelia.korek.mainPage.fragments.menuPage.MenuFragment
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceFragment
import com.gardelia.korek.mainPage.otherFragments.bill.pay.PayBillFragment
import com.gardelia.korek.mainPage.otherFragments.draw.DrawFragment
import com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsFragment
import com.gardelia.korek.mainPage.otherFragments.invite.InviteFragment
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsFragment
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseFragment
import com.gardelia.korek.mainPage.otherFragments.purchase.validity.AddValidityFragment
import com.gardelia.korek.registration.RegistrationActivity
import com.ozcanalasalvar.library.view.datePicker.DatePicker
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * One instance is bound per clickable view. The pairing of target and payload is valid only for
 * the action code given with them, and onClick reads both according to that code.
 */
class ActionClickListener(
    @JvmField val target: Any?,
    @JvmField val action: Int,
    @JvmField val payload: Any?
) : View.OnClickListener {
    /**
     * The clicked view is read only by codes 17 and 22, and both assert it is non-null with !!.
     */
    override fun onClick(view: View?) {
        // Any action code not listed below, including values above 28, falls to the else branch at
        // the end.
        when(action) {
            0 -> {
                target as OfferPlan
                payload as OfferViewHolder

                // A plan whose isSelected is false or null is passed on, so clicking the plan that
                // is already selected does nothing.
                if(target.isSelected != true){
                    (payload.interaction as OffersFragment).onPlanSelected(target)
                }
            }
            1 -> {
                target as String?
                payload as ShareSocialMediaView

                // A null target skips the share entirely.
                target?.let {
                    val listener = payload.listener
                    if(listener!=null){
                        // The listener must be an InviteShareListener whose fragment is an
                        // InviteFragment, because that fragment supplies the strings and starts
                        // the chooser.
                        val res = (listener as InviteShareListener).fragment as InviteFragment
                        val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            // The shared text is the share_url string formatted with the target as
                            // its first argument.
                            putExtra(Intent.EXTRA_TEXT,res.getString(R.string.share_url,
                                target, "https://share.example/invite"))
                        }

                        // A chooser titled with share_through lets the user pick a sharing app on
                        // every click instead of reusing a default.
                        val shareIntent = Intent.createChooser(sendIntent, res.getString(R.string.share_through))
                        res.startActivity(shareIntent)
                    }

                }
            }
            2 -> {
                target as MenuItemHolder
                val interaction: MenuFragment = target.interaction as MenuFragment
                val item: MenuItem = payload as MenuItem

                // An item is open to a non-subscriber only when isshowasguest is exactly true. A
                // null value counts as not open, so that user gets the login confirmation and the
                // method returns.
                if(item.isshowasguest!=true && !interaction.mainViewModel.isSubscriber){
                    interaction.showLoginConfirmation()
                    return
                }

                // Only an explicit false takes the in-app navigation path. A null or true
                // ispredefined opens redirectionLink instead.
                if(item.ispredefined==false){
                    val bundle = Bundle()
                    // The destination receives the item's id under the ARG_ID key.
                    bundle.putString("ARG_ID", item.id)
                    interaction.mainViewModel.navigateTo(2131362536, bundle)
                }else{
                    interaction.mainViewModel.openLink(item.redirectionLink)
                }
            }
            3 -> {
                val interaction = target as ActiveOfferHolder
                val payload = payload as OfferModel
                // The offer is passed unchanged to the holder's interaction.
                interaction.interaction.onOfferClicked(payload)
            }
            4 -> {
                // The cast can check only that target is a List, because the element type is
                // erased. The Loan type is enforced when an element is read.
                val loans = target as List<Loan>
                (payload as AddBalanceFragment).let {
                    // If several loans are selected, only the earliest in list order is applied.
                    // An empty list, or one with no selection, leads to the failure dialog.
                    val loan = loans.firstOrNull { loan ->
                        loan.isSelected
                    }
                    if(loan != null){
                        val model = it.viewModel
                        val loanType = loan.loanType
                        val idLoan = loan.idLoan
                        val req = ApplyLoanReq(idLoan, loanType)
                        // The key is the request class's simple name, so every ApplyLoanReq
                        // started on this view model shares one slot in jobs.
                        val key = ApplyLoanReq::class.simpleName
                        val jobs = model.jobs
                        // a new request cancels the running one of the same type
                        if (key != null) {
                            // The previous job for this key is cancelled before it is replaced, so
                            // an earlier request still in flight cannot deliver a result after the
                            // new one.
                            jobs[key]?.cancel(null)
                            jobs[key] = Job()
                        }
                        // The flag is set through value, which LiveData requires on the main
                        // thread, where click callbacks run.
                        model.loading.value = true
                        val job = jobs[key]
                        // job is null only when key is null. In that case the request runs on
                        // Dispatchers.IO with no per-key parent job that a later click could
                        // cancel.
                        val context: CoroutineContext = if (job == null) Dispatchers.IO else Dispatchers.IO + job
                        // The liveData block starts when the observer becomes active. With the
                        // 5000 ms timeout it keeps running for five seconds after the observer
                        // goes inactive before it is cancelled. The view model's exceptionHandler
                        // is added to the context to catch errors thrown inside the block.
                        liveData<ApiDataModel<*, Any>?>(context + model.exceptionHandler, 5000L) { ApplyLoanCoroutine(key, req, model, model.mainRepository).invoke(this) }
                            .observe(it.viewLifecycleOwner, FunctionObserver(6, AddBalanceCallback(it, 4)))
                    }else{
                        // Reached when no loan is selected. The dialog shows no_loans_available
                        // with the ok button.
                        it.showFailedDialog(it.getString(R.string.no_loans_available),
                            R.drawable.no,
                        it.getString(R.string.ok))
                    }
                }
            }
            5 -> {
                val interaction = target as BillHolder
                val bill: Data = payload as Data
                // If the holder has no listener, the click is ignored.
                interaction.listener?.onBillClicked(bill)
            }
            7 -> {
                val interaction = target as PayBillFragment
                (payload as Data).let {
                    val data: Data = it

                    val value = interaction.viewModel
                    // The request carries only the bill's amountInteger.
                    val req = WalletUrlReq(amount = data.amountInteger)
                    val key = WalletUrlReq::class.simpleName
                    val jobs = value.jobs
                    // a new request cancels the running one of the same type
                    if (key != null) {
                        // The cancel-and-replace step is the same as in code 4, keyed here by
                        // WalletUrlReq.
                        jobs[key]?.cancel(null)
                        jobs[key] = Job()
                    }
                    value.loading.value = true
                    val job = jobs[key]
                    val context: CoroutineContext = if (job == null) Dispatchers.IO else Dispatchers.IO + job
                    // The result goes to a FunctionObserver wrapping a CallbackDispatcher built
                    // with 9 and the pay-bill fragment. Observation stops when that fragment's
                    // view is destroyed.
                    liveData<ApiDataModel<WalletUrlReq, WalletUrlRsp?>?>(context + value.exceptionHandler, 5000L) { WalletUrlCoroutine(key, req, value, value.mainRepository)(this) }
                        .observe(interaction.viewLifecycleOwner, FunctionObserver(CallbackDispatcher(9, interaction), 0.toByte(), '\u0000'))
                }
            }
            8 -> {
                val interaction = target as ContactAdapter
                // The clicked entry is passed with an empty string as the second argument.
                interaction.onItemClick(payload as CallHistoryInterface,"")
            }
            9 -> {
                val loans = target as List<Loan>
                (payload as ProfileControlsFragment).let {
                    // Follows the same steps as code 4, but on the profile controls fragment's
                    // controlsViewModel, with the request run through
                    // LoadCachedOrRemoteCoroutine.load.
                    val loan = loans.firstOrNull { loan ->
                        loan.isSelected
                    }
                    if(loan != null) {
                        val model = it.controlsViewModel
                        val loanType = loan.loanType
                        val idLoan = loan.idLoan
                        val req = ApplyLoanReq(idLoan, loanType)
                        val key = ApplyLoanReq::class.simpleName
                        val jobs = model.jobs
                        // a new request cancels the running one of the same type
                        if (key != null) {
                            jobs[key]?.cancel(null)
                            jobs[key] = Job()
                        }
                        model.loading.value = true
                        val job = jobs[key]
                        val context: CoroutineContext = if (job == null) Dispatchers.IO else Dispatchers.IO + job
                        // The observer wraps a ProfileControlsCallback built with the fragment and
                        // 1.
                        liveData<Any?>(context + model.exceptionHandler, 5000L) { LoadCachedOrRemoteCoroutine(key, req, model, model.mainRepository).load(this) }
                            .observe(it.viewLifecycleOwner, FunctionObserver(13, ProfileControlsCallback(it, 1)))
                    }else{
                        // Shown when no loan is selected, with the same text as code 4.
                        it.showFailedDialog(it.getString(R.string.no_loans_available),
                            R.drawable.no,
                            it.getString(R.string.ok))
                    }
                }
            }
            10 -> {
                val interaction = target as BestOfferSmallViewHolder
                // The cached best-offer entity is passed on as it is.
                interaction.interaction.onOfferEntity((payload as BestOffersForYouEntity))
            }
            11 -> {
                val interaction = target as BlockedNumbersAdapter
                val contact = payload as Contact
                // The literal edit is passed with the contact. A null clickListener makes the
                // click do nothing.
                interaction.clickListener?.invoke(contact,"edit")
            }
            12 -> {
                // The dropdown and the binding of its popup are both passed to the companion's
                // showPopup.
                FilterDropDown.showPopup(target as FilterDropDown, payload as DropDownRecyclerPopUpBinding)
            }
            13 -> {
                val interaction = target as DropdownAdapter
                (interaction.interaction as FilterDropDown).selectItem(payload as LocationPickData)
                // All rows are rebound so that each one shows the new selection, not only the
                // clicked row.
                interaction.notifyDataSetChanged()
            }
            14 -> {
                val interaction = target as SimilarOfferViewHolder
                val offer = payload as OfferModel
                (interaction.interaction as OfferDetailsFragment).let {
                    // The similar offer replaces the current one inside the same details fragment,
                    // with no navigation.
                    it.offerModel = offer
                    val binding: FragmentOfferDetailsBinding = it.binding
                    // The image view is rebound with the new offer's name and price before the
                    // rest of the details refresh.
                    binding.offerImage.bindOfferDetails(offer.name, offer.price)
                    // The arguments are replaced with an empty Bundle, so values passed when the
                    // fragment was opened are no longer in its arguments.
                    it.arguments = Bundle()
                    it.updateOfferDetails()
                }
            }
            15 -> {
                val interaction = target as InternationalCallViewHolder
                val item = payload as InternationalCallItem
                (interaction.interaction as InternationalCallsFragment).let{
                    val bundle = Bundle()
                    // The whole call-rate item is serialized to JSON under
                    // ARG_INTERNATIONAL_CALL_INFO for the destination screen.
                    bundle.putString("ARG_INTERNATIONAL_CALL_INFO", item.toJson())
                    // The country name becomes the title of the destination screen.
                    it.mainViewModel.navigateOnScreen(title = item.countryName,
                        navigationId = R.id.action_globalNavigation3,
                        destinationData = bundle)
                }
            }
            16 -> {
                val customDependencies = target as DatePickerDialog
                // Without a callback the picked date is dropped and the dialog only closes.
                if(customDependencies.callback!=null){
                    // The picker's date value is passed to Date(Long), which reads it as
                    // milliseconds since the epoch.
                    val wrapper = Date((payload as DatePicker).date)
                    customDependencies.callback!!.let {
                        (it.target as DateEditText).customText.let {
                            // The pattern gives a four-digit year, a two-digit month and a
                            // two-digit day joined by hyphens. Locale.ENGLISH keeps the output
                            // free of locale-specific digits.
                            it.setText(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(wrapper))
                        }
                    }
                }

                // The dialog is dismissed whether or not a date was written.
                customDependencies.dismiss()
            }
            17 -> {
                val inject = target as TagView<*>
                view!!.apply {
                    // The view's selected state flips first, and its new value decides which
                    // callback runs.
                    isSelected = isSelected.not()

                    if(isSelected) {
                        // The payload is passed unchanged as the tag value. A null clickListener
                        // skips both callbacks.
                        inject.clickListener?.onTagSelected(payload)
                    }else{
                        inject.clickListener?.onTagDeselected(payload)
                    }
                }
            }
            18 -> {
                val view = target as DrawWinnersViewHolder
                val interaction = view.interaction
                (interaction as DrawFragment).let {
                    val r = (payload as DrawListRsp).previousWinner

                    // A draw with no previousWinner produces no action.
                    r?.let { winner ->
                        it.mainViewModel.showPreviousWinner(winner)
                    }
                }
            }
            19 -> {
                val interaction = target as SwitchAccountBottomSheet
                val account = payload as Account
                interaction.listener?.let { listener ->
                    (listener.primary as SwitchAccountBottomSheet).dismiss()
                    // After the sheet is dismissed, an account with a null or empty msisdn ends
                    // the flow with no further step.
                    if(account.msisdn.isNullOrEmpty()==false) {
                        // Linked accounts are looked up by msisdn in LinkedAccounts2 to find a
                        // stored password.
                        val password = LinkedAccounts2.getLinkedPassword(account.msisdn)
                        val secondary = listener.secondary as ProfileFragment
                        // With a stored password, the account is switched in place with a
                        // SwitchAccountReq for the account's id. The password goes to the
                        // ResultCallback that handles the result.
                        if (password.isNullOrEmpty().not()) {
                            val model = secondary.viewModel
                            val req = SwitchAccountReq(account.id)
                            val key = SwitchAccountReq::class.simpleName
                            val jobs = model.jobs
                            // a new request cancels the running one of the same type
                            if (key != null) {
                                // The same cancel-and-replace step as code 4, keyed by
                                // SwitchAccountReq on the profile view model.
                                jobs[key]?.cancel(null)
                                jobs[key] = Job()
                            }
                            model.loading.value = true
                            val job = jobs[key]
                            val context: CoroutineContext = if (job == null) Dispatchers.IO else Dispatchers.IO + job
                            liveData<ApiDataModel<*, Any?>>(context + model.exceptionHandler, 5000L) { switchAccountSuspend(key, req, model, model.mainRepository) }
                                .observe(secondary.viewLifecycleOwner, FunctionObserver(23, ResultCallback(password, 4, secondary)))
                        } else {
                            // Without a stored password, the user is sent to registration with the
                            // msisdn filled in.
                            val context = secondary.requireContext()
                            secondary.startActivity(
                                CompatHelper.createSignupIntent(
                                    protectedContext = false,
                                    autofill = true,
                                    msisdn = account.msisdn,
                                    context = context
                                )
                            )
                            // The linked entry is removed right after startActivity returns, so
                            // the account stays unlinked unless it is added again.
                            LinkedAccounts2.removeLinkedAccount(account.msisdn)
                        }
                    }
                }
            }
            20 -> {
                val interaction = target as HomeShortcutViewHolder
                // The redirection is applied through the home shortcut holder's interaction.
                interaction.interaction.applyRedirection(payload as DynamicRedirection)
            }
            21 -> {
                val interaction = target as QuickShortcutViewHolder
                // The same call as code 20, made from the quick shortcut holder.
                interaction.interaction.applyRedirection(payload as DynamicRedirection)
            }
            22 -> {
                val interaction = target as AddValidityViewHolder
                val offer = payload as AddValidityOffer
                // A holder with no interaction ignores the click.
                interaction.interaction?.let { callback ->
                    view!!
                    (callback.fragment as AddValidityFragment).let { fr ->
                        val dialog: ConfirmationDialog = AppUtils.createConfirmationDialog(
                            fr.resources.getString(2132018057, offer.name),
                            fr.resources.getString(2132018056, offer.name, offer.price),
                            2131231444,
                            cancelText = fr.resources.getString(R.string.pay_cancel),
                            proceedText = fr.resources.getString(2132017404),
                            cancelOnOutsideTouch = false)
                        // The dialog's listener receives the dialog, the fragment, the offer and
                        // 2.
                        dialog.confirmDialogInterface = ConfirmDialogListener(dialog, fr, offer, 2)
                        // Showing the dialog through childFragmentManager ties it to the validity
                        // fragment's lifecycle.
                        dialog.show(fr.childFragmentManager, null)
                    }
                }
            }
            23 -> {
                val ratingDialog = target as RatingDialog
                val dialogBinding = payload as DialogRatingBinding
                // The listener is a pair. Its first element is cast to a (Float) -> Unit and
                // receives the bar's rating, and its second is the dialog to dismiss afterwards. A
                // null listener leaves the dialog open.
                ratingDialog.listener?.let {
                    (it.first as (Float) -> Unit).invoke(dialogBinding.ratingBar.rating)
                    (it.second as RatingDialog).dismiss()
                }
            }
            24 -> {
                (target as MapInfoBottomSheet).let {
                    val title = payload as String
                    // The string payload is passed as the call target.
                    it.onCallClick(title)
                }
            }
            25 -> {
                (target as BlueFragment).let {
                    // Any earlier error text is cleared first so that only the result of this
                    // validation shows.
                    it.binding.tvNumberError.text = ""
                    val binding: FragmentBlueBinding = it.binding
                    val tvNumberError = it.binding.tvNumberError
                    // validateInput is given the error view, and the dialog appears only when the
                    // entered number passes.
                    if(PhoneBookSubmitEditText.validateInput(binding.phoneInput,tvNumberError)){
                        // The payload may be null, so each field is read through a safe call.
                        val rsp = payload as LoyaltyIntitRsp?
                        val title = it.getString(
                            R.string.confirm_loyalty_gift_points, rsp?.giftPointsAmount.toString())
                        val giftPointsAmount = rsp?.giftPointsAmount
                        // The description is formatted with the points amount, the phone number as
                        // typed and the fee.
                        val dialog: ConfirmationDialog = AppUtils.createConfirmationDialog(title, it.getString(
                            R.string.confirm_loyalty_gift_points_desc,giftPointsAmount.toString(),it.binding.phoneInput.text,
                            rsp?.giftPointsFees.toString()), R.drawable.gift, cancelOnOutsideTouch = true,
                            cancelText = it.resources.getString(
                                R.string.pay_cancel),
                            proceedText = it.resources.getString(R.string.proceed2))
                        // The proceed action goes to a MultiTypeHandler built with the dialog, 22
                        // and the fragment.
                        dialog.confirmDialogInterface = MultiTypeHandler(dialog, 22, it)
                        dialog.show(it.childFragmentManager,null)
                    }
                }
            }
            26 -> {
                (target as BlueFragment).let { bl ->
                    val bundle = (payload) as LoyaltyBundle
                    // The title is confirm_action, a space, the bundle value and a space before
                    // mb_space. A value of 500 becomes that text with 500 between the spaces.
                    val dialog: ConfirmationDialog = AppUtils.createConfirmationDialog(title = bl.getString(R.string.confirm_action) +" "+
                            bundle.value+" "+bl.getString(R.string.mb_space),
                        description = bundle.description ?: bl.resources.getString(R.string.confirm_loyalty_bundle_desc,
                            bundle.bundleName, bundle.price),imageUrl = bundle.imageUrl,cancelOnOutsideTouch = true,
                        cancelText = bl.resources.getString(
                            R.string.pay_cancel),
                        proceedText = bl.resources.getString(R.string.proceed2))
                    // The proceed action is handed to a ConfirmActionListener that holds the
                    // bundle and the fragment.
                    dialog.confirmDialogInterface = ConfirmActionListener(dialog, bundle, bl, 0)
                    dialog.show(bl.childFragmentManager,null)
                }
            }
            // Posting to the main looper defers the redirection until the current click callback
            // has returned.
            27 -> {
                (target as DynamicRedirection).let {red->
                    Handler(Looper.getMainLooper()).post(CallbackRunnable(red, 22, payload as BlueFragment))
                }
            }
            28 -> {
                (target as RewardViewHolder).let {
                    val reward = payload as RewardItem
                    // canRedeem is read up front, but the guest check below always takes priority.
                    val redeemReward = reward.canRedeem
                    val fragment = it.interaction as BlueFragment
                    // Guests get the login prompt even when the reward could be redeemed.
                    if(fragment.isGuest){
                        fragment.showLoginConfirmation()
                    }else if(redeemReward){
                        // takeLast is set only for this reward dialog, and the description falls
                        // back to redeem_reward_description with the title and points.
                        val dialog: ConfirmationDialog = AppUtils.createConfirmationDialog(title = reward.title,
                            description = reward.description ?: fragment.getString(
                                R.string.redeem_reward_description, reward.title,reward.points.toString()),
                            imageUrl = reward.imageUrl,
                            cancelText = fragment.resources.getString(R.string.pay_cancel),
                            proceedText = fragment.resources.getString(R.string.proceed2),
                            cancelOnOutsideTouch = true, takeLast = true)
                        dialog.confirmDialogInterface = ConfirmDialogListener(dialog, fragment, reward, 6)
                        dialog.show(fragment.childFragmentManager,null)
                    }else{
                        // A reward that cannot be redeemed shows not_enough_points.
                        fragment.showErrorDialog(R.string.not_enough_points)
                    }
                }
            }
            else -> {
                // Every action code not matched above lands here, so its target must be a
                // PurchaseAccountItemViewHolder.
                val interaction = target as PurchaseAccountItemViewHolder
                val entity = payload as AccountItemsEntity
                (interaction.interaction as PurchaseFragment).let {
                    // the item type decides which purchase screen is opened
                    when (entity.idType) {
                        // idType values 1 and 4 navigate to fixed destinations, 2 and 3 switch
                        // tabs at index 0, and any other value does nothing.
                        1 -> it.mainViewModel.navigate(2131361894)
                        2 -> it.mainViewModel.switchTab(2, index = 0)
                        3 -> it.mainViewModel.switchTab(1, index = 0)
                        4 -> it.mainViewModel.navigate(2131361895)
                    }
                }
            }
        }
    }
}

/** A view model's loading flag under the name the click routes set it by. */
private val BaseViewModel.loading get() = statusLiveData

/** The dialog's button listener under the name the click routes give it. */
var ConfirmationDialog.confirmDialogInterface: DialogCallback?
    get() = listener
    set(value) { listener = value }

/**
 * The registration screen for a linked account that has no stored password: sign-in ([autofill])
 * with [msisdn] filled in, or sign-up ([protectedContext]).
 */
fun CompatHelper.Companion.createSignupIntent(protectedContext: Boolean, autofill: Boolean, msisdn: String?, context: Context): Intent =
    createRegistrationModeIntent(protectedContext, autofill, msisdn, context)
