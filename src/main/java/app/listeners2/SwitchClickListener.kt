/*
 * Handles clicks for many screens through one listener, choosing its behavior from caseIndex and
 * casting target and extra to the types that case needs. The cases cover login checks and sign-in,
 * payment method choice, eSIM history items, voucher redemption, news, the eSIM tab, banners,
 * feedback, stores, offer categories and perks, and any other index stores survey checkbox
 * answers. Cases 0 and 2 start network calls the same way: cancel the view model's earlier Job for
 * that request class, store a fresh Job, set loadingState to true, then run the call in a liveData
 * builder observed on the fragment's viewLifecycleOwner. If caseIndex does not match the types
 * passed in, the casts throw ClassCastException.
 */
package app.listeners2

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.liveData
import androidx.navigation.NavController
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.LoginReq
import com.gardelia.korek.apis.models.esim.history.ESimInfo
import com.gardelia.korek.apis.models.esim.nasswallet.check.ESimCheckNassWalletStatusReq
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.loadOffers.OfferCategory
import com.gardelia.korek.apis.models.menu.feedback.FeedbackItem
import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion
import com.gardelia.korek.data.database.StoreEntity
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.base.DrawerActivity
import com.gardelia.korek.data.database.NewsEntity
import com.gardelia.korek.data.models.BannerModel
import com.gardelia.korek.databinding.DialogRedeemVoucherBinding
import com.gardelia.korek.databinding.SurveyItemCheckBoxBinding
import com.gardelia.korek.dialogs.redeem.voucher.RedeemVoucherDialog
import com.gardelia.korek.mainPage.bottomsheet.map_info_bottomsheet.MapInfoBottomSheet
import com.gardelia.korek.mainPage.bottomsheet.payment_method.PaymentMethodsBottomSheet
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimViewModel
import com.gardelia.korek.mainPage.otherFragments.feedback.details.FeedbackDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.feedback.history.FeedbackHistoryFragment
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores.StoresFragment
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentFragment
import com.gardelia.korek.registration.RegistrationViewModel
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragment
import com.gardelia.korek.registration.fragments.loginFragment.LoginViewModel
import com.google.firebase.messaging.q_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import app.main.actions.MultiStepAction
import banners.BannerViewHolder
import activeoffer.ResultCallback
import interactions.StoreInfoInteraction
import app.esim2.ESimHistoryViewHolder
import app.esim2.NassWalletStatusCheck
import app.feedback.ui.FeedbackViewHolder
import blockednumbers.CaseDispatchFunction
import com.google.android.material.snackbar.Snackbar
import home.news.NewsItemHolder
import app.callbacks.FunctionObserver
import offers.categories.HomeCategoryViewHolder
import offers.categories.OfferCategoryViewHolder
import app.perks.ui.PerkItemViewHolder
import app.handlers.ApiCallReference
import app.network.ApiRepository
import app.storeitems.StoreItemHandler
import app.survey.holder.CheckBoxViewHolder
import app.locale.hideKeyboard
import app.json.NetworkHelpers
import app.json.toJson
import app.text.ViewHelpers

/**
 * All three constructor values are fixed at creation, and the meaning of target and extra depends
 * on caseIndex, so one instance always runs the same branch.
 */
