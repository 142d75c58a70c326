/*
 * Builds view models on demand as a Dagger `Provider`. Each `get()` call reads the fixed `index`
 * given at construction and creates a new instance of the view model assigned to that index, from
 * 0 to 83. Dependencies come from two providers held by `appComponent`: one for the api repository
 * and one for the auth repository. Three indices also receive the saved state handle held by
 * `savedState`. The result is typed as `Any`, so whoever holds this provider must know its index
 * and cast to the matching class; an out-of-range index is accepted at construction and fails only
 * when `get()` runs.
 */
package app.announcements

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.RoutingViewModel
import com.gardelia.korek.mainPage.bottomsheet.boosters.BoostersBottomSheetViewModel
import com.gardelia.korek.mainPage.bottomsheet.confirmlogout.ConfirmLogoutBottomSheetViewModel
import com.gardelia.korek.mainPage.fragments.accountPage.AccountViewModel
import com.gardelia.korek.mainPage.fragments.bluePage.BlueViewModel
import com.gardelia.korek.mainPage.fragments.entertainment.EntertainmentViewModel
import com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel
import com.gardelia.korek.mainPage.fragments.menuPage.MenuViewModel
import com.gardelia.korek.mainPage.fragments.menuPage.menuDetails.MenuDetailsViewModel
import com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersViewModel
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersViewModel
import com.gardelia.korek.mainPage.otherFragments.applist.AppListViewModel
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceViewModel
import com.gardelia.korek.mainPage.otherFragments.bill.history.BillDetailsViewModel
import com.gardelia.korek.mainPage.otherFragments.bill.history.BillHistoryViewModel
import com.gardelia.korek.mainPage.otherFragments.bill.pay.PayBillViewModel
import com.gardelia.korek.mainPage.otherFragments.blue_voucher.RedeemVoucherViewModel
import com.gardelia.korek.mainPage.otherFragments.draw.DrawViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.email.EmailQrCodeViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.list.ESimsViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryViewModel
import com.gardelia.korek.mainPage.otherFragments.feedback.details.FeedbackDetailsViewModel
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormViewModel
import com.gardelia.korek.mainPage.otherFragments.feedback.history.FeedbackHistoryViewModel
import com.gardelia.korek.mainPage.otherFragments.games.games_details.GameDetailsViewModel
import com.gardelia.korek.mainPage.otherFragments.games.list.GamesViewModel
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinViewModel
import com.gardelia.korek.mainPage.otherFragments.history.HistoryViewModel
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points.RedeemablePointsViewModel
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased.RewardsPurchasedViewModel
import com.gardelia.korek.mainPage.otherFragments.international_calls.details.InternationalCallsDetailsViewModel
import com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsViewModel
import com.gardelia.korek.mainPage.otherFragments.invite.InviteViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.MyNumberViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomInfoViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryViewModel
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel
import com.gardelia.korek.mainPage.otherFragments.ixmerix.IxmeRixViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveVASOfferViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllAppOffersViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorViewModel
import com.gardelia.korek.mainPage.otherFragments.perks.PerksViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.changePassword.ChangePasswordViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.connectedDevices.ConnectedDevicesViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.allHistory.AllHistoryViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers.BlockedNumberViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.tabs.ProfileTabsViewModel
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseViewModel
import com.gardelia.korek.mainPage.otherFragments.purchase.validity.AddValidityViewModel
import com.gardelia.korek.mainPage.otherFragments.rechargeHistory.RechargeHistoryViewModel
import com.gardelia.korek.mainPage.otherFragments.rewards.RewardsViewModel
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixViewModel
import com.gardelia.korek.mainPage.otherFragments.stores.StoresTabViewModel
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores.StoresViewModel
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresMapViewModel
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentViewModel
import com.gardelia.korek.mainPage.otherFragments.survey.previous.SurveyPreviousViewModel
import com.gardelia.korek.mainPage.otherFragments.survey.tabs.SurveyTabsViewModel
import com.gardelia.korek.registration.RegistrationViewModel
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel
import com.gardelia.korek.registration.fragments.createPassword.CreatePasswordViewModel
import com.gardelia.korek.registration.fragments.enterNumberFragment.EnterNumberViewModel
import com.gardelia.korek.registration.fragments.forgot_password.CreateNewPasswordViewModel
import com.gardelia.korek.registration.fragments.forgot_password.ForgotPasswordViewModel
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeViewModel
import com.gardelia.korek.registration.fragments.loginFragment.LoginViewModel
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeViewModel
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeViewModel
import customerinfo.CustomerServiceInfo
import dagger.internal.Provider