class SwitchClickListener(val target: Any?, val caseIndex: Int, val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                // In this case target is the LoginFragment and extra is the view whose window is
                // used to hide the keyboard.
                val fragment = target as LoginFragment
                val view = extra as View

                val context = fragment.context
                // The offline check runs only when the fragment has a context, so a detached
                // fragment skips it and goes on to the field checks.
                if (context != null && !NetworkHelpers.isOnline(context)) {
                    Snackbar.make(fragment.binding.root, R.string.error_network, Snackbar.LENGTH_LONG).show()
                } else if (fragment.binding.phoneEditText.text.length == 0) {
                    ViewHelpers.showError(
                        fragment.binding.phoneEditText,
                        fragment.getString(R.string.field_required)
                    )
                } else if (fragment.binding.phoneEditText.text.isBlank()) {
                    ViewHelpers.showError(
                        fragment.binding.phoneEditText,
                        fragment.getString(R.string.invalid_phone_number)
                    )
                } else if (!fragment.binding.phoneEditText.isLengthValid()) {
                    ViewHelpers.setTextAndHideKeyboard(
                        fragment.binding.phoneEditText,
                        fragment.getString(R.string.invalid_phone_number)
                    )
                    Snackbar.make(fragment.binding.root, R.string.invalid_phone_number, Snackbar.LENGTH_LONG).show()
                } else if (fragment.binding.passwordEditText.text.length == 0) {
                    ViewHelpers.showError(
                        fragment.binding.passwordEditText,
                        fragment.getString(R.string.field_required)
                    )
                } else if (fragment.binding.passwordEditText.text.isBlank()) {
                    ViewHelpers.showError(
                        fragment.binding.passwordEditText,
                        fragment.getString(R.string.invalid_pass)
                    )
                } else {
                    // The keyboard is hidden only after every check has passed, just before login
                    // starts.
                    fragment.activity?.hideKeyboard(view)
                    // In mode 0 the fragment's loginWith does the work, and in any other mode the
                    // request is built and run right here.
                    if (fragment.registrationViewModel.mode == 0) {
                        fragment.loginWith(0, fragment.binding.phoneEditText.text, fragment.binding.passwordEditText.text, false)
                    } else {
                        val phone = fragment.binding.phoneEditText.text
                        val pass = fragment.binding.passwordEditText.text
                        val func = fragment.viewModel
                        val req = LoginReq(phone, pass, 0)
                        // The key is the request class's simple name, so the jobs map holds one
                        // Job for each request type that all calls of that type share.
                        val key = LoginReq::class.simpleName
                        val jobs = func.jobs
                        // Cancel the previous call for this request type before starting a new one
                        if (key != null) {
                            (jobs[key] as Job?)?.cancel(null)
                            // The new Job is stored so that the next click can cancel this call
                            // through the same key.
                            jobs[key] = Job()
                        }
                        // Loading is switched on before the call is launched, so the UI shows
                        // progress even while the coroutine waits to start.
                        func.loadingState.setValue(true)
                        // When key is null no job was stored, and the call runs on Dispatchers.IO alone.
                        val job = jobs[key] as Job?
                        val callContext = job?.let { Dispatchers.IO + (it as Job) } ?: Dispatchers.IO
                        // With the liveData builder's 5000 ms timeout, the block keeps running for
                        // five seconds after the observer becomes inactive before it is cancelled,
                        // so a short configuration change does not restart the login.
                        liveData(
                            callContext + func.exceptionHandler,
                            5000L,
                            { LoginCacheCoroutine(key, req, func, func.repository)(this) }
                        ).observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(10, MultiStepAction(fragment, phone, pass, 2))
                        )
                    }
                }
            }

            1 -> {
                val callback = target as PaymentMethodsBottomSheet
                val paymentMethod = extra as PaymentMethodFees
                // A payment method with no idMapping reports 0 to the callback, and nothing
                // happens if the sheet has no callback.
                callback.callback?.onValue(paymentMethod.idMapping ?: 0)
            }

            2 -> {
                val viewHolder = target as ESimHistoryViewHolder
                val pendingESim = extra as ESimInfo
                val fragment = viewHolder.interaction as PurchasesESimFragment
                // Example: idStatus 2 opens details, idStatus 3 with idPaymentMethod 1 checks the
                // wallet status, idStatus 3 with any other or null method shows payment methods,
                // and every other status, null included, does nothing.
                val idStatus = pendingESim.idStatus
                // Status 2 opens the eSIM, status 3 continues its payment
                if (idStatus == null || idStatus != 2) {
                    val pendingStatus = pendingESim.idStatus
                    if (pendingStatus != null && pendingStatus == 3) {
                        val idPaymentMethod = pendingESim.idPaymentMethod
                        if (idPaymentMethod == null || idPaymentMethod != 1) {
                            // The resubmit request is built from the pending item's msisdn and
                            // amount, so the payment is retried for the same number and sum.
                            val req = ESimSubmitReq(
                                pendingESim.msisdn,
                                pendingESim.amount
                            )
                            val dialog = PaymentMethodsBottomSheet.newInstance(
                                fragment.resources.getString(R.string.example_purchases_message),
                                "",
                                fragment.mainViewModel.paymentMethods
                            )
                            val callback = q_2(fragment, req, pendingESim, dialog, 18)
                            // The callback is set before show so that a choice made in the sheet
                            // reaches the pending purchase.
                            dialog.callback = callback
                            dialog.show(fragment.childFragmentManager, null)
                        } else {
                            val viewModel: PurchasesESimViewModel = fragment.purchasesViewModel
                            val req = ESimCheckNassWalletStatusReq(pendingESim.idPendingEsimApplication)
                            // The descriptor string names a suspend repository method that takes
                            // the status-check request and a Continuation, which is the call this
                            // reference runs.
                            val apiCall = ApiCallReference(
                                2,
                                viewModel.mainRepository,
                                ApiRepository::class.java,
                                "checkNassWalletStatus",
                                "checkNassWalletStatus(Lcom/gardelia/korek/apis/models/esim/nasswallet/check/ESimCheckNassWalletStatusReq;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0,
                                7
                            )
                            // This uses the same cancel-and-replace Job pattern as login, keyed by
                            // the status request's class name and kept in the purchases view
                            // model.
                            val key = ESimCheckNassWalletStatusReq::class.simpleName
                            val jobs = viewModel.jobs
                            // Cancel the previous call for this request type before starting a new one
                            if (key != null) {
                                (jobs[key] as Job?)?.cancel(null)
                                jobs[key] = Job()
                            }
                            viewModel.loadingState.setValue(true)
                            // When the key is null nothing was stored, so the lookup yields null
                            // and the call runs on Dispatchers.IO with no cancellable Job.
                            val job = jobs[key] as Job?
                            val callContext = job?.let { Dispatchers.IO + (it as Job) } ?: Dispatchers.IO
                            liveData(
                                callContext + viewModel.exceptionHandler,
                                5000L,
                                NassWalletStatusCheck(key, apiCall, req, viewModel, null)
                            ).observe(
                                fragment.viewLifecycleOwner,
                                FunctionObserver(22, ResultCallback(fragment, 19, pendingESim))
                            )
                        }
                    }
                } else {
                    // The details screen gets a copy of the item made with copy, not the list's
                    // own instance.
                    fragment.openSimDetails(pendingESim.copy(image = pendingESim.image))
                }
            }

            3 -> {
                val fragment = target as RedeemVoucherDialog
                val binding = extra as DialogRedeemVoucherBinding
                val tvError = binding.tvNumberError
                // A code that is empty after trimming shows the wrong-code message in the error
                // view of the binding passed as extra.
                if (fragment.binding?.codeInput?.text.toString().trim().isEmpty()) {
                    ViewHelpers.setTextAndHideKeyboard(tvError, fragment.getString(R.string.error_wrong_code))
                } else if (fragment.binding?.codeInput?.text?.toString()?.trim()?.isBlank() == true) {
                    fragment.binding?.tvNumberError?.let {
                        ViewHelpers.setTextAndHideKeyboard(it, fragment.getString(R.string.error_wrong_code))
                    }
                } else {
                    // The code is read from the binding passed as extra and trimmed before use,
                    // and nothing happens when tracker is null.
                    fragment.tracker?.let {
                        val voucherCode = binding.codeInput.text.toString().trim().toString()
                        (it.b as Function1<String, *>).invoke(voucherCode)
                        (it.c as RedeemVoucherDialog).dismiss()
                    }
                }
            }

            4 -> {
                val holder = target as NewsItemHolder
                val newsEntity = extra as NewsEntity
                val fragment = holder.homeInteraction as HomeFragment
                // A news item with a redirect target hands it to setMessage, and otherwise the
                // whole entity is sent as JSON under "ARG_NEWS" to the story details screen.
                val redirectTo = newsEntity.redirectTo
                if (redirectTo != null) {
                    fragment.mainViewModel.setMessage(redirectTo)
                } else {
                    val mainViewModel = fragment.mainViewModel
                    val bundle = Bundle()
                    bundle.putString("ARG_NEWS", newsEntity.toJson())
                    mainViewModel.openScreen(R.id.action_home_page_to_storiesDetailsFragment, bundle)
                }
            }

            5 -> {
                // The NavController may be null, and in that case only the bottom navigation
                // selection changes.
                val activity = extra as DrawerActivity<*>
                val drawerNav = target as NavController?
                drawerNav?.popBackStack(R.id.menu_esim, false)
                activity.getBottomNavigation().setSelectedItemId(R.id.menu_esim)
            }

            6 -> {
                val holder = target as BannerViewHolder
                val banner = extra as BannerModel
                // The holder's bannerType is passed along so the same handler can tell banner
                // kinds apart.
                holder.interaction.onBannerClicked(banner, holder.bannerType)
            }

            7 -> {
                val holder = target as FeedbackViewHolder
                val item = extra as FeedbackItem
                val fragment = holder.interaction as FeedbackHistoryFragment
                val mainViewModel = fragment.mainViewModel
                val bundle = Bundle()
                // The argument key comes from FeedbackDetailsFragment, so the details screen reads
                // the same key it was given.
                bundle.putString(FeedbackDetailsFragment.feedbackArgKey, item.toJson())
                mainViewModel.openScreen(R.id.action_feedbackHistoryFragment_to_feedbackDetailsFragment, bundle)
            }

            8 -> {
                val holder = target as StoreItemHandler
                val store = extra as StoreEntity
                val fragment = holder.interaction as StoresFragment
                val dialog = MapInfoBottomSheet()
                // The bottom sheet gets its interaction, built from the fragment, the store and
                // the sheet itself, before it is shown.
                dialog.interaction = StoreInfoInteraction(fragment, store, dialog, 22)
                dialog.show(fragment.childFragmentManager, null)
            }

            9 -> {
                val category = target as OfferCategory
                val holder = extra as OfferCategoryViewHolder
                // A comparison with != true treats both null and false as unselected, so clicking
                // the category that is already selected does nothing.
                if (category.isSelected != true)
                    holder.interaction?.onCategorySelected(category)
            }

            10 -> {
                val category = target as OfferCategory
                val holder = extra as HomeCategoryViewHolder
                // This has the same rule as case 9 for the home screen's category list, and a null
                // interaction also makes the click do nothing.
                if (category.isSelected != true)
                    holder.interaction?.onCategorySelected(category)
            }

            11 -> {
                val holder = target as PerkItemViewHolder
                val item = extra as PerkItem
                holder.interaction.onPerkClicked(item)
            }

            else -> {
                // The else branch takes every index outside 0 to 11, negative values included, and
                // always expects a survey checkbox holder.
                val viewHolder = target as CheckBoxViewHolder
                val question = extra as SurveyQuestion
                val binding = viewHolder.binding as SurveyItemCheckBoxBinding
                val cbGroup = binding.linearLayout
                // The values kept from the checked children are put into a list so that the
                // membership test below compares them by equality with each answer id's hash code.
                val checkedPositions = cbGroup.children
                    .filter(CaseDispatchFunction(21) as (View) -> Boolean)
                    .map(CaseDispatchFunction(22) as (View) -> Any?)
                    .toList()

                // Options whose answer hash matches one of the picked child views
                val selectedAnswers = question.options.orEmpty()
                    .filter { it.idanswer.hashCode() in checkedPositions }
                    .mapNotNull { it.idanswer }

                val fragment = viewHolder.interaction as SurveyCurrentFragment
                // The answers are stored for this question's id, and when no box is checked an
                // empty list is stored, replacing any earlier choice for it.
                fragment.putAnswers(question.idquestion, selectedAnswers)
            }
        }
    }
}