// Switching provider: builds the view model that belongs to the given index.
class ViewModelFactory(
    val appComponent: SingletonComponent,
    val savedState: ViewModelCImpl,
    val index: Int,
) : Provider<Any> {
    /**
     * The `when` is used as an expression, so a block branch returns its last line, the
     * constructor call, while the statements above it in the block run first. A constructor runs
     * on every call, so two `get()` calls on the same provider return two distinct view model
     * objects.
     */
    override fun get(): Any = when (index) {
        // Each integer maps to exactly one class, and no class appears under two indices.
        // Renumbering or reordering these branches therefore changes which class is returned to
        // any caller that holds a given index.
        0 -> {
            appComponent.apiRepositoryProvider.get()
            AccountViewModel()
        }
        // Most branches take only the api repository, which is requested from `appComponent`'s
        // provider each time the branch runs, not once per factory.
        1 -> ActiveOffersViewModel(appComponent.apiRepositoryProvider.get())
        2 -> ActiveVASOfferViewModel(appComponent.apiRepositoryProvider.get())
        3 -> AddBalanceViewModel(appComponent.apiRepositoryProvider.get())
        4 -> AddValidityViewModel(appComponent.apiRepositoryProvider.get())
        5 -> AllAppOffersViewModel(appComponent.apiRepositoryProvider.get())
        6 -> AllBestOffersViewModel(appComponent.apiRepositoryProvider.get())
        7 -> AllHistoryViewModel(appComponent.apiRepositoryProvider.get())
        8 -> AppListViewModel(appComponent.apiRepositoryProvider.get())
        9 -> {
            appComponent.apiRepositoryProvider.get()
            BillDetailsViewModel()
        }
        10 -> BillHistoryViewModel(appComponent.apiRepositoryProvider.get())
        11 -> BlockedNumberViewModel(appComponent.apiRepositoryProvider.get())
        12 -> BlueViewModel(appComponent.apiRepositoryProvider.get())
        13 -> {
            appComponent.apiRepositoryProvider.get()
            BoostersBottomSheetViewModel()
        }
        // Every branch that needs both repositories (14, 19, 27, 43, 44, 60 and 69) passes the api
        // repository first and the auth repository second. Kotlin evaluates call arguments left to
        // right, so here the api provider is asked before the auth provider.
        14 -> ChangePasswordViewModel(appComponent.apiRepositoryProvider.get(), appComponent.authRepositoryProvider.get())
        // Branches 15, 29, 34, 52, 57, 66 and 83 pass the auth repository alone as their only
        // constructor argument.
        15 -> CompleteProfileViewModel(appComponent.authRepositoryProvider.get())
        16 -> {
            appComponent.apiRepositoryProvider.get()
            ConfirmLogoutBottomSheetViewModel()
        }
        17 -> ConfirmPaymentScratchCardViewModel(appComponent.apiRepositoryProvider.get())
        18 -> ConnectedDevicesViewModel(appComponent.apiRepositoryProvider.get())
        19 -> CreateNewPasswordViewModel(appComponent.apiRepositoryProvider.get(), appComponent.authRepositoryProvider.get())
        20 -> {
            appComponent.authRepositoryProvider.get()
            CreatePasswordViewModel()
        }
        21 -> {
            appComponent.apiRepositoryProvider.get()
            // `apply` runs on the new instance before it is returned. The caller therefore
            // receives a `CustomInfoViewModel` whose `customerInfoData` already holds a
            // `CustomerServiceInfo` built from two nulls, not whatever value the class would start
            // with.
            CustomInfoViewModel().apply {
                customerInfoData = CustomerServiceInfo(null, null)
            }
        }
        // Indices 22, 35 and 49 are the only ones that also receive `savedState.savedStateHandle`,
        // passed as the second argument after the api repository. The handle is read from the
        // `savedState` object at the moment `get()` runs.
        22 -> DrawViewModel(appComponent.apiRepositoryProvider.get(), savedState.savedStateHandle)
        23 -> {
            appComponent.apiRepositoryProvider.get()
            ESimCustomerInfoViewModel()
        }
        24 -> {
            appComponent.apiRepositoryProvider.get()
            ESimDetailsViewModel()
        }
        25 -> ESimSummaryViewModel(appComponent.apiRepositoryProvider.get())
        26 -> ESimsViewModel(appComponent.apiRepositoryProvider.get())
        27 -> EditProfileViewModel(appComponent.apiRepositoryProvider.get(), appComponent.authRepositoryProvider.get())
        28 -> EmailQrCodeViewModel(appComponent.apiRepositoryProvider.get())
        29 -> EnterNumberViewModel(appComponent.authRepositoryProvider.get())
        30 -> {
            appComponent.apiRepositoryProvider.get()
            EntertainmentViewModel()
        }
        31 -> FeedbackDetailsViewModel(appComponent.apiRepositoryProvider.get())
        32 -> FeedbackFormViewModel(appComponent.apiRepositoryProvider.get())
        33 -> FeedbackHistoryViewModel(appComponent.apiRepositoryProvider.get())
        34 -> ForgotPasswordViewModel(appComponent.authRepositoryProvider.get())
        // Same shape as index 22: the api repository goes first and the saved state handle second.
        35 -> GameDetailsViewModel(appComponent.apiRepositoryProvider.get(), savedState.savedStateHandle)
        36 -> GamesViewModel(appComponent.apiRepositoryProvider.get())
        37 -> JalviLiaViewModel(appComponent.apiRepositoryProvider.get())
        38 -> {
            appComponent.apiRepositoryProvider.get()
            HistoryViewModel()
        }
        39 -> HomeViewModel(appComponent.apiRepositoryProvider.get())
        40 -> {
            appComponent.apiRepositoryProvider.get()
            InternationalCallsDetailsViewModel()
        }
        41 -> InternationalCallsViewModel(appComponent.apiRepositoryProvider.get())
        42 -> InviteViewModel(appComponent.apiRepositoryProvider.get())
        43 -> {
            // Here the auth repository is fetched into a local before the api repository, so the
            // auth provider runs first. `LoginViewModel` still receives the api repository as its
            // first argument. Example: `get()` with index 43 asks `authRepositoryProvider`, then
            // `apiRepositoryProvider`, then calls `LoginViewModel(api, auth)`.
            val authRepository = appComponent.authRepositoryProvider.get()
            LoginViewModel(appComponent.apiRepositoryProvider.get(), authRepository)
        }
        // Index 44 passes the same two repositories in the same argument order as 43. Because both
        // are inline arguments here, the api provider is asked before the auth provider, the
        // reverse of index 43.
        44 -> MainViewModel(appComponent.apiRepositoryProvider.get(), appComponent.authRepositoryProvider.get())
        45 -> MenuDetailsViewModel(appComponent.apiRepositoryProvider.get())
        46 -> MenuViewModel(appComponent.apiRepositoryProvider.get())
        47 -> MyNumberViewModel(appComponent.apiRepositoryProvider.get())
        48 -> NotificationViewModel(appComponent.apiRepositoryProvider.get())
        // This is the third and last branch that passes the saved state handle, again after the
        // api repository.
        49 -> OfferDetailsViewModel(appComponent.apiRepositoryProvider.get(), savedState.savedStateHandle)
        50 -> IxmeRixViewModel(appComponent.apiRepositoryProvider.get())
        51 -> OffersViewModel(appComponent.apiRepositoryProvider.get())
        52 -> PasswordPincodeViewModel(appComponent.authRepositoryProvider.get())
        53 -> PayBillViewModel(appComponent.apiRepositoryProvider.get())
        54 -> PayMeConfirmNumberViewModel(appComponent.apiRepositoryProvider.get())
        55 -> PayMeConfirmPinCodeViewModel(appComponent.apiRepositoryProvider.get())
        56 -> PerksViewModel(appComponent.apiRepositoryProvider.get())
        57 -> PincodeViewModel(appComponent.authRepositoryProvider.get())
        58 -> ProfileControlsViewModel(appComponent.apiRepositoryProvider.get())
        59 -> {
            appComponent.apiRepositoryProvider.get()
            ProfileTabsViewModel()
        }
        60 -> ProfileViewModel(appComponent.apiRepositoryProvider.get(), appComponent.authRepositoryProvider.get())
        61 -> PurchaseViewModel(appComponent.apiRepositoryProvider.get())
        62 -> PurchasesESimViewModel(appComponent.apiRepositoryProvider.get())
        63 -> RechargeHistoryViewModel(appComponent.apiRepositoryProvider.get())
        64 -> RedeemVoucherViewModel(appComponent.apiRepositoryProvider.get())
        65 -> RedeemablePointsViewModel(appComponent.apiRepositoryProvider.get())
        66 -> RegistrationViewModel(appComponent.authRepositoryProvider.get())
        67 -> RewardsPurchasedViewModel(appComponent.apiRepositoryProvider.get())
        68 -> RewardsViewModel(appComponent.apiRepositoryProvider.get())
        // `RoutingViewModel` is the type whose `statusCode` and `isSuccess` members
        // `RoutingStatusCollector` posts to. This branch builds it from both repositories, api
        // first.
        69 -> RoutingViewModel(appComponent.apiRepositoryProvider.get(), appComponent.authRepositoryProvider.get())
        70 -> SearchNumberViewModel(appComponent.apiRepositoryProvider.get())
        71 -> SearchOffersViewModel(appComponent.apiRepositoryProvider.get())
        72 -> SpinAndWinViewModel(appComponent.apiRepositoryProvider.get())
        73 -> FenvaTixViewModel(appComponent.apiRepositoryProvider.get())
        74 -> StoresMapViewModel(appComponent.apiRepositoryProvider.get())
        75 -> {
            appComponent.apiRepositoryProvider.get()
            StoresTabViewModel()
        }
        76 -> StoresViewModel(appComponent.apiRepositoryProvider.get())
        77 -> SummaryViewModel(appComponent.apiRepositoryProvider.get())
        78 -> SurveyCurrentViewModel(appComponent.apiRepositoryProvider.get())
        79 -> SurveyPreviousViewModel(appComponent.apiRepositoryProvider.get())
        80 -> {
            appComponent.apiRepositoryProvider.get()
            SurveyTabsViewModel()
        }
        81 -> UnblockedViewModel(appComponent.apiRepositoryProvider.get())
        82 -> NorroLorViewModel(appComponent.apiRepositoryProvider.get())
        // Index 83 is the highest valid value. Calling `get()` with 84, or with any negative
        // index, reaches the else branch and throws an `AssertionError` carrying that index, so a
        // bad index surfaces on first use rather than when the factory is created.
        83 -> WelcomeViewModel(appComponent.authRepositoryProvider.get())
        else -> throw AssertionError(index)
    }
}
